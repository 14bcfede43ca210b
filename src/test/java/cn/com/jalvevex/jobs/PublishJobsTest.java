/*
 * Drives the app's publishing, team-invite, staff-invite and exam-report flows end to end under
 * Robolectric, against the backend returned by AppRun.backend(). Each test logs in through the
 * real login screen, starts activities with AppRun, clicks views, then drains the main looper or
 * polls with idleUntil until the expected text, toast or finished state appears. Results are
 * checked in several places: on screen, in intents that were started, in QR payloads, in
 * ShareSDK's recorded share, and in backend JSON fetched directly over HTTP. setUp resets the
 * static state the tests share, which is the UserSpUtils session and the picture selector
 * listener.
 */
package cn.com.jalvevex.jobs;

import static cn.com.jalvevex.AppRun.backend;
import static cn.com.jalvevex.AppRun.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import cn.com.jalvevex.AppRun;
import cn.com.jalvevex.MainActivity;
import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.LoginAndRegisteredActivity;
import cn.com.jalvevex.activity.WebViewPdfActivity;
import cn.com.jalvevex.activity.me.BiochemistryActivity;
import cn.com.jalvevex.activity.me.DraftBoxActivity;
import cn.com.jalvevex.activity.me.MeOpenVipActivity;
import cn.com.jalvevex.activity.me.MePersonalSettingsActivity;
import cn.com.jalvevex.activity.me.MeTeamActivity;
import cn.com.jalvevex.activity.me.MeUserInfoActivity;
import cn.com.jalvevex.activity.me.PubImageTextActivity;
import cn.com.jalvevex.activity.me.PubStatusActivity;
import cn.com.jalvevex.activity.me.PubedContentActivity;
import cn.com.jalvevex.activity.me.WaitAuthActivity;
import cn.com.jalvevex.bean.ImgsBean;
import cn.com.jalvevex.fragment.PubedItemFragment;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.view.MLabelEditText;
import cn.com.jalvevex.view.RichEditor;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Publishing, invites and team, exam reports. Phones 139120000xx, seeded users 1380000000x. */
@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest {

    /** The seeded certified doctor (王医生). */
    private static final String DOCTOR = "13800000002";
    /** The seeded member with two exam reports, the seeded non-member with one. */
    private static final String MEMBER = "13800000003";
    private static final String NON_MEMBER = "13800000001";
    /** The seeded manager of an organisation (示例健康商城). */
    private static final String ORG_MANAGER = "13800000005";
    /** 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    @Before
    public void setUp() {
        // The backend handle is fetched before every test; its baseUrl and lastVerifyCode are used
        // later by post and logIn.
        backend();
        // Clears the stored session, so a login left over from an earlier test cannot satisfy a
        // later logIn wait.
        UserSpUtils.clear();
        // Cleared so that answerGallery's not-null check can only pass on a listener set by a
        // click in the current test.
        PictureSelectionConfig.listener = null;
        // Grants storage and camera permissions to the application before any activity is started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * From the Me tab's publish menu the doctor writes an article (title checked first,
     * cover, column, text, two pictures), keeps it as a draft and submits it: the status page leads
     * back to the Me tab, the draft box lists the draft and gives it back to a new article, the
     * article waits for review, and the published list shows the doctor's approved items by type.
     * The video and audio forms open from the same menu.
     */
    @Test
    public void doctorPublishesAnArticleKeptAsDraftAndItWaitsForReview() throws Exception {
        // The doctor's token is kept for the direct backend query after submitting; tab 3 is the
        // Me tab the test waits on.
        logIn(DOCTOR, null);
        String token = UserSpUtils.getUserToken();
        MainActivity main = AppRun.start(MainActivity.class, new Intent().putExtra("tab", 3));
        idleUntil("the doctor's Me tab", () -> AppRun.texts(main).contains("我的病患"));
        PubImageTextActivity pub = openPublishMenu(main);

        // Committing with an empty title is checked first, so the title check runs before any
        // other field is filled.
        click(pub, R.id.btn_commit);
        assertEquals("请输入文章标题", ShadowToast.getTextOfLatestToast());
        String title = "饭后散步的好处";
        type(pub, R.id.edit_title, title);
        click(pub, R.id.add_img);
        // Both covers come from one selector result; the stored pictureUrl later splits on commas
        // into exactly these two.
        answerGallery(picked("cover.png"), picked("cover2.png")); // two covers picked at once
        click(pub, R.id.select_column);
        PopupWindow columns = latestPopup();
        // The column popup holds two lists: row 1 of the type list, then row 0 of the sickness
        // list, yields the label checked next and tag id 21 on the server.
        clickItem(columns.getContentView().findViewById(R.id.type_list), 1);
        clickItem(columns.getContentView().findViewById(R.id.sickness_list), 0);
        assertEquals("睡眠调理", text(pub, R.id.type_text));
        // The balance field is opened and set to 1.15; the backend stores it as 115 in cents.
        click(pub, R.id.balance_text);
        type(pub, R.id.edit_balance, "1.15");
        // Bold is turned on before two separate appends, then everything is selected and bold is
        // toggled off, so no <b> tag may remain in the HTML.
        click(pub, R.id.image_b); // bold typed in two inputs, then all selected and unbolded
        RichEditor editor = pub.findViewById(R.id.edit_content);
        editor.append("a");
        editor.append("b");
        editor.selectAll();
        click(pub, R.id.image_b);
        assertFalse(editor.getHtml(), editor.getHtml().contains("<b>"));
        // setText replaces the editor's whole content, including the bold test text.
        type(pub, R.id.edit_content, "晚饭后散步半小时，有助消化和睡眠。");
        // Two inline pictures; the content then holds two "<img " tags. For example, "x<img a<img
        // b" splits into three parts, and three minus one is two.
        click(pub, R.id.image_img);
        answerGallery(picked("walk1.png"), picked("walk2.png"));
        // The draft is saved before submitting, so the draft box later shows one entry for this
        // article.
        click(pub, R.id.save_draftBox);
        assertEquals("保存草稿成功", ShadowToast.getTextOfLatestToast());
        click(pub, R.id.btn_commit);
        idleUntil("submitted", pub::isFinishing);

        // AppRun.next takes the activity the finished form started, which is the status page.
        PubStatusActivity status = (PubStatusActivity) AppRun.next(pub);
        click(status, R.id.continue_btn);
        Intent back = shadowOf(status).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(3, back.getIntExtra("tab", 0));

        // Asks the backend directly for the doctor's items with applyStatus 0 and type wz, up to
        // 50 per page. The loop keeps the last record whose title matches.
        JsonObject waiting = post("/doctorInfo/queryMultiMedia", token,
                "{\"applyStatus\": 0, \"type\": \"wz\", \"page\": {\"current\": 1, \"size\": 50}}");
        JsonObject article = null;
        for (JsonElement m : waiting.getAsJsonObject("data").getAsJsonArray("records")) {
            if (title.equals(m.getAsJsonObject().get("title").getAsString())) {
                article = m.getAsJsonObject();
            }
        }
        assertNotNull(article);
        assertEquals(21, article.get("terminalClassifyTagId").getAsInt());
        assertTrue(article.get("pictureUrl").getAsString().startsWith("/media/upload/"));
        assertEquals(2, article.get("pictureUrl").getAsString().split(",").length);
        assertEquals(2, article.get("content").getAsString().split("<img ").length - 1);
        assertEquals(115, article.get("price").getAsInt()); // 1.15 yuan in cents

        // After one save the box title reads 草稿箱(1).
        click(main, R.id.ll_draftbox);
        DraftBoxActivity drafts = (DraftBoxActivity) AppRun.next(main);
        assertTrue(AppRun.texts(drafts).containsAll(Arrays.asList("草稿箱(1)", title, "图文")));
        PubImageTextActivity again = openPublishMenu(main);
        AppRun.clickText(again.getWindow().getDecorView(), "草稿箱");
        // The request is only peeked, so it stays queued for AppRun.next and can also be answered
        // by receiveResult.
        Intent request = shadowOf(again).peekNextStartedActivity();
        DraftBoxActivity box = (DraftBoxActivity) AppRun.next(again);
        // The list is laid out by hand, so its rows exist before findText searches them.
        layout(box.findViewById(R.id.recycleList));
        rowOf(AppRun.findText(box.findViewById(R.id.recycleList), title)).performClick();
        // The box's result code and intent are delivered to the new form as the answer to its
        // request; this is what restores the title and column checked below.
        shadowOf(again).receiveResult(request, shadowOf(box).getResultCode(), shadowOf(box).getResultIntent());
        assertEquals(title, text(again, R.id.edit_title));
        assertEquals("睡眠调理", text(again, R.id.type_text));
        type(again, R.id.edit_content, "晚饭后散步半小时，有助消化和睡眠。");
        // Saving the restored draft adds a second entry rather than replacing the first, so the
        // box title becomes 草稿箱(2).
        click(again, R.id.save_draftBox); // the restored draft saved again is a second draft
        assertEquals("保存草稿成功", ShadowToast.getTextOfLatestToast());
        click(main, R.id.ll_draftbox);
        assertTrue(AppRun.texts(AppRun.next(main)).contains("草稿箱(2)"));

        click(main, R.id.ll_wait);
        WaitAuthActivity wait = (WaitAuthActivity) AppRun.next(main);
        // Layout is redone on each poll because the list fills in only after the backend answers.
        idleUntil("the article waiting for review", () -> {
            layout(wait.findViewById(R.id.recyclerlist));
            return AppRun.texts(wait).contains(title);
        });
        assertTrue(AppRun.texts(wait).contains("未审核"));

        click(main, R.id.ll_pubed);
        PubedContentActivity pubed = (PubedContentActivity) AppRun.next(main);
        // Tab 0 lists only approved seeded articles; the newly submitted one waits for review, so
        // it must be absent.
        idleUntil("the approved articles", () -> shown(pubed, 0).containsAll(Arrays.asList("春季养生小知识", "中医眼中的睡眠")));
        assertFalse(shown(pubed, 0).contains(title));
        ((TabLayout) pubed.findViewById(R.id.pubed_content_tab_Layout)).getTabAt(2).select();
        // Selecting tab 2 creates or shows the audio page that shown(pubed, 2) finds by its
        // column-count argument.
        idleUntil("the approved audio", () -> shown(pubed, 2).contains("睡前放松音频"));

        // the video and audio forms open from the same menu and check their first step
        click(main, R.id.pub_btn);
        // The video form is opened from the same popup; uploading without a title or cover gives
        // the toast below.
        latestPopup().getContentView().findViewById(R.id.video_text).performClick();
        click(AppRun.next(main), R.id.btn_uploadVideo);
        assertEquals("请输入标题并且选择封面", ShadowToast.getTextOfLatestToast());
        click(main, R.id.pub_btn);
        latestPopup().getContentView().findViewById(R.id.audio_text).performClick();
        // The audio form's play button with nothing recorded gives its own toast.
        click(AppRun.next(main), R.id.play_btn);
        assertEquals("暂无音频,请先点击上传音频录制", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Two people register with a user's invite code and form the user's team (members
     * only: none); the guide invite and the settings share show QR codes (ZXing) of the user's id
     * and invite link, the link goes to WeChat (share stand-in).
     */
    @Test
    public void invitedPeopleFormTheTeamAndInvitesAreSharedAsQrCodes() throws Exception {
        // 0011 registers first, and its id and invite code are read while it is still the stored
        // user.
        logIn("13912000011", null);
        long inviter = UserSpUtils.getUserId();
        String code = UserSpUtils.getUserCode();
        // Both new phones register with 0011's code, which makes them 0011's team.
        logIn("13912000012", code);
        logIn("13912000013", code);
        // Logging in as 0011 again relies on logIn waiting for this request's SMS code, not the
        // one sent at registration.
        logIn("13912000011", null);
        MainActivity main = AppRun.start(MainActivity.class, new Intent().putExtra("tab", 3));
        idleUntil("the Me tab", () -> AppRun.texts(main).contains("用户0011"));

        click(main, R.id.my_tim_tv);
        MeTeamActivity team = (MeTeamActivity) AppRun.next(main);
        idleUntil("the team", () -> {
            layout(team.findViewById(R.id.recyclerView));
            // The team rows show each member's name and masked phone.
            return AppRun.texts(team).containsAll(Arrays.asList("用户0012", "139****0012", "用户0013", "139****0013"));
        });
        // Two people in total, and none of them are members.
        assertEquals("2", text(team, R.id.team_numb_tv));
        assertEquals("0人", text(team, R.id.team_vip_numb_tv));
        // The members-only filter drops both people, so the count goes to 0 and 0012's row
        // disappears.
        AppRun.clickText(team.getWindow().getDecorView(), "会员人数");
        idleUntil("members only", () -> "0".equals(text(team, R.id.team_numb_tv)));
        assertFalse(AppRun.texts(team).contains("用户0012"));

        tile(main, "导诊邀请");
        View guide = latestPopup().getContentView();
        assertTrue(AppRun.texts(guide).contains("分享给你的好友"));
        // The guide-invite QR decodes to JSON with type 6 and the inviter's user id.
        JsonObject guideCode = JsonParser.parseString(AppRun.qrText(guide.findViewById(R.id.img_view))).getAsJsonObject();
        assertEquals(6, guideCode.get("type").getAsInt());
        assertEquals(inviter, guideCode.get("userId").getAsLong());

        MePersonalSettingsActivity settings = AppRun.start(MePersonalSettingsActivity.class, new Intent());
        click(settings, R.id.rl_pengyou);
        // The share sheet is recognised by its wx button, because other popups may be the latest
        // while it loads.
        idleUntil("the share sheet", () -> latestPopup() != null && latestPopup().isShowing()
                && latestPopup().getContentView().findViewById(R.id.wx) != null);
        View share = latestPopup().getContentView();
        String link = AppRun.qrText(share.findViewById(R.id.img_view));
        // The settings QR holds the invite link, which ends with the user's code and the register
        // action.
        assertTrue(link, link.endsWith("&code=" + code + "&actionCode=register"));
        // ShareSDK's test accessors record the last platform and share params, so the link and the
        // WeChat path can be compared.
        share.findViewById(R.id.wx).performClick();
        assertEquals(Wechat.NAME, ShareSDK.getLastSharePlatformForTest());
        assertEquals(link, ShareSDK.getLastShareParamsForTest().getUrl());
        assertTrue(ShareSDK.getLastShareParamsForTest().getWxPath().contains("code=" + code));
    }

    /**
     * Staff: an organisation's manager shows a QR code for staff to join; scanned with a
     * token it was not given it is refused, as shown it makes the scanning user one of the staff.
     */
    @Test
    public void scannedStaffInviteJoinsTheManagersOrganisation() throws Exception {
        logIn(ORG_MANAGER, null);
        MainActivity org = AppRun.start(MainActivity.class, new Intent().putExtra("tab", 3));
        // The organisation's name is expected on the manager's Me tab.
        idleUntil("the manager's Me tab", () -> AppRun.texts(org).contains("示例商城负责人"));
        tile(org, "员工邀请");
        idleUntil("the staff invite", () -> latestPopup() != null && AppRun.texts(latestPopup().getContentView()).contains("邀请员工加入"));
        String invite = AppRun.qrText(latestPopup().getContentView().findViewById(R.id.img_view));
        JsonObject join = JsonParser.parseString(invite).getAsJsonObject();
        // The staff QR payload has type 8 and the id of the manager who is logged in. The id is
        // read before the staff user logs in, because logIn replaces the stored session.
        assertEquals(8, join.get("type").getAsInt());
        assertEquals(UserSpUtils.getUserId(), join.get("id").getAsLong());

        logIn("13912000021", null);
        MainActivity staff = AppRun.start(MainActivity.class, new Intent());
        // The same payload with its code replaced by another value is rejected with 邀请已失效.
        AppRun.scan(staff, invite.replace(join.get("code").getAsString(), "ORG5-000000"));
        idleUntil("refused", () -> "邀请已失效".equals(ShadowToast.getTextOfLatestToast()));
        // Scanning the unchanged payload succeeds, and the staff user's info page then shows the
        // manager's organisation.
        AppRun.scan(staff, invite);
        idleUntil("joined", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        MeUserInfoActivity info = AppRun.start(MeUserInfoActivity.class, new Intent());
        idleUntil("the organisation", () -> "示例健康商城".equals(text(info, R.id.txt_org_name)));
    }

    /**
     * A member lists two exam reports and opens one in the PDF viewer page; a non-member's
     * report sends the user to the membership page instead.
     */
    @Test
    public void examReportsOpenForAMemberAndSendANonMemberToMembership() {
        logIn(MEMBER, null);
        MainActivity main = AppRun.start(MainActivity.class, new Intent().putExtra("tab", 3));
        // The member's Me tab is found by its display name before the report tile is clicked.
        idleUntil("the Me tab", () -> AppRun.texts(main).contains("示例会员"));
        tile(main, "体检报告");
        BiochemistryActivity reports = (BiochemistryActivity) AppRun.next(main);
        idleUntil("the reports", () -> {
            layout(reports.findViewById(R.id.recyclerView));
            // The member's two reports are listed with their dates.
            return AppRun.texts(reports).containsAll(Arrays.asList("血常规检查报告", "2024-06-01", "肝功能检查报告", "2024-06-15"));
        });
        rowOf(AppRun.findText(reports.findViewById(R.id.recyclerView), "肝功能检查报告")).findViewById(R.id.top_ll).performClick();
        WebViewPdfActivity pdf = (WebViewPdfActivity) AppRun.next(reports);
        // The page URL is the bundled PDF viewer, followed by the Base64 of the file's address.
        // The MIME decoder is used because it ignores line breaks in the encoding.
        String page = shadowOf((WebView) pdf.findViewById(R.id.view_web)).getLastLoadedUrl();
        String viewer = "file:///android_asset/pdfjs/web/viewer.html?file=";
        assertTrue(page, page.startsWith(viewer));
        String file = new String(Base64.getMimeDecoder().decode(page.substring(viewer.length())), StandardCharsets.UTF_8);
        // The decoded address must end with the liver-function report's file path.
        assertTrue(file, file.endsWith("/media/report/biochemistry-3.pdf"));

        // The non-member has one report; tapping it opens the membership page instead of the
        // viewer.
        logIn(NON_MEMBER, null);
        BiochemistryActivity own = AppRun.start(BiochemistryActivity.class, new Intent());
        idleUntil("the report", () -> {
            layout(own.findViewById(R.id.recyclerView));
            return AppRun.texts(own).contains("血生化检查报告");
        });
        rowOf(AppRun.findText(own.findViewById(R.id.recyclerView), "血生化检查报告")).findViewById(R.id.top_ll).performClick();
        assertEquals(MeOpenVipActivity.class.getName(), shadowOf(own).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** Clicks the Me tab's grid tile with this title. */
    private static void tile(MainActivity main, String title) {
        // Matches tiles by the ImgsBean title of each adapter item, not by on-screen text. The row
        // view is built by the adapter, and the main looper is drained so the click's work runs
        // before returning.
        GridView grid = main.findViewById(R.id.list);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (title.equals(((ImgsBean) grid.getAdapter().getItem(i)).getTitle())) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A missing tile fails the test by name instead of clicking nothing.
        throw new AssertionError("no tile " + title);
    }


    /** Opens the Me tab's publish menu and picks the article entry. */
    private static PubImageTextActivity openPublishMenu(MainActivity main) {
        // The publish popup is the latest popup right after pub_btn is clicked; its article entry
        // starts the form.
        click(main, R.id.pub_btn);
        latestPopup().getContentView().findViewById(R.id.imageText).performClick();
        return (PubImageTextActivity) AppRun.next(main);
    }

    /** The texts of a page of the published list (0 articles, 1 videos, 2 audio). */
    private static List<String> shown(PubedContentActivity pubed, int tab) {
        // Finds the PubedItemFragment whose "column-count" argument equals the tab index and whose
        // view exists.
        for (Fragment page : pubed.getSupportFragmentManager().getFragments()) {
            if (page instanceof PubedItemFragment && page.getView() != null
                    && page.getArguments().getInt("column-count") == tab) {
                layout(page.getView());
                return AppRun.texts(page.getView());
            }
        }
        // An empty list for a page not yet created lets idleUntil keep polling.
        return new ArrayList<>();
    }

    /**
     * AppRun.login (registering a new phone with the invite code, if any), but waiting for the code of this request: AppRun.login takes the last code sent
     * to the phone, which for a second login of the same phone is the old one.
     */
    private static void logIn(String phone, String inviteCode) {
        // The phone field is a custom MLabelEditText, so it is filled through setEditText.
        LoginAndRegisteredActivity login = AppRun.start(LoginAndRegisteredActivity.class, new Intent());
        ((MLabelEditText) login.findViewById(R.id.login_reg_phone)).setEditText(phone);
        if (inviteCode != null) {
            type(login, R.id.login_reg_yqm, inviteCode);
        }
        // Old toasts are cleared, so the 发送成功 wait can only be met by this request's code being
        // sent.
        ShadowToast.reset();
        AppRun.clickText(login.getWindow().getDecorView(), "获取验证码");
        idleUntil("SMS code", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code is the backend's last one for this phone, read only after the send toast
        // appears, so it belongs to this request.
        type(login, R.id.login_reg_yzm, backend().lastVerifyCode(phone));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.login_reg_but);
        // Waits until the session is stored with a non-zero user id, not just until the login flag
        // is set.
        idleUntil("login of " + phone, () -> UserSpUtils.getIsLogin() && UserSpUtils.getUserId() != 0);
    }

    /** When the gallery was last opened: PictureSelector ignores a second open within 800 ms. */
    private static long galleryOpened;

    /** The gallery (opened by the last click) answers with these pictures. */
    private static void answerGallery(LocalMedia... media) {
        // Draining the looper first lets the preceding click open the selector and set the
        // listener.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("no picture selector was opened", PictureSelectionConfig.listener);
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Arrays.asList(media)));
        // Clearing the listener makes the next answerGallery require a fresh open.
        PictureSelectionConfig.listener = null;
        galleryOpened = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
        // Waits real time past 900 ms, which is more than the selector's 800 ms guard, so the next
        // open is not ignored.
        idleUntil("the gallery's double-tap guard", () -> System.currentTimeMillis() - galleryOpened > 900);
    }

    private static LocalMedia picked(String name) throws IOException {
        // Writes the PNG bytes to a cache file of this name; path and compressPath both point to
        // it and it is marked compressed.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), PNG);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setCompressed(true);
        media.setMimeType("image/png");
        return media;
    }

    /** The list row holding the view. */
    private static View rowOf(View view) {
        // Climbs parents until the parent is a RecyclerView; the view must sit inside one.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static PopupWindow latestPopup() {
        // Can be null when no popup has been shown, which the share-sheet wait checks for.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void clickItem(ListView list, int position) {
        layout(list);
        // Child index equals position only when the list is laid out from its first row, which
        // layout just did.
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject post(String path, String token, String json) throws IOException {
        // Sends the JSON body with the token in the ut header, executes synchronously, parses the
        // body as a JSON object, and closes the response afterwards.
        Request request = new Request.Builder().url(backend().baseUrl() + path).header("ut", token)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private static void layout(View view) {
        // Measures at exactly 1080 wide and at most 1920 tall, then lays out at the measured
        // height; rows below that height are not created.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /**
     * Sets the text directly, so no key events or input filters run.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Draining the main looper lets handlers posted by the click, such as toasts and activity
     * starts, run before the caller checks them.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
