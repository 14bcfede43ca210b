package cn.com.jalvevex.start;

import static cn.com.jalvevex.AppRun.backend;
import static cn.com.jalvevex.AppRun.clickText;
import static cn.com.jalvevex.AppRun.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.material.tabs.TabLayout;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.com.jalvevex.AppRun;
import cn.com.jalvevex.MainActivity;
import cn.com.jalvevex.MyApplication;
import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.DummyActivity;
import cn.com.jalvevex.activity.SearchMainActivity;
import cn.com.jalvevex.activity.VideoDetailsActivity;
import cn.com.jalvevex.activity.SplashActivity;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.SP_System_Util;
import cn.com.jalvevex.utils.UserSpUtils;

/** The first start through consent and server set-up, and the entry from a link. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        backend();
        // Clearing the user values keeps link fields and similar values set by one test out of the
        // next.
        UserSpUtils.clear();
    }

    @Test
    public void consentLoadsServersLabelsAndProtocolThenShowsTheMainTabs() {
        Activity splash = AppRun.startLauncher();
        assertTrue(splash instanceof SplashActivity);
        // The consent dialog is the latest shown dialog; clickText presses the view whose text is
        // "同意".
        clickText(AppRun.latestDialog().getWindow().getDecorView(), "同意");
        // peekNextStartedActivity leaves the intent in place, so AppRun.next can still take it
        // below.
        idleUntil("MainActivity", () -> shadowOf(splash).peekNextStartedActivity() != null);

        // server infos 9-12 point the media hosts at the stand-in
        assertEquals(backend().baseUrl(), SP_System_Util.getFileServer());
        assertTrue(NetConstant.IMAGE_HOME_UR.startsWith(backend().baseUrl()));

        // The cast fails the test if the splash started anything other than MainActivity.
        MainActivity main = (MainActivity) AppRun.next(splash);
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        // Five tabs, the first one selected, and its "首页" label among the visible texts.
        assertEquals(5, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedTabPosition());
        assertTrue(AppRun.texts(main).contains("首页"));
    }

    @Test
    public void decliningConsentClosesTheApp() {
        Activity splash = AppRun.startLauncher();
        clickText(AppRun.latestDialog().getWindow().getDecorView(), "不同意");
        assertTrue(splash.isFinishing());
        // getNextStartedActivity returns null only when the splash launched nothing.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void linkStoresIdAndTypeAndReopensTheMainScreen() {
        // The link carries id 5, type sp and liveingType 1 as query parameters.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jalvevex://open?id=5&type=sp&liveingType=1"));
        DummyActivity dummy = AppRun.start(DummyActivity.class, link);
        // Each value is stored as the string taken from the link.
        assertEquals("5", UserSpUtils.getSHId());
        assertEquals("sp", UserSpUtils.getSHType());
        assertEquals("1", UserSpUtils.getSHLIVEType());
        Intent next = shadowOf(dummy).getNextStartedActivity();
        // DummyActivity only forwards to MainActivity and finishes itself.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(dummy.isFinishing());

        // the main screen opens the linked video and forgets the link
        Intent video = shadowOf(AppRun.start(next)).getNextStartedActivity();
        // The stored id "5" reaches VideoDetailsActivity as the int extra VIDEO_ID, and the stored
        // type is then cleared to "".
        assertEquals(VideoDetailsActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(5, video.getIntExtra("VIDEO_ID", 0));
        assertEquals("", UserSpUtils.getSHType());

        // a link whose id is no number opens nothing and is forgotten too, so the next start works
        DummyActivity bad = AppRun.start(DummyActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("jalvevex://open?id=x5&type=sp")));
        // Starts the MainActivity intent that the bad link's DummyActivity produced. The
        // non-numeric id x5 must lead it to start nothing.
        assertNull(shadowOf(AppRun.start(shadowOf(bad).getNextStartedActivity())).getNextStartedActivity());
        assertEquals("", UserSpUtils.getSHType());
    }

    /** With a short label list and the protocol request lost on the network: the start still reaches the main screen. */
    @Test
    public void shortLabelsAndALostProtocolRequestStillLeadToTheMainScreen() throws IOException {
        String backend = backend().baseUrl();
        HttpServer relay = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        relay.createContext("/", exchange -> {
            // The full URI, query included, so forwarded requests keep their parameters.
            String path = exchange.getRequestURI().toString();
            byte[] answer;
            int status = 200;
            if (path.contains("/api/getUserPrivacyProtocol")) {
                exchange.close(); // the connection drops without an answer
                return;
            } else if (path.contains("/api/queryMediaClassify")) {
                // A one-entry label list stands in for a short answer from queryMediaClassify.
                answer = "{\"code\":0,\"msg\":\"\",\"data\":[{\"id\":1,\"name\":\"养生\"}]}".getBytes(StandardCharsets.UTF_8);
            } else {
                HttpURLConnection c = (HttpURLConnection) new URL(backend + path).openConnection();
                c.setRequestMethod(exchange.getRequestMethod());
                // A header with several values is sent on as one comma-joined value.
                exchange.getRequestHeaders().forEach((k, v) -> c.setRequestProperty(k, String.join(",", v)));
                byte[] body = exchange.getRequestBody().readAllBytes();
                if (body.length > 0) {
                    c.setDoOutput(true);
                    c.getOutputStream().write(body);
                }
                status = c.getResponseCode();
                // HttpURLConnection.getInputStream throws for statuses of 400 and above, so their
                // body is read from the error stream.
                answer = (status < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes();
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        relay.start();
        // From here on the app sends every request through the relay.
        System.setProperty(MyApplication.BACKEND_PROPERTY, "http://127.0.0.1:" + relay.getAddress().getPort());
        try {
            Activity splash = AppRun.startLauncher();
            clickText(AppRun.latestDialog().getWindow().getDecorView(), "同意");
            idleUntil("MainActivity", () -> shadowOf(splash).peekNextStartedActivity() != null);
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        } finally {
            System.setProperty(MyApplication.BACKEND_PROPERTY, backend);
            relay.stop(0);
        }
    }

    @Test
    public void mainScreenOpensTheTabItIsAskedFor() {
        // The "tab" extra asks for tab 3 at creation.
        MainActivity main = AppRun.start(MainActivity.class, new Intent().putExtra("tab", 3));
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        assertEquals(3, tabs.getSelectedTabPosition());
        // setFragmentNew moves the selection to tab 2.
        main.setFragmentNew();
        assertEquals(2, tabs.getSelectedTabPosition());
        // The "搜索" text inside the e_title view opens the search screen.
        clickText(main.findViewById(R.id.e_title), "搜索");
        assertTrue(AppRun.next(main) instanceof SearchMainActivity);
    }
}
