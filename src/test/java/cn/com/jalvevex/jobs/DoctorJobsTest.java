/*
 * Robolectric tests for the doctor, hospital, patient, consultation, guide order,
 * precision-medicine and chat screens, each started by open or next and checked against screen
 * texts and, through post, against the backend's records. open keeps each started activity's
 * controller in the static RUNNING map, so resume can later pause and resume that activity to make
 * it reload. next starts whatever intent an activity last started, so a test walks from screen to
 * screen the way a user does. Screen checks go through shows, rows and row, which first lay out
 * lists and pagers at a fixed size so RecyclerView rows exist, and which scroll horizontal lists
 * item by item. A patient is chosen by adding it in SelectPatientActivity and feeding that
 * screen's result back to the caller with receiveResult.
 */
package cn.com.jalvevex.jobs;

import static cn.com.jalvevex.AppRun.backend;
import static cn.com.jalvevex.AppRun.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.amap.api.maps2d.MapView;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.amap.api.maps2d.model.Marker;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import cn.com.jalvevex.AppRun;
import cn.com.jalvevex.R;
import cn.com.jalvevex.MainActivity;
import cn.com.jalvevex.activity.AllDoctorActivity;
import cn.com.jalvevex.activity.AllHospitalActivity;
import cn.com.jalvevex.activity.DoctorPavilionActivity;
import cn.com.jalvevex.activity.GuideOrderDetailActivity;
import cn.com.jalvevex.activity.doctorln.AddPatientActivity;
import cn.com.jalvevex.activity.doctorln.DocOnlineActivity;
import cn.com.jalvevex.activity.doctorln.DocNextActivity;
import cn.com.jalvevex.activity.doctorln.HomeDoctorInfoActivity;
import cn.com.jalvevex.activity.doctorln.HomeDoctorListActivity;
import cn.com.jalvevex.activity.doctorln.SelectPatientActivity;
import cn.com.jalvevex.activity.jzyl.JzylInquiryInfoActivity;
import cn.com.jalvevex.activity.jzyl.JzylPlActivity;
import cn.com.jalvevex.activity.jzyl.PrecisionMedicineActivity;
import cn.com.jalvevex.activity.jzyl.PrecisionMedicineInfoActivity;
import cn.com.jalvevex.activity.local.LocalMapActivity;
import cn.com.jalvevex.activity.me.MeFollowedDocActivity;
import cn.com.jalvevex.activity.me.MeInquiryRecordActivity;
import cn.com.jalvevex.activity.me.MeUnifiedOrderActivity;
import cn.com.jalvevex.activity.me.NoticeActivity;
import cn.com.jalvevex.activity.org.OrgDocInfoActivity;
import cn.com.jalvevex.activity.pay.PaySettlementActivity;
import cn.com.jalvevex.bean.home.HomeRecordsBean;
import cn.com.jalvevex.fragment.meFragment.Inquiry.InquiryInfoActivity;
import cn.com.jalvevex.im.chat.ChatActivity;
import cn.com.jalvevex.utils.UserSpUtils;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Doctors, hospitals, patients, consultations, guide orders, precision medicine, IM
 * chat, each started the way its caller in the code starts it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorJobsTest {

    @Before
    public void setUp() {
        // Touches the backend before each test; post reads its base URL through backend() again.
        backend();
        // Each test starts logged out, so post, which always sends the token, is used only after
        // AppRun.login.
        UserSpUtils.clear();
    }

    /** The doctor lists, following from a doctor's page, and the followed doctors. */
    @Test
    public void doctorsAreListedFollowedAndListedAsFollowed() {
        AppRun.login("13911000001");
        DoctorPavilionActivity pavilion = open(new Intent(app(), DoctorPavilionActivity.class));
        // waitShows waits for each name in turn; a name missing from the user's province list
        // fails that wait.
        waitShows(pavilion, "王医生", "李医生", "赵医生");
        assertFalse("the pavilion lists the user's province only", shows(pavilion, "张医生"));

        AllDoctorActivity city = open(new Intent(app(), AllDoctorActivity.class));
        waitShows(city, "王医生", "赵医生");
        assertFalse("the city's doctors only", shows(city, "张医生"));

        // The pavilion's "all" link opens the unfiltered doctor list that every later row is
        // picked from.
        click(pavilion, R.id.select_all_doc);
        HomeDoctorListActivity all = next(pavilion);
        waitShows(all, "张医生", "王医生");
        for (String doctor : new String[]{"李医生", "赵医生"}) {
            // Each doctor's page is opened from the row's rl_content_all area and followed there;
            // the button's label changes to 已关注.
            clickRow(all, doctor, R.id.rl_content_all);
            HomeDoctorInfoActivity page = next(all);
            waitShows(page, doctor);
            click(page, R.id.attention);
            idleUntil("followed " + doctor, () -> "已关注".equals(text(page, R.id.attention)));
        }

        MeFollowedDocActivity followed = open(new Intent(app(), MeFollowedDocActivity.class));
        waitShows(followed, "李医生", "赵医生");
        // The followed list must hold only the two doctors followed above.
        assertFalse(shows(followed, "王医生"));

        clickRow(followed, "李医生", R.id.rl_content_all);
        HomeDoctorInfoActivity li = next(followed);
        idleUntil("李医生 shown as followed", () -> "已关注".equals(text(li, R.id.attention)));
        click(li, R.id.attention);
        idleUntil("unfollowed", () -> "关注".equals(text(li, R.id.attention)));
        // Pausing and resuming the list makes it reload, so the unfollow made on the doctor's page
        // shows up.
        resume(followed);
        idleUntil("李医生 gone from the followed list", () -> !shows(followed, "李医生") && shows(followed, "赵医生"));

        // The full list is still in RUNNING, so its row can be clicked after other screens were
        // opened on top of it.
        clickRow(all, "王医生", R.id.attention); // the list row's own 关注
        resume(followed);
        idleUntil("王医生 followed from the list", () -> shows(followed, "王医生"));
    }

    /** A doctor's page with its introduction, articles, videos, audio and columns tabs. */
    @Test
    public void doctorPageShowsProfileAndEachTab() {
        // Opened by DOCTOR_ID alone, as a caller that holds only the doctor's id would open it.
        HomeDoctorInfoActivity page = open(new Intent(app(), HomeDoctorInfoActivity.class).putExtra("DOCTOR_ID", 2));
        idleUntil("the doctor", () -> "王医生".equals(text(page, R.id.name)));
        assertEquals("主任医师", text(page, R.id.job_title));
        assertTrue(text(page, R.id.followed).endsWith("人关注"));
        TabLayout tabs = page.findViewById(R.id.tab_top_yz);
        // Tab 0 is the introduction; tabs 1 to 4 are articles, videos, audio and columns.
        assertEquals(5, tabs.getTabCount());
        waitShows(page, "擅长脾胃病、失眠调理");

        tab(page, 1);
        waitShows(shownPage(page), "春季养生小知识", "中医眼中的睡眠");
        tab(page, 2);
        // Absence cannot be waited for, so the loads are settled first and only then is it checked
        // that no title shows.
        AppRun.settle();
        assertFalse("this doctor has no video", shows(shownPage(page), "春季养生小知识") || shows(shownPage(page), "八段锦"));
        tab(page, 3);
        waitShows(shownPage(page), "睡前放松音频");
        assertFalse(shows(shownPage(page), "营养问答") || shows(shownPage(page), "春季养生小知识"));
        tab(page, 4);
        waitShows(shownPage(page), "四季养生课");
    }

    /** Hospitals of the user's city, a hospital's page with its doctors, and its map. */
    @Test
    public void hospitalsListedWithTheirDoctorsAndShownOnTheMap() {
        AllHospitalActivity list = open(new Intent(app(), AllHospitalActivity.class));
        waitShows(list, "示例中医医院", "示例康复中心");
        assertFalse(shows(list, "示例综合医院"));

        // The hospital row is opened from its top_ll area.
        clickRow(list, "示例中医医院", R.id.top_ll);
        OrgDocInfoActivity hospital = next(list);
        idleUntil("the hospital", () -> "示例中医医院".equals(text(hospital, R.id.org_name)));
        assertEquals("示例路1号", text(hospital, R.id.org_adderss));
        waitShows(hospital, "王医生", "李医生");
        assertFalse(shows(hospital, "赵医生"));

        // The address row opens the map screen for this hospital.
        click(hospital, R.id.org_adderss_dh);
        LocalMapActivity map = next(hospital);
        // The map must place one marker at the hospital's position, with the hospital name as its
        // title and its info window open.
        List<Marker> markers = ((MapView) map.findViewById(R.id.map)).getMap().getMapScreenMarkers();
        assertEquals(1, markers.size());
        assertEquals("示例中医医院", markers.get(0).getTitle());
        // The tolerance of 1e-9 asks for the exact coordinates the backend holds.
        assertEquals(39.92, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(116.44, markers.get(0).getPosition().longitude, 1e-9);
        assertTrue(markers.get(0).isInfoWindowShown());
    }

    /** Patients added (with a missing field first), edited and deleted. */
    @Test
    public void patientsAreAddedEditedAndDeleted() throws IOException {
        AppRun.login("13911000004");
        SelectPatientActivity select = open(new Intent(app(), SelectPatientActivity.class));

        // next_but on the patient list opens the add screen.
        click(select, R.id.next_but);
        AddPatientActivity add = next(select);
        type(add, R.id.name_et, "张三");
        type(add, R.id.id_phonum_et, "13911000041");
        // With the ID number left out, the save is refused with a toast and the screen stays open.
        click(add, R.id.add_item_tv);
        assertEquals("请填写就诊人身份证号", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        type(add, R.id.id_et, "110105198001010011");
        click(add, R.id.add_item_tv);
        // The screen finishing is the sign that the save was accepted.
        idleUntil("patient added", add::isFinishing);
        resume(select);
        addPatient(select, "李四", "110105199202020022", "13911000042");
        waitShows(select, "张三", "李四", "13911000041");
        // Each row must show the gender beside the name; row(...) narrows the check to that
        // patient's own row.
        assertTrue(shows(row(root(select), "张三"), "男"));
        assertTrue(shows(row(root(select), "李四"), "女"));

        // The updata_ll area of a row opens the same add screen filled in for editing.
        clickRow(select, "张三", R.id.updata_ll);
        AddPatientActivity edit = next(select);
        assertEquals("张三", text(edit, R.id.name_et));
        type(edit, R.id.name_et, "张三丰");
        type(edit, R.id.id_et, "110105198001010011");
        type(edit, R.id.id_phonum_et, "13911000043");
        click(edit, R.id.add_item_tv);
        idleUntil("patient edited", edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        resume(select);
        waitShows(select, "张三丰", "13911000043");

        clickRow(select, "李四", R.id.updata_ll);
        AddPatientActivity delete = next(select);
        // Deleting asks for confirmation in a dialog, which is answered with 确认.
        click(delete, R.id.delete_item_tv);
        AppRun.clickText(AppRun.latestDialog().getWindow().getDecorView(), "确认");
        idleUntil("patient deleted", delete::isFinishing);
        resume(select);
        idleUntil("李四 gone", () -> !shows(select, "李四") && shows(select, "张三丰"));
        // The backend must hold exactly one patient after the delete.
        assertEquals(1, post("/consult/queryAllPatient", "{}").getAsJsonArray("data").size());

        // Tapping a row's top_ll hands the patient back as RESULT_OK and closes the list;
        // choosePatient relies on that.
        clickRow(select, "张三丰", R.id.top_ll);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertTrue(select.isFinishing());
    }

    /** An online consultation with symptoms and two pictures, sent to the cashier (type 1), unpaid. */
    @Test
    public void onlineConsultationIsOrderedAndStaysUnpaid() throws IOException {
        AppRun.login("13911000005");
        HomeDoctorInfoActivity page = open(new Intent(app(), HomeDoctorInfoActivity.class).putExtra("DOCTOR_ID", 101));
        // pagerReady is checked first, because shownPage fails while the pager has no adapter or
        // page view yet.
        idleUntil("the introduction", () -> pagerReady(page) && shows(shownPage(page), "颈肩腰腿痛"));
        shownPage(page).findViewById(R.id.online_wenzhen).performClick();
        // The consultation popup offers the three kinds; the row of the text consultation is
        // tapped.
        waitShows(popup(), "图文咨询", "语音咨询", "视频咨询");
        clickRow(popup(), "图文咨询", R.id.sp_cons);
        DocOnlineActivity online = next(page);
        assertEquals("李医生", text(online, R.id.name));

        click(online, R.id.next_but);
        // Sending with no description is refused with a toast.
        assertEquals("请描述您的病情", ShadowToast.getTextOfLatestToast());
        // table_text_1 puts its label into the description box as a starting text.
        click(online, R.id.table_text_1);
        assertEquals("症状描述:", text(online, R.id.et_isme));
        type(online, R.id.et_isme, "症状描述:颈肩酸痛两周");
        // Two pictures are given to the picture grid as if the gallery had returned them.
        addPictures(online.findViewById(R.id.recycler), picked("neck-1.png"), picked("neck-2.png"));
        click(online, R.id.next_but);
        // The pictures are uploaded before the next screen starts, so the wait runs until an
        // intent appears.
        idleUntil("the pictures uploaded", () -> shadowOf(online).peekNextStartedActivity() != null);
        DocNextActivity confirm = next(online);
        // The confirm screen shows this doctor's price for a text consultation.
        assertEquals("20.0", text(confirm, R.id.money_tv));
        assertEquals("图文咨询", text(confirm, R.id.type_name_tv));
        choosePatient(confirm, "王五", "110105197003030031", "13911000051");

        click(confirm, R.id.save_btn);
        PaySettlementActivity cashier = next(confirm);
        assertEquals("20.0", text(cashier, R.id.maney));
        click(cashier, R.id.goto_pay);
        // The payment cannot succeed in the test; the cashier closes with the 支付失败 toast.
        idleUntil("the payment answered", cashier::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        // The newest consult order for status 100 is the one just made; orderStatus 0 means it is
        // unpaid.
        JsonObject order = post("/order/queryConsultOrder", "{\"current\":1,\"size\":10,\"status\":100}")
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("lywz", order.get("consultCode").getAsString());
        assertEquals(0, order.get("orderStatus").getAsInt());
        assertEquals("症状描述:颈肩酸痛两周", order.get("userMessage").getAsString());
        JsonObject detail = post("/order/queryConsultOrderDetail", "{\"id\":\"" + order.get("id").getAsString() + "\"}")
                .getAsJsonObject("data");
        assertEquals("王五", detail.get("userName").getAsString());
        // The two uploaded pictures come back as one comma-separated string.
        assertEquals(2, detail.get("illnessPicture").getAsString().split(",").length);
    }

    /** An appointment with a day and time from the calendar, sent to the cashier (type 6), unpaid. */
    @Test
    public void appointmentIsBookedOnAChosenDayAndStaysUnpaid() throws IOException {
        AppRun.login("13911000006");
        HomeDoctorInfoActivity page = open(new Intent(app(), HomeDoctorInfoActivity.class).putExtra("DOCTOR_ID", 2));
        idleUntil("the introduction", () -> pagerReady(page) && shows(shownPage(page), "脾胃病"));
        // yuyue_wenzhen on the introduction page opens the booking popup.
        shownPage(page).findViewById(R.id.yuyue_wenzhen).performClick();
        waitShows(popup(), "线下预约");
        clickRow(popup(), "线下预约", R.id.sp_cons);
        DocOnlineActivity online = next(page);
        // A booking shows the yuyue_rl row for the time, which a plain consultation does not.
        assertTrue(online.findViewById(R.id.yuyue_rl).isShown());
        click(online, R.id.next_but);
        assertEquals("请描述您的病情", ShadowToast.getTextOfLatestToast());
        // The refused send started nothing, so the intent read later belongs to the valid send.
        assertNull(shadowOf(online).peekNextStartedActivity());
        type(online, R.id.et_isme, "胃胀，想当面看诊");

        click(online, R.id.select_time);
        View calendar = popup();
        // The calendar loads its bookable days after opening; the first shown text containing 可预约
        // is tapped.
        idleUntil("bookable days", () -> findTextContaining(calendar, "可预约") != null);
        TextView day = findTextContaining(calendar, "可预约");
        day.performClick();
        // radio_but2 picks the afternoon slot, and the chosen time must end in 14:00.
        calendar.findViewById(R.id.radio_but2).performClick();
        calendar.findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String chosen = text(online, R.id.select_time);
        // The chosen time is shown as yyyy-MM-dd HH:mm.
        assertTrue(chosen, chosen.matches("\\d{4}-\\d{2}-\\d{2} 14:00"));

        click(online, R.id.next_but);
        DocNextActivity confirm = next(online);
        assertEquals("50.0", text(confirm, R.id.money_tv));
        choosePatient(confirm, "赵六", "110105198504040042", "13911000061");
        click(confirm, R.id.save_btn);
        PaySettlementActivity cashier = next(confirm);
        click(cashier, R.id.goto_pay);
        idleUntil("the payment answered", cashier::isFinishing);

        JsonObject order = post("/order/queryConsultOrder", "{\"current\":1,\"size\":10,\"status\":100}")
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("xxwz", order.get("consultCode").getAsString());
        assertEquals(0, order.get("orderStatus").getAsInt());
        JsonObject detail = post("/order/queryConsultOrderDetail", "{\"id\":\"" + order.get("id").getAsString() + "\"}")
                .getAsJsonObject("data");
        // reserveTime is milliseconds, formatted in the default time zone; it must match the text
        // the screen showed.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(detail.get("reserveTime").getAsLong())), chosen);
        assertEquals("赵六", detail.get("userName").getAsString());
    }

    /** Two guide applications from the 导诊 tab to the cashier (type 15), listed, paid again (type 16), cancelled and deleted. */
    @Test
    public void guideApplicationsAreOrderedListedCancelledAndDeleted() {
        AppRun.login("13911000007");
        MainActivity main = open(new Intent(app(), MainActivity.class));
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(MainActivity.TAB_DAOZHEN).select();
        // The 导诊 tab shows the normal guide price once it has loaded.
        idleUntil("the guide price", () -> "¥199.00".equals(text(main, R.id.prize_guide)));
        click(main, R.id.next_but);
        // Without a patient the send is refused first; then, with a patient but no text, it is
        // refused again.
        assertEquals("请选择患者信息", ShadowToast.getTextOfLatestToast());
        choosePatient(main, "孙七", "110105197505050051", "13911000071");
        assertEquals("孙七", text(main, R.id.name_tv));
        click(main, R.id.next_but);
        assertEquals("请描述您的病情", ShadowToast.getTextOfLatestToast());
        for (String illness : new String[]{"想挂专家号看腰痛", "陪诊做胃镜"}) {
            // Two guide orders are sent one after the other, each left unpaid at a price of 199.0.
            orderGuide(main, illness, "199.0");
        }

        MeInquiryRecordActivity records = open(new Intent(app(), MeInquiryRecordActivity.class));
        // rd_home_3 switches the records to guide orders.
        click(records, R.id.rd_home_3);
        idleUntil("two unpaid guide orders", () -> rows(records, "待付款") == 2);
        clickRow(records, "孙七", R.id.item);
        GuideOrderDetailActivity detail = next(records);
        idleUntil("the guide order", () -> "孙七".equals(text(detail, R.id.patient_name)));
        assertEquals("¥199.00", text(detail, R.id.price));
        assertEquals("去支付", text(detail, R.id.statu_action_btn));
        // Either illness may come first, so the row clicked can be either of the two orders.
        assertTrue(text(detail, R.id.patient_introduce).matches("想挂专家号看腰痛|陪诊做胃镜"));
        // An unpaid guide order offers 去支付, which opens the cashier again with the same price.
        click(detail, R.id.statu_action_btn);
        PaySettlementActivity again = next(detail);
        assertEquals("199.0", text(again, R.id.maney));
        click(again, R.id.goto_pay);
        idleUntil("the payment answered", again::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        MeUnifiedOrderActivity orders = open(new Intent(app(), MeUnifiedOrderActivity.class));
        idleUntil("the guide orders", () -> rows(orders, "导诊服务") == 2);
        // The first cancel and delete is done in the order list, which must then show one guide
        // order.
        cancelAndDeleteAGuideOrder(orders, 1);
        MeInquiryRecordActivity reopened = open(new Intent(app(), MeInquiryRecordActivity.class));
        click(reopened, R.id.rd_home_3);
        idleUntil("one guide order left", () -> rows(reopened, "孙七") == 1);
        // The second one is deleted from the order list while the reopened records still show the
        // order; the pull-down below then refreshes the records.
        cancelAndDeleteAGuideOrder(orders, 0);
        AppRun.pullDown((View) row(root(reopened), "孙七").getParent());
        AppRun.settle();
        // After the refresh returns no rows, none of the deleted orders may stay on screen.
        assertEquals("a refresh to an empty page keeps the deleted order", 0, rows(reopened, "孙七"));
    }

    /** Invited: a scanned guide invite opens the 导诊 tab again at the inviter's recommended price. */
    @Test
    public void scannedGuideInviteOpensTheGuideTabAtTheRecommendedPrice() {
        AppRun.login("13911000011");
        MainActivity main = open(new Intent(app(), MainActivity.class));
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        tabs.getTabAt(MainActivity.TAB_DAOZHEN).select();
        idleUntil("the guide price", () -> "¥199.00".equals(text(main, R.id.prize_guide)));
        // The scanned text is a JSON invite of type 6; the tab's price then drops to the inviter's
        // recommended price.
        AppRun.scan(main, " { \"type\": 6, \"userId\": 1 }");
        idleUntil("the recommended price", () -> "¥169.00".equals(text(main, R.id.prize_guide)));
        // The scan must leave the 导诊 tab selected.
        assertEquals(MainActivity.TAB_DAOZHEN, tabs.getSelectedTabPosition());

        choosePatient(main, "郑十", "110105198209090091", "13911000111");
        orderGuide(main, "陪诊看膝盖", "169.0");
        MeInquiryRecordActivity records = open(new Intent(app(), MeInquiryRecordActivity.class));
        click(records, R.id.rd_home_3);
        waitShows(records, "郑十");
        clickRow(records, "郑十", R.id.item);
        GuideOrderDetailActivity detail = next(records);
        idleUntil("the guide order", () -> "郑十".equals(text(detail, R.id.patient_name)));
        // The order detail proves that the backend charged the lower price, not only that the
        // screen showed it.
        assertEquals("the server charged the recommended price", "¥169.00", text(detail, R.id.price));
    }

    /** Precision-medicine teams by type, a team's page and reviews, a team order and a screening package to the cashier (type 12), unpaid, then my orders and a cancel. */
    @Test
    public void precisionMedicineIsBrowsedOrderedAndCancelled() {
        AppRun.login("13911000008");
        PrecisionMedicineActivity teams = open(new Intent(app(), PrecisionMedicineActivity.class));
        waitShows(teams, "肿瘤早筛", "慢病管理", "慢病营养管理团队", "消化系统精准筛查团队");
        // Tapping a type narrows the team list to that type's teams.
        clickRow(teams, "慢病管理", R.id.type_item_tv);
        idleUntil("one type's team", () -> shows(teams, "慢病营养管理团队") && !shows(teams, "消化系统精准筛查团队"));
        clickRow(teams, "肿瘤早筛", R.id.type_item_tv);
        idleUntil("the other type's team", () -> shows(teams, "消化系统精准筛查团队") && !shows(teams, "慢病营养管理团队"));
        // The type_jz extra opens the screen already narrowed to type "2".
        PrecisionMedicineActivity chronic = open(new Intent(app(), PrecisionMedicineActivity.class).putExtra("type_jz", "2"));
        idleUntil("the intent's type's team", () -> shows(chronic, "慢病营养管理团队") && !shows(chronic, "消化系统精准筛查团队"));
        // A pull-down refresh must keep the type from the intent, not fall back to all teams.
        AppRun.pullDown(chronic.findViewById(R.id.tame_rv));
        AppRun.settle();
        assertFalse("a refresh shows another type's team", shows(chronic, "消化系统精准筛查团队"));
        assertTrue("a refresh keeps the shown type's team", shows(chronic, "慢病营养管理团队"));

        // The first team screen still shows the 肿瘤早筛 type chosen last, so its screening team can
        // be clicked there.
        clickRow(teams, "消化系统精准筛查团队", R.id.item_ll);
        PrecisionMedicineInfoActivity team = next(teams);
        idleUntil("the team's leader", () -> "王医生".equals(text(team, R.id.info_name)));
        assertEquals("示例中医医院", text(team, R.id.info_yiyuan));
        waitShows(team, "团队解答很耐心。");
        // all_evaluate opens every review of the team.
        click(team, R.id.all_evaluate);
        JzylPlActivity reviews = next(team);
        waitShows(reviews, "团队解答很耐心。", "示例会员");

        // but_ll on the team page starts the team order through the consultation screen.
        click(team, R.id.but_ll);
        DocOnlineActivity apply = next(team);
        type(apply, R.id.et_isme, "想做一次消化系统早筛");
        click(apply, R.id.next_but);
        DocNextActivity confirm = next(apply);
        assertEquals("299.0", text(confirm, R.id.money_tv));
        choosePatient(confirm, "周八", "110105196806060061", "13911000081");
        click(confirm, R.id.save_btn);
        PaySettlementActivity cashier = next(confirm);
        // The cashier offers paying from the balance for this order.
        assertTrue("the balance is offered", cashier.findViewById(R.id.main_radiobutton_yue).isShown());
        click(cashier, R.id.goto_pay);
        idleUntil("the payment answered", cashier::isFinishing);

        // The team list's own but_ll starts the screening package, whose consultation screen has
        // no doctor row.
        click(teams, R.id.but_ll);
        DocOnlineActivity screening = next(teams);
        assertFalse(screening.findViewById(R.id.doc_rl).isShown());
        type(screening, R.id.et_isme, "筛查套餐");
        click(screening, R.id.next_but);
        DocNextActivity screeningConfirm = next(screening);
        assertEquals("99.0", text(screeningConfirm, R.id.money_tv));
        // The patient added for the team order is filled in again, so no new patient is chosen.
        idleUntil("the patient preselected", () -> "周八".equals(text(screeningConfirm, R.id.name_tv)));
        click(screeningConfirm, R.id.save_btn);
        PaySettlementActivity screeningCashier = next(screeningConfirm);
        click(screeningCashier, R.id.goto_pay);
        idleUntil("the payment answered", screeningCashier::isFinishing);

        MeInquiryRecordActivity records = open(new Intent(app(), MeInquiryRecordActivity.class));
        click(records, R.id.rd_home_2);
        // rd_home_2 shows precision-medicine orders; both must be unpaid.
        idleUntil("both orders unpaid", () -> rows(records, "待付款") == 2 && shows(records, "消化系统精准筛查团队"));
        clickRow(records, "消化系统精准筛查团队", R.id.top_ll);
        JzylInquiryInfoActivity order = next(records);
        idleUntil("the order", () -> "未付款".equals(text(order, R.id.type)));
        assertEquals("周八", text(order, R.id.name_tv));
        assertEquals("想做一次消化系统早筛", text(order, R.id.content_tv));
        // order_tv_1 cancels the unpaid order after 确认.
        click(order, R.id.order_tv_1);
        AppRun.clickText(AppRun.latestDialog().getWindow().getDecorView(), "确认");
        idleUntil("cancelled", order::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        MeInquiryRecordActivity reopened = open(new Intent(app(), MeInquiryRecordActivity.class));
        click(reopened, R.id.rd_home_2);
        // The cancelled order shows as 交易关闭 while the other stays unpaid.
        idleUntil("the cancelled order closed", () -> rows(reopened, "交易关闭") == 1 && rows(reopened, "待付款") == 1);
    }

    /** My consultation records list two unpaid orders; one is paid again (type 11, unpaid), cancelled and deleted. */
    @Test
    public void consultationRecordsAreListedPaidAgainCancelledAndDeleted() {
        AppRun.login("13911000009");
        // The first order adds the patient; the second expects that patient to be filled in
        // already.
        orderConsult(2, "王医生", "lywz", "图文咨询", 1000, "最近总是失眠", true);
        orderConsult(101, "李医生", "spwz", "视频咨询", 6000, "肩膀疼", false);

        MeInquiryRecordActivity records = open(new Intent(app(), MeInquiryRecordActivity.class));
        idleUntil("both orders", () -> rows(records, "未付款") == 2);
        waitShows(records, "最近总是失眠", "肩膀疼", "视频咨询");
        clickRow(records, "王医生", R.id.top_ll);
        InquiryInfoActivity detail = next(records);
        idleUntil("the order", () -> "未付款".equals(text(detail, R.id.type)));
        assertEquals("王医生", text(detail, R.id.name));
        assertEquals("吴九", text(detail, R.id.name_tv));
        assertEquals("男", text(detail, R.id.gender_tv));
        assertEquals("最近总是失眠", text(detail, R.id.content_tv));

        // order_tv_2 on an unpaid order opens the cashier again.
        click(detail, R.id.order_tv_2);
        PaySettlementActivity cashier = next(detail);
        // The 1000 passed as DOC_MONEY shows as 10.0 at the cashier.
        assertEquals("10.0", text(cashier, R.id.maney));
        click(cashier, R.id.goto_pay);
        idleUntil("the payment answered", cashier::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        // order_tv_1 cancels after confirmation, and the detail screen closes.
        click(detail, R.id.order_tv_1);
        AppRun.clickText(AppRun.latestDialog().getWindow().getDecorView(), "确认");
        idleUntil("cancelled", detail::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        resume(records);
        clickRow(records, "王医生", R.id.top_ll);
        InquiryInfoActivity closed = next(records);
        idleUntil("the order closed", () -> "交易关闭".equals(text(closed, R.id.type)));
        // On a closed order, the same button reads 删除 and deletes.
        assertEquals("删除", text(closed, R.id.order_tv_1));
        click(closed, R.id.order_tv_1);
        AppRun.clickText(AppRun.latestDialog().getWindow().getDecorView(), "确认");
        idleUntil("deleted", closed::isFinishing);
        resume(records);
        // Only the second order is left, and the first doctor's row is gone.
        idleUntil("one order left", () -> rows(records, "未付款") == 1 && !shows(records, "王医生"));
    }

    /** From a consultation row into the IM chat with the doctor; the message list shows the conversation. */
    @Test
    public void chatWithTheDoctorFromAConsultationIsListedInMessages() {
        AppRun.login("13911000010");
        orderConsult(2, "王医生", "lywz", "图文咨询", 1000, "睡眠问题", true);
        MeInquiryRecordActivity records = open(new Intent(app(), MeInquiryRecordActivity.class));
        waitShows(records, "睡眠问题");
        // The row's chat button is hidden while the order is unpaid.
        assertFalse("no chat for an unpaid order", row(root(records), "睡眠问题").findViewById(R.id.next_but).isShown());
        clickRow(records, "王医生", R.id.top_ll);
        InquiryInfoActivity detail = next(records);
        idleUntil("the order", () -> "未付款".equals(text(detail, R.id.type)));
        click(detail, R.id.order_tv_1);
        AppRun.clickText(AppRun.latestDialog().getWindow().getDecorView(), "确认");
        idleUntil("cancelled", detail::isFinishing);
        resume(records);
        // After the cancel and a reload, the row shows its chat button.
        idleUntil("the chat button", () -> row(root(records), "睡眠问题").findViewById(R.id.next_but).isShown());

        clickRow(records, "睡眠问题", R.id.next_but);
        // The chat is started through the application, so its intent is read from the application
        // and not from the records screen.
        ChatActivity chat = open(shadowOf(app()).getNextStartedActivity());
        assertTrue(shows(chat, "王医生"));
        click(chat, R.id.chat_send);
        // An empty message is refused with a toast.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        for (String message : new String[]{"医生您好", "想再问问睡眠的事"}) {
            type(chat, R.id.chat_input, message);
            click(chat, R.id.chat_send);
            waitShows(chat, message);
        }
        // After each send the input box is cleared.
        assertEquals("", text(chat, R.id.chat_input));

        NoticeActivity notice = open(new Intent(app(), NoticeActivity.class));
        // The message list shows the conversation by its last message, and tapping it opens the
        // chat again.
        waitShows(notice, "想再问问睡眠的事");
        row(root(notice), "想再问问睡眠的事").performClick();
        ChatActivity again = next(notice);
        waitShows(again, "医生您好", "想再问问睡眠的事");

        // 王医生 (user 13800000002) gets the message and replies; the reply reaches the patient
        AppRun.login("13800000002");
        // Logged in as the doctor, the same conversation is listed and answered.
        NoticeActivity doctor = open(new Intent(app(), NoticeActivity.class));
        waitShows(doctor, "想再问问睡眠的事");
        row(root(doctor), "想再问问睡眠的事").performClick();
        ChatActivity reply = next(doctor);
        waitShows(reply, "医生您好");
        type(reply, R.id.chat_input, "睡前别看手机");
        click(reply, R.id.chat_send);
        AppRun.login("13911000010");
        // Back as the patient, the doctor's reply shows in the message list.
        waitShows(open(new Intent(app(), NoticeActivity.class)), "睡前别看手机");
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static final Map<Activity, ActivityController<? extends Activity>> RUNNING = new IdentityHashMap<>();

    private static android.app.Application app() {
        // Robolectric's application, used as the context of the test's intents.
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity of the intent and keeps its controller (for resume). */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) {
        try {
            // The class comes from the intent's component, so the intent must name an activity
            // class explicitly.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start and resume; the looper is then idled so posted loads run
            // before the test reads the screen.
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            RUNNING.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts what the activity started last. */
    private static <T extends Activity> T next(Activity from) {
        // Consumes the last started intent, so a second call returns the one after it or fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no activity", intent);
        return open(intent);
    }

    /** The user comes back to the activity (onPause, onResume). */
    private static void resume(Activity activity) {
        // The activity must have been started through open or next, or RUNNING has no controller
        // for it.
        RUNNING.get(activity).pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds a patient through AddPatientActivity started from SelectPatientActivity. */
    private static void addPatient(SelectPatientActivity select, String name, String idNo, String phone) {
        click(select, R.id.next_but);
        AddPatientActivity add = next(select);
        type(add, R.id.name_et, name);
        type(add, R.id.id_et, idNo);
        type(add, R.id.id_phonum_et, phone);
        click(add, R.id.add_item_tv);
        // Waiting for the add screen to finish, then resuming the list, makes the new patient
        // appear; the last wait proves it is listed.
        idleUntil("patient " + name + " added", add::isFinishing);
        resume(select);
        idleUntil("patient " + name + " listed", () -> row(root(select), name) != null);
    }

    /**
     * Orders a consultation from its confirm screen, started as DocOnlineActivity starts it, and
     * leaves it unpaid at the cashier (type 1). The first order of a user adds the patient.
     */
    private static void orderConsult(int doctorId, String doctor, String code, String title, int price, String message,
                                     boolean first) {
        // The bean carries only the id and name of the doctor the order is for.
        HomeRecordsBean bean = new HomeRecordsBean();
        bean.setId(doctorId);
        bean.setRealName(doctor);
        // The extras give the price, consultation code, message and title directly, so the
        // consultation screen is skipped; ORDER_DOC_TyPE 1 marks the kind of order.
        DocNextActivity confirm = open(new Intent(app(), DocNextActivity.class).putExtra("HOME_RECORDS_BEAN", bean)
                .putExtra("DOC_MONEY", price).putExtra("DOC_TYPE", code).putExtra("DOC_CONTENT", message)
                .putExtra("DOC_CHECK", false).putExtra("TITLE_ONLINE", title).putExtra("ORDER_DOC_TyPE", 1));
        if (first) {
            choosePatient(confirm, "吴九", "110105196507070071", "13911000091");
        } else {
            // For a later order the patient added by the first order is expected to be chosen
            // already.
            idleUntil("the patient preselected", () -> "吴九".equals(text(confirm, R.id.name_tv)));
        }
        click(confirm, R.id.save_btn);
        PaySettlementActivity cashier = next(confirm);
        click(cashier, R.id.goto_pay);
        idleUntil("the payment answered", cashier::isFinishing);
    }

    /** Picks a new patient on the consultation's confirm screen, as its patient row does. */
    private static void choosePatient(Activity confirm, String name, String idNo, String phone) {
        // Saving before a patient is chosen must be refused with the 请选择就诊人 toast.
        click(confirm, R.id.save_btn);
        assertEquals("请选择就诊人", ShadowToast.getTextOfLatestToast());
        click(confirm, R.id.top_ll);
        // peek keeps the request, and next then consumes it; the request is needed again for
        // receiveResult.
        Intent request = shadowOf(confirm).peekNextStartedActivity();
        SelectPatientActivity select = next(confirm);
        addPatient(select, name, idNo, phone);
        waitShows(select, name);
        clickRow(select, name, R.id.top_ll);
        // The list's result code and intent are handed to the confirm screen as the answer to its
        // request.
        shadowOf(confirm).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(name, text(confirm, R.id.name_tv));
    }

    /**
     * Bytes written into each picked file.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** When the gallery was last opened: PictureSelector ignores a second open within 800 ms. */
    private static long galleryOpened;

    /** Taps the picture grid's add cell and answers the gallery with these pictures. */
    private static void addPictures(RecyclerView grid, LocalMedia... media) {
        // The storage and camera permissions are granted so the add cell opens the selector
        // without a prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        layout(grid);
        // Cleared so the assertion below proves that this tap set a new listener.
        PictureSelectionConfig.listener = null;
        idleUntil("the gallery's double-tap guard", () -> System.currentTimeMillis() - galleryOpened > 900);
        galleryOpened = System.currentTimeMillis();
        // The last cell of the grid is the add cell.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.fiv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("no picture selector was opened", PictureSelectionConfig.listener);
        // The listener gets a fresh mutable list of the picked media, as the selector would return
        // it.
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Arrays.asList(media)));
        shadowOf(Looper.getMainLooper()).idle();
        // the gallery screen itself is not run: its answer is given above
        shadowOf((Activity) grid.getContext()).getNextStartedActivity();
    }

    private static LocalMedia picked(String name) throws IOException {
        // Each picture is a real file in the cache, and both its path and its compressed path
        // point at it.
        File file = new File(app().getCacheDir(), name);
        Files.write(file.toPath(), PNG);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setCompressed(true);
        media.setMimeType("image/png");
        return media;
    }

    private static TextView findTextContaining(View view, String part) {
        // Returns the first shown TextView, depth-first, whose text contains the part, or null.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextContaining(group.getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tab(Activity activity, int index) {
        ((TabLayout) activity.findViewById(R.id.tab_top_yz)).getTabAt(index).select();
        // Idles so the selected tab's page is created before it is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pager has its adapter and the shown page has its view (both come after the detail loads). */
    private static boolean pagerReady(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.No_scroll_yz);
        // Both the adapter and the current fragment's view must exist, or shownPage would fail.
        return pager.getAdapter() != null
                && ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView() != null;
    }

    /** The page of the activity's pager that is shown now (the pager adapters keep their pages). */
    private static View shownPage(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.No_scroll_yz);
        // Laying out the pager first lets the current page get a view.
        layout(pager);
        Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertNotNull("no page shown", page.getView());
        return page.getView();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Lays out the lists and pagers under the view, so their rows exist. */
    private static void layoutLists(View view) {
        // Lists and pagers get a real size; the children of a RecyclerView are not walked, because
        // row and rows handle its rows.
        if (view instanceof RecyclerView || view instanceof ViewPager) {
            layout(view);
        }
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                layoutLists(group.getChildAt(i));
            }
        }
    }

    private static void layout(View view) {
        // Width exactly 1080 and height at most 20000, so a tall list builds its rows instead of
        // only the first screenful; a list measured at 3000 is given bounds from its top to top +
        // 3000.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + 1080, view.getTop() + view.getMeasuredHeight());
    }

    /** Whether a shown text under the view contains the part (rows of side-scrolling lists too). */
    private static boolean shows(View view, String part) {
        // Matches on part of a text, unlike an exact match, and then looks in side-scrolling lists
        // whose rows are off screen.
        layoutLists(view);
        for (String text : AppRun.texts(view)) {
            if (text.contains(part)) {
                return true;
            }
        }
        return sideRow(view, part) != null;
    }

    /** The row showing the part in a side-scrolling list under the view, scrolled into sight. */
    private static View sideRow(View view, String part) {
        // The RecyclerView inside a ViewPager2 also scrolls sideways, so it is left out and its
        // pages are searched as plain views.
        if (view instanceof RecyclerView && !(view.getParent() instanceof ViewPager2)
                && ((RecyclerView) view).getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) ((RecyclerView) view).getLayoutManager()).getOrientation() == RecyclerView.HORIZONTAL) {
            RecyclerView list = (RecyclerView) view;
            // Each position is scrolled to and laid out so its holder exists; the first row whose
            // texts contain the part is returned.
            for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getItemCount(); p++) {
                list.scrollToPosition(p);
                layout(list);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
                if (holder != null && AppRun.texts(holder.itemView).stream().anyMatch(t -> t.contains(part))) {
                    return holder.itemView;
                }
            }
            return null;
        }
        // Hidden groups are skipped, so a row on a hidden page does not count.
        if (view instanceof ViewGroup && view.isShown()) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = sideRow(group.getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(Activity activity, String part) {
        return shows(root(activity), part);
    }

    private static void waitShows(Activity activity, String... parts) {
        waitShows(root(activity), parts);
    }

    private static void waitShows(View view, String... parts) {
        for (String part : parts) {
            idleUntil("\"" + part + "\" shown", () -> shows(view, part));
        }
    }

    /** How many list rows show the text. */
    private static int rows(Activity activity, String part) {
        return rows(root(activity), part);
    }

    private static int rows(View view, String part) {
        layoutLists(view);
        int n = 0;
        // A list row that holds inner rows adds their count; otherwise it counts 1 if it shows the
        // part.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                int inner = rows(list.getChildAt(i), part);
                // A row with an inner list showing the part twice adds 2, and a plain row showing
                // it adds 1.
                n += inner > 0 ? inner : shows(list.getChildAt(i), part) ? 1 : 0;
            }
        } else if (view instanceof ViewGroup) {
            // Outside lists, texts add nothing themselves, so a match that is not in any list
            // counts 0.
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                n += rows(group.getChildAt(i), part);
            }
        }
        return n;
    }

    /** Clicks the view with the id in the list row that shows the text. */
    private static void clickRow(Activity activity, String part, int id) {
        clickRow(root(activity), part, id);
    }

    private static void clickRow(View root, String part, int id) {
        View row = row(root, part);
        assertNotNull("no row shows " + part + " in " + AppRun.texts(root), row);
        // The row itself is the target when it has the id; otherwise the view with the id inside
        // the row is used.
        View target = row.getId() == id ? row : row.findViewById(id);
        assertNotNull("the row of " + part + " has no such view", target);
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(View view, String part) {
        layoutLists(view);
        // Rows of side-scrolling lists are found first, scrolled into sight.
        View side = sideRow(view, part);
        if (side != null) {
            return side;
        }
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                // The innermost matching row wins, so a row inside a nested list is returned
                // before its outer row.
                View inner = row(child, part);
                if (inner != null) {
                    return inner;
                }
                if (shows(child, part)) {
                    return child;
                }
            }
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = row(group.getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The 导诊 tab's patient row opens the patient list, where this patient is added and chosen. */
    private static void choosePatient(MainActivity main, String name, String idCard, String phone) {
        // top_ll on the 导诊 tab opens the patient list; the request is peeked so it can be answered
        // later.
        click(main, R.id.top_ll);
        Intent request = shadowOf(main).peekNextStartedActivity();
        SelectPatientActivity select = next(main);
        addPatient(select, name, idCard, phone);
        clickRow(select, name, R.id.top_ll);
        // The chosen patient is handed back to MainActivity, whose tab then shows the name.
        shadowOf(main).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The 导诊 tab's illness is typed and sent; the cashier shows the price and its pay answers. */
    private static void orderGuide(MainActivity main, String illness, String price) {
        type(main, R.id.et_isme, illness);
        click(main, R.id.next_but);
        PaySettlementActivity cashier = next(main);
        // The cashier must show the expected price before the payment is tried.
        assertEquals(price, text(cashier, R.id.maney));
        click(cashier, R.id.goto_pay);
        idleUntil("the payment answered", cashier::isFinishing);
    }

    /** The first guide order in 我的订单 is cancelled, then deleted, until the given number is left. */
    private static void cancelAndDeleteAGuideOrder(Activity orders, int left) {
        // The first row of the 导诊服务 rows is cancelled through order_tv_1 and 确认.
        clickRow(orders, "导诊服务", R.id.order_tv_1);
        AppRun.clickText(AppRun.latestDialog().getWindow().getDecorView(), "确认");
        // Once cancelled, the same row offers 删除订单 on its order_tv_1.
        idleUntil("a guide order cancelled", () -> shows(orders, "删除订单"));
        clickRow(orders, "删除订单", R.id.order_tv_1);
        AppRun.clickText(AppRun.latestDialog().getWindow().getDecorView(), "确认");
        // Done when the number of guide rows has dropped to left.
        idleUntil("the cancelled guide order deleted", () -> rows(orders, "导诊服务") == left);
    }

    /** The content of the popup shown last. */
    private static View popup() {
        PopupWindow window = shadowOf(app()).getLatestPopupWindow();
        // Fails when no popup has been shown; a popup that is already dismissed is still returned.
        assertNotNull("no popup shown", window);
        return window.getContentView();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        // Idles so the work the click posted runs before the test reads the screen.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asks the stand-in as the logged-in user. */
    private static JsonObject post(String path, String json) throws IOException {
        // The token is always sent, so the user must be logged in.
        Request request = new Request.Builder().url(backend().baseUrl() + path).header("ut", UserSpUtils.getUserToken())
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // A non-zero code fails with the whole answer as the message.
            assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
            return answer;
        }
    }
}
