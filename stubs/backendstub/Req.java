/* Part of the stand-in for the app's HTTP JSON backend (not available): one request as an
 * endpoint sees it. The JSON body (or the query parameters of a GET), the uploaded files of a
 * multipart request, and the user that the "ut" header's token belongs to. */
package backendstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class Req {

    /** One uploaded multipart part. */
    static final class Upload {
        final String name;
        final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    final String path;
    final JsonObject body;
    final List<Upload> files;
    final String token;
    final Store db;
    private final JsonObject user;

    Req(String path, JsonObject body, List<Upload> files, String token, Store db) {
        this.path = path;
        this.body = body;
        this.files = files;
        this.token = token;
        this.db = db;
        Long uid = token == null ? null : db.tokens.get(token);
        this.user = uid == null ? null : db.find("users", uid);
    }

    /** The logged-in user, or the failure "请先登录". */
    JsonObject user() {
        if (user == null) {
            throw new BackendServer.Fail(401, "请先登录");
        }
        return user;
    }

    /** The logged-in user or null. */
    JsonObject optUser() {
        return user;
    }

    JsonElement get(String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e;
    }

    String str(String key) {
        JsonElement e = get(key);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The text value, or the failure "参数错误: key" when it is missing or empty. */
    String need(String key) {
        String v = str(key);
        if (v == null || v.trim().isEmpty() || "null".equals(v)) {
            throw new BackendServer.Fail(400, "参数错误: " + key);
        }
        return v.trim();
    }

    /** An id as text ("5" for 5 and 5.0). */
    String id(String key) {
        return Store.idText(get(key));
    }

    long lng(String key, long def) {
        String v = Store.idText(get(key));
        if (v == null || v.isEmpty()) {
            return def;
        }
        try {
            return (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    int integer(String key, int def) {
        return (int) lng(key, def);
    }

    JsonArray arr(String key) {
        JsonElement e = get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    JsonObject objOf(String key) {
        JsonElement e = get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** {current, size} from "page":{current,size}, flat current/size, or pageNum/size. */
    int[] page() {
        JsonObject p = objOf("page");
        if (p != null) {
            return new int[]{Store.i(p, "current"), Store.i(p, "size")};
        }
        int current = integer("current", integer("pageNum", 1));
        return new int[]{current, integer("size", 10)};
    }
}
