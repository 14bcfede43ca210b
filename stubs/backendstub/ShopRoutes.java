/* Part of the stand-in for the app's HTTP JSON backend (not available): shop, orders and money.
 * Commodities, cart, local services, and every kind of order (commodity, service, consultation,
 * guidance, precise medicine, paid media and columns, membership, recharge, meetings) with their
 * status changes, payment, refunds, evaluations, invoices and express; patients; prize tickets
 * and exchanges; offline physiotherapy orders. Orders are created unpaid. WeChat / Alipay answer
 * the payment parameters and leave the order unpaid (no payment ever reaches the stand-in);
 * pay type 2 pays from the user's balance, or fails when the balance is short. */
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static backendstub.Store.eq;
import static backendstub.Store.i;
import static backendstub.Store.l;
import static backendstub.Store.s;

final class ShopRoutes {

    /** Scans of prize tickets one user may make per day. */
    static final int DAILY_SCANS = 20;
    private static final long PAY_WINDOW = 30 * 60 * 1000L;

    private ShopRoutes() {
    }

    static void register(BackendServer srv, Store db) {
        // ---- commodities ------------------------------------------------------------------------
        srv.on("/query/queryThirdPageInfo", r -> {
            JsonObject out = new JsonObject();
            List<JsonObject> all = db.t("commodities");
            out.add("memberOnly", spList(db.where("commodities", c -> l(c, "memberPrice") > 0)));
            out.add("hot", spList(sorted(all, "sales")));
            out.add("fresh", spList(sorted(all, "createTime")));
            out.add("value", spList(cheapest(all)));
            out.add("recommend", spList(sorted(all, "systemRecommendOrder")));
            out.add("ctype", Store.array(db.t("commodityTypes")));
            out.addProperty("slider", "/media/img/shop-banner.png");
            return out;
        });
        srv.on("/query/findCommodity", r -> commodityPage(db, r, null));
        srv.on("/query/getFoodMakeWell", r -> commodityPage(db, r, "food"));
        srv.on("/query/getRegionNice", r -> commodityPage(db, r, "region"));
        srv.on("/query/getDifferentAgriculture", r -> commodityPage(db, r, "agri"));
        srv.on("/query/getMakeBetter", r -> commodityPage(db, r, "better"));
        srv.on("/query/getMostValueCommoditySome", r -> Store.array(top(cheapest(db.t("commodities")), 6)));
        srv.on("/query/getNewCommoditySome", r -> Store.array(top(sorted(db.t("commodities"), "createTime"), 6)));
        srv.on("/search/searchCommodityByKey", r -> Store.pageWithContent(
                Store.search(db.t("commodities"), r.str("key"), "name", "shortName", "description"), r.page()));
        srv.on("/detail/getCommodityDetail", r -> {
            JsonObject c = Store.copy(db.need("commodities", r.need("id")));
            JsonObject subs = new JsonObject();
            long memberPrice = 0;
            for (JsonObject sub : db.where("commoditySubs", x -> eq(x, "commodityEntityId", s(c, "id")))) {
                subs.add(s(sub, "name"), sub);
                memberPrice = memberPrice == 0 ? l(sub, "memberPrice") : memberPrice;
            }
            c.add("subValue", subs);
            JsonObject promotion = new JsonObject();
            promotion.addProperty("price", l(c, "promotionPrice") > 0 ? l(c, "promotionPrice") : l(c, "price"));
            c.add("promotion", promotion);
            JsonObject member = new JsonObject();
            member.addProperty("price", l(c, "memberPrice"));
            c.add("memberPromotion", member);
            c.addProperty("isFavorite", ContentRoutes.isFavourite(db, r.optUser(), "co", s(c, "id")) ? 1 : 0);
            c.remove("detail");
            return c;
        });
        srv.on("/fetch/commodity", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("detail", s(db.need("commodities", r.need("id")), "detail"));
            return out;
        });
        srv.on("/detail/queryCommodityAppraise", r -> Store.page(AccountRoutes.newestFirst(db.where("appraises",
                a -> eq(a, "commodityId", r.id("id")))), r.page()));

        // ---- cart ---------------------------------------------------------------------------------
        srv.on("/userCart/queryCart", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject cart : AccountRoutes.newestFirst(db.mine("cart", r.user()))) {
                JsonObject sub = db.find("commoditySubs", cart.get("commoditySubId"));
                JsonObject c = db.find("commodities", cart.get("commodityId"));
                if (sub == null || c == null) {
                    continue;
                }
                JsonObject x = Store.pick(cart, "id", "commodityId", "commoditySubId", "cartNumber", "createTime");
                x.addProperty("userId", l(cart, "_uid"));
                JsonObject vo = new JsonObject();
                vo.addProperty("subName", s(sub, "name"));
                x.add("snapshotVo", vo);
                x.addProperty("snapshot", vo.toString());
                JsonObject info = new JsonObject();
                info.addProperty("name", s(c, "name"));
                info.addProperty("subPrice", l(sub, "price"));
                info.addProperty("thumbImg", s(sub, "imgUrl") == null || s(sub, "imgUrl").isEmpty() ? s(c, "thumbImg") : s(sub, "imgUrl"));
                x.add("cartCommodityInfo", info);
                x.addProperty("promotionPrice", l(sub, "promotionPrice"));
                x.addProperty("memberPrice", l(sub, "memberPrice"));
                out.add(x);
            }
            return out;
        });
        srv.on("/userCart/addCart", r -> {
            JsonObject user = r.user();
            JsonObject sub = db.need("commoditySubs", r.need("commoditySubId"));
            if (!eq(sub, "commodityEntityId", r.need("commodityId"))) {
                throw new BackendServer.Fail(400, "商品规格不存在");
            }
            int n = r.integer("cartNumber", 1);
            if (n < 1) {
                throw new BackendServer.Fail(400, "数量不能小于1");
            }
            List<JsonObject> same = db.where("cart", x -> Store.isOwner(x, user) && eq(x, "commoditySubId", s(sub, "id")));
            JsonObject cart = same.isEmpty() ? null : same.get(0);
            int total = n + (cart == null ? 0 : i(cart, "cartNumber"));
            if (total > i(sub, "stock")) {
                throw new BackendServer.Fail(20001, "库存不足");
            }
            if (cart == null) {
                cart = new JsonObject();
                cart.addProperty("commodityId", l(sub, "commodityEntityId"));
                cart.addProperty("commoditySubId", l(sub, "id"));
                db.insert("cart", cart, user);
            }
            cart.addProperty("cartNumber", total);
            return null;
        });
        srv.on("/userCart/changeCartNum", r -> {
            JsonObject cart = db.own("cart", r.need("id"), r.user());
            int n = r.integer("cartNumber", 0);
            if (n < 1) {
                throw new BackendServer.Fail(400, "数量不能小于1");
            }
            if (n > i(db.need("commoditySubs", cart.get("commoditySubId")), "stock")) {
                throw new BackendServer.Fail(20001, "库存不足");
            }
            cart.addProperty("cartNumber", n);
            return null;
        });
        srv.on("/userCart/cleanCart", r -> {
            JsonObject user = r.user();
            List<String> ids = Arrays.asList(r.need("ids").split(","));
            db.t("cart").removeIf(x -> Store.isOwner(x, user) && ids.contains(Store.idText(x.get("id"))));
            return null;
        });

        // ---- order numbers, commodity orders, payment -----------------------------------------------
        srv.on("/userBuy/createOrderNo/", r -> {
            r.user();
            int count = Math.max(1, (int) parseLong(r.path.substring(r.path.lastIndexOf('/') + 1), 1));
            JsonObject out = new JsonObject();
            long first = db.nextId("orderNo");
            for (int k = 1; k < count; k++) {
                db.nextId("orderNo");
            }
            out.addProperty("id", first);
            out.addProperty("number", count);
            out.addProperty("timeStamp", System.currentTimeMillis());
            return out;
        });
        srv.on("/userBuy/buyCommodity", r -> {
            JsonObject user = r.user();
            List<JsonObject> orders = commodityOrders(db, r, user);
            return settle(db, user, orders, r.integer("payType", 0));
        });
        srv.on("/userBuy/v2/buyCommodity", r -> {
            JsonObject user = r.user();
            List<JsonObject> orders = commodityOrders(db, r, user);
            JsonObject out = new JsonObject();
            out.addProperty("batchId", s(orders.get(0), "batchId"));
            out.addProperty("type", 1);
            out.addProperty("totalPrice", total(orders));
            out.addProperty("cash", l(user, "cash"));
            out.addProperty("integral", l(user, "integral"));
            out.addProperty("cashIntegralLimit", 0);
            return out;
        });
        srv.on("/userBuy/v2/pay", r -> payBatch(db, r));
        srv.on("/userBuy/v2/payAgain", r -> payBatch(db, r));
        srv.on("/userBuy/payAgain", r -> {
            JsonObject user = r.user();
            List<JsonObject> orders = new ArrayList<>();
            for (String id : r.need("orderIds").split(",")) {
                orders.add(unpaid(db, user, id));
            }
            return settle(db, user, orders, r.integer("payType", 0));
        });
        srv.on("/userBuy/v2/payOrder", r -> {
            JsonObject user = r.user();
            return settle(db, user, List.of(unpaid(db, user, r.need("orderNo"))), r.integer("payType", 0));
        });
        srv.on("/order/queryOrderInfo", r -> {
            JsonObject user = r.user();
            int[] wanted = commodityStatuses(r.integer("status", 0));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : myOrders(db, user)) {
                if ("commodity".equals(s(o, "_kind")) && (wanted == null || has(wanted, i(o, "orderStatus")))) {
                    rows.add(orderRecord(db, o));
                }
            }
            return Store.page(rows, r.page());
        });
        srv.on("/order/queryOrderDetail", r -> orderRecord(db, mine(db, r.user(), r.need("id"))));
        srv.on("/orderCommodityEvaluate/confirmReceiveCommodity", r -> {
            JsonObject o = mine(db, r.user(), r.need("orderNo"));
            need(o, 2, 3);
            o.addProperty("orderStatus", 4);
            o.addProperty("receiveTime", System.currentTimeMillis());
            return null;
        });
        srv.on("/orderCommodityEvaluate/cancelOrder", r -> {
            JsonObject o = mine(db, r.user(), r.need("id"));
            need(o, 0);
            o.addProperty("orderStatus", 10);
            return null;
        });
        srv.on("/order/deleteCommodityOrder", r -> delete(mine(db, r.user(), r.need("id"))));
        srv.on("/orderCommodityEvaluate/save", r -> evaluate(db, r, "commodityId"));
        srv.on("/orderCommodityEvaluate/addServiceEvaluate", r -> evaluate(db, r, "serviceId"));
        srv.on("/userBuy/applyInvoice", r -> {
            JsonObject o = mine(db, r.user(), r.need("orderNo"));
            if (i(o, "payStatus") != 1) {
                throw new BackendServer.Fail(40005, "订单未支付，不能开具发票");
            }
            if (o.has("orderInvoiceApply")) {
                throw new BackendServer.Fail(40006, "该订单已申请过发票");
            }
            o.add("orderInvoiceApply", invoice(db, r.body, o));
            return null;
        });
        srv.on("/userBuy/applyRefund", r -> {
            JsonObject user = r.user();
            JsonObject o = mine(db, user, r.need("orderNo"));
            need(o, 1, 2, 3, 4, 6);
            int delivery = r.integer("deliveryType", 0);
            JsonObject a = new JsonObject();
            a.addProperty("orderId", s(o, "id"));
            a.addProperty("refundReason", r.need("refundReason"));
            a.addProperty("refundImage", r.str("refundReasonImg") == null ? "" : r.str("refundReasonImg"));
            a.addProperty("deliveryType", delivery);
            a.addProperty("refundPrice", l(o, "actualPayPrice"));
            a.addProperty("amount", i(o, "count"));
            a.addProperty("_statusBefore", i(o, "orderStatus"));
            db.insert("aftermarkets", a, user);
            if (delivery == 0 && (i(o, "orderStatus") == 1 || i(o, "orderStatus") == 6)) {
                // nothing shipped or used yet: refunded at once
                a.addProperty("status", 3);
                a.addProperty("refundTime", System.currentTimeMillis());
                refund(db, o);
            } else if (delivery == 1) {
                // goods to be returned: the return is accepted, the user sends them back
                a.addProperty("status", 1);
                o.addProperty("orderStatus", 7);
                o.addProperty("refundStatus", 1);
            } else {
                // under review: 12 (退款中) is the state whose rows the app opens as after-sales
                a.addProperty("status", 0);
                o.addProperty("orderStatus", 12);
                o.addProperty("refundStatus", 1);
            }
            return null;
        });
        srv.on("/userBuy/applyRefundInfo", r -> {
            JsonObject user = r.user();
            JsonObject o = mine(db, user, r.need("id"));
            JsonObject a = aftermarket(db, user, o);
            JsonObject out = Store.copy(a);
            out.addProperty("id", s(o, "id"));
            out.addProperty("name", s(o, "title"));
            out.addProperty("subName", s(o, "subName"));
            out.addProperty("imgUrl", s(o, "thumbImg"));
            out.addProperty("receiverName", s(o, "receiverName"));
            out.addProperty("telephoneNumber", s(o, "telephoneNumber"));
            JsonObject org = db.find("organizations", o.get("organizationId"));
            if (org != null) {
                out.addProperty("organizationName", s(org, "name"));
                out.addProperty("organizationTelephone", s(org, "telephoneNumber"));
                out.addProperty("organizationDetailAddress", s(org, "detailAddress"));
                out.addProperty("organizationAddressId", i(org, "regionId"));
            }
            return out;
        });
        srv.on("/userBuy/cancelApplyRefund", r -> {
            JsonObject user = r.user();
            JsonObject o = mine(db, user, r.need("id"));
            JsonObject a = aftermarket(db, user, o);
            if (i(a, "status") != 0 && i(a, "status") != 1 && i(a, "status") != 4) {
                throw new BackendServer.Fail(40005, "售后已在处理中，不能撤销");
            }
            o.addProperty("orderStatus", i(a, "_statusBefore"));
            o.addProperty("refundStatus", 0);
            db.remove("aftermarkets", a);
            return null;
        });
        srv.on("/userBuy/cancelTheOrders", r -> {
            JsonObject user = r.user();
            JsonObject o = mine(db, user, r.need("orderNo"));
            JsonObject a = aftermarket(db, user, o);
            if (i(a, "status") != 1 && i(a, "status") != 2) {
                throw new BackendServer.Fail(40005, "当前售后状态不能填写退货物流");
            }
            JsonObject company = db.need("expressTypes", r.need("expressCompanyCode"));
            a.addProperty("expressId", i(company, "id"));
            a.addProperty("expressName", s(company, "name"));
            a.addProperty("expressOrderId", r.need("expressCode"));
            a.addProperty("status", 2);
            o.addProperty("orderStatus", 13);
            return null;
        });
        srv.on("/order/queryExpressType", r -> Store.array(db.t("expressTypes")));
        srv.on("/order/queryOrderExpress", r -> {
            JsonObject o = mine(db, r.user(), r.need("id"));
            JsonObject out = new JsonObject();
            out.addProperty("express", express(db, s(o, "expressOrderId")).toString());
            return out;
        });
        srv.on("/order/queryOrdersByPage", r -> {
            JsonObject user = r.user();
            int[] wanted = unifiedStatuses(r.integer("typeStatus", -1));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : myOrders(db, user)) {
                if (i(o, "orderType") > 0 && (wanted == null || has(wanted, i(o, "orderStatus")))) {
                    rows.add(unified(db, o));
                }
            }
            for (JsonObject e : AccountRoutes.newestFirst(db.mine("exchanges", user))) {
                JsonObject x = unifiedPrize(e, 2, s(e.getAsJsonObject("exchangeInfo"), "commodityName"));
                if (wanted == null || has(wanted, i(x, "orderStatus"))) {
                    rows.add(x);
                }
            }
            for (JsonObject p : AccountRoutes.newestFirst(db.mine("prizes", user))) {
                JsonObject x = unifiedPrize(p, 3, s(p, "levelName"));
                if (wanted == null || has(wanted, i(x, "orderStatus"))) {
                    rows.add(x);
                }
            }
            return Store.page(rows, r.page());
        });

        // ---- paid content, membership, recharge -----------------------------------------------------
        srv.on("/userBuy/buyPaidContent", r -> {
            JsonObject user = r.user();
            String type = r.need("contentType");
            JsonObject m = db.need("media", r.need("contentId"));
            if (!eq(m, "type", type)) {
                throw new BackendServer.Fail(400, "参数错误: contentType");
            }
            if (ContentRoutes.isBought(db, user, m, type)) {
                throw new BackendServer.Fail(40007, "您已购买过该内容");
            }
            int orderType = "wz".equals(type) ? 8 : "yp".equals(type) ? 10 : 11;
            JsonObject o = newOrder(db, user, "media", orderType, r.str("id"), price(user, m), s(m, "title"), s(m, "pictureUrl"));
            o.addProperty("contentType", type);
            o.addProperty("contentId", l(m, "id"));
            return settle(db, user, List.of(o), r.integer("payType", 0));
        });
        srv.on("/userBuy/buyColumn", r -> {
            JsonObject user = r.user();
            JsonObject c = db.need("columns", r.need("columnId"));
            if (ContentRoutes.isBought(db, user, c, "kc")) {
                throw new BackendServer.Fail(40007, "您已购买过该专栏");
            }
            JsonObject o = newOrder(db, user, "column", 9, r.str("id"), price(user, c), s(c, "name"), s(c, "thumbImg"));
            o.addProperty("contentType", "kc");
            o.addProperty("contentId", l(c, "id"));
            return settle(db, user, List.of(o), r.integer("payType", 0));
        });
        srv.on("/query/getMemberShip", r -> db.obj("membership"));
        srv.on("/userBuy/buyMemberShip", r -> {
            JsonObject user = r.user();
            int count = Math.max(1, r.integer("count", 1));
            JsonObject vip = db.obj("membership");
            JsonObject o = newOrder(db, user, "vip", 0, r.str("id"), l(vip, "price") * count, s(vip, "name"), s(vip, "thumbImg"));
            o.addProperty("count", count);
            return settle(db, user, List.of(o), r.integer("payType", 0));
        });
        srv.on("/userBuy/recharge", r -> {
            JsonObject user = r.user();
            long amount = r.lng("count", 0);
            if (amount <= 0) {
                throw new BackendServer.Fail(400, "请输入充值金额");
            }
            if (r.integer("payType", 0) == 2) {
                throw new BackendServer.Fail(40008, "充值不能使用E德币支付");
            }
            JsonObject o = newOrder(db, user, "recharge", 0, r.str("id"), amount, "E德币充值", "");
            o.addProperty("count", amount);
            return settle(db, user, List.of(o), r.integer("payType", 0));
        });

        // ---- local services -------------------------------------------------------------------------
        srv.on("/query/findService", r -> Store.page(db.where("localServices",
                x -> AccountRoutes.inRegion(x, "regionId", r.id("regionId"))), r.page()));
        srv.on("/detail/getLocalServiceDetail", r -> {
            JsonObject x = Store.copy(db.need("localServices", r.need("id")));
            x.remove("content");
            return x;
        });
        srv.on("/fetch/service", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("content", s(db.need("localServices", r.need("id")), "content"));
            return out;
        });
        srv.on("/userBuy/buyService", r -> {
            JsonObject user = r.user();
            JsonArray subs = r.arr("commoditySub");
            if (subs.size() == 0) {
                throw new BackendServer.Fail(400, "参数错误: commoditySub");
            }
            JsonObject sub = subs.get(0).getAsJsonObject();
            JsonObject service = null;
            JsonObject attr = null;
            for (JsonObject x : db.t("localServices")) {
                for (JsonElement a : x.getAsJsonArray("attributeService")) {
                    if (eq(a.getAsJsonObject(), "id", s(sub, "subIds"))) {
                        service = x;
                        attr = a.getAsJsonObject();
                    }
                }
            }
            if (service == null) {
                throw new BackendServer.Fail(40004, "服务不存在");
            }
            int count = Math.max(1, i(sub, "count"));
            JsonObject o = newOrder(db, user, "service", 12, r.str("orderIds"), l(attr, "price") * count,
                    s(service, "name"), s(service, "thumbImg"));
            o.addProperty("serviceId", l(service, "id"));
            o.addProperty("subName", s(attr, "name"));
            o.addProperty("unitPrice", l(attr, "price"));
            o.addProperty("count", count);
            o.addProperty("organizationName", s(service, "organizationName"));
            for (String k : new String[]{"receiverName", "telephoneNumber", "remark"}) {
                o.addProperty(k, r.str(k) == null ? "" : r.str(k));
            }
            if (r.objOf("orderInvoiceApply") != null) {
                o.add("orderInvoiceApply", invoice(db, r.objOf("orderInvoiceApply"), o));
            }
            return settle(db, user, List.of(o), r.integer("payType", 0));
        });
        srv.on("/order/queryServiceOrderInfo", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : myOrders(db, r.user())) {
                if ("service".equals(s(o, "_kind"))) {
                    rows.add(orderRecord(db, o));
                }
            }
            return Store.page(rows, r.page());
        });
        srv.on("/order/serviceOrderDetail", r -> {
            JsonObject o = mine(db, r.user(), r.need("id"));
            JsonObject service = db.find("localServices", o.get("serviceId"));
            JsonObject out = Store.pick(o, "id", "orderStatus", "receiverName", "telephoneNumber", "remark", "payTime",
                    "orderInvoiceApply", "organizationName");
            out.addProperty("actualPayPrice", l(o, "actualPayPrice"));
            out.addProperty("price", (double) l(o, "unitPrice"));
            out.addProperty("name", s(o, "title"));
            out.addProperty("pictureUrl", s(o, "thumbImg"));
            if (service != null) {
                for (String k : new String[]{"latitude", "longitude", "serviceAddress"}) {
                    out.addProperty(k, s(service, k));
                }
                out.addProperty("orgTelephoneNumber", s(service, "telephoneNumber"));
            }
            out.addProperty("thisServiceCode", i(o, "orderStatus") == 6 ? s(o, "_serviceCode") : "");
            return out;
        });
        srv.on("/detail/queryServiceAppraise", r -> Store.page(AccountRoutes.newestFirst(db.where("appraises",
                a -> eq(a, "serviceId", r.id("id")))), r.page()));
        srv.on("/user/checkWriteOff", r -> {
            JsonObject o = writeOffOrder(db, r);
            JsonObject out = Store.pick(o, "count", "subName", "thumbImg", "payTime");
            out.addProperty("name", s(o, "title"));
            out.addProperty("orderId", s(o, "id"));
            out.addProperty("price", l(o, "actualPayPrice"));
            return out;
        });
        srv.on("/user/writeOff", r -> {
            JsonObject o = writeOffOrder(db, r);
            o.addProperty("orderStatus", 4);
            o.addProperty("writeOffTime", System.currentTimeMillis());
            return null;
        });

        // ---- patients, consultations ----------------------------------------------------------------
        srv.on("/consult/queryAllPatient", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : db.mine("patients", r.user())) {
                JsonObject x = Store.copy(p);
                x.addProperty("gender", genderCode(s(p, "gender"))); // PatientBean: "0" unknown, "1" male, other female
                out.add(x);
            }
            return out;
        });
        srv.on("/consult/updatePatient", r -> {
            JsonObject user = r.user();
            String idNo = r.need("patientIdNo").toUpperCase();
            if (!idNo.matches("\\d{17}[\\dX]")) {
                throw new BackendServer.Fail(400, "请输入正确的身份证号");
            }
            String id = r.id("id");
            JsonObject p = id == null || id.isEmpty() ? db.insert("patients", new JsonObject(), user)
                    : db.own("patients", id, user);
            p.addProperty("patientName", r.need("patientName"));
            p.addProperty("telephoneNumber", AccountRoutes.phone(r.need("telephoneNumber")));
            p.addProperty("patientIdNo", idNo);
            LocalDate birth = LocalDate.of(Integer.parseInt(idNo.substring(6, 10)), Integer.parseInt(idNo.substring(10, 12)),
                    Integer.parseInt(idNo.substring(12, 14)));
            p.addProperty("age", String.valueOf(java.time.Period.between(birth, LocalDate.now()).getYears()));
            p.addProperty("gender", (idNo.charAt(16) - '0') % 2 == 1 ? "男" : "女");
            return null;
        });
        srv.on("/consult/removePatient", r -> {
            JsonObject user = r.user();
            db.remove("patients", db.own("patients", r.need("id"), user));
            return null;
        });
        srv.on("/userBuy/getDiagnosis", r -> {
            JsonObject d = db.need("doctors", r.need("id"));
            JsonArray out = new JsonArray();
            for (String code : new String[]{"lywz", "yywz", "spwz"}) {
                out.add(consultOption(d, code));
            }
            return out;
        });
        srv.on("/userBuy/getReserveDiagnosis", r -> {
            JsonObject d = db.need("doctors", r.need("id"));
            JsonObject out = new JsonObject();
            out.addProperty("active", i(d, "offlineActive"));
            JsonArray days = new JsonArray();
            LocalDate today = LocalDate.now();
            for (int k = 1; k <= 7; k++) {
                LocalDate day = today.plusDays(k);
                long booked = db.where("orders", o -> "consult".equals(s(o, "_kind")) && eq(o, "doctorId", s(d, "id"))
                        && "xxwz".equals(s(o, "consultCode")) && i(o, "orderStatus") != 10 && i(o, "orderStatus") != 14
                        && day.equals(LocalDate.ofInstant(java.time.Instant.ofEpochMilli(l(o, "reserveTime")), ZoneId.systemDefault())))
                        .size();
                JsonObject n = new JsonObject();
                n.addProperty("dateName", day.toString());
                int left = (int) Math.max(0, i(d, "totalNumber") - booked);
                n.addProperty("leftNumber", left);
                n.addProperty("morningNumber", (left + 1) / 2);
                n.addProperty("afternoonNumber", left / 2);
                n.addProperty("eveningNumber", 0);
                n.addProperty("active", i(d, "offlineActive"));
                n.addProperty("extraNumber", 0);
                n.addProperty("extraMessage", 0);
                days.add(n);
            }
            out.add("serviceNumberDto", days);
            JsonArray options = new JsonArray();
            options.add(consultOption(d, "xxwz"));
            out.add("consultInfoDto", options);
            return out;
        });
        srv.on("/consult/buyDiagnosis", r -> buyConsult(db, r, false));
        srv.on("/consult/reserveDiagnosis", r -> buyConsult(db, r, true));
        srv.on("/consult/payAgain", r -> payAgain(db, r, "consult"));
        srv.on("/userBuy/cancelConsult", r -> cancel(db, r, "consult"));
        srv.on("/consult/refundOrder", r -> refundOrder(db, r, "consult", 15));
        srv.on("/consult/removeOrder", r -> delete(kindOrder(db, r, "consult")));
        srv.on("/order/queryConsultOrder", r -> {
            int[] wanted = serviceStatuses(r.integer("status", 100));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : myOrders(db, r.user())) {
                if ("consult".equals(s(o, "_kind")) && (wanted == null || has(wanted, i(o, "orderStatus")))) {
                    rows.add(consultItem(db, o));
                }
            }
            return Store.page(rows, r.page());
        });
        srv.on("/order/queryConsultOrderDetail", r -> consultDetail(db, kindOrder(db, r, "consult")));
        srv.on("/orderCommodityEvaluate/addConsultEvaluate", r -> {
            JsonObject o = kindOrder(db, r, "consult");
            need(o, 19);
            JsonObject e = new JsonObject();
            e.addProperty("context", r.need("context"));
            e.addProperty("star", r.integer("star", 5));
            e.addProperty("createTime", System.currentTimeMillis());
            o.add("evaluate", e);
            o.addProperty("orderStatus", 20);
            return null;
        });

        // ---- guidance ---------------------------------------------------------------------------------
        srv.on("/detail/queryGuidancePrice", r -> db.obj("guidancePrice"));
        srv.on("/guidance/buy", r -> {
            JsonObject user = r.user();
            JsonObject patient = db.own("patients", r.need("patientId"), user);
            JsonObject price = db.obj("guidancePrice");
            String inviter = r.str("inviteUserId");
            long amount = inviter != null && !inviter.trim().isEmpty() ? l(price, "recommandPrice") : l(price, "price");
            JsonObject o = newOrder(db, user, "guide", 4, r.str("id"), amount, "导诊服务", "/media/img/guide.png");
            fillIllness(r, o, patient);
            o.addProperty("inviteUserId", inviter == null ? "" : inviter.trim());
            return settle(db, user, List.of(o), r.integer("payType", 0));
        });
        srv.on("/guidance/query", r -> {
            int st = r.integer("orderStatus", -1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : myOrders(db, r.user())) {
                if ("guide".equals(s(o, "_kind")) && (st == -1 || has(serviceStatuses(st), i(o, "orderStatus")))) {
                    JsonObject x = Store.pick(o, "id", "orderStatus", "totalPrice", "createTime");
                    x.addProperty("userName", s(o, "patientName"));
                    rows.add(x);
                }
            }
            return Store.page(rows, r.page());
        });
        srv.on("/guidance/detail", r -> {
            JsonObject o = kindOrder(db, r, "guide");
            JsonObject out = Store.pick(o, "id", "orderStatus", "totalPrice", "actualPayPrice", "createTime", "payType",
                    "illnessPicture", "illnessState", "patientId", "reserveTime", "conclusion", "serviceStartTime",
                    "serviceFinishTime");
            out.addProperty("userName", s(o, "patientName"));
            out.addProperty("telephoneNumber", s(o, "patientPhone"));
            out.addProperty("age", parseLong(s(o, "patientAge"), 0));
            out.addProperty("gender", "女".equals(s(o, "patientGender")) ? 2 : 1);
            out.addProperty("viewHistory", (int) parseLong(s(o, "viewHistory"), 0));
            out.addProperty("userId", l(o, "_uid"));
            out.addProperty("payCash", i(o, "payStatus") == 1 ? l(o, "actualPayPrice") : 0);
            out.addProperty("payIntegral", 0);
            out.addProperty("deleted", 0);
            return out;
        });
        srv.on("/guidance/payAgain", r -> payAgain(db, r, "guide"));
        srv.on("/guidance/cancelOrder", r -> cancel(db, r, "guide"));
        srv.on("/guidance/refundOrder", r -> refundOrder(db, r, "guide", 15));
        srv.on("/guidance/removeOrder", r -> delete(kindOrder(db, r, "guide")));

        // ---- precise medicine -------------------------------------------------------------------------
        srv.on("/preciseInfo/addPreciseOrder", r -> {
            JsonObject user = r.user();
            JsonObject patient = db.own("patients", r.need("patientId"), user);
            String preciseId = r.str("preciseId");
            JsonObject precise = null;
            long amount;
            if (preciseId == null || preciseId.isEmpty() || "0".equals(preciseId)) {
                // the screening help (queryPreciseInfoHelpPrice): its first price
                List<JsonObject> helps = db.t("preciseHelpPrices");
                if (helps.isEmpty()) {
                    throw new BackendServer.Fail(40004, "服务不存在");
                }
                amount = parseLong(s(helps.get(0), "name"), 0);
            } else {
                precise = db.need("precise", preciseId);
                amount = l(precise, "price");
            }
            JsonObject o = newOrder(db, user, "precise", 7, r.str("id"), amount,
                    precise == null ? "精准医疗筛查" : s(precise, "title"), precise == null ? "" : s(precise, "leaderAvatar"));
            o.addProperty("preciseId", precise == null ? "0" : s(precise, "id"));
            fillIllness(r, o, patient);
            return settle(db, user, List.of(o), r.integer("payType", 0));
        });
        srv.on("/preciseInfo/payAgain", r -> payAgain(db, r, "precise"));
        srv.on("/preciseInfo/cancelConsult", r -> cancel(db, r, "precise"));
        srv.on("/preciseInfo/refundOrder", r -> refundOrder(db, r, "precise", 15));
        srv.on("/preciseInfo/removeOrder", r -> delete(kindOrder(db, r, "precise")));
        srv.on("/preciseInfo/queryPreciseOrderList", r -> {
            String st = r.str("orderStatus");
            int[] wanted = st == null || st.isEmpty() ? null : serviceStatuses((int) parseLong(st, 100));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : myOrders(db, r.user())) {
                if ("precise".equals(s(o, "_kind")) && (wanted == null || has(wanted, i(o, "orderStatus")))) {
                    rows.add(preciseView(db, o));
                }
            }
            return Store.page(rows, r.page());
        });
        srv.on("/preciseInfo/queryPreciseOrderDetail", r -> preciseView(db, kindOrder(db, r, "precise")));
        srv.on("/preciseInfo/addPreciseAppraise", r -> {
            JsonObject user = r.user();
            JsonObject o = mine(db, user, r.need("orderId"));
            // no endpoint moves a precise order on from "待服务", so any paid, unfinished one may be reviewed
            need(o, 15, 17, 19);
            JsonObject a = new JsonObject();
            a.addProperty("preciseId", r.need("preciseId"));
            a.addProperty("orderId", s(o, "id"));
            a.addProperty("content", r.need("content"));
            a.addProperty("score", r.integer("score", 5));
            a.addProperty("tag", r.str("tag"));
            a.addProperty("appraiserName", s(user, "nickName"));
            a.addProperty("createdTime", System.currentTimeMillis());
            db.insert("preciseAppraises", a, user);
            o.addProperty("orderStatus", 20);
            return null;
        });

        // ---- meetings ---------------------------------------------------------------------------------
        srv.on("/meetingActivity/getLastAdmitInfo", r -> {
            JsonObject user = r.user();
            for (JsonObject o : myOrders(db, user)) {
                if (o.has("admitInfo")) {
                    return Store.pick(o.getAsJsonObject("admitInfo"), "age", "gender", "name", "telephone", "workUnit");
                }
            }
            return null;
        });
        srv.on("/meetingActivity/admit", r -> {
            JsonObject user = r.user();
            JsonObject m = db.need("meetings", r.need("id"));
            if (i(m, "status") > 2) {
                throw new BackendServer.Fail(40010, "报名已结束");
            }
            JsonObject shown = ContentRoutes.meeting(db, m, user);
            if (i(shown, "isAdmit") == 1) {
                throw new BackendServer.Fail(40011, "您已报名");
            }
            if (i(m, "admitNumber") > 0 && i(shown, "admittedNumber") >= i(m, "admitNumber")) {
                throw new BackendServer.Fail(40012, "报名人数已满");
            }
            JsonObject o = newOrder(db, user, "meeting", 5, null, l(m, "admitPrice"), s(m, "name"), s(m, "thumbImg"));
            o.addProperty("meetingId", l(m, "id"));
            o.addProperty("meetingKind", "admit");
            JsonObject info = new JsonObject();
            info.addProperty("name", r.need("name"));
            info.addProperty("telephone", AccountRoutes.phone(r.need("telephone")));
            info.addProperty("age", r.str("age"));
            info.addProperty("gender", r.integer("gender", 0));
            info.addProperty("workUnit", r.str("workUnit"));
            info.addProperty("writeOff", 0);
            info.addProperty("writeOffCode", String.valueOf(100000000L + l(o, "_seq")));
            // the app reads this as a data URI (the part after the comma is the image)
            info.addProperty("writeOffQRCode", "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(BackendServer.PNG));
            o.add("admitInfo", info);
            if (l(o, "actualPayPrice") == 0) {
                markPaid(db, user, List.of(o), 2);
                return null;
            }
            return settle(db, user, List.of(o), r.integer("payType", 0));
        });
        srv.on("/meetingActivity/buyLiving", r -> {
            JsonObject user = r.user();
            JsonObject m = db.need("meetings", r.need("id"));
            if (i(ContentRoutes.meeting(db, m, user), "isBuy") == 1) {
                throw new BackendServer.Fail(40007, "您已购买");
            }
            long amount = i(m, "status") == 5 ? l(m, "replayPrice") : l(m, "livePrice");
            JsonObject o = newOrder(db, user, "meeting", 5, null, amount, s(m, "name"), s(m, "thumbImg"));
            o.addProperty("meetingId", l(m, "id"));
            o.addProperty("meetingKind", "live");
            return settle(db, user, List.of(o), r.integer("payType", 0));
        });
        srv.on("/meetingActivity/my", r -> {
            JsonObject user = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : myOrders(db, user)) {
                JsonObject m = "meeting".equals(s(o, "_kind")) ? db.find("meetings", o.get("meetingId")) : null;
                if (m != null && i(o, "payStatus") == 1 && i(o, "orderStatus") != 14) { // refunded ones are gone
                    JsonObject x = ContentRoutes.meeting(db, m, user);
                    x.addProperty("id", s(o, "id"));
                    x.addProperty("canCancel", i(o, "orderStatus") == 6 && i(m, "status") <= 2 ? 1 : 0);
                    x.addProperty("isObserver", "live".equals(s(o, "meetingKind")) ? 1 : 0);
                    rows.add(x);
                }
            }
            return Store.page(rows, r.page());
        });
        srv.on("/meetingActivity/orderDetail", r -> {
            JsonObject user = r.user();
            JsonObject o = kindOrder(db, r, "meeting");
            JsonObject m = db.need("meetings", o.get("meetingId"));
            JsonObject out = Store.pick(m, "name", "detailAddress", "latitude", "longitude", "meetingType",
                    "startTimeStamp", "endTimeStamp", "telephone", "status");
            out.addProperty("isAdmit", o.has("admitInfo") ? 1 : 0);
            if (o.has("admitInfo")) {
                out.add("admitInfo", o.get("admitInfo").deepCopy());
            }
            out.addProperty("payTime", l(o, "payTime"));
            out.addProperty("payType", i(o, "payType"));
            out.addProperty("totalPrice", l(o, "actualPayPrice"));
            return out;
        });
        srv.on("/meetingActivity/refund", r -> {
            JsonObject o = kindOrder(db, r, "meeting");
            JsonObject m = db.need("meetings", o.get("meetingId"));
            if (i(m, "status") > 2) {
                throw new BackendServer.Fail(40005, "会议已开始，不能退款");
            }
            need(o, 6);
            refund(db, o);
            return null;
        });
        srv.on("/meetingActivity/removeOrder", r -> delete(kindOrder(db, r, "meeting")));

        // ---- prize tickets and exchanges --------------------------------------------------------------
        srv.on("/exchange/queryTicket", r -> {
            JsonObject batch = db.need("prizeBatches", r.need("id"));
            return Store.pick(batch, "exchangeInfo", "thumbImg", "hasPrize");
        });
        srv.on("/exchange/queryImgOfBatch", r -> s(db.need("prizeBatches", r.need("id")), "thumbImg"));
        srv.on("/exchange/bindTicket", r -> bindTicket(db, r));
        srv.on("/exchange/queryPrizeList", r -> Store.page(AccountRoutes.newestFirst(db.mine("prizes", r.user())), r.page()));
        srv.on("/exchange/queryExchangeList", r -> Store.page(AccountRoutes.newestFirst(db.mine("exchanges", r.user())), r.page()));
        srv.on("/exchange/queryPrizeDetail", r -> db.own("prizes", r.need("id"), r.user()));
        srv.on("/exchange/queryExchangeDetail", r -> db.own("exchanges", r.need("id"), r.user()));
        srv.on("/exchange/exchangePrize", r -> {
            JsonObject user = r.user();
            JsonObject p = db.own("prizes", r.need("id"), user);
            claim(db, r, p);
            return null;
        });
        srv.on("/exchange/exchangeCommodity", r -> {
            JsonObject user = r.user();
            JsonArray ids = r.arr("ids");
            if (ids.size() == 0) {
                throw new BackendServer.Fail(400, "请选择兑换商品");
            }
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement id : ids) {
                items.add(db.own("exchanges", id, user));
            }
            for (JsonObject e : items) {
                claim(db, r, e);
            }
            return null;
        });
        srv.on("/exchange/exchangeAll", r -> {
            JsonObject user = r.user();
            String ticket = r.need("id");
            List<JsonObject> items = new ArrayList<>();
            for (String table : new String[]{"exchanges", "prizes"}) {
                items.addAll(db.where(table, e -> Store.isOwner(e, user) && eq(e, "ticketId", ticket) && i(e, "status") <= 0
                        && (!"prizes".equals(table) || i(e, "_won") == 1)));
            }
            if (items.isEmpty()) {
                throw new BackendServer.Fail(40013, "没有可兑换的商品");
            }
            for (JsonObject e : items) {
                claim(db, r, e);
            }
            return null;
        });
        srv.on("/exchange/queryExpressInfo", r -> express(db, r.str("expressOrderId")).toString());
        srv.on("/exchange/removePrizeHistory", r -> removeHistory(db, r, "prizes"));
        srv.on("/exchange/removeExchangeHistory", r -> removeHistory(db, r, "exchanges"));

        // ---- offline physiotherapy orders -------------------------------------------------------------
        srv.on("/offline/queryOfflineOrderList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : AccountRoutes.newestFirst(db.mine("offlineOrders", r.user()))) {
                rows.add(Store.pick(o, "id", "createTime", "patientName", "payPrice", "payStatus", "prescriptionType",
                        "totalPrice"));
            }
            return Store.page(rows, r.page());
        });
        srv.on("/offline/queryOfflineOrderDetail", r -> {
            JsonObject o = Store.copy(db.own("offlineOrders", r.need("id"), r.user()));
            JsonArray items = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                long used = db.where("writeOffs", w -> eq(w, "orderId", s(o, "id"))
                        && eq(w, "resourceItemName", s(item.getAsJsonArray("items").get(0).getAsJsonObject(), "name")))
                        .stream().mapToLong(w -> l(w, "amount")).sum();
                item.addProperty("unusedAmount", Math.max(0, l(item, "amount") - used));
                items.add(item);
            }
            o.add("items", items);
            return o;
        });
        srv.on("/offline/queryPhysioOrderWriteOffRecord", r -> {
            JsonObject o = db.own("offlineOrders", r.need("orderId"), r.user());
            return Store.page(AccountRoutes.newestFirst(db.where("writeOffs", w -> eq(w, "orderId", s(o, "id")))), r.page());
        });
        srv.on("/offline/queryUserPhysioWriteOffRecord", r -> {
            JsonObject user = r.user();
            List<String> mine = new ArrayList<>();
            for (JsonObject o : db.mine("offlineOrders", user)) {
                mine.add(s(o, "id"));
            }
            return Store.page(AccountRoutes.newestFirst(db.where("writeOffs", w -> mine.contains(s(w, "orderId")))), r.page());
        });
    }

    // ---- orders: create, pay, refund --------------------------------------------------------------

    /** A new unpaid order of a kind; the app's order number is kept when it is new. */
    static JsonObject newOrder(Store db, JsonObject user, String kind, int orderType, String id, long price,
                               String title, String thumbImg) {
        if (id == null || id.trim().isEmpty() || db.find("orders", id.trim()) != null) {
            id = System.currentTimeMillis() + String.valueOf(db.nextId("orderNo"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id.trim());
        o.addProperty("_seq", db.nextId("orderSeq"));
        o.addProperty("_kind", kind);
        o.addProperty("orderType", orderType);
        o.addProperty("orderStatus", 0);
        o.addProperty("payStatus", 0);
        o.addProperty("refundStatus", 0);
        o.addProperty("payType", 0);
        o.addProperty("totalPrice", price);
        o.addProperty("actualPayPrice", price);
        o.addProperty("systemReduceFee", 0);
        o.addProperty("postageFee", 0);
        o.addProperty("title", title);
        o.addProperty("thumbImg", thumbImg == null ? "" : thumbImg);
        o.addProperty("count", 1);
        o.addProperty("deleted", 0);
        o.addProperty("userId", Store.uid(user));
        db.insert("orders", o, user);
        o.addProperty("expireTime", l(o, "createTime") + PAY_WINDOW);
        return o;
    }

    /**
     * Pays the orders: pay type 2 from the balance (answers no payment data), any other pay type
     * answers the payment parameters the cashier hands to the pay SDK and leaves them unpaid.
     */
    static Object settle(Store db, JsonObject user, List<JsonObject> orders, int payType) {
        for (JsonObject o : orders) {
            o.addProperty("payType", payType);
        }
        if (payType == 2) {
            long total = total(orders);
            if (l(user, "cash") < total) {
                throw new BackendServer.Fail(30001, "E德币余额不足");
            }
            markPaid(db, user, orders, 2);
            return null;
        }
        StringBuilder ids = new StringBuilder();
        for (JsonObject o : orders) {
            ids.append(ids.length() == 0 ? "" : ",").append(s(o, "id"));
        }
        String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
        String stamp = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject pay = new JsonObject();
        // The appid and partnerid here are fixed, and the prepayid and sign are built locally from
        // the time, the first order's sequence and a SHA-1 hash. WeChat Pay, by contrast, issues
        // the prepay id from its own order API and checks the sign against the merchant's key. The
        // payUrl string also carries no sign parameter, which Alipay requires, so neither pay SDK
        // is expected to complete a payment with these values.
        pay.addProperty("appid", "wx0standin0000000");
        pay.addProperty("partnerid", "1900000000");
        pay.addProperty("prepayid", "wx" + stamp + l(orders.get(0), "_seq"));
        pay.addProperty("noncestr", nonce);
        pay.addProperty("timestamp", stamp);
        pay.addProperty("package", "Sign=WXPay");
        pay.addProperty("sign", AccountRoutes.hash("SHA-1", ids + nonce + stamp, "standin", 1).toUpperCase());
        pay.addProperty("payUrl", "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + ids
                + "&total_amount=" + String.format("%.2f", total(orders) / 100.0) + "&timestamp=" + stamp);
        return pay;
    }

    /** Takes the total from the balance and moves the orders to their paid state. */
    static void markPaid(Store db, JsonObject user, List<JsonObject> orders, int payType) {
        long total = total(orders);
        user.addProperty("cash", l(user, "cash") - total);
        long now = System.currentTimeMillis();
        for (JsonObject o : orders) {
            o.addProperty("payStatus", 1);
            o.addProperty("payType", payType);
            o.addProperty("payTime", now);
            o.addProperty("payTradeOrder", "BAL" + l(o, "_seq"));
            String kind = s(o, "_kind");
            switch (kind) {
                case "commodity":
                    o.addProperty("orderStatus", 1);
                    JsonObject sub = db.find("commoditySubs", o.get("commoditySubId"));
                    JsonObject c = db.find("commodities", o.get("commodityId"));
                    if (sub != null) {
                        sub.addProperty("stock", l(sub, "stock") - l(o, "count"));
                        sub.addProperty("sales", l(sub, "sales") + l(o, "count"));
                    }
                    if (c != null) {
                        c.addProperty("stock", l(c, "stock") - l(o, "count"));
                        c.addProperty("sales", l(c, "sales") + l(o, "count"));
                    }
                    break;
                case "service":
                    o.addProperty("orderStatus", 6);
                    o.addProperty("_serviceCode", String.valueOf(10000000L + (long) (Math.random() * 89999999L)));
                    break;
                case "meeting":
                    o.addProperty("orderStatus", 6);
                    break;
                case "consult":
                case "guide":
                case "precise":
                    o.addProperty("orderStatus", 15);
                    break;
                case "vip":
                    o.addProperty("orderStatus", 5);
                    long end = Math.max(now, l(user, "memberShipEndTime"));
                    user.addProperty("memberShipEndTime", end + 365L * 24 * 3600 * 1000 * l(o, "count"));
                    if ((i(user, "type") & 1) == 0) {
                        user.addProperty("memberShipBeginTime", now);
                    }
                    user.addProperty("type", i(user, "type") | 1);
                    break;
                default:
                    o.addProperty("orderStatus", 5);
            }
            JsonObject pay = new JsonObject();
            pay.addProperty("userId", Store.uid(user));
            pay.addProperty("orderId", s(o, "id"));
            pay.addProperty("amount", l(o, "actualPayPrice"));
            pay.addProperty("serviceCode", kind);
            pay.addProperty("payType", payType);
            pay.addProperty("payTradeOrder", s(o, "payTradeOrder"));
            pay.addProperty("payStatus", 1);
            pay.addProperty("payTime", now);
            pay.addProperty("refundAmount", 0);
            pay.addProperty("remark", s(o, "title"));
            db.insert("payments", pay, user);
        }
        if (total > 0) {
            AccountRoutes.ledger(db, user, -total, 0, 1, "支付订单");
        }
    }

    /** Refunds a paid order (balance payments go back to the balance) and marks it refunded. */
    static void refund(Store db, JsonObject o) {
        if (i(o, "payStatus") == 1 && i(o, "payType") == 2) {
            JsonObject user = db.need("users", o.get("_uid"));
            long amount = l(o, "actualPayPrice");
            user.addProperty("cash", l(user, "cash") + amount);
            if (amount > 0) {
                AccountRoutes.ledger(db, user, amount, 0, 2, "订单退款");
            }
            for (JsonObject p : db.where("payments", p -> eq(p, "orderId", s(o, "id")))) {
                p.addProperty("refundAmount", amount);
                p.addProperty("refundTime", System.currentTimeMillis());
            }
        }
        o.addProperty("orderStatus", 14);
        o.addProperty("refundStatus", 2);
        o.addProperty("refundTime", System.currentTimeMillis());
    }

    private static long total(List<JsonObject> orders) {
        long t = 0;
        for (JsonObject o : orders) {
            t += l(o, "actualPayPrice");
        }
        return t;
    }

    private static Object payBatch(Store db, Req r) {
        JsonObject user = r.user();
        String batch = r.need("batchId");
        List<JsonObject> orders = db.where("orders", o -> Store.isOwner(o, user) && eq(o, "batchId", batch)
                && i(o, "payStatus") == 0 && i(o, "orderStatus") == 0);
        if (orders.isEmpty()) {
            throw new BackendServer.Fail(40005, "订单已支付或已关闭");
        }
        int payType = r.integer("payType", 0);
        if (payType == 2 && r.get("cash") != null && r.lng("cash", 0) != total(orders)) {
            throw new BackendServer.Fail(40014, "支付金额与订单金额不符");
        }
        return settle(db, user, orders, payType);
    }

    private static Object payAgain(Store db, Req r, String kind) {
        JsonObject user = r.user();
        JsonObject o = kindOrder(db, r, kind);
        need(o, 0);
        return settle(db, user, List.of(o), r.integer("payType", 0));
    }

    private static Object cancel(Store db, Req r, String kind) {
        JsonObject o = kindOrder(db, r, kind);
        need(o, 0);
        o.addProperty("orderStatus", 10);
        return null;
    }

    private static Object refundOrder(Store db, Req r, String kind, int... allowed) {
        JsonObject o = kindOrder(db, r, kind);
        need(o, allowed);
        refund(db, o);
        return null;
    }

    private static Object delete(JsonObject o) {
        int st = i(o, "orderStatus");
        if (!has(new int[]{5, 10, 14, 16, 18, 20, 21}, st)) {
            throw new BackendServer.Fail(40005, "订单当前状态不能删除");
        }
        o.addProperty("deleted", 1);
        return null;
    }

    /** Fails unless the order is in one of the states. */
    private static void need(JsonObject o, int... states) {
        if (!has(states, i(o, "orderStatus"))) {
            throw new BackendServer.Fail(40005, "订单状态不允许此操作");
        }
    }

    static boolean has(int[] values, int v) {
        for (int x : values) {
            if (x == v) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject mine(Store db, JsonObject user, String id) {
        JsonObject o = db.own("orders", id, user);
        if (i(o, "deleted") == 1) {
            throw new BackendServer.Fail(40004, "订单不存在");
        }
        return o;
    }

    private static JsonObject kindOrder(Store db, Req r, String kind) {
        JsonObject o = mine(db, r.user(), r.need("id"));
        if (!kind.equals(s(o, "_kind"))) {
            throw new BackendServer.Fail(40004, "订单不存在");
        }
        return o;
    }

    private static JsonObject unpaid(Store db, JsonObject user, String id) {
        JsonObject o = mine(db, user, id.trim());
        need(o, 0);
        return o;
    }

    private static List<JsonObject> myOrders(Store db, JsonObject user) {
        return AccountRoutes.newestFirst(db.where("orders", o -> Store.isOwner(o, user) && i(o, "deleted") == 0));
    }

    private static long parseLong(String v, long def) {
        try {
            return v == null ? def : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Status filter of the commodity order tabs (null: all). */
    private static int[] commodityStatuses(int tab) {
        switch (tab) {
            case 1:
                return new int[]{0};
            case 2:
                return new int[]{1};
            case 3:
                return new int[]{2, 3};
            case 4:
                return new int[]{4};
            case 5:
                return new int[]{7, 8, 9, 11, 12, 13, 14};
            case 6:
                return new int[]{5};
            default:
                return null;
        }
    }

    /** Status filter of the unified order tabs (null: all). */
    private static int[] unifiedStatuses(int tab) {
        switch (tab) {
            case 0:
                return new int[]{0};
            case 1:
                return new int[]{1};
            case 2:
                return new int[]{2, 3};
            case 6:
                return new int[]{6};
            case 17:
                return new int[]{15, 17};
            case 4:
                return new int[]{4, 19};
            case 5:
                return new int[]{5, 18, 20};
            case 7:
                return new int[]{7, 8, 9, 11, 12, 13, 14, 16, 21};
            default:
                return null;
        }
    }

    /** Status filter of consultation / guidance / precise lists (100 or -1: all). */
    private static int[] serviceStatuses(int st) {
        switch (st) {
            case 15:
                return new int[]{15, 17};
            case 19:
                return new int[]{19};
            case 20:
                return new int[]{18, 20};
            case 100:
            case -1:
                return null;
            default:
                return new int[]{st};
        }
    }

    // ---- commodity orders -----------------------------------------------------------------------

    /** One unpaid order per commoditySub entry, sharing a batch id. */
    private static List<JsonObject> commodityOrders(Store db, Req r, JsonObject user) {
        JsonArray subs = r.arr("commoditySub");
        if (subs.size() == 0) {
            throw new BackendServer.Fail(400, "请选择商品");
        }
        if (r.str("receiverName") == null || r.str("detailAddress") == null || r.str("telephoneNumber") == null) {
            throw new BackendServer.Fail(400, "请选择收货地址");
        }
        String[] ids = r.str("orderIds") == null ? new String[0] : r.str("orderIds").split(",");
        String batch = "B" + System.currentTimeMillis() + db.nextId("batch");
        List<JsonObject> orders = new ArrayList<>();
        for (int k = 0; k < subs.size(); k++) {
            JsonObject entry = subs.get(k).getAsJsonObject();
            JsonObject sub = db.need("commoditySubs", s(entry, "subIds"));
            JsonObject c = db.need("commodities", sub.get("commodityEntityId"));
            int count = Math.max(1, i(entry, "count"));
            if (count > i(sub, "stock")) {
                throw new BackendServer.Fail(20001, s(c, "name") + " 库存不足");
            }
            long unit = (i(user, "type") & 1) != 0 && l(sub, "memberPrice") > 0 ? l(sub, "memberPrice") : l(sub, "price");
            JsonObject o = newOrder(db, user, "commodity", 6, k < ids.length ? ids[k] : null, unit * count,
                    s(c, "name"), s(c, "thumbImg"));
            o.addProperty("batchId", batch);
            o.addProperty("commodityId", l(c, "id"));
            o.addProperty("commoditySubId", l(sub, "id"));
            o.addProperty("subName", s(sub, "name"));
            o.addProperty("unitPrice", unit);
            o.addProperty("originalPrice", l(sub, "price"));
            o.addProperty("count", count);
            o.addProperty("number", count);
            o.addProperty("type", r.integer("type", 0));
            o.addProperty("organizationId", l(c, "organizationId"));
            o.addProperty("organizationName", s(c, "organizationName"));
            for (String key : new String[]{"receiverName", "telephoneNumber", "detailAddress", "remark"}) {
                o.addProperty(key, r.str(key) == null ? "" : r.str(key));
            }
            o.addProperty("regionId", r.lng("regionId", 0));
            if (r.objOf("orderInvoiceApply") != null) {
                o.add("orderInvoiceApply", invoice(db, r.objOf("orderInvoiceApply"), o));
            }
            orders.add(o);
        }
        if (r.str("cartIds") != null) {
            List<String> cartIds = Arrays.asList(r.str("cartIds").split(","));
            db.t("cart").removeIf(x -> Store.isOwner(x, user) && cartIds.contains(Store.idText(x.get("id"))));
        }
        return orders;
    }

    /** order.Records: the commodity / service order with its one item. */
    private static JsonObject orderRecord(Store db, JsonObject o) {
        JsonObject x = Store.copy(o);
        x.addProperty("leftSeconds", i(o, "orderStatus") == 0
                ? Math.max(0, (l(o, "expireTime") - System.currentTimeMillis()) / 1000) : 0);
        JsonObject item = new JsonObject();
        item.addProperty("id", s(o, "id"));
        item.addProperty("userId", l(o, "_uid"));
        item.addProperty("commodityEntryId", l(o, o.has("commodityId") ? "commodityId" : "serviceId"));
        item.addProperty("commodityEntitySubId", l(o, "commoditySubId"));
        item.addProperty("count", i(o, "count"));
        item.addProperty("orderStatus", i(o, "orderStatus"));
        item.addProperty("refundStatus", i(o, "refundStatus"));
        item.addProperty("originalPayPrice", l(o, "totalPrice"));
        item.addProperty("userActualPayPrice", l(o, "actualPayPrice"));
        item.addProperty("postageFee", 0);
        item.addProperty("appraiseLevel", o.has("appraise") ? 1 : 0);
        JsonObject snap = new JsonObject();
        snap.addProperty("name", s(o, "title"));
        snap.addProperty("subName", s(o, "subName"));
        snap.addProperty("pictureUrl", s(o, "thumbImg"));
        snap.addProperty("count", i(o, "count"));
        snap.addProperty("unitPrice", l(o, "unitPrice"));
        item.add("snapshot", snap);
        JsonArray items = new JsonArray();
        items.add(item);
        x.add("orderCommodityItem", items);
        return x;
    }

    /** UnifiedOrderInfo of an order. */
    private static JsonObject unified(Store db, JsonObject o) {
        JsonObject x = new JsonObject();
        x.addProperty("id", l(o, "_seq"));
        x.addProperty("orderId", s(o, "id"));
        x.addProperty("orderStatus", i(o, "orderStatus"));
        x.addProperty("orderType", i(o, "orderType"));
        x.addProperty("originalPrice", l(o, "totalPrice"));
        x.addProperty("payPrice", l(o, "actualPayPrice"));
        x.addProperty("count", i(o, "count"));
        x.addProperty("title", s(o, "title"));
        x.addProperty("thumbImg", s(o, "thumbImg"));
        JsonObject snap = new JsonObject();
        snap.addProperty("commodityEntryId", l(o, o.has("commodityId") ? "commodityId" : "serviceId"));
        snap.addProperty("commodityEntitySubId", l(o, "commoditySubId"));
        snap.addProperty("subName", s(o, "subName"));
        snap.addProperty("mediaId", o.has("contentId") ? s(o, "contentId") : o.has("meetingId") ? s(o, "meetingId") : "");
        snap.addProperty("userAsk", s(o, "illnessState"));
        snap.addProperty("type", 0);
        JsonObject d = db.find("doctors", o.get("doctorId"));
        if (d != null) {
            snap.addProperty("doctorId", s(d, "id"));
            snap.addProperty("doctorTitle", s(d, "doctorTitle"));
            snap.addProperty("organizationName", s(d, "organizationName"));
        } else if (o.has("organizationName")) {
            snap.addProperty("organizationName", s(o, "organizationName"));
        }
        JsonObject p = db.find("precise", o.get("preciseId"));
        if (p != null) {
            snap.addProperty("preciseLeaderDepartment", s(p, "leaderDepartment"));
        }
        x.add("snapshotMap", snap);
        return x;
    }

    private static JsonObject unifiedPrize(JsonObject e, int orderType, String title) {
        JsonObject goods = e.has("exchangeInfo") ? e.getAsJsonObject("exchangeInfo") : e.getAsJsonObject("prizeInfo");
        JsonObject x = new JsonObject();
        x.addProperty("id", l(e, "id"));
        x.addProperty("orderId", s(e, "id"));
        // unified rows: 0 waits for the address, 1 for shipping, 2 is shipped
        int st = i(e, "status");
        x.addProperty("orderStatus", st <= 0 ? 0 : st == 1 && i(e, "sendStatus") >= 2 ? 2 : st);
        x.addProperty("orderType", orderType);
        x.addProperty("originalPrice", l(goods, "price"));
        x.addProperty("payPrice", 0);
        x.addProperty("count", 1);
        x.addProperty("title", title == null ? s(goods, "commodityName") : title);
        x.addProperty("thumbImg", s(goods, "thumbImg"));
        JsonObject snap = new JsonObject();
        snap.addProperty("type", i(goods, "type"));
        snap.addProperty("subName", s(goods, "commodityName"));
        snap.addProperty("commodityEntryId", l(goods, "commodityId"));
        snap.addProperty("commodityEntitySubId", l(goods, "commoditySubId"));
        x.add("snapshotMap", snap);
        return x;
    }

    private static JsonObject invoice(Store db, JsonObject body, JsonObject order) {
        JsonObject inv = Store.pick(body, "type", "dutySn", "bankInfo", "bankCardId", "titleType", "title",
                "organizationName", "telephoneNumber");
        if (s(inv, "title") == null || s(inv, "title").isEmpty()) {
            throw new BackendServer.Fail(400, "请填写发票抬头");
        }
        inv.addProperty("id", String.valueOf(db.nextId("invoice")));
        inv.addProperty("userId", l(order, "_uid"));
        inv.addProperty("applyStatus", 0);
        inv.addProperty("createTime", System.currentTimeMillis());
        return inv;
    }

    private static JsonObject aftermarket(Store db, JsonObject user, JsonObject o) {
        List<JsonObject> list = db.where("aftermarkets", a -> Store.isOwner(a, user) && eq(a, "orderId", s(o, "id")));
        if (list.isEmpty()) {
            throw new BackendServer.Fail(40004, "该订单没有售后申请");
        }
        return list.get(list.size() - 1);
    }

    /** Review of a received commodity / used service: stored with the item, the order completes. */
    private static Object evaluate(Store db, Req r, String key) {
        JsonObject user = r.user();
        JsonObject o = mine(db, user, r.need("id"));
        need(o, 4);
        JsonObject a = new JsonObject();
        a.addProperty(key, l(o, "commodityId".equals(key) ? "commodityId" : "serviceId"));
        a.addProperty("orderId", s(o, "id"));
        a.addProperty("context", r.need("context"));
        a.addProperty("star", Math.max(1, Math.min(5, r.integer("star", 5))));
        a.addProperty("imgUrl", r.str("imgUrl") == null ? "" : r.str("imgUrl"));
        a.addProperty("userName", s(user, "nickName"));
        a.addProperty("picture", s(user, "picture"));
        db.insert("appraises", a, user);
        o.addProperty("appraise", 1);
        o.addProperty("orderStatus", 5);
        return null;
    }

    /** ExpressBean of a tracking number (as the app parses it from a JSON string). */
    private static JsonObject express(Store db, String number) {
        for (JsonObject e : db.t("expressTraces")) {
            if (number != null && eq(e, "nu", number)) {
                return Store.pick(e, "nu", "message", "data");
            }
        }
        throw new BackendServer.Fail(40015, "暂无物流信息");
    }

    // ---- commodity lists --------------------------------------------------------------------------

    private static JsonObject commodityPage(Store db, Req r, String category) {
        List<JsonObject> rows = db.where("commodities", c -> category == null || eq(c, "category", category));
        JsonObject out = Store.page(sorted(rows, "systemRecommendOrder"), r.page());
        out.addProperty("imageUrl", "/media/img/shop-" + (category == null ? "all" : category) + ".png");
        return out;
    }

    private static List<JsonObject> sorted(List<JsonObject> rows, String key) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingLong(c -> -l(c, key)));
        return out;
    }

    private static List<JsonObject> cheapest(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingLong(c -> l(c, "price")));
        return out;
    }

    private static List<JsonObject> top(List<JsonObject> rows, int n) {
        return rows.subList(0, Math.min(n, rows.size()));
    }

    private static JsonArray spList(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject c : top(rows, 6)) {
            out.add(Store.pick(c, "id", "name", "description", "commodityTypeId", "regionAddressId", "price", "sales",
                    "thumbImg", "hotPoints", "postageFeeModeId", "commodityDetailsUrl", "stock", "organizationId",
                    "promotionInfo", "promotionPrice", "shortName", "memberPrice"));
        }
        return out;
    }

    /** Price for the user: the member price for members when there is one. */
    private static long price(JsonObject user, JsonObject item) {
        return (i(user, "type") & 1) != 0 && l(item, "memberPrice") > 0 ? l(item, "memberPrice") : l(item, "price");
    }

    // ---- consultations ------------------------------------------------------------------------------

    private static final String[][] CONSULT = {
            {"lywz", "图文咨询", "messageStartPrice", "onlineActive"},
            {"yywz", "语音咨询", "voiceStartPrice", "onlineActive"},
            {"spwz", "视频咨询", "videoStartPrice", "onlineActive"},
            {"xxwz", "线下预约", "offlineStartPrice", "offlineActive"}};

    private static String[] consultKind(String code) {
        for (String[] k : CONSULT) {
            if (k[0].equals(code)) {
                return k;
            }
        }
        throw new BackendServer.Fail(400, "参数错误: consultCode");
    }

    private static JsonObject consultOption(JsonObject doctor, String code) {
        String[] k = consultKind(code);
        JsonObject x = new JsonObject();
        x.addProperty("consultCode", code);
        x.addProperty("name", k[1]);
        x.addProperty("price", l(doctor, k[2]));
        x.addProperty("active", i(doctor, k[3]));
        x.addProperty("description", k[1] + "，由" + s(doctor, "realName") + "医生提供服务");
        x.addProperty("thumbImg", "/media/img/consult-" + code + ".png");
        return x;
    }

    private static Object buyConsult(Store db, Req r, boolean reserve) {
        JsonObject user = r.user();
        JsonObject d = db.need("doctors", r.need("doctorId"));
        String code = r.need("consultCode");
        String[] kind = consultKind(code);
        if (reserve != "xxwz".equals(code)) {
            throw new BackendServer.Fail(400, "参数错误: consultCode");
        }
        if (i(d, kind[3]) != 1) {
            throw new BackendServer.Fail(40016, "医生暂未开通该服务");
        }
        JsonObject patient = db.own("patients", r.need("patientId"), user);
        JsonObject o = newOrder(db, user, "consult", 1, r.str("id"), l(d, kind[2]), s(d, "realName") + " " + kind[1],
                s(d, "picture"));
        o.addProperty("doctorId", l(d, "id"));
        o.addProperty("consultCode", code);
        fillIllness(r, o, patient);
        return settle(db, user, List.of(o), r.integer("payType", 0));
    }

    /** A patient's stored gender (男 / 女) as the app's code: "1" male, "2" female. */
    private static String genderCode(String gender) {
        return "女".equals(gender) ? "2" : "1";
    }

    private static void fillIllness(Req r, JsonObject o, JsonObject patient) {
        o.addProperty("patientId", s(patient, "id"));
        o.addProperty("patientName", s(patient, "patientName"));
        o.addProperty("patientPhone", s(patient, "telephoneNumber"));
        o.addProperty("patientAge", s(patient, "age"));
        o.addProperty("patientGender", s(patient, "gender"));
        o.addProperty("illnessState", r.str("illnessState") == null ? "" : r.str("illnessState"));
        o.addProperty("illnessPicture", r.str("illnessPicture") == null ? "" : r.str("illnessPicture"));
        o.addProperty("viewHistory", r.str("viewHistory") == null ? "0" : r.str("viewHistory"));
        o.addProperty("reserveTime", r.lng("reserveTime", 0));
    }

    /** MeConsuitListBean */
    private static JsonObject consultItem(Store db, JsonObject o) {
        JsonObject d = db.find("doctors", o.get("doctorId"));
        JsonObject x = Store.pick(o, "id", "consultCode", "actualPayPrice", "systemReduceFee", "payStatus", "orderStatus",
                "refundStatus", "createTime");
        x.addProperty("doctorId", l(o, "doctorId"));
        x.addProperty("userMessage", s(o, "illnessState"));
        x.addProperty("snap", s(o, "title"));
        if (d != null) {
            x.addProperty("doctorName", s(d, "realName"));
            x.addProperty("picture", s(d, "picture"));
            x.addProperty("organizationName", s(d, "organizationName"));
            x.addProperty("doctorTitle", s(d, "doctorTitle"));
            x.addProperty("experienceYear", i(d, "experienceYear"));
            x.addProperty("doctorTelephone", s(d, "telephoneNumber"));
        }
        return x;
    }

    /** MeInquiryInfoBean */
    static JsonObject consultDetail(Store db, JsonObject o) {
        JsonObject d = db.find("doctors", o.get("doctorId"));
        JsonObject user = db.find("users", o.get("_uid"));
        JsonObject x = Store.pick(o, "id", "consultCode", "reserveTime", "serviceStartTime", "serviceFinishTime",
                "orderStatus", "refundStatus", "conclusion", "illnessPicture", "illnessState", "evaluate");
        x.addProperty("doctorId", l(o, "doctorId"));
        x.addProperty("userId", l(o, "_uid"));
        x.addProperty("userName", s(o, "patientName"));
        x.addProperty("gender", genderCode(s(o, "patientGender"))); // MeInquiryInfoBean: "0" / "1" male / other
        x.addProperty("age", s(o, "patientAge"));
        x.addProperty("userPicture", user == null ? "" : s(user, "picture"));
        x.addProperty("reportList", "");
        JsonObject snap = new JsonObject();
        if (d != null) {
            x.addProperty("doctorName", s(d, "realName"));
            x.addProperty("picture", s(d, "picture"));
            x.addProperty("doctorPicture", s(d, "picture"));
            x.addProperty("doctorTitle", s(d, "doctorTitle"));
            x.addProperty("organizationName", s(d, "organizationName"));
            x.addProperty("experienceYear", i(d, "experienceYear"));
            x.addProperty("regionId", i(d, "unitRegionId"));
            x.addProperty("detailAddress", s(d, "organizationName"));
            for (String k : new String[]{"doctorTitle", "serviceScope", "organizationName", "picture"}) {
                snap.addProperty(k, s(d, k));
            }
            snap.addProperty("name", s(d, "realName"));
            snap.addProperty("doctorId", s(d, "id"));
        }
        snap.addProperty("diagnosisInfo", s(o, "title"));
        snap.addProperty("promotionName", "");
        snap.addProperty("userActualPayPrice", l(o, "actualPayPrice"));
        snap.addProperty("rejectReason", s(o, "rejectReason") == null ? "" : s(o, "rejectReason"));
        JsonObject detail = new JsonObject();
        detail.addProperty("id", s(o, "id"));
        detail.add("snapshot", snap);
        detail.add("messageList", o.has("messageList") ? o.get("messageList").deepCopy() : new JsonArray());
        x.add("snapshotDetail", detail);
        return x;
    }

    /** InquiryTwoBean */
    private static JsonObject preciseView(Store db, JsonObject o) {
        JsonObject x = new JsonObject();
        x.addProperty("id", s(o, "id"));
        x.addProperty("orderStatus", s(o, "orderStatus"));
        x.addProperty("actualPayPrice", s(o, "actualPayPrice"));
        x.addProperty("originalPrice", s(o, "totalPrice"));
        x.addProperty("createTime", s(o, "createTime"));
        x.addProperty("conclusion", s(o, "conclusion") == null ? "" : s(o, "conclusion"));
        x.addProperty("illnessPicture", s(o, "illnessPicture"));
        x.addProperty("illnessState", s(o, "illnessState"));
        x.addProperty("preciseId", s(o, "preciseId"));
        JsonObject p = db.find("precise", o.get("preciseId"));
        JsonObject info = new JsonObject();
        JsonObject vo = new JsonObject();
        if (p != null) {
            info = Store.pick(p, "leaderAvatar", "leaderDepartment", "leaderDoctorTitle", "leaderName", "title", "typeLabel");
            vo.addProperty("preciseLeaderAvatar", s(p, "leaderAvatar"));
            vo.addProperty("preciseLeaderDepartment", s(p, "leaderDepartment"));
            vo.addProperty("preciseTitle", s(p, "title"));
        } else {
            info.addProperty("title", s(o, "title"));
            vo.addProperty("preciseTitle", s(o, "title"));
        }
        x.add("preciseInfoDetail", info);
        vo.addProperty("patientName", s(o, "patientName"));
        vo.addProperty("patientAge", s(o, "patientAge"));
        vo.addProperty("patientGender", "女".equals(s(o, "patientGender")) ? 2 : 1);
        x.add("snapshotVo", vo);
        return x;
    }

    /** The paid service order a write-off code (QrCodebean's fields) opens, or the failure the app shows. */
    private static JsonObject writeOffOrder(Store db, Req r) {
        r.user();
        JsonObject o = db.find("orders", r.need("id"));
        if (o == null || !eq(o, "_uid", r.need("userId")) || !"service".equals(s(o, "_kind"))
                || r.integer("type", 0) != 2) {
            throw new BackendServer.Fail(40004, "订单不存在");
        }
        if (i(o, "orderStatus") != 6 || !r.need("writeOffCode").equals(s(o, "_serviceCode"))) {
            throw new BackendServer.Fail(40009, "券码无效或已使用");
        }
        return o;
    }

    // ---- prize tickets ----------------------------------------------------------------------------

    private static JsonObject bindTicket(Store db, Req r) {
        JsonObject user = r.user();
        String today = LocalDate.now().toString();
        JsonObject scans = user.has("_scans") ? user.getAsJsonObject("_scans") : new JsonObject();
        int n = today.equals(s(scans, "day")) ? i(scans, "count") : 0;
        if (n >= DAILY_SCANS) {
            throw new BackendServer.Fail(10048, "今日扫码次数已达上限");
        }
        scans.addProperty("day", today);
        scans.addProperty("count", n + 1);
        user.add("_scans", scans);
        String batchId = r.need("batchId");
        String code = r.need("ticketCode");
        JsonObject batch = db.find("prizeBatches", batchId);
        JsonObject ticket = null;
        for (JsonObject t : db.t("tickets")) {
            if (eq(t, "batchId", batchId) && code.equals(s(t, "ticketCode"))) {
                ticket = t;
            }
        }
        JsonObject out = new JsonObject();
        if (batch == null || ticket == null) {
            out.addProperty("ticketStatus", 0);
            return out;
        }
        if (i(ticket, "enabled") != 1) {
            out.addProperty("ticketStatus", -3);
            return out;
        }
        if (ticket.has("_uid") && !Store.isOwner(ticket, user)) {
            out.addProperty("ticketStatus", -2);
            return out;
        }
        final JsonObject t = ticket;
        boolean again = ticket.has("_uid");
        if (!again) {
            ticket.addProperty("_uid", Store.uid(user));
            ticket.addProperty("bindTime", System.currentTimeMillis());
            for (JsonElement goods : batch.getAsJsonArray("exchangeInfo")) {
                JsonObject e = new JsonObject();
                e.addProperty("ticketId", l(t, "id"));
                e.add("exchangeInfo", goods.deepCopy());
                e.addProperty("status", 0);
                e.addProperty("sendStatus", 0);
                db.insert("exchanges", e, user);
            }
            if (i(batch, "hasPrize") == 1) {
                JsonObject p = new JsonObject();
                p.addProperty("ticketId", l(t, "id"));
                boolean won = t.has("prize");
                p.addProperty("_won", won ? 1 : 0);
                p.addProperty("levelName", won ? s(t, "levelName") : "未中奖");
                if (won) {
                    p.add("prizeInfo", t.get("prize").deepCopy());
                    p.add("exchangeInfo", t.get("prize").deepCopy());
                }
                // a won prize waits for its delivery address (-2), as the app's prize list reads it
                p.addProperty("status", won ? -2 : 5);
                p.addProperty("sendStatus", 0);
                db.insert("prizes", p, user);
            }
        }
        List<JsonObject> exchanges = db.where("exchanges", e -> Store.isOwner(e, user) && eq(e, "ticketId", s(t, "id")));
        List<JsonObject> prizes = db.where("prizes", p -> Store.isOwner(p, user) && eq(p, "ticketId", s(t, "id")));
        out.addProperty("ticketStatus", again ? -1 : 1);
        out.add("exchangeInfo", Store.array(exchanges));
        boolean open = exchanges.stream().anyMatch(e -> i(e, "status") == 0);
        out.addProperty("commodityStatus", exchanges.isEmpty() ? -1 : open ? -2 : 1);
        if (prizes.isEmpty()) {
            out.addProperty("prizeStatus", -1);
        } else {
            JsonObject p = prizes.get(0);
            out.add("prizeInfo", p);
            out.addProperty("prizeStatus", i(p, "_won") == 0 ? -3 : i(p, "status") == -2 ? -2 : 1);
        }
        JsonArray winners = new JsonArray();
        for (JsonObject p : db.where("prizes", p -> i(p, "_won") == 1)) {
            JsonObject owner = db.find("users", p.get("_uid"));
            JsonObject tk = db.find("tickets", p.get("ticketId"));
            if (owner != null && tk != null && eq(tk, "batchId", batchId)) {
                JsonObject w = new JsonObject();
                String ph = s(owner, "telephoneNumber");
                w.addProperty("telephone", ph.substring(0, 3) + "****" + ph.substring(7));
                w.addProperty("prizeName", s(p, "levelName"));
                w.addProperty("timestamp", l(p, "createTime"));
                winners.add(w);
            }
        }
        out.add("winner", winners);
        return out;
    }

    /** Gives a won prize / an exchange item its delivery address; it then waits for shipping. */
    private static void claim(Store db, Req r, JsonObject item) {
        if (i(item, "status") > 0 || (item.has("_won") && i(item, "_won") != 1)) {
            throw new BackendServer.Fail(40005, "该奖品已兑换或不可兑换");
        }
        JsonObject to = new JsonObject();
        to.addProperty("receiverName", r.need("receiverName"));
        to.addProperty("telephoneNumber", AccountRoutes.phone(r.need("telephoneNumber")));
        to.addProperty("detailAddress", AccountRoutes.regionNames(db, r.str("regionId")) + " " + r.need("detailAddress"));
        item.add("receiveInfo", to);
        item.addProperty("status", 1);
        item.addProperty("sendStatus", 1);
        item.addProperty("exchangeTime", System.currentTimeMillis());
    }

    private static Object removeHistory(Store db, Req r, String table) {
        JsonObject user = r.user();
        JsonObject item = db.own(table, r.need("id"), user);
        if (i(item, "status") <= 0 && (!item.has("_won") || i(item, "_won") == 1)) {
            throw new BackendServer.Fail(40005, "请先完成兑换");
        }
        db.remove(table, item);
        return null;
    }
}
