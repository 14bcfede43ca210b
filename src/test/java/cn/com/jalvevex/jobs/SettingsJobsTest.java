/*
 * Robolectric tests drive the profile, settings and feedback screens by clicking through real
 * activities against the backend from backend(), then check the results both on screen and by
 * posting to that backend with the user's token. Each test logs in its own phone number, starts a
 * screen with AppRun and follows each newly started screen with AppRun.next. Clicks are followed
 * by idling the main looper, and anything that waits on a network reply is polled with idleUntil.
 * The picture picker is answered by calling the static PictureSelectionConfig.listener that the
 * app sets when it opens the selector. The helpers at the end find views by type and id, set text
 * and click.
 */
package cn.com.jalvevex.jobs;

import static cn.com.jalvevex.AppRun.backend;
import static cn.com.jalvevex.AppRun.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.lib.WheelView;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import cn.com.jalvevex.AppRun;
import cn.com.jalvevex.MainActivity;
import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.AboutUsActivity;
import cn.com.jalvevex.activity.UserProtocolActivity;
import cn.com.jalvevex.activity.WebViewActivity;
import cn.com.jalvevex.activity.me.AboutAppActivity;
import cn.com.jalvevex.activity.me.HelpCenterActivity;
import cn.com.jalvevex.activity.me.MeNounActivity;
import cn.com.jalvevex.activity.me.MePersonalSettingsActivity;
import cn.com.jalvevex.activity.me.MeUserInfoActivity;
import cn.com.jalvevex.activity.me.NounListActivity;
import cn.com.jalvevex.activity.me.PrivacySetActivity;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.view.SwitchButton;

/** Profile, settings and their pages, feedback. Phones 139090000xx from 11. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /** A 1x1 PNG, the picture a user picks in the gallery. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /**
     * Resets shared static state before every test so that a login, stored preference or picker
     * listener left by one test cannot satisfy the checks of the next.
     */
    @Before
    public void setUp() {
        backend();
        UserSpUtils.clear();
        // Cleared so that pick() can assert the listener is non-null and thereby prove this test
        // really opened the selector, not an earlier one.
        PictureSelectionConfig.listener = null;
        // Storage and camera are granted up front so the permission checks on the picture-picking
        // path pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** The avatar opens the profile; picture, nickname, signature and gender are saved. */
    @Test
    public void profileEditsAreSavedWithTheUploadedPicture() throws Exception {
        AppRun.login("13909000011");
        String token = UserSpUtils.getUserToken();
        String id = String.valueOf(UserSpUtils.getUserId());
        // The IM profile checked at the end is looked up by this id, so the IM login must have
        // finished before the edits are saved.
        idleUntil("IM login", () -> id.equals(AccountJobsTest.imUser()));
        // The "tab" extra 3 opens the screen on the tab that holds the avatar, the user name and
        // the img_me_head view.
        MainActivity main = AppRun.start(MainActivity.class, new Intent().putExtra("tab", 3));
        idleUntil("the user on the Me tab", () -> AppRun.texts(main).contains("用户0011"));
        main.findViewById(R.id.img_me_head).performClick();
        MeUserInfoActivity info = (MeUserInfoActivity) AppRun.next(main);
        // The form is edited only after the server's name has been filled in, so that the test
        // types into a loaded profile.
        idleUntil("profile loaded", () -> "用户0011".equals(text(info, R.id.txt_name)));

        click(info, R.id.rl_zh);
        // The album button lives in a popup window, not in the activity's view tree, so it is
        // reached through the latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.but_Album).performClick();
        pick(picked("head.png"));
        // The progress dialog shown during the upload closes when the upload has finished, which
        // is the signal that the picture path is stored.
        idleUntil("upload", () -> !AppRun.latestDialog().isShowing());

        click(info, R.id.txt_sex);
        // The wheel sits in a picker laid over the decor view and has no id to find it by; item 2
        // shows as "女" and is saved as gender 2, as the asserts below check.
        find(info.getWindow().getDecorView(), WheelView.class).setCurrentItem(2);
        click(info, R.id.tv_finish);
        assertEquals("女", text(info, R.id.txt_sex));
        type(info, R.id.txt_name, "晨跑的老王");
        type(info, R.id.txt_sign, "每天一万步");
        click(info, R.id.login_reg_but);
        idleUntil("saved", info::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // The server copy is read back with the same token, so the three fields prove the save
        // went through and did not only change the form.
        JsonObject user = AccountJobsTest.post("/user/getPerInfo", token, "{}").getAsJsonObject("data");
        assertEquals("晨跑的老王", user.get("nickName").getAsString());
        assertEquals("每天一万步", user.get("selfExpress").getAsString());
        assertEquals(2, user.get("gender").getAsInt());
        // the IM profile carries the typed signature
        Field profiles = V2TIMManager.class.getDeclaredField("profiles");
        profiles.setAccessible(true);
        Object imProfile = ((Map<?, ?>) profiles.get(V2TIMManager.getInstance())).get(id);
        Field selfSignature = imProfile.getClass().getDeclaredField("selfSignature");
        selfSignature.setAccessible(true);
        assertEquals("每天一万步", selfSignature.get(imProfile));
        // The stored picture path is relative to the backend base URL; the download must match the
        // picked bytes exactly.
        try (InputStream in = new URL(backend().baseUrl() + user.get("picture").getAsString()).openStream()) {
            assertTrue(Arrays.equals(PNG, in.readAllBytes()));
        }
        // A fresh main screen must show the new nickname, which proves the Me tab reads the
        // updated profile.
        MainActivity again = AppRun.start(MainActivity.class, new Intent().putExtra("tab", 3));
        idleUntil("new name on the Me tab", () -> AppRun.texts(again).contains("晨跑的老王"));
    }

    /** Message push switch, about pages, help, privacy pages in the web view, clear history. */
    @Test
    public void settingsSwitchPushAndOpenTheirPages() throws Exception {
        AppRun.login("13909000012");
        String token = UserSpUtils.getUserToken();
        MePersonalSettingsActivity settings = AppRun.start(MePersonalSettingsActivity.class, new Intent());
        // The switch starts checked for a new user; one click turns it off.
        SwitchButton push = settings.findViewById(R.id.sb_button);
        assertTrue(push.isChecked());
        push.performClick();
        // The local flag is awaited first, and then the server's msgPushStatus must be 0 as well.
        idleUntil("push off", () -> !UserSpUtils.getTzShow());
        assertEquals(0, AccountJobsTest.post("/user/getPerInfo", token, "{}").getAsJsonObject("data").get("msgPushStatus").getAsInt());

        // The version label of the settings screen is reused to check the About screen, which
        // shows it after the "App版本: " prefix.
        String version = text(settings, R.id.text_is_version);
        assertTrue(version.startsWith("v"));
        click(settings, R.id.rl_is_version);
        AboutAppActivity aboutApp = (AboutAppActivity) AppRun.next(settings);
        assertEquals("App版本: " + version, text(aboutApp, R.id.text_app_version));
        click(settings, R.id.rl_isme);
        assertTrue(AppRun.texts(AppRun.next(settings)).contains("关于我们"));
        click(settings, R.id.rl_help);
        assertTrue(AppRun.texts(AppRun.next(settings)).contains("帮助中心"));

        click(settings, R.id.rl_yinsi);
        PrivacySetActivity privacy = (PrivacySetActivity) AppRun.next(settings);
        click(privacy, R.id.rl_privacy_1);
        UserProtocolActivity policy = (UserProtocolActivity) AppRun.next(privacy);
        // The privacy policy entry opens the protocol screen with PRIVACY_TYPE set to "pp".
        assertEquals("pp", policy.getIntent().getStringExtra("PRIVACY_TYPE"));
        click(privacy, R.id.rl_privacy_2);
        WebViewActivity web = (WebViewActivity) AppRun.next(privacy);
        assertTrue(AppRun.texts(web).contains("个人信息收集清单"));
        // The WebView is found by type under the container, and the shadow reports the URL last
        // loaded into it.
        WebView page = find(web.findViewById(R.id.container), WebView.class);
        assertEquals("http://static.app.example/ua/collect_list.html", shadowOf(page).getLastLoadedUrl());
        click(privacy, R.id.rl_privacy_5);
        // The clear-history entry asks for confirmation in a dialog, whose button is clicked by
        // its text.
        AppRun.clickText(AppRun.latestDialog().getWindow().getDecorView(), "确定清除");
        idleUntil("history cleared", () -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Feedback without and with two pictures is sent; the history lists both. */
    @Test
    public void feedbackWithAndWithoutPicturesIsSentAndListed() throws Exception {
        AppRun.login("13909000013");
        MePersonalSettingsActivity settings = AppRun.start(MePersonalSettingsActivity.class, new Intent());
        click(settings, R.id.rl_yj);
        MeNounActivity first = (MeNounActivity) AppRun.next(settings);
        type(first, R.id.et_noun, "打不开");
        click(first, R.id.login_reg_but);
        // The three-character text is rejected locally with the ten-character minimum toast, and
        // the screen stays open.
        assertEquals("字数不能小于10个字", ShadowToast.getTextOfLatestToast());
        // This text is 16 characters long, so it passes the minimum.
        String plain = "希望增加夜间模式，晚上看文章太亮";
        type(first, R.id.et_noun, plain);
        click(first, R.id.login_reg_but);
        idleUntil("first feedback sent", first::isFinishing);

        click(settings, R.id.rl_yj);
        MeNounActivity second = (MeNounActivity) AppRun.next(settings);
        RecyclerView grid = second.findViewById(R.id.recycler);
        // The RecyclerView creates no child views until it is measured and laid out, and
        // getChildAt(0) would be null without this step.
        layout(grid);
        grid.getChildAt(0).findViewById(R.id.fiv).performClick();
        // Clearing the compress path gives one picture without a compressed copy next to the
        // compressed screen1, so both kinds go into one submission.
        LocalMedia uncompressed = picked("screen2.png"); // small picture the picker left uncompressed
        uncompressed.setCompressPath(null);
        uncompressed.setCompressed(false);
        pick(picked("screen1.png"), uncompressed);
        // With two pictures picked, the grid adapter reports three items.
        assertEquals(3, grid.getAdapter().getItemCount());
        String withPictures = "体检报告页面一直打不开，显示空白";
        type(second, R.id.et_noun, withPictures);
        type(second, R.id.et_phone, "13909000013");
        click(second, R.id.login_reg_but);
        idleUntil("second feedback sent", second::isFinishing);

        // Sending the feedback with pictures opens the feedback history from that screen.
        NounListActivity list = (NounListActivity) AppRun.next(second);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list is laid out again on every poll, because rows bound after the history loads
        // only become views through a new layout.
        idleUntil("feedback listed", () -> {
            layout(rows);
            return AppRun.texts(list).contains(plain);
        });
        List<String> shown = AppRun.texts(list);
        // The newer feedback, the one with pictures, must come before the plain one.
        assertTrue(shown.indexOf(withPictures) < shown.indexOf(plain));
        assertTrue(shown.contains("13909000013"));
        assertTrue(shown.contains("正在处理中"));
        // all() returns rows in layout order, so index 0 is the feedback with pictures (its
        // picture area is visible) and index 1 is the plain one (its area is gone).
        List<ViewGroup> pictureAreas = all(rows, ViewGroup.class, R.id.img_ll);
        assertEquals(View.VISIBLE, pictureAreas.get(0).getVisibility());
        assertEquals(View.GONE, pictureAreas.get(1).getVisibility());
        // The nested picture list of the first row holds the two uploaded pictures.
        assertEquals(2, all(rows, RecyclerView.class, R.id.recycler).get(0).getAdapter().getItemCount());
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** The gallery's answer: the user picks these pictures. */
    private static void pick(LocalMedia... media) {
        // Idling first lets the click handler that opens the selector run and set the listener.
        // The list is copied into an ArrayList because Arrays.asList is fixed-size, and a receiver
        // that adds or removes items would throw.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("no picture selector was opened", PictureSelectionConfig.listener);
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Arrays.asList(media)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes the PNG bytes to a file in the cache directory and describes it as a compressed PNG
     * whose compress path is the file itself. A second call with the same name overwrites the
     * file.
     */
    private static LocalMedia picked(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), PNG);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setCompressed(true);
        media.setMimeType("image/png");
        return media;
    }

    /**
     * The width is fixed at 1080 and the height is capped at 1920, then the view is laid out at
     * its measured height, which is enough for a RecyclerView to bind its visible rows.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /**
     * Returns the first match in depth-first order; ArrayList.get(0) throws
     * IndexOutOfBoundsException when nothing matches.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        return all(root, type, View.NO_ID).get(0);
    }

    /** The views of the type (with the id, unless NO_ID) under root, root excluded, in layout order. */
    private static <T extends View> List<T> all(View root, Class<T> type, int id) {
        List<T> out = new ArrayList<>();
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // NO_ID matches any id, and a match is still searched for matching descendants, so
                // nested views of the same type are included after their parent.
                if (type.isInstance(child) && (id == View.NO_ID || child.getId() == id)) {
                    out.add(type.cast(child));
                }
                out.addAll(all(child, type, id));
            }
        }
        return out;
    }

    /**
     * setText sets the value directly, with no key events, and still notifies any TextWatcher on
     * the field.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idling after the click runs the work the click posts to the main thread; replies from the
     * network can arrive later and are waited for with idleUntil.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
