/* Part of the stand-in for the app's HTTP JSON backend (not available): the in-memory state.
 * Tables of JSON objects (seeded from seed.json, then changed by what the app posts), accounts,
 * tokens, SMS codes and stored uploads, and the small helpers every endpoint is built from:
 * insert / find / filter / search / page. Keys starting with "_" are private to the stand-in
 * (owner user id "_uid" and the like) and never leave the server. */
package backendstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Store {

    final Gson gson = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();
    final String baseUrl;
    /** Lists of rows by table name (seed arrays), and single objects (seed objects). */
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, JsonObject> objects = new HashMap<>();
    private final Map<String, Long> lastIds = new HashMap<>();
    /** token -> user id */
    final Map<String, Long> tokens = new HashMap<>();
    /** phone -> last SMS code sent to it */
    final Map<String, String> codes = new HashMap<>();
    /** Where a sent SMS code goes besides codes (main prints it for manual runs). */
    java.util.function.BiConsumer<String, String> sms = (phone, code) -> { };
    /** media path -> uploaded bytes */
    final Map<String, byte[]> files = new HashMap<>();

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        String text = readSeed().replace("{base}", baseUrl);
        JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = t(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                    if (row.getAsJsonObject().has("id")) {
                        try {
                            long id = row.getAsJsonObject().get("id").getAsLong();
                            lastIds.merge(e.getKey(), id, Math::max);
                        } catch (RuntimeException ignored) {
                            // string ids (order numbers, batch ids) take no part in numbering
                        }
                    }
                }
            } else if (e.getValue().isJsonObject()) {
                objects.put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
    }

    private static String readSeed() {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backendstub/seed.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            return new String(Files.readAllBytes(Paths.get("stubs/backendstub/seed.json")), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }

    // ---- tables -------------------------------------------------------------------------------

    List<JsonObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** A single seeded object (app version, guide price, ...); an empty object when missing. */
    JsonObject obj(String name) {
        return objects.computeIfAbsent(name, k -> new JsonObject());
    }

    long nextId(String table) {
        long id = lastIds.getOrDefault(table, 1000L) + 1;
        lastIds.put(table, id);
        return id;
    }

    /** Adds a row: gives it an id (unless it has one), the owner and the creation time. */
    JsonObject insert(String table, JsonObject row, JsonObject user) {
        if (!row.has("id")) {
            row.addProperty("id", nextId(table));
        }
        if (user != null) {
            row.addProperty("_uid", uid(user));
        }
        long now = System.currentTimeMillis();
        if (!row.has("createTime")) {
            row.addProperty("createTime", now);
        }
        row.addProperty("modifyTime", now);
        t(table).add(row);
        return row;
    }

    JsonObject find(String table, Object id) {
        String key = idText(id);
        if (key == null) {
            return null;
        }
        for (JsonObject row : t(table)) {
            if (key.equals(idText(row.get("id")))) {
                return row;
            }
        }
        return null;
    }

    /** The row with this id, or a failure the app shows. */
    JsonObject need(String table, Object id) {
        JsonObject row = find(table, id);
        if (row == null) {
            throw new BackendServer.Fail(40004, "数据不存在");
        }
        return row;
    }

    /** The row with this id that belongs to the user, or a failure. */
    JsonObject own(String table, Object id, JsonObject user) {
        JsonObject row = find(table, id);
        if (row == null || !isOwner(row, user)) {
            throw new BackendServer.Fail(40004, "数据不存在");
        }
        return row;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : t(table)) {
            if (test.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    List<JsonObject> mine(String table, JsonObject user) {
        return where(table, row -> isOwner(row, user));
    }

    boolean remove(String table, JsonObject row) {
        return t(table).remove(row);
    }

    static boolean isOwner(JsonObject row, JsonObject user) {
        return user != null && row.has("_uid") && row.get("_uid").getAsLong() == uid(user);
    }

    static long uid(JsonObject user) {
        return user.get("id").getAsLong();
    }

    // ---- generic helpers ----------------------------------------------------------------------

    /** An id as text: numbers without a decimal part ("5", not "5.0"), strings as they are. */
    static String idText(Object id) {
        if (id == null) {
            return null;
        }
        if (id instanceof JsonElement) {
            JsonElement e = (JsonElement) id;
            if (e.isJsonNull()) {
                return null;
            }
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
                double d = e.getAsDouble();
                return d == Math.rint(d) ? String.valueOf((long) d) : e.getAsString();
            }
            return e.getAsString().trim();
        }
        return String.valueOf(id).trim();
    }

    static String s(JsonObject row, String key) {
        JsonElement e = row == null ? null : row.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long l(JsonObject row, String key) {
        JsonElement e = row == null ? null : row.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return 0;
        }
        try {
            return (long) e.getAsDouble();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static int i(JsonObject row, String key) {
        return (int) l(row, key);
    }

    static boolean eq(JsonObject row, String key, Object value) {
        String v = idText(value);
        return v != null && v.equals(idText(row.get(key)));
    }

    /** A deep copy (for answers that add per-user fields to a stored row). */
    static JsonObject copy(JsonObject row) {
        return row.deepCopy();
    }

    /** A new object with only the given keys of the row (those it has). */
    static JsonObject pick(JsonObject row, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            if (row.has(k)) {
                out.add(k, row.get(k).deepCopy());
            }
        }
        return out;
    }

    static JsonArray array(Collection<? extends JsonElement> rows) {
        JsonArray out = new JsonArray();
        for (JsonElement row : rows) {
            out.add(row);
        }
        return out;
    }

    /** Rows whose given fields contain the key (case-insensitive); all rows for an empty key. */
    static List<JsonObject> search(List<JsonObject> rows, String key, String... fields) {
        if (key == null || key.trim().isEmpty()) {
            return rows;
        }
        String k = key.trim().toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            for (String f : fields) {
                String v = s(row, f);
                if (v != null && v.toLowerCase().contains(k)) {
                    out.add(row);
                    break;
                }
            }
        }
        return out;
    }

    /** One page of rows: {records, total, size, current, pages, searchCount}. */
    static JsonObject page(List<? extends JsonElement> rows, int[] page) {
        int current = Math.max(1, page[0]);
        int size = page[1] <= 0 ? 10 : page[1];
        JsonArray records = new JsonArray();
        int from = (current - 1) * size;
        for (int k = from; k < rows.size() && k < from + size; k++) {
            records.add(rows.get(k));
        }
        JsonObject out = new JsonObject();
        out.add("records", records);
        out.addProperty("total", rows.size());
        out.addProperty("size", size);
        out.addProperty("current", current);
        out.addProperty("pages", (rows.size() + size - 1) / size);
        out.addProperty("searchCount", true);
        return out;
    }

    /** A page that also carries its records as "content" (the search answers read that). */
    static JsonObject pageWithContent(List<? extends JsonElement> rows, int[] page) {
        JsonObject out = page(rows, page);
        out.add("content", out.get("records").deepCopy());
        return out;
    }

    /** Removes the stand-in's private "_" keys, at any depth, from an answer. */
    static JsonElement clean(JsonElement e) {
        if (e == null) {
            return null;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                if (!m.getKey().startsWith("_")) {
                    out.add(m.getKey(), clean(m.getValue()));
                }
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(clean(x));
            }
            return out;
        }
        return e;
    }
}
