/*
 * Runs ApiOne calls end to end against a JDK HttpServer started per test on a free loopback port,
 * with the app's backend property pointed at it. The handler records the last request's headers,
 * path and body. It answers with the status and reply the test stored beforehand. The helper get
 * sets those two fields, makes the call and polls the callback while idling Robolectric's main
 * looper. After each test the previous backend property comes back and the user token is reset.
 */
package cn.com.jalvevex.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import cn.com.jalvevex.MyApplication;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.userloginregistered.PerInfoBean;
import cn.com.jalvevex.utils.UserSpUtils;
import okhttp3.Call;

/**
 * The request path every screen uses: ApiOne -> HttpUtils -> okhttputils -> NetCallback, against
 * a local server that answers what each case needs.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpPathTest {

    private HttpServer server;
    private String oldBackend;
    /**
     * Written by the test before each call and read on the server's handler thread, hence
     * volatile.
     */
    private volatile int status;
    private volatile String reply;
    /**
     * These three are written on the server thread and read by the test after await returns.
     */
    private volatile Headers lastHeaders;
    private volatile String lastPath;
    private volatile String lastBody;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the OS pick a free port; a backlog of 0 asks for the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", ex -> {
            lastHeaders = ex.getRequestHeaders();
            lastPath = ex.getRequestURI().getPath();
            lastBody = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            // For the JDK server, -1 means no body and 0 would mean a chunked body of unknown
            // length. An empty reply therefore arrives as a complete empty response.
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // Saved so stopServer can restore or clear the property and other tests see the backend
        // they expect.
        oldBackend = System.getProperty(MyApplication.BACKEND_PROPERTY);
        System.setProperty(MyApplication.BACKEND_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
        if (oldBackend == null) {
            System.clearProperty(MyApplication.BACKEND_PROPERTY);
        } else {
            System.setProperty(MyApplication.BACKEND_PROPERTY, oldBackend);
        }
        // Clears the token so a value set here does not reach requests in later tests.
        UserSpUtils.setUserToken("");
    }

    @Test
    public void envelopeReachesOnResponseOnMainThreadWithCommonHeaders() {
        UserSpUtils.setUserToken("tok-42");
        Result result = get(200, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":7,\"nickName\":\"Ann\"}}");
        assertNull(result.error);
        assertEquals("Ann", result.response.getData().getNickName());
        assertTrue(result.onMainThread);
        assertEquals("/user/getPerInfo", lastPath);
        // The stored token travels in the "ut" header, and every request also carries device_type
        // "0".
        assertEquals("tok-42", lastHeaders.getFirst("ut"));
        assertEquals("0", lastHeaders.getFirst("device_type"));

        // a POST sends its map as a JSON body, with the same headers
        HashMap<String, Object> map = new HashMap<>();
        map.put("nickName", "Bo");
        // The server still holds the success envelope from the get above, so this POST also ends
        // in onResponse and await returns.
        Result post = new Result();
        ApiOne.updateUserInfo("test", map, post);
        await(post);
        assertEquals("/user/modifyPersonalInfo", lastPath);
        // A single entry gives the JSON body a fixed order, so it can be compared as a whole
        // string.
        assertEquals("{\"nickName\":\"Bo\"}", lastBody);
        assertTrue(lastHeaders.getFirst("Content-Type").startsWith("application/json"));
        assertEquals("tok-42", lastHeaders.getFirst("ut"));
    }

    @Test
    public void badJsonEmptyBodyAndGatewayTimeoutReachOnError() {
        // Non-JSON with 200, an empty body with 200, and a 504 whose body is a valid envelope. The
        // last case shows that the status alone must route a reply to onError.
        Object[][] cases = {{200, "<html>oops</html>"}, {200, ""}, {504, "{\"code\":0,\"data\":{}}"}};
        for (Object[] c : cases) {
            Result result = get((Integer) c[0], (String) c[1]);
            assertNull("onResponse for " + c[0] + " " + c[1], result.response);
            assertNotNull(result.error);
            assertTrue(result.onMainThread);
        }
    }

    /**
     * Status and reply must be set before the call, because the handler reads them on its own
     * thread when the request arrives.
     */
    private Result get(int status, String body) {
        this.status = status;
        this.reply = body;
        Result result = new Result();
        ApiOne.getUserInfo("test", result);
        await(result);
        return result;
    }

    /** Runs the main looper until the answer is delivered (it is parsed on OkHttp's thread). */
    private static void await(Result result) {
        // Fifteen seconds from now, after which the wait fails with "no callback".
        long end = System.currentTimeMillis() + 15000;
        while (result.response == null && result.error == null) {
            // Running the main looper's pending tasks lets the posted callback run. The 10 ms
            // sleep gives OkHttp's thread time between passes.
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no callback");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Records the first delivered outcome. await stops as soon as either response or error is
     * non-null.
     */
    private static class Result implements NetCallback<BaseResponseBean<PerInfoBean>> {
        volatile BaseResponseBean<PerInfoBean> response;
        volatile Exception error;
        volatile boolean onMainThread;

        @Override
        public BaseResponseBean<PerInfoBean> parseNetworkResponse(String s) {
            // A bad body makes GsonToNetObject throw, as GsonUtilsTest requires, and the tests
            // expect that throw to arrive as onError.
            return GsonUtils.GsonToNetObject(s, PerInfoBean.class);
        }

        @Override
        public void onResponse(BaseResponseBean<PerInfoBean> r) {
            // Set in both callbacks, so every outcome can be checked for main-thread delivery.
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            response = r;
        }

        @Override
        public void onError(Call call, Exception e) {
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            error = e;
        }
    }
}
