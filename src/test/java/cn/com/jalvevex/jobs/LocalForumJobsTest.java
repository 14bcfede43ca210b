/*
 * Drives the local-service and forum screens end to end under Robolectric. Each test logs a user
 * in through AppRun, starts an activity, waits for backend data to render, then follows the
 * screens it launches via AppRun.next. The private helpers wrap the repeated steps: after every
 * click or tab selection they idle the main looper so posted work runs before the next assertion,
 * and waitShown polls the decor view until a text appears. No state is shared between tests except
 * the CUSTOMER number, and setUp runs before each one.
 */
package cn.com.jalvevex.jobs;

import static cn.com.jalvevex.AppRun.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.bigkoo.pickerview.lib.WheelView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.com.jalvevex.AppRun;
import cn.com.jalvevex.MainActivity;
import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.live.BaoMingActivity;
import cn.com.jalvevex.activity.live.BaoMingInfoActivity;
import cn.com.jalvevex.activity.live.LiveInfoActivity;
import cn.com.jalvevex.activity.live.LiveOrderActivity;
import cn.com.jalvevex.activity.live.LiveingActivity;
import cn.com.jalvevex.activity.live.MedicalForumActivity;
import cn.com.jalvevex.activity.live.PayLiveActivity;
import cn.com.jalvevex.activity.local.LocalActivity;
import cn.com.jalvevex.activity.local.LocalInfoActivity;
import cn.com.jalvevex.activity.local.LocalMapActivity;
import cn.com.jalvevex.activity.local.LocalOrderActivity;
import cn.com.jalvevex.activity.local.LocalOrderInfoActivity;
import cn.com.jalvevex.activity.me.MePurchasedActivity;
import cn.com.jalvevex.activity.pay.PaySettlementActivity;
import cn.com.jalvevex.bean.OrderBean;
import cn.com.jalvevex.utils.MapUtils;
import cn.com.jalvevex.utils.UserSpUtils;

/**
 * Local services with their write-off code, the forum's lectures with live chat and
 * replay, enrolment, paid access and the meeting orders, run against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class LocalForumJobsTest {

    /** The stand-in's customer whose paid service orders and bought replay the jobs show. */
    private static final String CUSTOMER = "13915000000";

    /**
     * Runs before each test: backend() first, then UserSpUtils.clear(); each test then logs in for
     * itself with AppRun.login.
     */
    @Before
    public void setUp() {
        backend();
        UserSpUtils.clear();
    }

    /**
     * A local service is found on the map and ordered; unpaid, it waits in the bought
     * services, is cancelled (a reason is asked for) and deleted; a paid order shows its write-off
     * code as text and as a QR code.
     */
    @Test
    public void localServiceIsOrderedCancelledDeletedAndAPaidOneShowsItsCode() throws Exception {
        // An ordinary user orders the service; the paid order checked at the end belongs to
        // CUSTOMER, so the test switches users there.
        AppRun.login("13914000001");
        // a service whose detail does not come (the stand-in has no such one) is not ordered
        LocalInfoActivity gone = AppRun.start(LocalInfoActivity.class, new Intent().putExtra("LOCAL_ID", 9999));
        // Letting the detail request for id 9999 finish first means the button is tapped with no
        // detail loaded, which is what produces the retry toast.
        AppRun.settle();
        click(gone, R.id.lreg_but);
        assertEquals("请稍后再试", ShadowToast.getTextOfLatestToast());
        // No activity was started, so the tap stopped at the toast.
        assertEquals(null, shadowOf(gone).getNextStartedActivity());
        LocalActivity list = AppRun.start(LocalActivity.class, new Intent());
        waitShown(list, "艾灸调理");
        waitShown(list, "中医推拿");
        // clickIn climbs from the title text to its RecyclerView row and clicks the row's view
        // with this id, not just any matching id on screen.
        clickIn(list, "中医推拿", R.id.com_rank_item_rl);
        LocalInfoActivity info = (LocalInfoActivity) AppRun.next(list);
        waitShown(info, "示例街3号");
        click(info, R.id.md_address);
        LocalMapActivity map = (LocalMapActivity) AppRun.next(info);
        // The first marker on the 2D map carries the service's name as its title and its latitude,
        // compared to within 1e-9.
        Marker place = ((MapView) map.findViewById(R.id.map)).getMap().getMapScreenMarkers().get(0);
        assertEquals("示例康复中心", place.getTitle());
        assertEquals(39.96, place.getPosition().latitude, 1e-9);
        // 导 航 opens an installed map app (the first in the picker) at the place
        PackageInfo gaode = new PackageInfo();
        // Registering the package in the shadow package manager makes that map app count as
        // installed, so the navigation picker can offer it.
        gaode.packageName = MapUtils.PN_GAODE_MAP;
        shadowOf(map.getPackageManager()).installPackage(gaode);
        // The picker opens on the first installed app; tv_finish confirms it, and the next started
        // intent must target that package.
        AppRun.clickText(map.getWindow().getDecorView(), "导 航");
        map.getWindow().getDecorView().findViewById(R.id.tv_finish).performClick();
        assertEquals(MapUtils.PN_GAODE_MAP, shadowOf(map).getNextStartedActivity().getPackage());
        // The order is placed from the detail screen, which is still open under the map.
        click(info, R.id.lreg_but);
        LocalOrderActivity order = (LocalOrderActivity) AppRun.next(info);
        waitShown(order, "60分钟推拿");
        ((EditText) order.findViewById(R.id.user_name)).setText("赵六");
        ((EditText) order.findViewById(R.id.phone)).setText("13914000101");
        ((EditText) order.findViewById(R.id.beizhu)).setText("下午到店");
        click(order, R.id.goto_pay);
        PaySettlementActivity cashier = (PaySettlementActivity) AppRun.next(order);
        // The cashier receives the order as a serialized OrderBean under ORDER_BEAN; its order
        // type must be 8.
        assertEquals(8, ((OrderBean) cashier.getIntent().getSerializableExtra("ORDER_BEAN")).getOrderType());
        // Paying is tapped, but the order later lists as unpaid; settle only lets the request
        // finish before the list is opened.
        click(cashier, R.id.goto_pay);
        AppRun.settle();

        MePurchasedActivity bought = AppRun.start(MePurchasedActivity.class, new Intent());
        waitShown(bought, "未付款");
        clickIn(bought, "未付款", R.id.top_ll);
        LocalOrderInfoActivity unpaid = (LocalOrderInfoActivity) AppRun.next(bought);
        waitShown(unpaid, "下午到店");
        assertTrue(shows(unpaid, "去付款") && shows(unpaid, "赵六"));
        // quan_ll stays hidden while the order is unpaid, unlike the paid order below that shows
        // its code.
        assertFalse(unpaid.findViewById(R.id.quan_ll).isShown());
        // On an unpaid row, order_tv_1 cancels, which opens the reasons popup.
        clickIn(bought, "未付款", R.id.order_tv_1);
        View reasons = popup();
        reasons.findViewById(R.id.save_btn).performClick();
        // Saving with no reason picked only toasts; radio_but1 then picks one, and the second save
        // closes the order, which flips the row's status.
        assertEquals("请选择退货/退款原因", ShadowToast.getTextOfLatestToast());
        reasons.findViewById(R.id.radio_but1).performClick();
        reasons.findViewById(R.id.save_btn).performClick();
        waitShown(bought, "交易关闭");
        clickIn(bought, "交易关闭", R.id.order_tv_1);
        // On a closed row the same button deletes, once the latest dialog is confirmed; the wait
        // ends when the row is gone.
        AppRun.clickText(AppRun.latestDialog().getWindow().getDecorView(), "确认");
        AppRun.idleUntil("deleted", () -> !shows(bought, "交易关闭"));

        AppRun.login(CUSTOMER);
        LocalOrderInfoActivity paid = AppRun.start(LocalOrderInfoActivity.class,
                new Intent().putExtra("ORDER_INFO_ID", "2024050100011"));
        // The code is displayed in two groups of four digits.
        waitShown(paid, "券码:5201 3140");
        // The QR image encodes JSON with the order id, type 2, the logged-in user's id and the
        // unspaced code; qrText reads it back from the ImageView.
        assertEquals("{\"id\":\"2024050100011\",\"type\":2,\"userId\":\"" + UserSpUtils.getUserId() + "\",\"code\":\"52013140\"}",
                AppRun.qrText(paid.findViewById(R.id.img_ereima)));
    }

    /**
     * The forum lists lectures to enrol in, live and replayed; a live room shows its details,
     * two messages go to the group chat and a later viewer sees them; a free replay plays the picked
     * part; the lecture player screen sets up its player.
     */
    @Test
    public void forumLecturesLiveChatAndReplay() {
        AppRun.login("13914000002");
        MedicalForumActivity forum = AppRun.start(MedicalForumActivity.class, new Intent());
        waitShown(forum, "中医养生论坛");
        waitShown(forum, "营养健康讲座");
        // The forum's first tab lists lectures open for enrolment; a row opens the enrolment
        // detail with its countdown.
        clickIn(forum, "营养健康讲座", R.id.top_ll);
        BaoMingInfoActivity lecture = (BaoMingInfoActivity) AppRun.next(forum);
        waitShown(lecture, "距离报名结束");
        // Tab 1 lists live lectures.
        tab(forum, 1);
        waitShown(forum, "健康直播间");
        clickIn(forum, "健康直播间", R.id.top_ll);
        LiveingActivity live = (LiveingActivity) AppRun.next(forum);
        waitShown(live, "健康直播间示例介绍");
        // Tab 1 of the live room is its chat.
        tab(live, 1);
        // An empty message is refused with a toast.
        say(live, "");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        say(live, "老师好");
        say(live, "请问每天练多久");
        waitShown(live, "请问每天练多久");

        // A second user opens the same room by copying the first intent, so every extra, the room
        // id included, matches.
        AppRun.login("13914000003");
        LiveingActivity later = AppRun.start(LiveingActivity.class, new Intent(live.getIntent()));
        tab(later, 1);
        waitShown(later, "老师好");
        waitShown(later, "请问每天练多久");
        // the later viewer is in another room too; its messages stay out of this room's chat
        LiveingActivity otherRoom = AppRun.start(LiveingActivity.class, new Intent(live.getIntent()).putExtra("BAO_MING_ID", 1));
        AppRun.login("13914000002");
        // The first user joins that other room and speaks there, then speaks again in the original
        // room.
        LiveingActivity elsewhere = AppRun.start(LiveingActivity.class, new Intent(otherRoom.getIntent()));
        tab(elsewhere, 1);
        say(elsewhere, "别的直播间的消息");
        say(live, "这个直播间的消息");
        // Waiting for the original room's newest message first lets delivery catch up, so the
        // absence check that follows is meaningful.
        waitShown(later, "这个直播间的消息");
        assertFalse("another room's message shown", shows(later, "别的直播间的消息"));
        // The replay part is bought-free for this user, who is logged back in before the replay
        // tab.
        AppRun.login("13914000003");

        tab(forum, 2);
        waitShown(forum, "康复知识回放");
        waitShown(forum, "八段锦养生回放");
        clickIn(forum, "八段锦养生回放", R.id.top_ll);
        BaoMingInfoActivity replay = (BaoMingInfoActivity) AppRun.next(forum);
        // Two parts are listed; swipeTo scrolls so the second part's row is laid out before
        // clickIn searches for its title.
        waitShown(replay, "共2个片段");
        swipeTo(replay, 1);
        clickIn(replay, "八段锦（下）", R.id.top_ll);
        // The player shows the title of the part that was picked.
        assertNotNull(AppRun.findText(replay.findViewById(R.id.new_videoplayer), "八段锦（下）"));
        // Started with no extras, the lecture screen's player still shows this title.
        LiveInfoActivity lecture2 = AppRun.start(LiveInfoActivity.class, new Intent());
        assertNotNull(AppRun.findText(lecture2.findViewById(R.id.new_videoplayer), "测试"));
    }

    /**
     * Enrolment from the knowledge tab's forum page checks its form and, free, is done; the
     * meeting order shows the entry and is refunded; buying a replay stays unpaid; an ended
     * meeting's order is deleted.
     */
    @Test
    public void enrolmentIsCheckedAndRefundedPaidReplayStaysUnpaidAndAnEndedOrderIsDeleted() {
        AppRun.login("13914000004");
        // The main screen opens on TAB_YZ, and tab 1 of that screen's tab bar holds the forum
        // listing.
        MainActivity knowledge = AppRun.start(MainActivity.class, new Intent().putExtra("tab", MainActivity.TAB_YZ));
        tab(knowledge, 1);
        waitShown(knowledge, "中医养生论坛");
        clickIn(knowledge, "中医养生论坛", R.id.baoming_tv);
        BaoMingActivity form = (BaoMingActivity) AppRun.next(knowledge);
        waitShown(form, "中医养生论坛");
        // The form is checked in order: name, then sex, then age, then phone; each tap shows only
        // the first missing item.
        click(form, R.id.go_pay_tv);
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.name_et)).setText("王五");
        click(form, R.id.go_pay_tv);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        click(form, R.id.sex_select_tv);
        // The first WheelView in the window is the sex picker; it is set to index 1 and 完成
        // confirms it.
        find(form.getWindow().getDecorView(), WheelView.class).setValue(1);
        AppRun.clickText(form.getWindow().getDecorView(), "完成");
        ((EditText) form.findViewById(R.id.age_select_et)).setText("350");
        click(form, R.id.go_pay_tv);
        assertEquals("请输入真实年龄", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.age_select_et)).setText("35");
        click(form, R.id.go_pay_tv);
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.phone_et)).setText("13914000104");
        ((EditText) form.findViewById(R.id.work_et)).setText("示例社区医院");
        // With the required fields set, a free enrolment finishes the form and toasts success; the
        // work field is not validated.
        click(form, R.id.go_pay_tv);
        AppRun.idleUntil("enrolled", form::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        // The pos extra is set and tab 1 is still selected explicitly.
        MePurchasedActivity bought = AppRun.start(MePurchasedActivity.class, new Intent().putExtra("pos", 1));
        tab(bought, 1);
        waitShown(bought, "中医养生论坛");
        clickIn(bought, "中医养生论坛", R.id.pop_top_ll);
        LiveOrderActivity entry = (LiveOrderActivity) AppRun.next(bought);
        waitShown(entry, "王五");
        waitShown(entry, "示例社区医院");
        // Refunding asks for confirmation; the entry screen closes once the refund is done.
        AppRun.clickText(entry.getWindow().getDecorView(), "退款");
        AppRun.clickText(AppRun.latestDialog().getWindow().getDecorView(), "确认");
        AppRun.idleUntil("refunded", entry::isFinishing);
        // The refund is checked against a freshly opened list rather than the one already on
        // screen.
        assertFalse(meetingOrderListed("中医养生论坛"));

        MedicalForumActivity forum = AppRun.start(MedicalForumActivity.class, new Intent());
        tab(forum, 2);
        waitShown(forum, "康复知识回放");
        clickIn(forum, "康复知识回放", R.id.top_ll);
        BaoMingInfoActivity replay = (BaoMingInfoActivity) AppRun.next(forum);
        waitShown(replay, "康复知识回放（上）");
        clickIn(replay, "康复知识回放（上）", R.id.top_ll);
        // Tapping a part that is not bought asks for confirmation before the pay screen opens.
        AppRun.clickText(AppRun.latestDialog().getWindow().getDecorView(), "确认");
        PayLiveActivity pay = (PayLiveActivity) AppRun.next(replay);
        waitShown(pay, "9.90");
        // After paying and settling, the pay screen is still open, so the purchase has not
        // completed and the replay stays unpaid.
        click(pay, R.id.go_pay_tv);
        AppRun.settle();
        assertFalse(pay.isFinishing());
        // The second part is still not bought, so tapping it brings up the buy dialog with its
        // replay title.
        swipeTo(replay, 1);
        clickIn(replay, "康复知识回放（下）", R.id.top_ll);
        assertEquals("回放购买", ((TextView) AppRun.latestDialog().findViewById(R.id.dialog_custom_tv_title)).getText().toString());

        // CUSTOMER owns the replay order that is deleted below.
        AppRun.login(CUSTOMER);
        MePurchasedActivity mine = AppRun.start(MePurchasedActivity.class, new Intent());
        tab(mine, 1);
        waitShown(mine, "康复知识回放");
        // order_tv_2 deletes the order after the dialog is confirmed.
        clickIn(mine, "康复知识回放", R.id.order_tv_2);
        AppRun.clickText(AppRun.latestDialog().getWindow().getDecorView(), "确认");
        // Two waits: first the delete toast, then the list refresh that removes the row; a fresh
        // list confirms it afterwards.
        AppRun.idleUntil("deleted", () -> "已删除".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.idleUntil("the only meeting order gone from the list", () -> !shows(mine, "康复知识回放"));
        assertFalse(meetingOrderListed("康复知识回放"));
    }

    // ---- helpers --------------------------------------------------------------------------------

    /** Whether the bought-content screen, opened anew, lists a meeting order of that name. */
    private static boolean meetingOrderListed(String name) {
        MePurchasedActivity bought = AppRun.start(MePurchasedActivity.class, new Intent());
        tab(bought, 1);
        // Letting the list request finish first matters: reading earlier could see an empty list
        // and report false.
        AppRun.settle();
        return shows(bought, name);
    }

    /** Opens the live room's comment box, types the text and sends it. */
    private static void say(FragmentActivity live, String text) {
        live.findViewById(R.id.comment).performClick();
        // Idling lets the comment DialogFragment be committed and shown before it is searched for
        // by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment box = dialogFragment(live.getSupportFragmentManager(), "comment");
        View root = box.getDialog().getWindow().getDecorView();
        find(root, EditText.class).setText(text);
        AppRun.clickText(root, "发送");
    }

    /**
     * Depth-first over the manager's fragments and, for added ones, their child managers; it
     * returns the first DialogFragment with the tag whose dialog exists and is showing, skipping
     * dismissed ones, and returns null when none is found.
     */
    private static DialogFragment dialogFragment(FragmentManager manager, String tag) {
        for (Fragment f : manager.getFragments()) {
            if (tag.equals(f.getTag()) && f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                return (DialogFragment) f;
            }
            // Child managers are only searched on added fragments.
            DialogFragment inner = f.isAdded() ? dialogFragment(f.getChildFragmentManager(), tag) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * The application shadow records the latest popup window; the assertion fails the test unless
     * it exists and is still showing, so callers always get live content.
     */
    private static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("a popup is shown", popup != null && popup.isShowing());
        return popup.getContentView();
    }

    /** Swipes the replay's parts along to the given one. */
    private static void swipeTo(Activity replay, int position) {
        ((RecyclerView) replay.findViewById(R.id.recyclerView)).scrollToPosition(position);
        // Idling lets the RecyclerView lay out the row at that position.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the tab exists, since tabs may be added after data loads, then selects it and
     * idles so its page starts loading.
     */
    private static void tab(Activity activity, int index) {
        TabLayout tabs = activity.findViewById(R.id.tab_top_yz);
        AppRun.idleUntil("tab " + index, () -> tabs.getTabAt(index) != null);
        tabs.getTabAt(index).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling after the click runs whatever the click posted, such as starting an activity or a
     * request.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shows(Activity activity, String text) {
        // True when any view under the window's decor view carries the text.
        return AppRun.findText(activity.getWindow().getDecorView(), text) != null;
    }

    private static void waitShown(Activity activity, String text) {
        // The label names the text and the screen, so a timeout says what was being waited for.
        AppRun.idleUntil(text + " on " + activity.getClass().getSimpleName(), () -> shows(activity, text));
    }

    /** Clicks the view with the id in the list row that shows the text. */
    private static void clickIn(Activity activity, String text, int id) {
        View view = AppRun.findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in " + AppRun.texts(activity), view);
        // Walks up from the text to the ancestor whose parent is the RecyclerView, i.e. the row,
        // so the id is searched only within that row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pre-order depth-first search that includes the root itself; it returns the first view of the
     * type, or null.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
