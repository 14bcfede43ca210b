/*
 * Drives whole account flows through real activities against the backend from AppRun: SMS
 * registration, setting a password and logging in with it, password reset by code, phone change,
 * logout, and QR web login. Each test clears the saved user data first, then clicks views, drains
 * the main looper and polls with idleUntil until asynchronous work lands. Outcomes are checked
 * through saved user fields, toasts, view visibility, direct backend calls made with post, and the
 * IM login state read by reflection. Each test uses its own phone numbers.
 */
package cn.com.jalvevex.jobs;

import static cn.com.jalvevex.AppRun.backend;
import static cn.com.jalvevex.AppRun.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Map;

import cn.com.jalvevex.AppRun;
import cn.com.jalvevex.MainActivity;
import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.ChangePasswordActivity;
import cn.com.jalvevex.activity.LoginAndRegisteredActivity;
import cn.com.jalvevex.activity.LoginQRCodeActivity;
import cn.com.jalvevex.activity.me.MeAccountSetActivity;
import cn.com.jalvevex.activity.me.QRResultsActivity;
import cn.com.jalvevex.activity.me.MePersonalSettingsActivity;
import cn.com.jalvevex.activity.me.WePasswordActivity;
import cn.com.jalvevex.activity.updataPhone.UpdatePhoneActivity;
import cn.com.jalvevex.activity.updataPhone.UpdatePhoneOldActivity;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.view.MLabelEditText;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Log in / register, password, phone and log out, QR web login. Phones 1390900000x. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Calls backend() before any activity starts and clears the saved user data, so each test
     * begins logged out.
     */
    @Before
    public void setUp() {
        backend();
        UserSpUtils.clear();
    }

    /** SMS mode: the code is requested, consent is required, a new number is registered. */
    @Test
    public void smsCodeRegistersANewNumberAndShowsItOnTheMeTab() throws Exception {
        String phone = "13909000001";
        LoginAndRegisteredActivity login = AppRun.start(LoginAndRegisteredActivity.class, new Intent());
        View root = login.getWindow().getDecorView();
        AppRun.clickText(root, "获取验证码");
        // With the phone field empty, the code request is refused with a toast.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((MLabelEditText) login.findViewById(R.id.login_reg_phone)).setEditText(phone);
        AppRun.clickText(root, "获取验证码");
        idleUntil("SMS code", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read back from the backend for this number, as a user would read it from the
        // SMS.
        type(login, R.id.login_reg_yzm, backend().lastVerifyCode(phone));

        click(login, R.id.login_reg_but);
        AppRun.settle();
        // With the consent checkbox unticked, login stops at a toast and no login is saved.
        assertEquals("请阅读并同意用户隐私协议才可登录", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSpUtils.getIsLogin());

        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.login_reg_but);
        // Login counts as done once a non-zero user id is saved; the activity then finishes.
        idleUntil("login", () -> UserSpUtils.getUserId() != 0);
        assertTrue(login.isFinishing());
        String token = UserSpUtils.getUserToken();
        // The token the app saved is accepted by the backend, and the profile it returns holds the
        // registered number.
        assertEquals(phone, post("/user/getPerInfo", token, "{}").getAsJsonObject("data").get("telephoneNumber").getAsString());
        assertEquals(phone, UserSpUtils.getUserPhone());
        String id = String.valueOf(UserSpUtils.getUserId());
        // The app also logs into IM using the numeric user id as the IM identity and gives the IM
        // profile the user's own empty signature.
        idleUntil("IM login", () -> id.equals(imUser()));
        idleUntil("the IM profile's signature is the user's own (empty)", () -> "".equals(imSignature(id)));

        // Tab extra 3 opens the Me tab, where the text 用户0001 for the new user must appear.
        MainActivity main = AppRun.start(MainActivity.class, new Intent().putExtra("tab", 3));
        idleUntil("the user on the Me tab", () -> AppRun.texts(main).contains("用户0001"));
    }

    /** Password mode, with the password first set in WePasswordActivity. */
    @Test
    public void passwordSetInTheAppLogsInByPassword() throws Exception {
        String phone = "13909000002";
        // AppRun.login logs in by SMS; the id and token are kept to compare against the later
        // password login.
        AppRun.login(phone);
        long id = UserSpUtils.getUserId();
        String smsToken = UserSpUtils.getUserToken();

        WePasswordActivity pwd = AppRun.start(WePasswordActivity.class, new Intent());
        click(pwd, R.id.up_out_ll);
        assertEquals(View.GONE, pwd.findViewById(R.id.up_ll_all).getVisibility());
        type(pwd, R.id.pass_et, "Walk2024");
        click(pwd, R.id.next_but_ok_commit);
        // Committing with only the first password field filled is refused with a toast asking for
        // the repeat.
        assertEquals("请输入重复新密码", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.pass_et_same, "Walk2024");
        click(pwd, R.id.next_but_ok_commit);
        // Setting the password ends the session: the app logs out, shows the done panel, and the
        // backend now answers the old SMS token with 401.
        idleUntil("logged out", () -> !UserSpUtils.getIsLogin());
        assertEquals(View.GONE, pwd.findViewById(R.id.ll_chane_three).getVisibility());
        assertEquals(View.VISIBLE, pwd.findViewById(R.id.ll_up_ok).getVisibility());
        assertEquals(401, post("/user/getPerInfo", smsToken, "{}").get("code").getAsInt());

        LoginAndRegisteredActivity login = AppRun.start(LoginAndRegisteredActivity.class, new Intent());
        // reg_top switches the form to password mode, where login_reg_yzm takes the password
        // instead of a code.
        click(login, R.id.reg_top);
        ((MLabelEditText) login.findViewById(R.id.login_reg_phone)).setEditText(phone);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        // A password that differs only in letter case is refused.
        type(login, R.id.login_reg_yzm, "walk2024");
        click(login, R.id.login_reg_but);
        idleUntil("wrong password refused", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.login_reg_yzm, "Walk2024");
        click(login, R.id.login_reg_but);
        idleUntil("password login", () -> UserSpUtils.getUserId() != 0);
        // The password login resolves to the same user id as the earlier SMS login.
        assertEquals(id, UserSpUtils.getUserId());
        assertTrue(login.isFinishing());
        idleUntil("IM login", () -> String.valueOf(id).equals(imUser()));
    }

    /** A logged-in user resets the password by SMS code; afterwards the session is ended. */
    @Test
    public void passwordChangedByPhoneCodeEndsTheSession() throws Exception {
        String phone = "13909000003";
        AppRun.login(phone);
        String token = UserSpUtils.getUserToken();
        // IM login is awaited first so that the logout at the end can be seen as a change back to
        // null.
        idleUntil("IM login", () -> imUser() != null);

        WePasswordActivity pwd = AppRun.start(WePasswordActivity.class, new Intent());
        click(pwd, R.id.up_out_ll_phone);
        // AppRun.next yields the activity that pwd started.
        ChangePasswordActivity change = (ChangePasswordActivity) AppRun.next(pwd);
        type(change, R.id.lev_edit, phone);
        click(change, R.id.next_but);
        idleUntil("code step", () -> change.findViewById(R.id.ll_chane_one).getVisibility() == View.GONE);
        // The code step masks the middle four digits, keeping the first three and the last four.
        assertEquals("验证码已发送至139****0003", text(change, R.id.send_phone));
        type(change, R.id.et_sms_code, backend().lastVerifyCode(phone));
        click(change, R.id.next_but_ok);
        // Advances the main looper's clock by two seconds so that work delayed after the code
        // check runs before the step panels are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.GONE, change.findViewById(R.id.ll_chane_two).getVisibility());
        assertEquals(View.VISIBLE, change.findViewById(R.id.ll_chane_three).getVisibility());
        type(change, R.id.pass_et, "Step10000");
        // The repeat differs by one character, so the commit is refused with a mismatch toast.
        type(change, R.id.pass_et_same, "Step1000");
        click(change, R.id.next_but_ok_commit);
        assertEquals("两次密码不相同，请重新输入", ShadowToast.getTextOfLatestToast());
        type(change, R.id.pass_et_same, "Step10000");
        click(change, R.id.next_but_ok_commit);
        idleUntil("logged out", () -> !UserSpUtils.getIsLogin());

        assertEquals(View.GONE, change.findViewById(R.id.ll_chane_three).getVisibility());
        assertEquals(View.VISIBLE, change.findViewById(R.id.ll_up_ok).getVisibility());
        // The token is cleared locally, with null or empty both accepted, and the backend rejects
        // the old one.
        assertTrue(UserSpUtils.getUserToken() == null || UserSpUtils.getUserToken().isEmpty());
        assertEquals(401, post("/user/getPerInfo", token, "{}").get("code").getAsInt());
        idleUntil("IM logout", () -> imUser() == null);
        // The new password, hashed with EditTextUtils.shaEncode, logs in directly with code 0.
        String byPassword = "{\"telephoneNumber\":\"" + phone + "\",\"password\":\"" + EditTextUtils.shaEncode("Step10000") + "\"}";
        assertEquals(0, post("/login/loginTelephonePassword", null, byPassword).get("code").getAsInt());
    }

    /** Settings -> account -> old phone -> new phone, then log out. */
    @Test
    public void phoneIsChangedThroughBothCodesAndLogOutEndsTheSession() throws Exception {
        String phone = "13909000004";
        String newPhone = "13909000005";
        AppRun.login(phone);
        String token = UserSpUtils.getUserToken();

        MePersonalSettingsActivity settings = AppRun.start(MePersonalSettingsActivity.class, new Intent());
        click(settings, R.id.rl_zh);
        MeAccountSetActivity account = (MeAccountSetActivity) AppRun.next(settings);
        click(account, R.id.rl_zh_phone);
        UpdatePhoneOldActivity old = (UpdatePhoneOldActivity) AppRun.next(account);
        // A ten-digit number is refused with a toast.
        type(old, R.id.lev_edit, "1390900000");
        click(old, R.id.next_but);
        assertEquals("请填写正确手机号", ShadowToast.getTextOfLatestToast());
        type(old, R.id.lev_edit, phone);
        click(old, R.id.next_but);
        idleUntil("old phone code", () -> old.findViewById(R.id.ll_chane_one).getVisibility() == View.GONE);
        assertEquals("验证码已发送至139****0004", text(old, R.id.send_phone));
        type(old, R.id.et_sms_code, backend().lastVerifyCode(phone));
        click(old, R.id.next_but_ok);
        // A correct code for the old number finishes UpdatePhoneOldActivity, which has started
        // UpdatePhoneActivity.
        idleUntil("old code checked", old::isFinishing);

        UpdatePhoneActivity update = (UpdatePhoneActivity) AppRun.next(old);
        type(update, R.id.lev_edit, newPhone);
        click(update, R.id.next_but);
        idleUntil("new phone code", () -> update.findViewById(R.id.ll_chane_one).getVisibility() == View.GONE);
        type(update, R.id.et_sms_code, backend().lastVerifyCode(newPhone));
        click(update, R.id.next_but_ok);
        // The new number's code completes the change; the same token still works, and the backend
        // profile now holds the new number.
        idleUntil("phone changed", update::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(newPhone, post("/user/getPerInfo", token, "{}").getAsJsonObject("data").get("telephoneNumber").getAsString());

        // IM login is awaited so the logout below can be seen clearing it.
        idleUntil("IM login", () -> imUser() != null);
        // Logging out from the account settings finishes that screen, clears the saved login,
        // makes the backend refuse the token and logs out of IM.
        click(account, R.id.out);
        idleUntil("logged out", account::isFinishing);
        assertFalse(UserSpUtils.getIsLogin());
        assertEquals(401, post("/user/getPerInfo", token, "{}").get("code").getAsInt());
        idleUntil("IM logout", () -> imUser() == null);
    }

    /**
     * 扫一扫 sends a logged-out user to log in first; a web page's waiting login code is
     * confirmed with the type the check answers, and once confirmed it is only shown as text; a
     * scanned address of another site opens without the app's script bridge.
     */
    @Test
    public void scannedWebLoginIsConfirmedForTheLoggedInUser() {
        MainActivity loggedOut = AppRun.start(MainActivity.class, new Intent());
        // A logged-out user who taps the scan entry is sent to the login screen first.
        AppRun.clickText(loggedOut.findViewById(R.id.e_title), "扫一扫");
        assertEquals(LoginAndRegisteredActivity.class.getName(),
                shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());

        AppRun.login("13909000006");
        MainActivity main = AppRun.start(MainActivity.class, new Intent());
        // AppRun.scan feeds the text in as a scan result; the app checks it with the backend and
        // then opens a confirm screen.
        AppRun.scan(main, "pc-login-5f2c91");
        idleUntil("the login check", () -> shadowOf(main).peekNextStartedActivity() != null);
        LoginQRCodeActivity confirm = (LoginQRCodeActivity) AppRun.next(main);
        // The type that the check answered arrives in the QRCODE_TYPE extra.
        assertEquals(2, confirm.getIntent().getIntExtra("QRCODE_TYPE", 0));
        click(confirm, R.id.login_reg_but);
        idleUntil("confirmed", confirm::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());

        // The same code scanned again is already confirmed, so QRResultsActivity only shows it as
        // text.
        AppRun.scan(main, "pc-login-5f2c91");
        idleUntil("the second check", () -> shadowOf(main).peekNextStartedActivity() != null);
        QRResultsActivity shown = (QRResultsActivity) AppRun.next(main);
        assertTrue(AppRun.texts(shown).contains("pc-login-5f2c91"));

        // An address of another site opens in a WebView that has no androidJS interface attached.
        AppRun.scan(main, "https://page.example/offer");
        idleUntil("the scanned page", () -> shadowOf(main).peekNextStartedActivity() != null);
        QRResultsActivity page = (QRResultsActivity) AppRun.next(main);
        ViewGroup frame = (ViewGroup) ((ViewGroup) page.findViewById(R.id.container)).getChildAt(0);
        assertNull(shadowOf((WebView) frame.getChildAt(0)).getJavascriptInterface("androidJS"));

        // When opened without scan data, confirming shows a retry toast and finishes the screen.
        LoginQRCodeActivity empty = AppRun.start(LoginQRCodeActivity.class, new Intent());
        click(empty, R.id.login_reg_but);
        assertEquals("请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the view, then drains the main looper so work posted by the click runs before the
     * caller's assertions.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user the IM stand-in has logged in, or null. */
    static String imUser() {
        // Calls the private currentUser method of V2TIMManager by reflection; a missing member
        // becomes an AssertionError so the test fails plainly.
        try {
            Method current = V2TIMManager.class.getDeclaredMethod("currentUser");
            current.setAccessible(true);
            return (String) current.invoke(V2TIMManager.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The self signature of the user's profile in the IM stand-in, or null. */
    private static String imSignature(String user) {
        // Looks up the user's entry in the private profiles map and then reads its selfSignature
        // field, returning null when the user has no profile.
        try {
            Field profiles = V2TIMManager.class.getDeclaredField("profiles");
            profiles.setAccessible(true);
            Object info = ((Map<?, ?>) profiles.get(V2TIMManager.getInstance())).get(user);
            Field signature = V2TIMUserFullInfo.class.getDeclaredField("selfSignature");
            signature.setAccessible(true);
            return info == null ? null : (String) signature.get(info);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A JSON request straight to the stand-in (token in header "ut"); its whole answer. */
    static JsonObject post(String path, String token, String json) throws java.io.IOException {
        // Builds the URL from the backend's base address; the token goes in the ut header only
        // when one is given, so a null token sends an unauthenticated request.
        Request.Builder request = new Request.Builder().url(backend().baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        if (token != null) {
            request.header("ut", token);
        }
        // try-with-resources closes the response; the body must be a JSON object, because it is
        // parsed straight into one.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
