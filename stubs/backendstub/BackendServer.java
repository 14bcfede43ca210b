/* Stand-in for the app's HTTP JSON backend (the *.service.example hosts, which cannot be had):
 * one small server on the JDK's com.sun.net.httpserver that answers every endpoint the app
 * calls, in the envelope {"code":0,"msg":"...","data":...}, doing the real work on data held in
 * memory (seeded from seed.json): queries filter, page and search what is stored, and what the
 * app posts is stored and comes back. Payments by WeChat/Alipay are never completed (the pay
 * SDK stand-ins never pay); only balance payments change money. Routing is by path only (no
 * path is shared between hosts). The app is pointed here by the system property
 * "jalvevex.backend" = baseUrl(). Media paths (/media/...) answer stored uploads or a tiny
 * placeholder. */
package backendstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    /** One endpoint: returns the data of the envelope (a JsonElement, a bean, or null). */
    interface Handler {
        Object handle(Req r);
    }

    /** A failed rule: answered as a non-zero code with a message the app shows. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private HttpServer server;
    private ExecutorService executor;
    private String baseUrl;
    Store db;

    public static BackendServer start() {
        BackendServer s = new BackendServer();
        try {
            // Listens only on the loopback address, on a free port the system picks at each start
            // rather than at a fixed remote host, so the address is known only after this call and
            // must be read back through baseUrl().
            s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.baseUrl = "http://127.0.0.1:" + s.server.getAddress().getPort();
        s.db = new Store(s.baseUrl);
        AccountRoutes.register(s, s.db);
        ContentRoutes.register(s, s.db);
        ShopRoutes.register(s, s.db);
        s.server.createContext("/", s::serve);
        s.executor = Executors.newFixedThreadPool(4, run -> {
            Thread th = new Thread(run, "backendstub");
            th.setDaemon(true);
            return th;
        });
        s.server.setExecutor(s.executor);
        s.server.start();
        return s;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code "sent" to this phone (the SMS gateway's place), or null. */
    public String lastVerifyCode(String telephoneNumber) {
        synchronized (db) {
            return db.codes.get(telephoneNumber);
        }
    }

    public static void main(String[] args) {
        BackendServer s = start();
        // When run on its own, the server prints each verification code with its phone number to
        // standard output instead of sending it as a text message.
        s.db.sms = (phone, code) -> System.out.println("SMS " + phone + ": " + code);
        System.out.println(s.baseUrl());
    }

    /** Registers an endpoint; a path ending in "/" also answers every path below it. */
    void on(String path, Handler h) {
        routes.put(path, h);
    }

    // ---- HTTP ---------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            byte[] raw = readAll(ex.getRequestBody());
            if (path.startsWith("/media/")) {
                serveMedia(ex, path, raw);
                return;
            }
            Handler h = routes.get(path);
            if (h == null) {
                for (Map.Entry<String, Handler> e : routes.entrySet()) {
                    if (e.getKey().endsWith("/") && path.startsWith(e.getKey())) {
                        h = e.getValue();
                    }
                }
            }
            if (h == null) {
                reply(ex, 404, envelope(404, "接口不存在: " + path, null));
                return;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            List<Req.Upload> files = new ArrayList<>();
            JsonObject body = new JsonObject();
            if (type != null && type.startsWith("multipart/")) {
                files = multipart(raw, type);
            } else if (raw.length > 0) {
                JsonElement parsed;
                try {
                    parsed = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                } catch (com.google.gson.JsonParseException e) {
                    reply(ex, 400, envelope(400, "请求格式错误", null));
                    return;
                }
                if (parsed.isJsonObject()) {
                    body = parsed.getAsJsonObject();
                }
            }
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String kv : query.split("&")) {
                    int eq = kv.indexOf('=');
                    if (eq > 0 && !body.has(kv.substring(0, eq))) {
                        body.addProperty(URLDecoder.decode(kv.substring(0, eq), "UTF-8"),
                                URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
                    }
                }
            }
            String token = ex.getRequestHeaders().getFirst("ut");
            JsonObject answer;
            synchronized (db) {
                try {
                    Req r = new Req(path, body, files, token, db);
                    Object data = h.handle(r);
                    JsonElement tree = data == null ? JsonNull.INSTANCE
                            : data instanceof JsonElement ? (JsonElement) data : db.gson.toJsonTree(data);
                    answer = envelope(0, "操作成功", Store.clean(tree));
                } catch (Fail f) {
                    answer = envelope(f.code, f.getMessage(), null);
                }
            }
            reply(ex, 200, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, envelope(500, "服务器错误: " + e, null));
        }
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        if (data != null && !data.isJsonNull()) {
            out.add("data", data);
        }
        return out;
    }

    private void reply(HttpExchange ex, int status, JsonObject answer) throws IOException {
        send(ex, status, "application/json; charset=utf-8", db.gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---- media --------------------------------------------------------------------------------

    /** 1x1 PNG */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private void serveMedia(HttpExchange ex, String path, byte[] raw) throws IOException {
        byte[] stored;
        synchronized (db) {
            stored = db.files.get(path);
        }
        String p = path.toLowerCase();
        String type = p.matches(".*\\.(jpg|jpeg)$") ? "image/jpeg" : p.endsWith(".png") ? "image/png"
                : p.matches(".*\\.(mp3|m4a|aac|amr)$") ? "audio/mpeg" : p.endsWith(".wav") ? "audio/wav"
                : p.matches(".*\\.(mp4|flv|m3u8)$") ? "video/mp4" : p.matches(".*\\.(html|htm)$") ? "text/html; charset=utf-8"
                : p.endsWith(".pdf") ? "application/pdf" : null;
        if (stored != null) {
            sendPart(ex, type == null ? "application/octet-stream" : type, stored);
        } else if (type != null && type.startsWith("audio")) {
            sendPart(ex, "audio/wav", silence());
        } else if (type != null && type.startsWith("text/html") || p.contains("/share/") || p.contains("/h5/")) {
            sendPart(ex, "text/html; charset=utf-8",
                    ("<html><body><p>示例页面 " + path + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        } else {
            sendPart(ex, "image/png", PNG);
        }
    }

    /**
     * Sends a media file as a file server does: the whole file, or for "Range: bytes=a-b" (as
     * downloaders such as OkDownload ask) that part with 206 and Content-Range.
     */
    private static void sendPart(HttpExchange ex, String type, byte[] bytes) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range == null || !range.matches("bytes=\\d+-\\d*") || bytes.length == 0) {
            send(ex, 200, type, bytes);
            return;
        }
        String[] ends = range.substring(6).split("-", -1);
        int from = (int) Math.min(Long.parseLong(ends[0]), bytes.length - 1);
        int to = ends[1].isEmpty() ? bytes.length - 1 : (int) Math.min(Long.parseLong(ends[1]), bytes.length - 1);
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        send(ex, 206, type, java.util.Arrays.copyOfRange(bytes, from, Math.max(from, to) + 1));
    }

    /** A tenth of a second of silence as 8 kHz mono 8-bit WAV. */
    private static byte[] silence() {
        int n = 800;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        b.putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        for (int k = 0; k < n; k++) {
            b.put((byte) 0x80);
        }
        return b.array();
    }

    /** The parts of a multipart/form-data body that carry a file. */
    private static List<Req.Upload> multipart(byte[] raw, String type) throws IOException {
        List<Req.Upload> out = new ArrayList<>();
        int bi = type.indexOf("boundary=");
        if (bi < 0) {
            return out;
        }
        String boundary = type.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                break;
            }
            int next = indexOf(raw, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
                int from = headEnd + 4;
                int to = next - 2; // the CRLF before the delimiter
                String name = null;
                for (String h : head.split("\r\n")) {
                    int fi = h.indexOf("filename=");
                    if (h.toLowerCase().startsWith("content-disposition") && fi >= 0) {
                        name = h.substring(fi + 9).replace("\"", "").split(";")[0].trim();
                    }
                }
                if (name != null) {
                    byte[] bytes = new byte[Math.max(0, to - from)];
                    System.arraycopy(raw, from, bytes, 0, bytes.length);
                    out.add(new Req.Upload(URLDecoder.decode(name, "UTF-8"), bytes));
                }
            }
            pos = next;
        }
        return out;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
