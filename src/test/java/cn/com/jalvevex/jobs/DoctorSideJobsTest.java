/*
 * Drives the app's doctor-side screens under Robolectric by tapping views, typing text and handing
 * activity results back by hand. It then checks what the backend stored by calling it directly
 * over OkHttp with the logged-in user's token. Each test first logs in through logIn, which waits
 * for a freshly sent SMS code. setUp resets the picture selector's listener and grants permissions
 * before every test. addPictures keeps a shared static timestamp so that gallery opens across
 * calls stay spaced apart. Most view helpers idle the main looper after acting, so posted work has
 * run before the next assertion.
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
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.lib.WheelView;
import com.google.android.material.tabs.TabLayout;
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
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import cn.com.jalvevex.AppRun;
import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.LoginAndRegisteredActivity;
import cn.com.jalvevex.activity.SignatureActivity;
import cn.com.jalvevex.activity.UserProtocolActivity;
import cn.com.jalvevex.activity.doctorln.DoctorCertifiedActivity;
import cn.com.jalvevex.activity.doctorln.DoctorConsultationSetActivity;
import cn.com.jalvevex.activity.doctorln.DoctorInfoActivity;
import cn.com.jalvevex.activity.doctorln.DoctorCertifiedNextActivity;
import cn.com.jalvevex.activity.doctorln.InputTipsActivity;
import cn.com.jalvevex.activity.me.AppointDetailActivity;
import cn.com.jalvevex.activity.me.CalenderActivity;
import cn.com.jalvevex.activity.me.MeCertificationActivity;
import cn.com.jalvevex.activity.me.MyPatientActivity;
import cn.com.jalvevex.fragment.AppointItemFragment;
import cn.com.jalvevex.fragment.PatientItemFragment;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.view.MLabelEditText;
import cn.com.jalvevex.view.SwitchButton;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Certification, the doctor's profile and consultation settings, patients and calendar. Phones 1391200000x. */
@RunWith(RobolectricTestRunner.class)
public class DoctorSideJobsTest {

    /** 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    /** The seeded certified doctor (王医生). */
    private static final String DOCTOR = "13800000002";

    /**
     * Runs before every test, so each test starts with no selector listener and with storage and
     * camera permissions already granted.
     */
    @Before
    public void setUp() {
        backend();
        UserSpUtils.clear();
        // Cleared so that addPictures can tell from a non-null listener that a picture selector
        // was really opened by its own tap.
        PictureSelectionConfig.listener = null;
        // Granting permissions on the application's shadow makes the screens' permission checks
        // return granted, so no request prompt stops a flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Step one (avatar, hospital from the map search, pickers) is submitted; step two takes
     * tags, certificate pictures, the ID card from the OCR stand-in, a signature and the agreement and
     * is sent; the apply status then shows as not yet reviewed. The hospital and merchant forms are sent too.
     */
    @Test
    public void doctorCertificationHospitalAndMerchantFormsAreSentAndStored() throws Exception {
        // A phone number not used by the other tests; the token read right after login goes in the
        // ut header of the direct backend queries at the end.
        logIn("13912000001");
        String token = UserSpUtils.getUserToken();
        MeCertificationActivity choose = AppRun.start(MeCertificationActivity.class, new Intent());
        click(choose, R.id.ll_ys);
        // The cast is needed because AppRun.next hands back a plain Activity; the hospital and
        // merchant forms below are kept as Activity.
        DoctorCertifiedActivity step1 = (DoctorCertifiedActivity) AppRun.next(choose);

        // Submitting before anything is filled checks the first validation, which asks for the
        // avatar.
        click(step1, R.id.login_reg_but);
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
        addPictures(step1.findViewById(R.id.recyclerView), picked("doctor.png"));
        type(step1, R.id.doctor_cer_1, "李时珍");
        type(step1, R.id.doctor_cer_2, "擅长中医内科调理，从医二十余年，尤精脾胃病。");
        click(step1, R.id.mer_cer_1);
        // The search intent is peeked rather than consumed and kept, so the chosen tip can later
        // be delivered as the result of that same request.
        Intent search = shadowOf(step1).peekNextStartedActivity();
        InputTipsActivity tips = (InputTipsActivity) AppRun.next(step1);
        ((SearchView) tips.findViewById(R.id.keyWord)).setQuery("协和", false);
        RecyclerView tipList = tips.findViewById(R.id.inputtip_list);
        // The tips list fills asynchronously after the query, so this polls until the adapter
        // holds exactly two entries.
        idleUntil("hospital tips", () -> tipList.getAdapter() != null && tipList.getAdapter().getItemCount() == 2);
        // Views are not laid out off-screen, so without this the RecyclerView has no child rows
        // and getChildAt(0) would be null.
        layout(tipList);
        tipList.getChildAt(0).findViewById(R.id.item_ll_adapter).performClick();
        // Delivers the tips screen's result code and intent to step one as the answer to the saved
        // search intent; the hospital field then shows the picked tip.
        shadowOf(step1).receiveResult(search, shadowOf(tips).getResultCode(), shadowOf(tips).getResultIntent());
        assertEquals("北京协和医院", text(step1, R.id.mer_cer_1));
        // Wheel indexes, not labels: index 2 of the title wheel is stored as doctorTitle, and
        // index 19 of the experience wheel comes back as experienceYear "20", one more than the
        // index.
        pick(step1, R.id.doctor_cer_4, 2);
        pick(step1, R.id.doctor_cer_5, 2);
        pick(step1, R.id.doctor_cer_6, 19);
        assertEquals("皮肤科", text(step1, R.id.doctor_cer_4));
        click(step1, R.id.login_reg_but);
        // Step one finishing is the sign that the server accepted it; the success toast is checked
        // only after that.
        idleUntil("step one accepted", step1::isFinishing);
        assertEquals("基本资料提交成功", ShadowToast.getTextOfLatestToast());

        DoctorCertifiedNextActivity step2 = (DoctorCertifiedNextActivity) AppRun.next(step1);
        // The tag input is the first EditText found under the flow layout; each scope is typed
        // into it and added with text_but.
        EditText tag = find(step2.findViewById(R.id.flow), EditText.class);
        for (String scope : new String[]{"失眠", "胃痛"}) {
            tag.setText(scope);
            click(step2, R.id.text_but);
        }
        addPictures(step2.findViewById(R.id.recyclerView_1), picked("licence1.png"), picked("licence2.png"));
        addPictures(step2.findViewById(R.id.recyclerView_2), picked("title1.png"), picked("title2.png"));
        // Tapping the front and back ID images is all the flow needs here; identityFront is later
        // checked to be non-empty.
        click(step2, R.id.img_id_one);
        click(step2, R.id.img_id_two);
        sign(step2);
        click(step2, R.id.user_yisheng);
        // The agreement intent is consumed here and not followed, so it cannot be taken for the
        // next started activity later on.
        Intent agreement = shadowOf(step2).getNextStartedActivity();
        assertEquals(UserProtocolActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("dp", agreement.getStringExtra("PRIVACY_TYPE"));
        ((CheckBox) step2.findViewById(R.id.checkbox)).setChecked(true);
        click(step2, R.id.login_reg_but);
        idleUntil("step two sent", step2::isFinishing);

        // Reads the stored application back from the backend instead of trusting the UI.
        JsonObject apply = get("/apply/v2/queryDoctor", token).getAsJsonObject("data");
        assertEquals("李时珍", apply.get("realName").getAsString());
        assertEquals("北京协和医院", apply.get("organizationName").getAsString());
        assertEquals("主任医师/教授", apply.get("doctorTitle").getAsString());
        assertEquals("20", apply.get("experienceYear").getAsString());
        assertTrue(apply.get("picture").getAsString().startsWith("/media/upload/"));
        // The two tags come back joined by a comma, in the order they were added.
        assertEquals("失眠,胃痛", apply.get("serviceScope").getAsString());
        assertFalse(apply.get("identityFront").getAsString().isEmpty());
        MeCertificationActivity status = AppRun.start(MeCertificationActivity.class, new Intent());
        // The status is loaded asynchronously on a fresh certification screen, so this polls
        // image_1 until it shows the not-yet-reviewed text.
        idleUntil("the doctor application's status", () -> "未审核".equals(text(status, R.id.image_1)));

        // the hospital and merchant forms take the ID card the same way and are sent
        click(status, R.id.ll_jg);
        // The hospital form is reached from the same status screen and fills its ID card by
        // tapping, like step two.
        Activity hospital = AppRun.next(status);
        type(hospital, R.id.mer_cer_1, "示例仁和医院");
        type(hospital, R.id.org_phone, "01088886666");
        type(hospital, R.id.doctor_cer_2, "一家示例综合医院。");
        addPictures(hospital.findViewById(R.id.recyclerView_1), picked("licence3.png"));
        click(hospital, R.id.img_id_one);
        click(hospital, R.id.img_id_two);
        click(hospital, R.id.login_reg_but);
        // As with the doctor steps, the form finishing marks a successful submission; the stored
        // name is then read back.
        idleUntil("hospital form sent", hospital::isFinishing);
        assertEquals("示例仁和医院", get("/apply/v2/queryHospital", token).getAsJsonObject("data").get("hospitalName").getAsString());

        click(status, R.id.ll_ys_3);
        Activity merchant = AppRun.next(status);
        type(merchant, R.id.mer_cer_1, "示例养生小铺");
        addPictures(merchant.findViewById(R.id.recyclerView_1), picked("shop1.png"), picked("shop2.png"), picked("shop3.png"));
        click(merchant, R.id.img_id_one);
        click(merchant, R.id.img_id_two);
        sign(merchant);
        ((CheckBox) merchant.findViewById(R.id.checkbox)).setChecked(true);
        click(merchant, R.id.login_reg_but);
        idleUntil("merchant form sent", merchant::isFinishing);
        // The merchant application is stored under "name", unlike hospitalName for the hospital
        // form.
        assertEquals("示例养生小铺", get("/apply/v2/queryOrganization", token).getAsJsonObject("data").get("name").getAsString());
    }

    /**
     * The seeded certified doctor edits the profile (introduction, a service-scope tag) and
     * the consultation settings (prices, daily number, offline switch); both come back on reload.
     * The seeded values are put back at the end (the doctor is shared with other jobs).
     */
    @Test
    public void doctorProfileAndConsultationSettingsAreSavedAndReloaded() {
        logIn(DOCTOR);
        DoctorInfoActivity info = AppRun.start(DoctorInfoActivity.class, new Intent());
        // Waiting for the seeded department value shows that the profile has finished loading
        // before anything is read or typed.
        idleUntil("the profile", () -> "中医内科".equals(text(info, R.id.doctor_cer_4)));
        // The seeded introduction is kept so that it can be written back at the end.
        String intro = text(info, R.id.doctor_cer_2);
        assertTrue(AppRun.texts(info).contains("脾胃病、失眠调理"));
        type(info, R.id.doctor_cer_2, "调理脾胃");
        click(info, R.id.login_reg_but);
        // "调理脾胃" is four characters, below the twelve-character minimum, so saving is refused with
        // a toast and nothing is sent.
        assertEquals("个人简介字数不能小于12个字", ShadowToast.getTextOfLatestToast());
        saveProfile(info, "王医生，擅长脾胃病与失眠的中医调理，兼做针灸。", "针灸", null);

        DoctorInfoActivity reloaded = AppRun.start(DoctorInfoActivity.class, new Intent());
        idleUntil("the saved profile", () -> text(reloaded, R.id.doctor_cer_2).startsWith("王医生，擅长"));
        assertTrue(AppRun.texts(reloaded).containsAll(Arrays.asList("脾胃病、失眠调理", "针灸")));
        // Writes the seeded introduction back and removes the added tag, leaving the shared doctor
        // as it was.
        saveProfile(reloaded, intro, null, "针灸");

        DoctorConsultationSetActivity set = AppRun.start(DoctorConsultationSetActivity.class, new Intent());
        // Prices are shown with two decimals, so the seeded offline price appears as "50.00" once
        // loaded.
        idleUntil("the settings", () -> "50.00".equals(text(set, R.id.edit_balance_xx)));
        assertEquals("10", text(set, R.id.edit_serverNum));
        assertEquals("08:00", text(set, R.id.edit_serverTime_1));
        type(set, R.id.edit_serverNum, "");
        click(set, R.id.save_btn);
        // An empty daily number is refused before any request is made.
        assertEquals("请输入每日接诊人数", ShadowToast.getTextOfLatestToast());
        saveFees(set, "60", "12.5", "25", "35", "8");

        DoctorConsultationSetActivity again = AppRun.start(DoctorConsultationSetActivity.class, new Intent());
        idleUntil("the saved settings", () -> "60.00".equals(text(again, R.id.edit_balance_xx)));
        // Prices come back formatted with two decimals, so "12.5" reloads as "12.50" and "25" as
        // "25.00", while the daily count stays a plain integer.
        assertEquals(Arrays.asList("12.50", "25.00", "35.00", "8"), Arrays.asList(text(again, R.id.edit_balance_ly),
                text(again, R.id.edit_balance_yy), text(again, R.id.edit_balance_sp), text(again, R.id.edit_serverNum)));
        assertTrue(((SwitchButton) again.findViewById(R.id.radio_online)).isChecked());
        // After the single radio_outline click in saveFees, the offline switch reloads unchecked
        // and the online switch checked.
        assertFalse(((SwitchButton) again.findViewById(R.id.radio_outline)).isChecked());
        // Puts back the prices and daily count seen at the start; saveFees clicks radio_outline
        // once more.
        saveFees(again, "50", "10", "20", "30", "10");
    }

    /**
     * Among the seeded patient's two paid appointments, the doctor answers the message
     * consultation (an empty reply is refused) and finishes it; it leaves the appointments and is
     * listed under the patient's message consultations, whose detail shows the reply and the
     * conclusion; the calendar counts both appointments on their day.
     */
    @Test
    public void doctorAnswersAnAppointmentThenFindsItWithThePatientAndOnTheCalendar() throws Exception {
        logIn(DOCTOR);
        String token = UserSpUtils.getUserToken();
        MyPatientActivity patients = AppRun.start(MyPatientActivity.class, new Intent());
        // Both appointment rows load asynchronously; the test waits until the message and video
        // rows are both present.
        idleUntil("the appointments", () -> appointment(patients, "类型：留言咨询") != null
                && appointment(patients, "类型：视频咨询") != null);
        View row = appointment(patients, "类型：留言咨询");
        assertTrue(AppRun.texts(row).containsAll(Arrays.asList("备注：胃胀一周，饭后明显。", "服务中", "时间：2024年03月12")));
        row.findViewById(R.id.replay_btn).performClick();
        // latestDialog returns the dialog the reply button just opened.
        Dialog reply = AppRun.latestDialog();
        click(reply, R.id.replay_btn);
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        // The reply dialog is opened afresh, so latestDialog now returns the new instance.
        row.findViewById(R.id.replay_btn).performClick();
        Dialog reply2 = AppRun.latestDialog();
        ((TextView) reply2.findViewById(R.id.edit_inputsign)).setText("少食多餐，忌生冷，一周后复诊。");
        click(reply2, R.id.replay_btn);
        // Polls the backend for the consultation until it holds exactly one message, showing the
        // reply was stored.
        idleUntil("the reply stored", () -> messages(token, "2024031100021") == 1);
        // The confirmation dialog that follows the reply finishes the appointment.
        AppRun.clickText(AppRun.latestDialog().getWindow().getDecorView(), "确认");
        idleUntil("the appointment finished", () -> appointment(patients, "类型：留言咨询") == null);
        // Only the answered appointment leaves the list; the video one stays.
        assertNotNull(appointment(patients, "类型：视频咨询"));

        ((TabLayout) patients.findViewById(R.id.patient_tab_Layout)).getTabAt(1).select();
        // Tab index 1 matches the patients page whose column-count argument is 1; pulling down
        // reloads it so the finished consultation appears.
        AppRun.pullDown(patientList(patients, 1));
        idleUntil("the patient under message consultations", () -> patientRow(patients, 1) != null);
        View patient = patientRow(patients, 1);
        assertTrue(AppRun.texts(patient).containsAll(Arrays.asList("女/28岁", "2024年03月12日")));
        patient.findViewById(R.id.appoint_record).performClick();
        AppointDetailActivity detail = (AppointDetailActivity) AppRun.next(patients);
        // The detail loads asynchronously; the status after finishing is the awaiting-review text.
        idleUntil("the consultation", () -> "待评价".equals(text(detail, R.id.status)));
        assertEquals("刘小梅的咨询订单", text(detail, R.id.name_appoint));
        assertEquals("留言咨询", text(detail, R.id.appoint_type));
        assertEquals("少食多餐，忌生冷，一周后复诊。", text(detail, R.id.conclusion_tv));
        assertTrue(AppRun.texts(detail.findViewById(R.id.ly_content)).containsAll(
                Arrays.asList("医生回复:", "少食多餐，忌生冷，一周后复诊。")));
        // The reply time is shown as yyyy-MM-dd HH:mm:ss.
        assertTrue(text(detail, R.id.relay_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        CalenderActivity calendar = AppRun.start(CalenderActivity.class, new Intent());
        View month = calendar.findViewById(R.id.calenderView);
        // Steps back one month per tap until the target month's heading appears; the 600 cap keeps
        // the loop finite if it never does.
        for (int back = 0; back < 600 && AppRun.findText(month, "2024年3月") == null; back++) {
            AppRun.clickText(month, "‹");
        }
        // Day 12 is clicked inside the poll, so the tap is repeated until the appointment counts
        // have loaded.
        idleUntil("the day's count", () -> {
            AppRun.clickText(month, "12");
            return "今日预约病人：2人".equals(text(calendar, R.id.text_appointNum));
        });
        // The next day has no appointments, so the count reads zero.
        AppRun.clickText(month, "13");
        assertEquals("今日预约病人：0人", text(calendar, R.id.text_appointNum));
    }

    // ---- helpers ------------------------------------------------------------------------------

    /** The seeded patient's appointment row of this type on the appointments page, or null. */
    private static View appointment(MyPatientActivity patients, String type) {
        // Uses the first appointments fragment that has a view and returns its result even when
        // that is null; no other page is searched.
        for (Fragment page : patients.getSupportFragmentManager().getFragments()) {
            if (page instanceof AppointItemFragment && page.getView() != null) {
                return row((ViewGroup) page.getView(), "刘小梅的咨询预约", type);
            }
        }
        return null;
    }

    /** The list of the patients page of this tab. */
    private static ViewGroup patientList(MyPatientActivity patients, int tab) {
        for (Fragment page : patients.getSupportFragmentManager().getFragments()) {
            // The column-count argument serves as the tab index; getArguments is assumed non-null
            // for these fragments.
            if (page instanceof PatientItemFragment && page.getArguments().getInt("column-count") == tab) {
                return (ViewGroup) page.getView();
            }
        }
        // A missing page is a test failure, not a null, unlike the row lookups.
        throw new AssertionError("no patients page " + tab);
    }

    /** The seeded patient's row on the patients page of this tab, or null. */
    private static View patientRow(MyPatientActivity patients, int tab) {
        // Passing the same text twice means the row only needs to contain that one text.
        return row(patientList(patients, tab), "刘小梅", "刘小梅");
    }

    /**
     * Lays the list out first so its rows exist, then returns the first direct child whose texts
     * include both strings as whole entries, not as substrings; null if none match.
     */
    private static View row(ViewGroup list, String text, String other) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = AppRun.texts(list.getChildAt(i));
            if (texts.contains(text) && texts.contains(other)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The number of messages of a consultation, as the stand-in holds them. */
    private static int messages(String token, String orderNo) {
        // Reads data.snapshotDetail.messageList from the consultation detail and returns its size.
        try {
            return post("/operate/getConsultDetail", token, "{\"id\": \"" + orderNo + "\"}").getAsJsonObject("data")
                    .getAsJsonObject("snapshotDetail").getAsJsonArray("messageList").size();
        } catch (IOException e) {
            // Wrapping the IOException leaves the helper with no checked exception, so it can sit
            // inside the idleUntil condition.
            throw new AssertionError(e);
        }
    }

    /** Types the introduction, adds and/or removes a tag, saves and confirms the re-review dialog. */
    private static void saveProfile(DoctorInfoActivity info, String intro, String addTag, String removeTag) {
        type(info, R.id.doctor_cer_2, intro);
        if (addTag != null) {
            // The new tag is typed into the first EditText under the flow layout and added with
            // text_but.
            find(info.findViewById(R.id.flow), EditText.class).setText(addTag);
            click(info, R.id.text_but);
        }
        if (removeTag != null) {
            // The tag is clicked once and then clicked again by its text with " ×" appended, so
            // the first click is what brings up its delete form.
            AppRun.clickText(info.findViewById(R.id.flow), removeTag);
            AppRun.clickText(info.findViewById(R.id.flow), removeTag + " ×");
        }
        // Cleared so that the wait below can only be met by this save's success toast, not by an
        // earlier one.
        ShadowToast.reset();
        click(info, R.id.login_reg_but);
        // Saving shows a confirmation dialog that must be accepted before the request is sent.
        AppRun.clickText(AppRun.latestDialog().getWindow().getDecorView(), "确认");
        idleUntil("profile saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Fills the four prices (yuan) and the daily number, switches offline consultation over and saves. */
    private static void saveFees(DoctorConsultationSetActivity set, String offline, String message, String voice,
                                 String video, String perDay) {
        type(set, R.id.edit_balance_xx, offline);
        type(set, R.id.edit_balance_ly, message);
        type(set, R.id.edit_balance_yy, voice);
        type(set, R.id.edit_balance_sp, video);
        type(set, R.id.edit_serverNum, perDay);
        // Clicked on every call, so the offline switch flips each time the fees are saved.
        click(set, R.id.radio_outline);
        // As in saveProfile, a cleared toast history keeps an earlier success toast from ending
        // the wait too early.
        ShadowToast.reset();
        click(set, R.id.save_btn);
        idleUntil("settings saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }


    /**
     * AppRun.login, but waiting for the code of this request: AppRun.login takes the last code sent
     * to the phone, which for a second login of the same phone is the old one.
     */
    private static void logIn(String phone) {
        LoginAndRegisteredActivity login = AppRun.start(LoginAndRegisteredActivity.class, new Intent());
        ((MLabelEditText) login.findViewById(R.id.login_reg_phone)).setEditText(phone);
        // Cleared so that the wait sees this request's send toast rather than one left from an
        // earlier login.
        ShadowToast.reset();
        AppRun.clickText(login.getWindow().getDecorView(), "获取验证码");
        idleUntil("SMS code", () -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code is fetched only after the send toast, so it is the code of this request.
        type(login, R.id.login_reg_yzm, backend().lastVerifyCode(phone));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.login_reg_but);
        // Both the login flag and a non-zero user id must be stored before the caller goes on.
        idleUntil("login of " + phone, () -> UserSpUtils.getIsLogin() && UserSpUtils.getUserId() != 0);
    }

    /** When the gallery was last opened: PictureSelector ignores a second open within 800 ms. */
    private static long galleryOpened;

    /** Taps the grid's add cell and answers the gallery with these pictures. */
    private static void addPictures(RecyclerView grid, LocalMedia... media) {
        // Layout gives the grid its child cells; the add cell is the last child.
        layout(grid);
        PictureSelectionConfig.listener = null;
        // Waits past 900 ms since the previous open, above the selector's 800 ms guard, so this
        // tap is not ignored.
        idleUntil("the gallery's double-tap guard", () -> System.currentTimeMillis() - galleryOpened > 900);
        galleryOpened = System.currentTimeMillis();
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.fiv).performClick();
        // Idling runs the click's work, which opens the selector and sets its listener.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("no picture selector was opened", PictureSelectionConfig.listener);
        // Hands the pictures to the listener as if the user had chosen them; the list is a fresh
        // ArrayList so the receiver gets a mutable list.
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Arrays.asList(media)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes the 1x1 PNG under the given name in the cache directory and marks it as already
     * compressed, with the compressed path equal to the file path, so whichever path the app reads
     * points at a real file.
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

    /** Opens the options picker of a field and confirms the item at the index. */
    private static void pick(Activity activity, int field, int index) {
        // Only the first WheelView in the window is moved, so with several wheels the later ones
        // keep their current items; tv_finish confirms the choice.
        click(activity, field);
        find(activity.getWindow().getDecorView(), WheelView.class).setCurrentItem(index);
        click(activity, R.id.tv_finish);
    }

    /** Draws a stroke in SignatureActivity, confirms it and hands the picture back. */
    private static void sign(Activity step2) {
        // Tapping the signature image starts SignatureActivity; its intent is peeked and kept so
        // the result can be matched to that request.
        click(step2, R.id.image);
        Intent request = shadowOf(step2).peekNextStartedActivity();
        SignatureActivity signature = (SignatureActivity) AppRun.next(step2);
        View pad = signature.findViewById(R.id.ll_sign_panel);
        long t = SystemClock.uptimeMillis();
        // Down, move and up share one down time, with event times 50 ms apart, drawing a stroke
        // from (10,10) through (60,40) to (120,30) on the panel.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 120, 30, 0));
        click(signature, R.id.btn_sign_confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(signature).getResultCode());
        // Hands the signature's result back to the calling screen; after idling, the image shows a
        // bitmap.
        shadowOf(step2).receiveResult(request, Activity.RESULT_OK, shadowOf(signature).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((ImageView) step2.findViewById(R.id.image)).getDrawable() instanceof BitmapDrawable);
    }

    /**
     * POSTs the JSON with the token in the ut header and parses the whole body as a JSON object;
     * try-with-resources closes the response, and each call builds a new OkHttpClient.
     */
    private static JsonObject post(String path, String token, String json) throws IOException {
        Request request = new Request.Builder().url(backend().baseUrl() + path).header("ut", token)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /**
     * Same as post but a GET with no body, used for the apply queries.
     */
    private static JsonObject get(String path, String token) throws IOException {
        Request request = new Request.Builder().url(backend().baseUrl() + path).header("ut", token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /**
     * Measures at exactly 1080 px wide and at most 1920 px high, then lays out at the measured
     * height so lists create their rows.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** The first view of the type under root, root excluded. */
    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first: each child is tested before its own subtree is searched, so the first match
        // in document order wins; null when none is found.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
                T found = find(child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Sets the text directly, so text watchers still fire but no key events are sent.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Fails with a ClassCastException if the view is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Dialog dialog, int id) {
        // Idling after the click lets any work posted by the handler run before the caller checks
        // toasts or started activities.
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        // Same as the dialog version: click, then idle the main looper so posted work has run.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
