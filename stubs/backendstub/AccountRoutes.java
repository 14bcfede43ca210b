/* Part of the stand-in for the app's HTTP JSON backend (not available): start-up, accounts and
 * everything around the user: server infos, protocols, app version, SMS codes, login by code or
 * password, tokens, profile, phone and password changes, addresses, certification applications,
 * uploads, feedback, team, wallet (balance, points, records, bank card, pay password, cash-out). */
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import static backendstub.Store.i;
import static backendstub.Store.l;
import static backendstub.Store.s;

final class AccountRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();
    /** Application fields the app's beans read as numbers. */
    private static final List<String> NUMERIC = java.util.Arrays.asList("experienceYear", "totalNumber", "unitRegionId",
            "organizationId", "regionId", "stepNumber");

    private AccountRoutes() {
    }

    static void register(BackendServer srv, Store db) {
        // ---- start-up ---------------------------------------------------------------------------
        srv.on("/api/queryServerInfos", r -> Store.array(db.t("servers")));
        srv.on("/api/getUserPrivacyProtocol", r -> {
            String type = r.str("type") == null ? "pp" : r.str("type");
            for (JsonObject p : db.t("protocols")) {
                if (type.equals(s(p, "type"))) {
                    return p;
                }
            }
            throw new BackendServer.Fail(40004, "协议不存在");
        });
        srv.on("/api/userAdviceFeedback/agreeProtocol", r -> {
            JsonObject row = new JsonObject();
            row.addProperty("agree", "true".equals(r.str("agree")));
            row.add("protocolItems", r.arr("protocolItems"));
            db.insert("agreements", row, r.optUser());
            return null;
        });
        srv.on("/api/queryAppVersion", r -> db.obj("appVersion"));

        // ---- SMS code, login, logout ------------------------------------------------------------
        srv.on("/login/getVerifyCode", r -> {
            String phone = phone(r.need("telephoneNumber"));
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            db.codes.put(phone, code);
            db.sms.accept(phone, code);
            return null;
        });
        srv.on("/login/loginTelephone", r -> {
            String phone = phone(r.need("telephoneNumber"));
            checkCode(db, phone, r.str("verifyCode"));
            db.codes.remove(phone); // a login code is good for one login
            JsonObject user = userByPhone(db, phone);
            if (user == null) {
                user = newUser(db, phone, r.str("code"));
            }
            return login(db, user);
        });
        srv.on("/login/loginTelephonePassword", r -> {
            String phone = phone(r.need("telephoneNumber"));
            String password = r.need("password");
            JsonObject user = userByPhone(db, phone);
            if (user == null) {
                throw new BackendServer.Fail(10001, "该手机号未注册，请使用验证码登录");
            }
            if (s(user, "_password") == null) {
                throw new BackendServer.Fail(10002, "您还未设置密码，请使用验证码登录");
            }
            if (!password.equals(s(user, "_password"))) {
                throw new BackendServer.Fail(10003, "手机号或密码错误");
            }
            return login(db, user);
        });
        srv.on("/login/logout", r -> {
            r.user();
            db.tokens.remove(r.token);
            return null;
        });
        srv.on("/login/modifyPasswordByVerifyCode", r -> {
            String phone = phone(r.need("telephoneNumber"));
            checkCode(db, phone, r.str("verifyCode"));
            JsonObject user = userByPhone(db, phone);
            if (user == null) {
                throw new BackendServer.Fail(10001, "该手机号未注册");
            }
            user.addProperty("_password", r.need("newPassWord"));
            return null;
        });
        srv.on("/user/modifyPassword", r -> {
            JsonObject user = r.user();
            String old = r.str("oldPassWord") == null ? "" : r.str("oldPassWord");
            String stored = s(user, "_password");
            if (stored != null && !stored.equals(old)) {
                throw new BackendServer.Fail(10003, "原密码错误");
            }
            user.addProperty("_password", r.need("newPassWord"));
            return null;
        });
        srv.on("/user/checkVerifyCode", r -> {
            checkCode(db, s(r.user(), "telephoneNumber"), r.str("code"));
            return null;
        });
        srv.on("/user/modifyTelephone", r -> {
            JsonObject user = r.user();
            String oldPhone = phone(r.need("oldTelephone"));
            String newPhone = phone(r.need("newTelephone"));
            if (!oldPhone.equals(s(user, "telephoneNumber"))) {
                throw new BackendServer.Fail(10004, "原手机号不正确");
            }
            checkCode(db, oldPhone, r.str("oldVerifyCode"));
            checkCode(db, newPhone, r.str("newVerifyCode"));
            if (userByPhone(db, newPhone) != null) {
                throw new BackendServer.Fail(10005, "该手机号已被注册");
            }
            user.addProperty("telephoneNumber", newPhone);
            return null;
        });
        srv.on("/apply/getUserImToken", r -> {
            JsonObject user = r.user();
            JsonObject out = new JsonObject();
            out.addProperty("token", "usersig-" + Store.uid(user) + "-" + r.token.substring(0, 8));
            return out;
        });
        srv.on("/user/agreeLoginWithQRCode", r -> {
            JsonObject row = new JsonObject();
            row.addProperty("code", r.need("id"));
            row.addProperty("type", r.integer("type", 0));
            db.insert("qrLogins", row, r.user());
            return null;
        });
        // a web page's login code (seeded: "qrLoginCodes") waits until it is confirmed; answers its type
        srv.on("/user/checkQRCodeIsLogin", r -> {
            r.user();
            JsonObject code = db.find("qrLoginCodes", r.need("id"));
            if (code == null || !db.where("qrLogins", q -> Store.eq(q, "code", s(code, "id"))).isEmpty()) {
                throw new BackendServer.Fail(10009, "不是待确认的登录二维码");
            }
            return new JsonPrimitive(i(code, "type"));
        });

        // ---- profile ----------------------------------------------------------------------------
        srv.on("/user/getPerInfo", r -> perInfo(db, r.user()));
        srv.on("/doctorInfo/getPerInfo", r -> perInfo(db, doctorUser(db, r)));
        srv.on("/user/modifyPersonalInfo", r -> {
            JsonObject user = r.user();
            if (r.str("picture") != null) {
                user.addProperty("picture", mediaPath(db, r.str("picture")));
            }
            for (String k : new String[]{"nickName", "selfExpress"}) {
                if (r.str(k) != null) {
                    user.addProperty(k, r.str(k));
                }
            }
            if (r.get("gender") != null) {
                user.addProperty("gender", r.integer("gender", 0));
            }
            if (r.get("birthday") != null) {
                user.addProperty("birthday", r.lng("birthday", 0));
            }
            return null;
        });
        srv.on("/user/modifyMsgPushStatus", r -> {
            r.user().addProperty("msgPushStatus", r.integer("msgPushStatus", 0));
            return null;
        });
        srv.on("/user/clearHistory", r -> {
            JsonObject user = r.user();
            db.t("visits").removeIf(v -> Store.isOwner(v, user));
            db.t("browseRecords").removeIf(v -> Store.isOwner(v, user));
            return null;
        });
        srv.on("/detail/isAccountDelete", r -> {
            JsonObject user = r.user();
            user.addProperty("_deleteRequested", System.currentTimeMillis());
            return null;
        });
        srv.on("/user/getJoinOrgToken", r -> {
            JsonObject user = r.user();
            JsonObject out = new JsonObject();
            user.addProperty("_joinOrgToken", "ORG" + Store.uid(user) + "-" + r.token.substring(0, 6));
            out.addProperty("code", s(user, "_joinOrgToken"));
            return out;
        });
        // the staff invite QR: the inviter's id and the token getJoinOrgToken gave him
        srv.on("/user/joinOrg", r -> {
            JsonObject user = r.user();
            JsonObject org = db.find("users", r.need("id"));
            if (org == null || l(org, "orgId") == 0 || !r.need("code").equals(s(org, "_joinOrgToken"))) {
                throw new BackendServer.Fail(10010, "邀请已失效");
            }
            user.addProperty("orgId", l(org, "orgId"));
            user.addProperty("orgName", s(org, "orgName"));
            return null;
        });
        srv.on("/user/queryInviteRelation", r -> {
            JsonObject user = r.user();
            List<JsonObject> team = new ArrayList<>();
            int members = 0;
            for (JsonObject u : db.where("users", u -> l(u, "_inviter") == Store.uid(user))) {
                boolean member = (i(u, "type") & 1) != 0;
                members += member ? 1 : 0;
                if (r.integer("type", 0) == 1 && !member) {
                    continue;
                }
                JsonObject t = new JsonObject();
                t.addProperty("id", s(u, "id"));
                t.addProperty("userName", s(u, "nickName"));
                t.addProperty("picture", s(u, "picture"));
                t.addProperty("isMember", member ? "1" : "0");
                t.addProperty("memberShipBeginTime", member ? s(u, "memberShipBeginTime") : "");
                String ph = s(u, "telephoneNumber");
                t.addProperty("telephoneNumber", ph.length() == 11 ? ph.substring(0, 3) + "****" + ph.substring(7) : ph);
                t.addProperty("createTime", s(u, "createTime"));
                team.add(t);
            }
            JsonObject out = Store.page(team, r.page());
            out.addProperty("memberNum", members);
            return out;
        });

        // ---- addresses --------------------------------------------------------------------------
        srv.on("/user/queryAddress", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : db.mine("addresses", r.user())) {
                JsonObject c = Store.copy(a);
                c.addProperty("regionNameList", regionNames(db, s(a, "regionId")));
                out.add(c);
            }
            return out;
        });
        srv.on("/user/addAddress", r -> {
            JsonObject user = r.user();
            JsonObject a = new JsonObject();
            fillAddress(db, r, user, a);
            db.insert("addresses", a, user);
            return null;
        });
        srv.on("/user/updateAddress", r -> {
            JsonObject user = r.user();
            fillAddress(db, r, user, db.own("addresses", r.id("id"), user));
            return null;
        });
        srv.on("/user/deleteAddress", r -> {
            JsonObject user = r.user();
            db.remove("addresses", db.own("addresses", r.id("id"), user));
            return null;
        });

        // ---- uploads ------------------------------------------------------------------------------
        srv.on("/resourceUpload/addImg", r -> upload(db, r).get(0));
        srv.on("/resourceUpload/addAudio", r -> upload(db, r).get(0));
        srv.on("/resourceUpload/addVideo", r -> upload(db, r).get(0));
        srv.on("/resourceUpload/addMultiImg", r -> Store.array(upload(db, r)));

        // ---- feedback -----------------------------------------------------------------------------
        srv.on("/api/userAdviceFeedback/userAdviceFeedback", r -> {
            JsonObject f = new JsonObject();
            f.addProperty("message", r.need("message"));
            f.addProperty("pictureUrlList", r.str("pictureUrlList"));
            f.addProperty("remark", r.str("remark"));
            f.addProperty("replyMessage", "");
            db.insert("feedback", f, r.user());
            return null;
        });
        srv.on("/api/userAdviceFeedback/query", r -> Store.page(newestFirst(db.mine("feedback", r.user())), r.page()));

        // ---- certification applications ----------------------------------------------------------
        srv.on("/apply/doctorApply", r -> apply(db, r, "doctorApply", 1));
        srv.on("/apply/v2/doctorApplyV3", r -> apply(db, r, "doctorApply", 1));
        srv.on("/apply/queryDoctor", r -> doctorApplication(db, r.user()));
        srv.on("/apply/v2/queryDoctor", r -> doctorApplication(db, r.user()));
        srv.on("/apply/organizationApply", r -> apply(db, r, "orgApply", 2));
        srv.on("/apply/queryOrganization", r -> application(db, r.user(), "orgApply"));
        srv.on("/apply/v2/organizationApplyV3", r -> apply(db, r, "merchantApply", 3));
        srv.on("/apply/v2/queryOrganization", r -> application(db, r.user(), "merchantApply"));
        srv.on("/apply/v2/hospitalApply", r -> apply(db, r, "hospitalApply", 2));
        srv.on("/apply/v2/queryHospital", r -> application(db, r.user(), "hospitalApply"));
        srv.on("/apply/v3/queryApplyStatus", r -> {
            JsonObject user = r.user();
            JsonArray out = new JsonArray();
            for (String table : new String[]{"doctorApply", "orgApply", "merchantApply", "hospitalApply"}) {
                List<JsonObject> rows = table.equals("doctorApply") && doctorApplication(db, user) != null
                        ? Collections.singletonList(doctorApplication(db, user)) : db.mine(table, user);
                for (JsonObject a : rows) {
                    JsonObject c = new JsonObject();
                    c.addProperty("type", i(a, "_certType"));
                    c.addProperty("status", i(a, "applyStatus"));
                    out.add(c);
                }
            }
            return out;
        });

        // ---- wallet: balance, points, records, tasks ----------------------------------------------
        srv.on("/userBuy/queryCash", r -> wallet(r.user()));
        srv.on("/doctorInfo/queryCashIntegral", r -> wallet(r.user()));
        srv.on("/doctorInfo/integralToCash", r -> {
            JsonObject user = r.user();
            long points = l(user, "integral");
            if (points <= 0) {
                throw new BackendServer.Fail(30003, "积分不足，无法转换");
            }
            // fixed rate: one point is one fen
            user.addProperty("integral", 0);
            user.addProperty("cash", l(user, "cash") + points);
            ledger(db, user, points, -points, 3, "积分转换余额");
            return null;
        });
        srv.on("/api/queryTask", r -> {
            int userType = r.integer("userType", 0);
            return Store.array(db.where("tasks", t -> i(t, "userType") == userType || !t.has("userType")));
        });
        srv.on("/record/v2/pay", r -> monthPage(r, db.mine("payments", r.user()), "payTime"));
        srv.on("/record/v2/cash", r -> monthPage(r,
                db.where("ledger", x -> Store.isOwner(x, r.user()) && l(x, "cashChange") != 0), "createTime"));
        srv.on("/record/v2/integral", r -> monthPage(r,
                db.where("ledger", x -> Store.isOwner(x, r.user()) && l(x, "integralChange") != 0), "createTime"));

        // ---- bank card, pay password, cash-out --------------------------------------------------
        srv.on("/user/queryPayConfig", r -> {
            JsonObject out = Store.copy(db.obj("payConfig"));
            out.add("bankTypes", Store.array(db.t("banks")));
            return out;
        });
        srv.on("/user/queryBankCard", r -> bankCard(db, r.user()));
        srv.on("/user/addUpdateBankCard", r -> {
            JsonObject user = r.user();
            JsonObject bank = db.need("banks", r.need("bankTypeId"));
            JsonObject card = bankCard(db, user);
            if (card == null) {
                card = db.insert("bankCards", new JsonObject(), user);
            }
            card.addProperty("bankTypeId", i(bank, "id"));
            card.addProperty("bankTypeName", s(bank, "name"));
            card.addProperty("bankCardId", r.need("bankCardId"));
            card.addProperty("bankDetailInfo", r.str("bankDetailInfo"));
            card.addProperty("ownerName", r.need("ownerName"));
            card.addProperty("modifyTime", System.currentTimeMillis());
            return null;
        });
        srv.on("/user/getPayCheckPassword", r -> {
            JsonObject user = r.user();
            JsonObject ch = new JsonObject();
            ch.addProperty("checkString", randomText(16));
            ch.addProperty("target", randomText(16));
            ch.addProperty("_random", r.need("id"));
            user.add("_payCheck", ch);
            return Store.pick(ch, "checkString", "target");
        });
        srv.on("/user/verifyPayPassword", r -> {
            checkPayPassword(r.user(), r.need("oldPassWord"));
            return null;
        });
        srv.on("/user/modifyPayPassword", r -> {
            JsonObject user = r.user();
            checkCode(db, s(user, "telephoneNumber"), r.str("verifyCode"));
            String stored = s(user, "_payPassword");
            if (stored != null && !stored.equals(r.str("oldPassWord"))) {
                throw new BackendServer.Fail(30004, "原提现密码错误");
            }
            user.addProperty("_payPassword", r.need("newPassWord"));
            db.codes.remove(s(user, "telephoneNumber")); // the code is used up, as a login code is
            return null;
        });
        srv.on("/user/cashOutApply", r -> {
            JsonObject user = r.user();
            JsonObject card = bankCard(db, user);
            if (card == null) {
                throw new BackendServer.Fail(30002, "请先绑定提现银行卡");
            }
            checkPayPassword(user, r.need("password"));
            long amount = r.lng("cashOut", 0);
            if (amount < 1000) {
                throw new BackendServer.Fail(30005, "提现金额不能小于10元");
            }
            if (amount > l(user, "cash")) {
                throw new BackendServer.Fail(30006, "余额不足");
            }
            user.addProperty("cash", l(user, "cash") - amount);
            ledger(db, user, -amount, 0, 4, "提现申请");
            JsonObject tx = new JsonObject();
            tx.addProperty("userId", Store.uid(user));
            tx.addProperty("cashChange", amount);
            tx.addProperty("bankTypeId", i(card, "bankTypeId"));
            tx.addProperty("bankTypeName", s(card, "bankTypeName"));
            tx.addProperty("bankCardId", s(card, "bankCardId"));
            tx.addProperty("applyStatus", 0);
            tx.addProperty("remark", "提现申请已提交，等待审核");
            db.insert("cashOuts", tx, user);
            return null;
        });
        srv.on("/user/queryCashOutApply", r -> Store.page(newestFirst(db.mine("cashOuts", r.user())), r.page()));
    }

    // ---- accounts ---------------------------------------------------------------------------------

    static String phone(String p) {
        String v = p.trim();
        if (!v.matches("1\\d{10}")) {
            throw new BackendServer.Fail(10006, "请输入正确的手机号");
        }
        return v;
    }

    /** The code must be the last one sent to this phone (it stays valid until a new one is sent). */
    static void checkCode(Store db, String phone, String code) {
        String sent = db.codes.get(phone);
        if (code == null || code.trim().isEmpty()) {
            throw new BackendServer.Fail(10007, "请输入验证码");
        }
        if (sent == null || !sent.equals(code.trim())) {
            throw new BackendServer.Fail(10008, "验证码错误");
        }
    }

    static JsonObject userByPhone(Store db, String phone) {
        for (JsonObject u : db.t("users")) {
            if (phone.equals(s(u, "telephoneNumber"))) {
                return u;
            }
        }
        return null;
    }

    private static JsonObject newUser(Store db, String phone, String inviteCode) {
        JsonObject u = new JsonObject();
        u.addProperty("telephoneNumber", phone);
        u.addProperty("nickName", "用户" + phone.substring(7));
        u.addProperty("picture", "");
        u.addProperty("gender", 0);
        u.addProperty("birthday", 0);
        u.addProperty("selfExpress", "");
        u.addProperty("type", 0);
        u.addProperty("msgPushStatus", 1);
        u.addProperty("cash", 0);
        u.addProperty("integral", 0);
        u.addProperty("memberShipEndTime", 0);
        db.insert("users", u, null);
        u.addProperty("inviteCode", "JV" + (100000 + Store.uid(u)));
        if (inviteCode != null) {
            for (JsonObject inviter : db.t("users")) {
                if (inviteCode.trim().equalsIgnoreCase(s(inviter, "inviteCode"))) {
                    u.addProperty("_inviter", Store.uid(inviter));
                }
            }
        }
        return u;
    }

    private static JsonObject login(Store db, JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        db.tokens.put(token, Store.uid(user));
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        return out;
    }

    /** PerInfoBean of a user; doctors also carry the fields of their doctor record. */
    static JsonObject perInfo(Store db, JsonObject user) {
        JsonObject p = new JsonObject();
        for (String k : user.keySet()) {
            if (!k.startsWith("_") && !k.equals("cash") && !k.equals("integral")) {
                p.add(k, user.get(k).deepCopy());
            }
        }
        JsonObject doc = doctorOf(db, user);
        if (doc != null) {
            for (String k : new String[]{"realName", "categoryName", "doctorTitle", "organizationName", "serviceScope",
                    "experienceYear", "unitRegionId", "totalNumber"}) {
                if (doc.has(k)) {
                    p.add(k, doc.get(k).deepCopy());
                }
            }
            p.addProperty("unitRegionName", regionNames(db, s(doc, "unitRegionId")));
            if (s(user, "picture") == null || s(user, "picture").isEmpty()) {
                p.addProperty("picture", s(doc, "picture"));
            }
        }
        long uid = Store.uid(user);
        p.addProperty("followNum", db.where("follows", f -> Store.isOwner(f, user)).size());
        p.addProperty("reportNumber", db.where("reports", f -> Store.isOwner(f, user)).size());
        p.addProperty("waitServedNum", db.where("orders", o -> Store.isOwner(o, user) && i(o, "orderStatus") == 15).size());
        p.addProperty("waitAppraiseConsultNum", db.where("orders", o -> Store.isOwner(o, user) && i(o, "orderStatus") == 19).size());
        p.addProperty("havePayPassword", user.has("_payPassword"));
        p.addProperty("inviteUserQrCode", "/media/qr/invite-" + uid + ".png");
        p.addProperty("guidanceRecommandQrCode", "/media/qr/guide-" + uid + ".png");
        if (!p.has("orgId")) {
            p.addProperty("orgId", 0);
            p.addProperty("orgName", "");
        }
        p.addProperty("id", uid);
        return p;
    }

    /** The doctor record of a user (linked by "_uid"), or null. */
    static JsonObject doctorOf(Store db, JsonObject user) {
        for (JsonObject d : db.t("doctors")) {
            if (Store.isOwner(d, user)) {
                return d;
            }
        }
        return null;
    }

    /** The logged-in user, who must be a certified doctor (doctor workbench endpoints). */
    static JsonObject doctorUser(Store db, Req r) {
        JsonObject user = r.user();
        if (doctorOf(db, user) == null) {
            throw new BackendServer.Fail(40003, "您还不是认证医生");
        }
        return user;
    }

    static JsonObject wallet(JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("cash", l(user, "cash"));
        out.addProperty("integral", l(user, "integral"));
        return out;
    }

    /** One line of the user's cash / points history (the income and points records). */
    static void ledger(Store db, JsonObject user, long cashChange, long integralChange, int typeId, String reason) {
        JsonObject x = new JsonObject();
        x.addProperty("doctorId", Store.uid(user));
        x.addProperty("cashChange", cashChange);
        x.addProperty("integralChange", integralChange);
        x.addProperty("changeTypeId", typeId);
        x.addProperty("changeReason", reason);
        db.insert("ledger", x, user);
    }

    private static JsonObject monthPage(Req r, List<JsonObject> rows, String timeKey) {
        int year = r.integer("year", 0);
        int month = r.integer("month", 0);
        List<JsonObject> picked = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        for (JsonObject x : newestFirst(rows)) {
            c.setTimeInMillis(l(x, timeKey));
            if ((year == 0 || c.get(Calendar.YEAR) == year) && (month == 0 || c.get(Calendar.MONTH) + 1 == month)) {
                picked.add(x);
            }
        }
        int[] pg = r.page();
        JsonObject out = Store.page(picked, pg);
        out.addProperty("year", year);
        out.addProperty("month", month);
        out.addProperty("pageNum", out.get("current").getAsInt());
        out.addProperty("pageSize", out.get("size").getAsInt());
        return out;
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort((a, b) -> Long.compare(l(b, "createTime"), l(a, "createTime")));
        return out;
    }

    private static JsonObject bankCard(Store db, JsonObject user) {
        List<JsonObject> cards = db.mine("bankCards", user);
        return cards.isEmpty() ? null : cards.get(0);
    }

    /**
     * The pay password check as the app computes it (HashKitTerminal.generatePayCheckStringWithoutRSA
     * over the challenge of getPayCheckPassword), from the stored first-stage hash.
     */
    private static void checkPayPassword(JsonObject user, String sent) {
        String stored = s(user, "_payPassword");
        if (stored == null) {
            throw new BackendServer.Fail(30007, "请先设置提现密码");
        }
        JsonObject ch = user.has("_payCheck") ? user.getAsJsonObject("_payCheck") : null;
        if (ch == null) {
            throw new BackendServer.Fail(30008, "校验已过期，请重试");
        }
        user.remove("_payCheck");
        String uid = String.valueOf(Store.uid(user));
        String p3 = hash("SHA-1", hash("SHA-512", stored, uid, 4), uid, 1);
        String check = s(ch, "checkString");
        String result = hash("SHA-512", s(ch, "_random") + p3 + check, check, 1);
        String expected = hash("SHA-1", s(ch, "target"), result, 1);
        if (!expected.equals(sent)) {
            throw new BackendServer.Fail(30009, "提现密码错误");
        }
    }

    /** digest(salt bytes then text bytes), then the raw digest hashed again iterations-1 times; hex. */
    static String hash(String algorithm, String text, String salt, int iterations) {
        try {
            MessageDigest d = MessageDigest.getInstance(algorithm);
            d.update(salt.getBytes(StandardCharsets.UTF_8));
            byte[] h = d.digest(text.getBytes(StandardCharsets.UTF_8));
            for (int k = 1; k < iterations; k++) {
                d.reset();
                h = d.digest(h);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : h) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String randomText(int n) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < n; k++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }

    // ---- addresses, regions, uploads, applications ------------------------------------------------

    private static void fillAddress(Store db, Req r, JsonObject user, JsonObject a) {
        a.addProperty("receiverName", r.need("receiverName"));
        a.addProperty("telephoneNumber", r.need("telephoneNumber"));
        a.addProperty("detailAddress", r.need("detailAddress"));
        String region = r.need("regionId");
        if (db.find("regions", region) == null) {
            throw new BackendServer.Fail(400, "请选择所在地区");
        }
        a.addProperty("regionId", Long.parseLong(Store.idText(region)));
        int isDefault = r.integer("isDefault", 0);
        if (isDefault == 1) {
            for (JsonObject other : db.mine("addresses", user)) {
                other.addProperty("isDefault", 0);
            }
        }
        a.addProperty("isDefault", isDefault);
    }

    /** "省 市 区" for a region id ("" when unknown). */
    static String regionNames(Store db, String regionId) {
        List<String> names = new ArrayList<>();
        JsonObject reg = regionId == null ? null : db.find("regions", regionId);
        while (reg != null) {
            names.add(0, s(reg, "name"));
            reg = reg.has("parentId") ? db.find("regions", reg.get("parentId")) : null;
        }
        return String.join(" ", names);
    }

    /** Whether a row's region lies in the asked region (0 or none means everywhere). */
    static boolean inRegion(JsonObject row, String key, String asked) {
        if (asked == null || asked.isEmpty() || "0".equals(asked) || "null".equals(asked)) {
            return true;
        }
        String prefix = asked;
        while (prefix.endsWith("00") && prefix.length() > 2) {
            prefix = prefix.substring(0, prefix.length() - 2);
        }
        String own = s(row, key);
        return own != null && own.startsWith(prefix);
    }

    /** A path under the media host: the stand-in's own base URL is cut off a full URL. */
    static String mediaPath(Store db, String url) {
        return url.startsWith(db.baseUrl) ? url.substring(db.baseUrl.length()) : url;
    }

    private static List<JsonObject> upload(Store db, Req r) {
        if (r.files.isEmpty()) {
            throw new BackendServer.Fail(400, "请选择要上传的文件");
        }
        List<JsonObject> out = new ArrayList<>();
        for (Req.Upload f : r.files) {
            String name = f.name.replaceAll("[^A-Za-z0-9._-]", "_");
            String path = "/media/upload/" + db.nextId("uploads") + "-" + name;
            db.files.put(path, f.bytes);
            JsonObject u = new JsonObject();
            u.addProperty("filePath", path);
            out.add(u);
        }
        return out;
    }

    /** Stores (or updates) the user's application of a kind; it waits for review (status 0). */
    private static Object apply(Store db, Req r, String table, int certType) {
        JsonObject user = r.user();
        List<JsonObject> mine = db.mine(table, user);
        JsonObject a = mine.isEmpty() ? db.insert(table, new JsonObject(), user) : mine.get(0);
        for (String k : r.body.keySet()) {
            if (k.equals("id") || k.startsWith("_")) {
                continue;
            }
            a.add(k, r.body.get(k).deepCopy());
            if (NUMERIC.contains(k) && a.get(k).isJsonPrimitive() && !a.get(k).getAsJsonPrimitive().isNumber()) {
                // the beans read these as numbers: a number sent as text is kept as a number
                String v = a.get(k).getAsString().trim();
                a.remove(k);
                if (v.matches("-?\\d+")) {
                    a.addProperty(k, Long.parseLong(v));
                }
            }
        }
        a.addProperty("_certType", certType);
        a.addProperty("applyStatus", 0);
        a.addProperty("applyTime", System.currentTimeMillis());
        a.addProperty("modifyTime", System.currentTimeMillis());
        a.addProperty("failMessage", "");
        a.addProperty("plateAdvice", "");
        return null;
    }

    private static JsonObject application(Store db, JsonObject user, String table) {
        List<JsonObject> mine = db.mine(table, user);
        return mine.isEmpty() ? null : mine.get(0);
    }

    /**
     * The user's doctor application; a certified doctor without one (seeded, already reviewed) has
     * the approved application the doctor record came from, built from that record.
     */
    private static JsonObject doctorApplication(Store db, JsonObject user) {
        JsonObject a = application(db, user, "doctorApply");
        JsonObject d = doctorOf(db, user);
        if (a != null || d == null) {
            return a;
        }
        JsonObject out = Store.pick(d, "realName", "picture", "doctorInfo", "organizationName", "categoryName",
                "doctorTitle", "experienceYear", "serviceScope", "unitRegionId", "totalNumber");
        out.addProperty("organizationId", l(d, "hospitalId"));
        out.addProperty("regionName", regionNames(db, s(d, "unitRegionId")));
        out.addProperty("_certType", 1);
        out.addProperty("applyStatus", 1);
        out.addProperty("failMessage", "");
        out.addProperty("plateAdvice", "");
        out.addProperty("modifyTime", l(d, "checkInTime"));
        return out;
    }
}
