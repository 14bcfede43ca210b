/*
 * Drives the membership purchase and app update flows end to end under Robolectric, against the
 * backend reached through AppRun.backend(). Each test logs in a fresh phone, opens screens with
 * open and follows each started intent with next. Every click idles the main looper so that posted
 * work finishes before the asserts run. The expected prices, URLs and versions come straight from
 * the backend through post, so they are not hard-coded. The update test sets the installed
 * versionName through the shadow package manager, walks the update dialogs and the
 * install-permission result, then runs DownloadService itself and compares the file it wrote with
 * the bytes served at the update URL.
 */
package cn.com.jalvevex.jobs;

import static cn.com.jalvevex.AppRun.backend;
import static cn.com.jalvevex.AppRun.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import cn.com.jalvevex.AppRun;
import cn.com.jalvevex.MainActivity;
import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.VipActivity;
import cn.com.jalvevex.activity.me.MeOpenVipActivity;
import cn.com.jalvevex.activity.me.MePersonalSettingsActivity;
import cn.com.jalvevex.activity.pay.PaySettlementActivity;
import cn.com.jalvevex.bean.OrderBean;
import cn.com.jalvevex.update.DownloadService;
import cn.com.jalvevex.update.UpdateActivity;
import cn.com.jalvevex.utils.UserSpUtils;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Membership orders (never paid here) and the app update. Phones 139160000xx from 51. */
@RunWith(RobolectricTestRunner.class)
public class VipUpdateJobsTest {

    @Before
    public void setUp() {
        // Runs before UserSpUtils is cleared, so each test starts with the backend reachable and
        // no stored login from an earlier test.
        backend();
        UserSpUtils.clear();
    }

    /**
     * The Me tab's membership card opens the membership page with the stand-in's price; its
     * order and the renewal page's order go to the cashier, WeChat and Alipay do not pay, and the user
     * stays without membership.
     */
    @Test
    public void membershipOrdersGoToTheCashierAndStayUnpaid() throws IOException {
        AppRun.login("13916000051");
        JsonObject vip = post("/query/getMemberShip", "{}").getAsJsonObject("data");
        // The backend price is in fen and is shown with String.valueOf of a double, so 9900
        // becomes "99.0"; every price check in this test compares against that one-decimal form.
        String price = String.valueOf(vip.get("price").getAsLong() / 100.0);
        MainActivity main = open(new Intent(app(), MainActivity.class).putExtra("tab", MainActivity.TAB_ME));
        idleUntil("the member card", () -> AppRun.texts(main).contains("尚未申请中医健康大使"));
        click(main, R.id.open_vip);
        MeOpenVipActivity open = next(main);
        idleUntil("the price", () -> price.equals(text(open, R.id.top_price)));
        assertEquals(price, text(open, R.id.below_price));
        // The web view loads the membership URL with the current user token appended as the ut
        // query parameter.
        assertEquals(vip.get("url").getAsString() + "?ut=" + UserSpUtils.getUserToken(),
                shadowOf((WebView) open.findViewById(R.id.webview)).getLastLoadedUrl());
        click(open, R.id.open_vio_but);
        // The membership page finishes once the order is placed, and the cashier screen is taken
        // from its started intent.
        assertTrue(open.isFinishing());
        pay(next(open), price, R.id.main_radiobutton_wx);

        VipActivity renew = open(new Intent(app(), VipActivity.class));
        idleUntil("the renewal price", () -> price.equals(text(renew, R.id.below_price)));
        click(renew, R.id.ll_opne_vip);
        pay(next(renew), price, R.id.main_radiobutton_zfb);

        JsonObject user = post("/user/getPerInfo", "{}").getAsJsonObject("data");
        // The lowest bit of type must be clear and the end time zero, both on the backend, and the
        // local VIP flag must also be false, so neither unpaid order changed membership.
        assertEquals(0, user.get("type").getAsInt() & 1);
        assertEquals(0, user.get("memberShipEndTime").getAsLong());
        assertFalse(UserSpUtils.getIsVip());
        MainActivity again = open(new Intent(app(), MainActivity.class).putExtra("tab", MainActivity.TAB_ME));
        idleUntil("the member card", () -> AppRun.texts(again).contains("尚未申请中医健康大使"));
        assertTrue(again.findViewById(R.id.open_vip).isShown());
    }

    /**
     * The settings' update check finds the stand-in's version newer than an older installed
     * app, the update screen asks for the install permission, DownloadService downloads the file from
     * the stand-in and reports progress and completion; the app of the stand-in's version is up to date.
     */
    @Test
    public void updateCheckDownloadsANewerVersionAndSaysWhenUpToDate() throws Exception {
        AppRun.login("13916000052");
        String pkg = app().getPackageName();
        // The installed version is overwritten to match the backend's latest, and the next assert
        // confirms that the two agree before the settings screen is opened.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(pkg).versionName = "1.10.0";
        String installed = app().getPackageManager().getPackageInfo(pkg, 0).versionName;
        JsonObject latest = post("/api/queryAppVersion", "{}").getAsJsonObject("data");
        assertEquals(latest.get("versionName").getAsString(), installed);
        MePersonalSettingsActivity settings = open(new Intent(app(), MePersonalSettingsActivity.class));
        assertEquals("v" + installed, text(settings, R.id.text_is_version));
        click(settings, R.id.rl_gengxin);
        idleUntil("the answer", () -> "该版本已是最新版本！".equals(ShadowToast.getTextOfLatestToast()));
        // When the app is up to date, only the toast appears and no update screen is started.
        assertEquals(null, shadowOf(settings).getNextStartedActivity());

        // Lowering the installed version makes the backend's version the newer one, so the same
        // click now starts UpdateActivity.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(pkg).versionName = "1.9.0";
        MePersonalSettingsActivity older = open(new Intent(app(), MePersonalSettingsActivity.class));
        assertEquals("v1.9.0", text(older, R.id.text_is_version));
        click(older, R.id.rl_gengxin);
        idleUntil("the update screen", () -> shadowOf(older).peekNextStartedActivity() != null);
        Intent update = shadowOf(older).getNextStartedActivity();
        // getBooleanExtra defaults to true here, so this passes only if FORCE_UPDATE was actually
        // put as false.
        assertFalse(update.getBooleanExtra("FORCE_UPDATE", true));
        UpdateActivity screen = open(update);
        View ask = dialogView();
        assertTrue(AppRun.texts(ask).containsAll(Arrays.asList("检测到新版本,是否现在更新", latest.get("content").getAsString())));
        AppRun.clickText(ask, "更新");
        // Confirming the update opens a second dialog, and accepting it leads to the system screen
        // for allowing installs from unknown sources.
        AppRun.clickText(dialogView(), "通过");
        Intent grant = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, grant.getAction());
        // The install permission is granted first and then the result is delivered, as if the user
        // came back from that settings screen with the permission on.
        shadowOf(app().getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(screen).receiveResult(grant, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The percent label is captured now so that its final text can be read after the download
        // completes.
        TextView percent = dialogView().findViewById(R.id.textView);

        Intent download = shadowOf(app()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals(latest.get("url").getAsString(), download.getStringExtra("url"));
        // a phone with free storage; Android creates the manifest's providers at start
        ShadowStatFs.registerStats(app().getExternalCacheDir(), 100000, 50000, 50000);
        // The authority must be the package name plus ".com.liulishuo.okdownload" to match the
        // provider the download library registers.
        Robolectric.setupContentProvider(OkDownloadProvider.class, pkg + ".com.liulishuo.okdownload");
        // The service is created and given its start command directly with flags 0 and startId 1,
        // in place of a start by the system.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        // the service reports the end 1.5 s later: the main looper's clock is moved on meanwhile
        idleUntil("the download", () -> {
            // Each poll moves the main looper's clock on by 300 ms, so the completion reported 1.5
            // s later is reached after about five polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return AppRun.texts(dialogView()).contains("下载完成，点击安装更新!");
        });
        assertEquals("100%", percent.getText().toString());
        // DownloadService.isDownload is a static flag; it must be false after completion, or later
        // tests in the same JVM would see a download still running.
        assertFalse("a later or retried download may start", DownloadService.isDownload);
        File apk = new File(app().getExternalCacheDir(), "apk/app-release.apk");
        try (InputStream in = new URL(latest.get("url").getAsString()).openStream()) {
            // The saved APK must match the served file byte for byte.
            assertTrue(Arrays.equals(in.readAllBytes(), Files.readAllBytes(apk.toPath())));
        }
        AppRun.clickText(dialogView(), "安装");
        Intent install = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION;
        // Masking checks that both required flags are set and still lets the intent carry other
        // flags.
        assertEquals(flags, install.getFlags() & flags);
        assertTrue(screen.isFinishing());
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Pays at the cashier with the given way; the pay stand-in does not pay. */
    private static void pay(PaySettlementActivity cashier, String price, int way) {
        // The order travels to the cashier as a serialized extra, and order type 2 is what both
        // membership pages send.
        OrderBean order = (OrderBean) cashier.getIntent().getSerializableExtra("ORDER_BEAN");
        assertEquals(2, order.getOrderType());
        assertEquals(price, text(cashier, R.id.maney));
        click(cashier, way);
        // Clearing the toasts before paying makes the latest toast the payment's answer and not
        // the one left by picking the payment method.
        ShadowToast.reset();
        click(cashier, R.id.goto_pay);
        // The cashier finishes once the payment call answers, so its finishing state serves as the
        // wait condition.
        idleUntil("the payment answered", cashier::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    private static View dialogView() {
        Dialog dialog = AppRun.latestDialog();
        assertNotNull("no dialog", dialog);
        assertTrue("dialog not shown", dialog.isShowing());
        // The decor view holds the whole dialog content, so text searches reach every button and
        // label.
        return dialog.getWindow().getDecorView();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) {
        try {
            // The activity class is resolved from the intent's component, so the caller's type
            // parameter decides the cast; a missing class fails the test as an AssertionError.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            // setup() creates, starts and resumes the activity; idling afterwards runs the work it
            // posted while starting, such as network callbacks.
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity consumes the intent, so each started screen can be opened only
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no activity", intent);
        return open(intent);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click lets its handlers and posted callbacks finish before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asks the stand-in as the logged-in user. */
    private static JsonObject post(String path, String json) throws IOException {
        // Sends the stored token in the ut header, so the backend answers for whoever the app is
        // logged in as.
        Request request = new Request.Builder().url(backend().baseUrl() + path).header("ut", UserSpUtils.getUserToken())
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // Any code other than 0 fails the test, with the full answer as the message.
            assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
            return answer;
        }
    }
}
