/* Part of the stand-in for the app's HTTP JSON backend (not available): content and people.
 * Media classify labels, sliders, the feed, articles / videos / audio and columns with their
 * details and bodies, search, likes, comments, favourites, follows, shares, doctors and hospitals,
 * recommendations, visit records, the doctor's workbench (publishing, prices, appointments),
 * meetings (lists and details), precise-medicine packages and health-check reports. */
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static backendstub.Store.eq;
import static backendstub.Store.i;
import static backendstub.Store.l;
import static backendstub.Store.s;

final class ContentRoutes {

    private ContentRoutes() {
    }

    /** Favourite type codes of the app -> table of the favourite target. */
    private static String favTable(String type) {
        switch (type == null ? "" : type) {
            case "ar":
            case "au":
            case "vi":
                return "media";
            case "kc":
                return "columns";
            case "co":
                return "commodities";
            case "ps":
                return "precise";
            default:
                throw new BackendServer.Fail(400, "参数错误: type");
        }
    }

    static void register(BackendServer srv, Store db) {
        // ---- labels, sliders, home ----------------------------------------------------------------
        srv.on("/api/queryMediaClassify", r -> {
            // the top-level labels, each with its child labels (the categories the app lists)
            List<JsonObject> labels = new ArrayList<>();
            for (JsonObject top : db.where("labels", x -> i(x, "parentId") == 0)) {
                List<JsonObject> children = db.where("labels", x -> eq(x, "parentId", s(top, "id")));
                children.sort(Comparator.comparingInt(x -> i(x, "showOrder")));
                JsonObject out = Store.copy(top);
                out.add("children", Store.array(children));
                labels.add(out);
            }
            labels.sort(Comparator.comparingInt(x -> i(x, "showOrder")));
            return Store.array(labels);
        });
        srv.on("/api/querySlider", r -> Store.array(db.where("sliders",
                x -> eq(x, "type", r.integer("type", 1)) && i(x, "status") == 1)));
        srv.on("/detail/selectPreciseConfigListByIndex", r -> Store.array(db.t("homeConfig")));
        srv.on("/query/queryFeedList", r -> recordsPage(db, r, media(db, null, r.str("regionId")), false));
        srv.on("/query/findArticleByClassify", r -> {
            String classify = r.id("classifyId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : media(db, null, null)) {
                JsonObject label = db.find("labels", m.get("terminalClassifyTagId"));
                if (eq(m, "terminalClassifyTagId", classify) || (label != null && eq(label, "parentId", classify))) {
                    rows.add(m);
                }
            }
            return recordsPage(db, r, rows, false);
        });
        srv.on("/query/findVideoInRegion", r -> recordsPage(db, r, media(db, "sp", r.str("regionId")), false));
        srv.on("/query/findAudioInRegion", r -> recordsPage(db, r, media(db, "yp", r.str("regionId")), false));

        // ---- media details and bodies -------------------------------------------------------------
        srv.on("/detail/getArticleDetail", r -> detail(db, r, "wz"));
        srv.on("/detail/getVideoDetail", r -> detail(db, r, "sp"));
        srv.on("/detail/getAudioDetail", r -> detail(db, r, "yp"));
        srv.on("/fetch/content", r -> {
            JsonObject m = db.need("media", r.need("id"));
            JsonObject out = new JsonObject();
            String content = s(m, "content") == null ? "" : s(m, "content");
            if (!isBought(db, r.optUser(), m, "wz")) {
                // the unpaid part of a paid article: its first paragraph
                int end = content.indexOf("</p>");
                content = (end < 0 ? "" : content.substring(0, end + 4)) + "<p>……购买后阅读全文</p>";
            }
            out.addProperty("content", content);
            out.addProperty("originalProduceTips", s(m, "originalProduceTips") == null ? "" : s(m, "originalProduceTips"));
            return out;
        });
        srv.on("/detail/mediaVisit", r -> {
            JsonObject m = db.need("media", r.need("id"));
            m.addProperty("hitsTimes", l(m, "hitsTimes") + 1);
            JsonObject v = new JsonObject();
            v.addProperty("mediaId", r.id("id"));
            v.addProperty("mediaType", r.str("mediaType"));
            db.insert("visits", v, r.optUser());
            return null;
        });
        srv.on("/detail/saveMediaBrowseRecord", r -> {
            JsonObject v = new JsonObject();
            v.addProperty("mediaId", r.need("mediaId"));
            v.addProperty("mediaType", r.str("mediaType"));
            v.addProperty("duration", r.lng("duration", 0));
            db.insert("browseRecords", v, r.optUser());
            return null;
        });

        // ---- columns ------------------------------------------------------------------------------
        srv.on("/query/getAllColumn", r -> Store.page(columns(db, db.t("columns")), r.page()));
        srv.on("/user/getDoctorColumn", r -> Store.page(columns(db,
                db.where("columns", c -> eq(c, "doctorId", r.id("id")))), r.page()));
        srv.on("/detail/getColumnDetail", r -> {
            JsonObject user = r.optUser();
            JsonObject c = db.need("columns", r.need("id"));
            JsonObject out = Store.pick(c, "id", "description", "price", "slideImg", "name", "thumbImg", "memberPrice");
            out.addProperty("isBuy", isBought(db, user, c, "kc") ? 1 : 0);
            out.addProperty("isFavorite", isFavourite(db, user, "kc", s(c, "id")) ? 1 : 0);
            out.addProperty("attention", following(db, user, s(c, "doctorId")) ? 1 : 0);
            out.addProperty("doctorId", l(c, "doctorId"));
            JsonArray list = new JsonArray();
            for (JsonObject m : columnMedia(db, c)) {
                JsonObject x = record(db, m, user);
                x.addProperty("mediaType", s(m, "type"));
                x.addProperty("type", s(m, "type"));
                x.addProperty("isBuy", isBought(db, user, m, s(m, "type")) ? 1 : 0);
                // the author's card, flat (column.MediaListBean)
                JsonObject d = db.find("doctors", m.get("doctorId"));
                for (String k : new String[]{"realName", "picture", "doctorTitle", "organizationName", "experienceYear", "userType"}) {
                    if (d != null && d.has(k)) {
                        x.add(k, d.get(k).deepCopy());
                    } else if (m.has(k)) {
                        x.add(k, m.get(k).deepCopy());
                    }
                }
                list.add(x);
            }
            out.add("mediaList", list);
            return out;
        });

        // ---- search -------------------------------------------------------------------------------
        srv.on("/search/searchArticleByKey", r -> recordsPage(db, r,
                Store.search(media(db, "wz", null), r.str("key"), "title", "introduction", "keywordTags"), true));
        srv.on("/search/searchVideoByKey", r -> recordsPage(db, r,
                Store.search(media(db, "sp", null), r.str("key"), "title", "introduction", "keywordTags"), true));
        srv.on("/search/searchAudio", r -> recordsPage(db, r,
                Store.search(media(db, "yp", null), r.str("key"), "title", "introduction", "keywordTags"), true));
        srv.on("/search/searchColumnByKey", r -> Store.pageWithContent(columns(db,
                Store.search(db.t("columns"), r.str("key"), "name", "description", "keyword")), r.page()));
        srv.on("/search/searchDoctorByKey", r -> Store.pageWithContent(doctorCards(db, r.optUser(),
                Store.search(db.t("doctors"), r.str("key"), "realName", "organizationName", "categoryName", "serviceScope")),
                r.page()));

        // ---- likes, comments, shares ----------------------------------------------------------------
        srv.on("/mediaOperation/like", r -> {
            JsonObject user = r.user();
            JsonObject m = db.need("media", r.need("id"));
            List<JsonObject> mine = db.where("likes", x -> Store.isOwner(x, user) && eq(x, "mediaId", s(m, "id")));
            boolean like = r.integer("active", 1) == 1;
            if (like && mine.isEmpty()) {
                JsonObject x = new JsonObject();
                x.addProperty("mediaId", l(m, "id"));
                db.insert("likes", x, user);
                m.addProperty("likeTimes", l(m, "likeTimes") + 1);
            } else if (!like && !mine.isEmpty()) {
                db.remove("likes", mine.get(0));
                m.addProperty("likeTimes", Math.max(0, l(m, "likeTimes") - 1));
            }
            JsonObject out = new JsonObject();
            out.addProperty("likeTimes", l(m, "likeTimes"));
            out.addProperty("isLike", like ? 1 : 0);
            return out;
        });
        srv.on("/mediaOperation/message", r -> {
            JsonObject user = r.user();
            String type = r.need("mediaType");
            db.need("kc".equals(type) ? "columns" : "media", r.need("id"));
            JsonObject c = new JsonObject();
            c.addProperty("mediaId", r.id("id"));
            c.addProperty("mediaType", type);
            c.addProperty("message", r.need("message"));
            c.addProperty("userId", Store.uid(user));
            c.addProperty("userName", s(user, "nickName"));
            c.addProperty("picture", s(user, "picture"));
            db.insert("comments", c, user);
            return null;
        });
        srv.on("/detail/getMessages", r -> Store.page(AccountRoutes.newestFirst(db.where("comments",
                c -> eq(c, "mediaId", r.id("id")) && eq(c, "mediaType", r.str("mediaType")))), r.page()));
        srv.on("/share/request", r -> share(db, r));

        // ---- favourites ---------------------------------------------------------------------------
        srv.on("/his/addFavorite", r -> {
            JsonObject user = r.user();
            String type = r.need("type");
            db.need(favTable(type), r.need("id"));
            if (!isFavourite(db, user, type, r.id("id"))) {
                JsonObject f = new JsonObject();
                f.addProperty("type", type);
                f.addProperty("targetId", r.id("id"));
                db.insert("favourites", f, user);
            }
            return null;
        });
        srv.on("/his/deleteFavorite", r -> {
            JsonObject user = r.user();
            db.t("favourites").removeIf(f -> Store.isOwner(f, user) && eq(f, "type", r.str("type"))
                    && eq(f, "targetId", r.id("id")));
            return null;
        });
        srv.on("/his/favoriteSome", r -> {
            JsonObject user = r.user();
            String type = r.need("type");
            String table = favTable(type);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : AccountRoutes.newestFirst(db.where("favourites",
                    f -> Store.isOwner(f, user) && eq(f, "type", type)))) {
                JsonObject target = db.find(table, f.get("targetId"));
                if (target != null) {
                    rows.add("ps".equals(type) ? preciseCollection(target) : collection(target));
                }
            }
            return Store.page(rows, r.page());
        });
        srv.on("/mediaOperation/queryPaidContentInfo", r -> {
            JsonObject user = r.user();
            String type = r.str("mediaType");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : AccountRoutes.newestFirst(db.mine("orders", user))) {
                if (i(o, "payStatus") == 1 && eq(o, "contentType", type)) {
                    JsonObject target = db.find("kc".equals(type) ? "columns" : "media", o.get("contentId"));
                    if (target != null) {
                        rows.add(collection(target));
                    }
                }
            }
            return Store.page(rows, r.page());
        });

        // ---- doctors, follows, hospitals ------------------------------------------------------------
        srv.on("/query/findDoctorInRegion", r -> Store.page(doctorCards(db, r.optUser(),
                db.where("doctors", d -> AccountRoutes.inRegion(d, "unitRegionId", r.id("regionId")))), r.page()));
        srv.on("/detail/getDoctorDetail", r -> {
            JsonObject d = db.need("doctors", r.need("id"));
            JsonObject out = Store.copy(d);
            out.addProperty("attention", following(db, r.optUser(), s(d, "id")) ? 1 : 0);
            out.addProperty("followersNumber", followers(db, s(d, "id")));
            return out;
        });
        srv.on("/user/getDoctorMedia", r -> recordsPage(db, r, media(db, r.str("mediaType"), null), false,
                m -> eq(m, "doctorId", r.id("doctorId"))));
        srv.on("/user/attention", r -> {
            JsonObject user = r.user();
            String doctorId = r.need("tid");
            db.need("doctors", doctorId);
            List<JsonObject> mine = db.where("follows", f -> Store.isOwner(f, user) && eq(f, "doctorId", doctorId));
            if (r.integer("status", 1) == 1) {
                if (mine.isEmpty()) {
                    JsonObject f = new JsonObject();
                    f.addProperty("doctorId", Store.idText(doctorId));
                    db.insert("follows", f, user);
                }
            } else {
                db.t("follows").removeAll(mine);
            }
            return null;
        });
        srv.on("/user/queryAttention", r -> {
            JsonObject user = r.user();
            List<JsonObject> docs = new ArrayList<>();
            for (JsonObject f : AccountRoutes.newestFirst(db.mine("follows", user))) {
                JsonObject d = db.find("doctors", f.get("doctorId"));
                if (d != null) {
                    docs.add(d);
                }
            }
            return Store.page(doctorCards(db, user, docs), r.page());
        });
        srv.on("/query/querySecondPageInfo", r -> {
            JsonObject out = new JsonObject();
            JsonArray docs = new JsonArray();
            for (JsonObject d : db.t("doctors")) {
                if (AccountRoutes.inRegion(d, "unitRegionId", r.id("id")) && docs.size() < 6) {
                    JsonObject c = Store.copy(d);
                    c.addProperty("attention", following(db, r.optUser(), s(d, "id")) ? 1 : 0);
                    docs.add(c);
                }
            }
            out.add("doctors", docs);
            return out;
        });
        srv.on("/query/findSimpleHospitalInRegion", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject h : db.where("hospitals", h -> AccountRoutes.inRegion(h, "regionId", r.id("id")))) {
                out.add(Store.pick(h, "id", "hospitalName"));
            }
            return out;
        });
        srv.on("/query/findHospitalInRegion", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject h : db.where("hospitals", h -> AccountRoutes.inRegion(h, "regionId", r.id("regionId")))) {
                JsonObject c = Store.pick(h, "id", "brandPicture", "hospitalName", "telephoneNumber", "detailAddress",
                        "latitude", "longitude");
                c.addProperty("regionName", AccountRoutes.regionNames(db, s(h, "regionId")));
                JsonArray docs = new JsonArray();
                for (JsonObject d : db.where("doctors", d -> eq(d, "hospitalId", s(h, "id")))) {
                    docs.add(Store.pick(d, "id", "doctorTitle", "picture", "realName"));
                }
                c.add("doctors", docs);
                rows.add(c);
            }
            return Store.page(rows, r.page());
        });
        srv.on("/query/findHospitalDetailById", r -> {
            JsonObject h = db.need("hospitals", r.need("id"));
            JsonObject info = Store.copy(h);
            info.addProperty("regionName", AccountRoutes.regionNames(db, s(h, "regionId")));
            List<JsonObject> docs = doctorCards(db, r.optUser(), db.where("doctors", d -> eq(d, "hospitalId", s(h, "id"))));
            JsonObject out = new JsonObject();
            out.add("hospitalInfo", info);
            out.add("doctors", Store.page(docs, r.page()).get("records"));
            out.addProperty("total", docs.size());
            return out;
        });

        // ---- recommendations ------------------------------------------------------------------------
        srv.on("/recommend/media", r -> recommend(db, r.optUser(), r.id("id"), r.str("mediaType")));
        srv.on("/recommend/knowledgeColumn", r -> recommend(db, r.optUser(), r.id("id"), "kc"));
        srv.on("/recommend/commodity", r -> {
            JsonObject self = db.find("commodities", r.id("id"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : db.t("commodities")) {
                if (self == null || !eq(c, "id", s(self, "id"))) {
                    rows.add(c);
                }
            }
            if (self != null) {
                rows.sort(Comparator.comparingInt(c -> eq(c, "category", s(self, "category")) ? 0 : 1));
            }
            return Store.page(rows, r.page());
        });

        // ---- doctor's workbench -------------------------------------------------------------------
        srv.on("/doctorInfo/modifyInfo", r -> {
            JsonObject d = AccountRoutes.doctorOf(db, AccountRoutes.doctorUser(db, r));
            for (String k : new String[]{"categoryName", "doctorInfo", "doctorTitle", "organizationName", "serviceScope"}) {
                if (r.str(k) != null) {
                    d.addProperty(k, r.str(k));
                }
            }
            if (r.get("unitRegionId") != null) {
                d.addProperty("unitRegionId", r.lng("unitRegionId", 0));
            }
            if (r.str("picture") != null) {
                d.addProperty("picture", AccountRoutes.mediaPath(db, r.str("picture")));
            }
            return null;
        });
        srv.on("/operate/updateChargePrice", r -> {
            JsonObject d = AccountRoutes.doctorOf(db, AccountRoutes.doctorUser(db, r));
            for (String k : new String[]{"messageStartPrice", "offlineStartPrice", "videoStartPrice", "voiceStartPrice"}) {
                if (r.get(k) != null) {
                    d.addProperty(k, Math.max(0, r.lng(k, 0)));
                }
            }
            return null;
        });
        srv.on("/operate/updateConsultFeeInfo", r -> {
            JsonObject d = AccountRoutes.doctorOf(db, AccountRoutes.doctorUser(db, r));
            for (String k : new String[]{"messageStartPrice", "offlineStartPrice", "videoStartPrice", "voiceStartPrice",
                    "totalNumber", "onlineActive", "offlineActive"}) {
                if (r.get(k) != null) {
                    d.addProperty(k, Math.max(0, r.lng(k, 0)));
                }
            }
            for (String k : new String[]{"beginTimeStr", "endTimeStr"}) {
                if (r.str(k) != null) {
                    d.addProperty(k, r.str(k));
                }
            }
            return null;
        });
        srv.on("/doctorInfo/queryCharge", r -> Store.pick(AccountRoutes.doctorOf(db, AccountRoutes.doctorUser(db, r)),
                "messageStartPrice", "offlineStartPrice", "videoStartPrice", "voiceStartPrice"));
        srv.on("/operate/getDoctorConsultFeeInfo", r -> Store.pick(AccountRoutes.doctorOf(db, AccountRoutes.doctorUser(db, r)),
                "id", "messageStartPrice", "offlineStartPrice", "videoStartPrice", "voiceStartPrice", "totalNumber",
                "onlineActive", "offlineActive", "beginTimeStr", "endTimeStr"));
        srv.on("/doctorInfo/queryDoctorNumber", r -> {
            JsonObject user = AccountRoutes.doctorUser(db, r);
            String docId = s(AccountRoutes.doctorOf(db, user), "id");
            List<JsonObject> consults = doctorConsults(db, docId);
            JsonObject out = new JsonObject();
            out.addProperty("waitApproveMedia", String.valueOf(db.where("media",
                    m -> eq(m, "doctorId", docId) && i(m, "applyStatus") == 0).size()));
            out.addProperty("publishedMedia", String.valueOf(db.where("media",
                    m -> eq(m, "doctorId", docId) && i(m, "applyStatus") == 1).size()));
            out.addProperty("reserveConsultOrder", String.valueOf(consults.stream()
                    .filter(o -> "xxwz".equals(s(o, "consultCode"))).count()));
            out.addProperty("totalConsultOrder", String.valueOf(consults.size()));
            return out;
        });
        srv.on("/doctorInfo/queryRecentReserveOrderToList", r -> {
            String docId = s(AccountRoutes.doctorOf(db, AccountRoutes.doctorUser(db, r)), "id");
            JsonArray out = new JsonArray();
            for (JsonObject o : doctorConsults(db, docId)) {
                int st = i(o, "orderStatus");
                if (st == 15 || st == 17) {
                    out.add(appointment(db, o));
                }
            }
            return out;
        });
        srv.on("/doctorInfo/queryReserveNumberWithDate", r -> {
            String docId = s(AccountRoutes.doctorOf(db, AccountRoutes.doctorUser(db, r)), "id");
            Map<String, Integer> perDay = new TreeMap<>();
            for (JsonObject o : doctorConsults(db, docId)) {
                if (i(o, "payStatus") == 1 && l(o, "reserveTime") > 0) {
                    String day = LocalDate.ofInstant(Instant.ofEpochMilli(l(o, "reserveTime")), ZoneId.systemDefault()).toString();
                    perDay.merge(day, 1, Integer::sum);
                }
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Integer> e : perDay.entrySet()) {
                JsonObject c = new JsonObject();
                c.addProperty("dateName", e.getKey());
                c.addProperty("number", String.valueOf(e.getValue()));
                out.add(c);
            }
            return out;
        });
        srv.on("/doctorInfo/queryDiagnosisComplete", r -> {
            String docId = s(AccountRoutes.doctorOf(db, AccountRoutes.doctorUser(db, r)), "id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : doctorConsults(db, docId)) {
                int st = i(o, "orderStatus");
                if ((st == 19 || st == 20 || st == 18) && (r.str("type") == null || r.str("type").isEmpty()
                        || eq(o, "consultCode", r.str("type")))) {
                    rows.add(appointment(db, o));
                }
            }
            return Store.page(rows, r.page());
        });
        srv.on("/operate/getConsultDetail", r -> {
            // Two callers share this path: the order detail (MeInquiryInfoBean, id = order number)
            // and a patient's records (AppointmentList, id = the patient's user id). The answer
            // carries both: the order's fields when the id names an order, and "records".
            String docId = s(AccountRoutes.doctorOf(db, AccountRoutes.doctorUser(db, r)), "id");
            String id = r.need("id");
            JsonObject order = null;
            for (JsonObject o : doctorConsults(db, docId)) {
                if (eq(o, "id", id)) {
                    order = o;
                }
            }
            JsonObject out = order == null ? new JsonObject() : ShopRoutes.consultDetail(db, order);
            String patient = order == null ? id : s(order, "_uid");
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject o : doctorConsults(db, docId)) {
                if (eq(o, "_uid", patient)) {
                    records.add(appointment(db, o));
                }
            }
            // the patient's records come a page at a time when the caller asks for one
            out.add("records", Store.page(records, r.objOf("page") == null ? new int[]{1, records.size()} : r.page()).get("records"));
            return out;
        });
        srv.on("/operate/conclusion", r -> {
            JsonObject o = doctorOrder(db, r, r.need("id"));
            int st = i(o, "orderStatus");
            if (st != 15 && st != 17) {
                throw new BackendServer.Fail(40005, "订单状态不允许此操作");
            }
            o.addProperty("conclusion", r.need("conclusion"));
            o.addProperty("serviceFinishTime", System.currentTimeMillis());
            o.addProperty("orderStatus", 19);
            return null;
        });
        srv.on("/operate/rejectAccept", r -> {
            JsonObject o = doctorOrder(db, r, r.need("orderNo"));
            if (i(o, "orderStatus") != 15) {
                throw new BackendServer.Fail(40005, "订单状态不允许此操作");
            }
            o.addProperty("rejectReason", r.need("rejectReason"));
            ShopRoutes.refund(db, o);
            o.addProperty("orderStatus", 16);
            return null;
        });
        srv.on("/operate/v2/doctorReply", r -> {
            JsonObject o = doctorOrder(db, r, r.need("id"));
            int st = i(o, "orderStatus");
            if (st != 15 && st != 17) {
                throw new BackendServer.Fail(40005, "订单状态不允许此操作");
            }
            JsonObject msg = new JsonObject();
            msg.addProperty("timeStamp", System.currentTimeMillis());
            msg.addProperty("timeString", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            msg.addProperty("messageType", r.str("type"));
            msg.addProperty("producerType", "d"); // MessageListBean: "d" doctor, "u" user
            msg.addProperty("context", r.need("doctorReplyContent"));
            if (!o.has("messageList")) {
                o.add("messageList", new JsonArray());
            }
            o.getAsJsonArray("messageList").add(msg);
            o.addProperty("orderStatus", 17);
            if (l(o, "serviceStartTime") == 0) {
                o.addProperty("serviceStartTime", System.currentTimeMillis());
            }
            return null;
        });

        // ---- publishing -----------------------------------------------------------------------------
        srv.on("/api/mediaApply/saveMediaApply", r -> {
            JsonObject user = AccountRoutes.doctorUser(db, r);
            JsonObject d = AccountRoutes.doctorOf(db, user);
            String type = r.need("type");
            if (!type.equals("wz") && !type.equals("sp") && !type.equals("yp")) {
                throw new BackendServer.Fail(400, "参数错误: type");
            }
            JsonObject m = new JsonObject();
            m.addProperty("title", r.need("title"));
            m.addProperty("type", type);
            m.addProperty("introduction", r.str("introduction"));
            m.addProperty("content", r.str("content"));
            m.addProperty("pictureUrl", r.str("pictureUrl") == null ? "" : AccountRoutes.mediaPath(db, r.str("pictureUrl")));
            m.addProperty("url", r.str("url") == null ? "" : AccountRoutes.mediaPath(db, r.str("url")));
            m.addProperty("duration", r.lng("duration", 0));
            m.addProperty("price", Math.max(0, r.lng("price", 0)));
            m.addProperty("memberPrice", 0);
            m.addProperty("showType", r.integer("showType", "sp".equals(type) ? 5 : "yp".equals(type) ? 6 : 1));
            m.addProperty("terminalClassifyTagId", r.integer("terminalClassifyTagId", 0));
            m.addProperty("originalProduceTips", "1".equals(r.str("originalProduce")) ? "本文为作者原创" : "");
            m.addProperty("doctorId", l(d, "id"));
            m.addProperty("userId", l(d, "id"));
            m.addProperty("userType", 2);
            m.addProperty("regionId", l(d, "unitRegionId"));
            m.addProperty("hitsTimes", 0);
            m.addProperty("likeTimes", 0);
            m.addProperty("keywordTags", "");
            m.addProperty("applyStatus", 0);
            db.insert("media", m, user);
            // PubImageTextActivity goes on to PubStatusActivity only when data is not null
            return Store.pick(m, "id", "applyStatus");
        });
        srv.on("/doctorInfo/queryMultiMedia", r -> {
            String docId = s(AccountRoutes.doctorOf(db, AccountRoutes.doctorUser(db, r)), "id");
            int status = r.integer("applyStatus", 1);
            String type = r.str("type");
            return Store.page(AccountRoutes.newestFirst(db.where("media", m -> eq(m, "doctorId", docId)
                    && i(m, "applyStatus") == status && (type == null || type.isEmpty() || eq(m, "type", type)))), r.page());
        });

        // ---- meetings -------------------------------------------------------------------------------
        srv.on("/detail/getMeetingList", r -> {
            int asked = r.integer("status", 100);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : db.t("meetings")) {
                int st = i(m, "status");
                boolean in = asked == 260 ? st <= 2 : asked == 300 ? st == 3 || st == 4 : asked == 400 ? st == 5 : true;
                if (in) {
                    rows.add(meeting(db, m, r.optUser()));
                }
            }
            return Store.page(rows, r.page());
        });
        srv.on("/detail/getMeetingDetail", r -> meeting(db, db.need("meetings", r.need("id")), r.optUser()));
        srv.on("/meetingActivity/getOnlineMemberNum", r -> {
            JsonObject m = db.need("meetings", r.need("id"));
            JsonObject out = new JsonObject();
            out.addProperty("onlineMemberNum", String.valueOf(1 + db.where("orders",
                    o -> eq(o, "meetingId", s(m, "id")) && i(o, "payStatus") == 1).size()));
            return out;
        });

        // ---- precise medicine, health check ---------------------------------------------------------
        srv.on("/detail/queryPreciseInfoType", r -> Store.array(db.t("preciseTypes")));
        // type "0": every type (PrecisionMedicineActivity's first query when no type was chosen)
        srv.on("/detail/queryPreciseInfoList", r -> Store.page(db.where("precise",
                p -> r.str("type") == null || r.str("type").isEmpty() || "0".equals(r.str("type"))
                        || eq(p, "type", r.str("type"))), r.page()));
        srv.on("/detail/queryPreciseInfoDetail", r -> {
            JsonObject p = Store.copy(db.need("precise", r.need("preciseId")));
            p.addProperty("isFavorite", isFavourite(db, r.optUser(), "ps", s(p, "id")) ? 1 : 0);
            return p;
        });
        srv.on("/preciseInfo/queryPreciseInfoHelpPrice", r -> Store.array(db.t("preciseHelpPrices")));
        srv.on("/detail/queryPreciseAppraise", r -> Store.page(AccountRoutes.newestFirst(db.where("preciseAppraises",
                a -> eq(a, "preciseId", r.str("preciseId")))), r.page()));
        srv.on("/v1/api/healthCheck/queryBiochemistry", r -> {
            JsonObject user = r.user();
            JsonObject out = new JsonObject();
            JsonArray files = new JsonArray();
            for (JsonObject rep : db.mine("reports", user)) {
                files.add(Store.pick(rep, "checkDate", "filePath", "name"));
            }
            out.addProperty("reportCanRead", files.size() > 0 ? 1 : 0);
            out.add("reportFileList", files);
            return out;
        });
    }

    // ---- media helpers --------------------------------------------------------------------------

    /** Published media of a type (all types for null), in a region, most recommended first. */
    static List<JsonObject> media(Store db, String type, String regionId) {
        List<JsonObject> rows = db.where("media", m -> i(m, "applyStatus") == 1
                && (type == null || type.isEmpty() || eq(m, "type", type))
                && AccountRoutes.inRegion(m, "regionId", regionId));
        rows.sort(Comparator.comparingInt(m -> -i(m, "systemRecommendOrder")));
        return rows;
    }

    private static JsonObject recordsPage(Store db, Req r, List<JsonObject> rows, boolean content) {
        return recordsPage(db, r, rows, content, m -> true);
    }

    private static JsonObject recordsPage(Store db, Req r, List<JsonObject> rows, boolean content,
                                          java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : rows) {
            if (test.test(m)) {
                out.add(record(db, m, r.optUser()));
            }
        }
        return content ? Store.pageWithContent(out, r.page()) : Store.page(out, r.page());
    }

    /** A media list item (content.Records) with its author and the user's favourite flag. */
    static JsonObject record(Store db, JsonObject m, JsonObject user) {
        JsonObject x = Store.pick(m, "id", "userId", "regionId", "showType", "terminalClassifyTagId", "pictureName",
                "pictureUrl", "title", "introduction", "url", "systemClassifyId", "doctorClassifyId", "keywordTags",
                "contextFee", "likeTimes", "price", "memberPrice", "hitsTimes", "modifyTime", "type");
        JsonObject d = db.find("doctors", m.get("doctorId"));
        if (d != null) {
            JsonObject who = Store.pick(d, "id", "realName", "picture");
            who.addProperty("nickName", s(d, "realName"));
            x.add("userMessages", who);
        }
        x.addProperty("favorites", isFavourite(db, user, favType(s(m, "type")), s(m, "id")));
        return x;
    }

    private static String favType(String mediaType) {
        return "sp".equals(mediaType) ? "vi" : "yp".equals(mediaType) ? "au" : "ar";
    }

    /** Article / video / audio detail with its author and the user's flags. */
    private static JsonObject detail(Store db, Req r, String type) {
        JsonObject user = r.optUser();
        JsonObject m = db.need("media", r.need("id"));
        if (!eq(m, "type", type) || (i(m, "applyStatus") != 1 && !Store.isOwner(m, user))) {
            throw new BackendServer.Fail(40004, "内容不存在或已下架");
        }
        JsonObject out = Store.pick(m, "id", "title", "introduction", "pictureUrl", "pictureName", "url", "price",
                "memberPrice", "hitsTimes", "likeTimes", "type", "userId", "userType", "duration", "modifyTime",
                "systemRecommendOrder", "terminalClassifyTagId");
        JsonObject d = db.find("doctors", m.get("doctorId"));
        if (d != null) {
            for (String k : new String[]{"realName", "picture", "doctorTitle", "organizationName", "experienceYear"}) {
                if (d.has(k)) {
                    out.add(k, d.get(k).deepCopy());
                }
            }
        }
        out.addProperty("isLike", user != null && !db.where("likes",
                x -> Store.isOwner(x, user) && eq(x, "mediaId", s(m, "id"))).isEmpty() ? 1 : 0);
        out.addProperty("isFavorite", isFavourite(db, user, favType(type), s(m, "id")) ? 1 : 0);
        out.addProperty("isBuy", isBought(db, user, m, type) ? 1 : 0);
        out.addProperty("attention", following(db, user, s(m, "doctorId")) ? 1 : 0);
        return out;
    }

    /** Whether the user may see the whole item: free, bought (itself or a column holding it). */
    static boolean isBought(Store db, JsonObject user, JsonObject item, String type) {
        if (l(item, "price") <= 0) {
            return true;
        }
        if (user == null) {
            return false;
        }
        if ((i(user, "type") & 1) != 0 && l(item, "memberPrice") <= 0) {
            return true;
        }
        for (JsonObject o : db.mine("orders", user)) {
            if (i(o, "payStatus") != 1) {
                continue;
            }
            if (eq(o, "contentType", type) && eq(o, "contentId", s(item, "id"))) {
                return true;
            }
            if (eq(o, "contentType", "kc") && !"kc".equals(type)) {
                JsonObject c = db.find("columns", o.get("contentId"));
                if (c != null && columnMedia(db, c).contains(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    static boolean isFavourite(Store db, JsonObject user, String type, String id) {
        return user != null && !db.where("favourites", f -> Store.isOwner(f, user) && eq(f, "type", type)
                && eq(f, "targetId", id)).isEmpty();
    }

    static boolean following(Store db, JsonObject user, String doctorId) {
        return user != null && doctorId != null && !db.where("follows",
                f -> Store.isOwner(f, user) && eq(f, "doctorId", doctorId)).isEmpty();
    }

    private static int followers(Store db, String doctorId) {
        JsonObject d = db.find("doctors", doctorId);
        return i(d, "followersNumber") + db.where("follows", f -> eq(f, "doctorId", doctorId)).size();
    }

    /** Doctor cards (HomeRecordsBean) with the user's follow flag. */
    static List<JsonObject> doctorCards(Store db, JsonObject user, List<JsonObject> doctors) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : doctors) {
            JsonObject c = Store.pick(d, "id", "categoryName", "doctorInfo", "doctorTitle", "experienceYear",
                    "organizationName", "picture", "realName", "serviceScope", "specialTitle");
            c.addProperty("followersNumber", followers(db, s(d, "id")));
            c.addProperty("guanzhu", following(db, user, s(d, "id")));
            out.add(c);
        }
        return out;
    }

    static List<JsonObject> columnMedia(Store db, JsonObject column) {
        List<JsonObject> out = new ArrayList<>();
        if (column.has("mediaIds")) {
            for (com.google.gson.JsonElement id : column.getAsJsonArray("mediaIds")) {
                JsonObject m = db.find("media", id);
                if (m != null) {
                    out.add(m);
                }
            }
        }
        return out;
    }

    /** Column list items (ColumnTitleBean) with their media. */
    private static List<JsonObject> columns(Store db, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows) {
            JsonObject x = Store.copy(c);
            x.remove("mediaIds");
            JsonArray list = new JsonArray();
            for (JsonObject m : columnMedia(db, c)) {
                list.add(record(db, m, null));
            }
            x.add("mediaList", list);
            x.addProperty("mediaNumber", list.size());
            x.addProperty("mediaType", "kc");
            out.add(x);
        }
        return out;
    }

    /** A favourite / bought item (CollectionBean). */
    private static JsonObject collection(JsonObject target) {
        JsonObject c = new JsonObject();
        c.addProperty("id", l(target, "id"));
        c.addProperty("title", s(target, target.has("title") ? "title" : "name"));
        c.addProperty("img", s(target, target.has("pictureUrl") ? "pictureUrl" : "thumbImg"));
        c.addProperty("price", (double) l(target, "price"));
        return c;
    }

    private static JsonObject preciseCollection(JsonObject p) {
        JsonObject c = Store.pick(p, "id", "title", "leaderDepartment", "leaderHospital", "membersSize");
        c.addProperty("img", s(p, "leaderAvatar"));
        return c;
    }

    private static JsonObject share(Store db, Req r) {
        String type = r.need("shareType");
        String id = r.id("id");
        JsonObject out = new JsonObject();
        String title;
        String intro;
        String img;
        switch (type) {
            case "wz":
            case "sp":
            case "yp": {
                JsonObject m = db.need("media", id);
                title = s(m, "title");
                intro = s(m, "introduction");
                img = s(m, "pictureUrl");
                break;
            }
            case "kc": {
                JsonObject c = db.need("columns", id);
                title = s(c, "name");
                intro = s(c, "description");
                img = s(c, "thumbImg");
                break;
            }
            case "co": {
                JsonObject c = db.need("commodities", id);
                title = s(c, "name");
                intro = s(c, "description");
                img = s(c, "thumbImg");
                break;
            }
            case "se": {
                JsonObject c = db.need("localServices", id);
                title = s(c, "name");
                intro = s(c, "serviceAddress");
                img = s(c, "thumbImg");
                break;
            }
            case "do": {
                JsonObject d = db.need("doctors", id);
                title = s(d, "realName") + " " + s(d, "doctorTitle");
                intro = s(d, "doctorInfo");
                img = s(d, "picture");
                break;
            }
            case "ps": {
                JsonObject p = db.need("precise", id);
                title = s(p, "title");
                intro = s(p, "introduction");
                img = s(p, "leaderAvatar");
                break;
            }
            case "mt": {
                JsonObject m = db.need("meetings", id);
                title = s(m, "name");
                intro = s(m, "introduction");
                img = s(m, "thumbImg");
                break;
            }
            default:
                title = "邀请您加入健康生活";
                intro = "注册即可浏览健康资讯、在线问诊";
                img = "/media/img/share-register.png";
        }
        out.addProperty("title", title);
        out.addProperty("introduction", intro == null ? "" : intro);
        out.addProperty("thumbImg", img);
        out.addProperty("linkUrl", db.baseUrl + "/media/share/" + type + ".html?id=" + id
                + (r.str("param") == null ? "" : "&param=" + r.str("param")));
        return out;
    }

    private static JsonObject recommend(Store db, JsonObject user, String selfId, String type) {
        JsonObject out = new JsonObject();
        JsonObject self = "kc".equals(type) ? db.find("columns", selfId) : db.find("media", selfId);
        String doctorId = self == null ? null : s(self, "doctorId");
        JsonArray medias = new JsonArray();
        for (JsonObject m : media(db, null, null)) {
            if (!eq(m, "id", selfId) && medias.size() < 4) {
                medias.add(Store.pick(m, "id", "hitsTimes", "keywordTags", "memberPrice", "pictureUrl", "price",
                        "showType", "title"));
            }
        }
        out.add("medias", medias);
        JsonArray doctors = new JsonArray();
        for (JsonObject d : db.t("doctors")) {
            if ((doctorId == null || eq(d, "id", doctorId)) && doctors.size() < 3) {
                doctors.add(Store.pick(d, "id", "realName", "picture", "doctorTitle", "organizationName"));
            }
        }
        out.add("doctors", doctors);
        JsonArray kcs = new JsonArray();
        for (JsonObject c : db.t("columns")) {
            if (!("kc".equals(type) && eq(c, "id", selfId)) && kcs.size() < 2) {
                JsonObject k = Store.pick(c, "id", "memberPrice", "name", "price", "thumbImg");
                k.addProperty("mediaNumber", columnMedia(db, c).size());
                kcs.add(k);
            }
        }
        out.add("knowledgeColumn", kcs);
        JsonArray goods = new JsonArray();
        for (JsonObject c : db.t("commodities")) {
            if (goods.size() < 3) {
                goods.add(Store.pick(c, "id", "name", "price", "thumbImg"));
            }
        }
        out.add("commoditys", goods);
        JsonArray precises = new JsonArray();
        if (!db.t("precise").isEmpty()) {
            precises.add(db.t("precise").get(0));
        }
        out.add("precises", precises);
        return out;
    }

    // ---- doctor side of consultations, meetings -------------------------------------------------

    private static List<JsonObject> doctorConsults(Store db, String doctorId) {
        return AccountRoutes.newestFirst(db.where("orders", o -> i(o, "orderType") == 1 && eq(o, "doctorId", doctorId)
                && i(o, "payStatus") == 1));
    }

    private static JsonObject doctorOrder(Store db, Req r, String id) {
        String docId = s(AccountRoutes.doctorOf(db, AccountRoutes.doctorUser(db, r)), "id");
        for (JsonObject o : doctorConsults(db, docId)) {
            if (eq(o, "id", id)) {
                return o;
            }
        }
        throw new BackendServer.Fail(40004, "订单不存在");
    }

    /** The doctor's view of a consultation (Appointment). */
    private static JsonObject appointment(Store db, JsonObject o) {
        JsonObject user = db.find("users", o.get("_uid"));
        JsonObject patient = db.find("patients", o.get("patientId"));
        JsonObject a = new JsonObject();
        a.addProperty("orderNo", s(o, "id"));
        a.addProperty("type", s(o, "consultCode"));
        a.addProperty("reserveTime", l(o, "reserveTime") > 0 ? l(o, "reserveTime") : l(o, "createTime"));
        int st = i(o, "orderStatus");
        a.addProperty("status", st == 15 || st == 17 ? "served" : "finished");
        a.addProperty("userDescription", s(o, "illnessState"));
        a.addProperty("userId", l(o, "_uid"));
        a.addProperty("picture", user == null ? "" : s(user, "picture"));
        a.addProperty("realName", patient != null ? s(patient, "patientName") : user == null ? "" : s(user, "nickName"));
        a.addProperty("telephoneNumber", patient != null ? s(patient, "telephoneNumber") : s(user, "telephoneNumber"));
        a.addProperty("age", patient == null ? "" : s(patient, "age"));
        a.addProperty("gender", patient == null ? 0 : "女".equals(s(patient, "gender")) ? 2 : 1);
        return a;
    }

    /** A meeting (LiveInfoBean / LiveListInfoBean) with the user's admission and purchase. */
    static JsonObject meeting(Store db, JsonObject m, JsonObject user) {
        JsonObject out = Store.copy(m);
        boolean admitted = false;
        boolean bought = false;
        int admittedNumber = 0;
        for (JsonObject o : db.where("orders", o -> i(o, "orderType") == 5 && eq(o, "meetingId", s(m, "id"))
                && i(o, "payStatus") == 1 && i(o, "orderStatus") != 14)) { // a refunded one no longer counts
            if ("admit".equals(s(o, "meetingKind"))) {
                admittedNumber++;
                admitted |= Store.isOwner(o, user);
            } else {
                bought |= Store.isOwner(o, user);
            }
        }
        out.addProperty("isAdmit", admitted ? 1 : 0);
        out.addProperty("isBuy", bought || (l(m, "livePrice") <= 0 && l(m, "replayPrice") <= 0) ? 1 : 0);
        out.addProperty("admittedNumber", i(m, "admittedNumber") + admittedNumber);
        out.addProperty("leftSeconds", Math.max(0, (l(m, "startTimeStamp") - System.currentTimeMillis()) / 1000));
        return out;
    }
}
