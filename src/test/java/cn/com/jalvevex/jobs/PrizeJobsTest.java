package cn.com.jalvevex.jobs;

import static cn.com.jalvevex.AppRun.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.com.jalvevex.AppRun;
import cn.com.jalvevex.MainActivity;
import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.local.LocalOrderInfoActivity;
import cn.com.jalvevex.activity.me.MeAddAddressActivity;
import cn.com.jalvevex.activity.me.MeAddressActivity;
import cn.com.jalvevex.activity.me.MeNewWalletActivity;
import cn.com.jalvevex.activity.me.MeUnifiedOrderActivity;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.view.dialog.CheckWriteOffDialog;
import offline.activity.OfflineInfoActivity;
import offline.activity.OfflineOrderDetailActivity;
import offline.activity.OfflinePhysioOrderRecordActivity;
import prize.MyExchangeActivity;
import prize.PrizeListActivity;
import prize.PrizeOrderConfimActivity;
import prize.SubmitResultActivity;
import prize.activity.BindTicketActivity;
import prize.activity.ExchangeCommodityDetailActivity;
import prize.activity.PrizeDetailActivity;
import prize.activity.QRSearchResultActivity;

/**
 * Prize tickets and exchanges, my prizes and exchanges, offline physiotherapy orders
 * and the merchant's write-off, run against the backend stand-in. The stand-in's customer
 * 13915000000 holds the history the later jobs show (won prizes, a shipped exchange, paid service
 * orders, offline orders).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class PrizeJobsTest {

    private static final String PRIZE_URL = "https://p.vendor.example/";
    private static final String CUSTOMER = "13915000000";

    @Before
    public void setUp() {
        backend();
        UserSpUtils.clear();
    }

    /**
     * A scanned ticket shows the batch's goods, binds and shows the prize won, and all of it
     * is exchanged to a new address; a ticket typed in by password has one item exchanged (its
     * detail screen, back from the address, shows it); the daily scan limit shows the app's own
     * text.
     */
    @Test
    public void ticketsAreBoundAndExchangedAllOrOneUntilTheDailyLimit() {
        AppRun.login("13915000001");
        BindTicketActivity bind = scan(PRIZE_URL + "2024001.html?c=A1B2C3D4");
        waitShown(bind, "五谷养生粉 250g");
        waitShown(bind, "有机小米 1kg");
        QRSearchResultActivity result = bindTicket(bind, "蜂蜜礼盒");
        waitShown(result, "待确认收货地址");
        waitShown(result, "有机小米 1kg");
        waitShown(result, "蜂蜜礼盒");
        click(result, R.id.to_exchange);
        PrizeOrderConfimActivity confirm = (PrizeOrderConfimActivity) AppRun.next(result);
        click(confirm, R.id.submit_order);
        assertEquals("请添加收货人信息", ShadowToast.getTextOfLatestToast());
        addAddress(confirm, "李四", "13915000101", "幸福路8号");
        ExchangeCommodityDetailActivity all = (ExchangeCommodityDetailActivity) submitChecked(confirm);
        waitShown(all, "北京市 北京市 东城区 幸福路8号");
        assertEquals("139****0101", text(all, R.id.phone_address));

        bind = scan(PRIZE_URL + "2024001.html");
        click(bind, R.id.query_prize_result);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.password_et)).setText("E5F6 G7H8");
        result = bindTicket(bind, null);
        waitShown(result, "有机小米 1kg");
        all(result.getWindow().getDecorView(), R.id.exchange_item).get(1).performClick();
        ActivityController<?> oneScreen = nextController(result);
        ExchangeCommodityDetailActivity one = (ExchangeCommodityDetailActivity) oneScreen.get();
        waitShown(one, "待确认收货地址");
        click(one, R.id.order_tv_2);
        confirm = (PrizeOrderConfimActivity) AppRun.next(one);
        waitShown(confirm, "李四");
        one = (ExchangeCommodityDetailActivity) submitChecked(confirm);
        waitShown(one, "有机小米 1kg");
        waitShown(one, "北京市 北京市 东城区 幸福路8号");
        // back on the first detail screen, it reloads: the address now shows, waiting for shipping
        oneScreen.pause().resume();
        ExchangeCommodityDetailActivity back = (ExchangeCommodityDetailActivity) oneScreen.get();
        waitShown(back, "待发货");
        assertTrue(shows(back, "北京市 北京市 东城区 幸福路8号"));

        // a user may bind 20 times a day (two binds above); wrong codes count too
        for (int scans = 2; scans < 20; scans++) {
            bind = scan(PRIZE_URL + "2024002.html?c=WRONG" + scans);
            click(bind, R.id.query_prize_result);
            AppRun.idleUntil("scan " + scans, bind::isFinishing);
        }
        assertEquals("券码无效", ShadowToast.getTextOfLatestToast());
        bind = scan(PRIZE_URL + "2024002.html?c=J9K8L7M6");
        click(bind, R.id.query_prize_result);
        AppRun.idleUntil("scan over the limit", bind::isFinishing);
        assertEquals("您今日扫码次数已超出限制，扫码功能被冻结一天，请明天再试！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A ticket the customer bound before is refused as exchanged; my prizes and my
     * exchanges list the customer's history; a prize won is claimed to the default address; a
     * membership prize leads to the "me" tab, a coin prize to the wallet, a shipped exchange shows
     * its logistics, and a prize is deleted from the order history.
     */
    @Test
    public void myPrizesAndExchangesShowHistoryLogisticsAndDeleteAPrize() {
        AppRun.login(CUSTOMER);
        BindTicketActivity bound = scan(PRIZE_URL + "2024001.html?c=W6X7Y8Z9");
        click(bound, R.id.query_prize_result);
        AppRun.idleUntil("bound before", () -> "您已兑换该奖券".equals(ShadowToast.getTextOfLatestToast()));
        PrizeListActivity prizes = AppRun.start(PrizeListActivity.class, new Intent());
        waitShown(prizes, "健康会员30天");
        waitShown(prizes, "e德币10个");
        waitShown(prizes, "待确认收货地址");
        clickIn(prizes, "二等奖", R.id.look_detail);
        PrizeOrderConfimActivity confirm = (PrizeOrderConfimActivity) AppRun.next(prizes);
        waitShown(confirm, "示例兑奖用户");
        PrizeDetailActivity claimed = (PrizeDetailActivity) submitChecked(confirm);
        waitShown(claimed, "五谷养生粉 250g");
        waitShown(claimed, "北京市 北京市 朝阳区 示例路2号");
        clickIn(prizes, "健康会员30天", R.id.prize_item);
        PrizeDetailActivity member = (PrizeDetailActivity) AppRun.next(prizes);
        waitShown(member, "查看会员");
        click(member, R.id.order_tv_1);
        Intent me = shadowOf(member).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), me.getComponent().getClassName());
        assertEquals(MainActivity.TAB_ME, me.getIntExtra("tab", -1));
        clickIn(prizes, "e德币10个", R.id.prize_item);
        PrizeDetailActivity coin = (PrizeDetailActivity) AppRun.next(prizes);
        waitShown(coin, "查看e德币");
        click(coin, R.id.order_tv_1);
        assertEquals(MeNewWalletActivity.class.getName(), shadowOf(coin).getNextStartedActivity().getComponent().getClassName());

        MyExchangeActivity exchanges = AppRun.start(MyExchangeActivity.class, new Intent());
        waitShown(exchanges, "已发货");
        waitShown(exchanges, "待兑换");
        clickIn(exchanges, "已发货", R.id.exchange_item);
        ExchangeCommodityDetailActivity shipped = (ExchangeCommodityDetailActivity) AppRun.next(exchanges);
        waitShown(shipped, "顺丰速运  SF0000000001");
        click(shipped, R.id.order_tv_1);
        AppRun.idleUntil("logistics", () -> AppRun.latestDialog() != null && AppRun.latestDialog().isShowing()
                && AppRun.findText(AppRun.latestDialog().getWindow().getDecorView(), "快件已到达示例市转运中心") != null);

        MeUnifiedOrderActivity orders = AppRun.start(MeUnifiedOrderActivity.class, new Intent());
        AppRun.idleUntil("prize row", () -> scrolledTo(orders, "三等奖"));
        View row = rowOf(orders, "三等奖");
        AppRun.clickText(row, "删除订单");
        AppRun.clickText(AppRun.latestDialog().getWindow().getDecorView(), "确认");
        AppRun.idleUntil("deleted", () -> "已删除".equals(ShadowToast.getTextOfLatestToast()) && !shows(orders, "三等奖"));
        PrizeListActivity again = AppRun.start(PrizeListActivity.class, new Intent());
        waitShown(again, "e德币10个");
        assertFalse(shows(again, "健康会员30天"));
    }

    /**
     * The customer's offline orders and write-off records, an order's remaining sessions
     * table and its own write-off records.
     */
    @Test
    public void offlineOrdersShowRemainingSessionsAndWriteOffRecords() {
        AppRun.login(CUSTOMER);
        OfflineInfoActivity info = AppRun.start(OfflineInfoActivity.class, new Intent());
        waitShown(info, "理疗");
        waitShown(info, "中药");
        waitShown(info, "待支付");
        ((TabLayout) info.findViewById(R.id.tab_top_yz)).getTabAt(1).select();
        waitShown(info, "艾灸");
        waitShown(info, "拔罐");
        ((TabLayout) info.findViewById(R.id.tab_top_yz)).getTabAt(0).select();
        clickIn(info, "理疗", R.id.order_item);
        OfflineOrderDetailActivity detail = (OfflineOrderDetailActivity) AppRun.next(info);
        waitShown(detail, "腰肌劳损");
        waitShown(detail, "理疗师小王");
        View table = detail.findViewById(R.id.smart_table_residue);
        // per item: name, sessions bought, sessions left, sessions used
        assertTrue(AppRun.texts(table).toString(), AppRun.texts(table).containsAll(List.of("艾灸", "6", "5", "拔罐", "4", "2")));
        click(detail, R.id.btn_physio_record);
        OfflinePhysioOrderRecordActivity records = (OfflinePhysioOrderRecordActivity) AppRun.next(detail);
        waitShown(records, "艾灸");
        waitShown(records, "拔罐");
        assertTrue(shows(records, "2"));
    }

    /**
     * The merchant scans the code a customer's paid service order shows; a wrong code is
     * refused, the right one shows the order and is written off, and the customer's order then
     * waits for a review.
     */
    @Test
    public void merchantWritesOffTheCustomersServiceCode() throws Exception {
        AppRun.login(CUSTOMER);
        LocalOrderInfoActivity order = AppRun.start(LocalOrderInfoActivity.class,
                new Intent().putExtra("ORDER_INFO_ID", "2024050100012"));
        waitShown(order, "券码:6688 1234");
        String scanned = AppRun.qrText(order.findViewById(R.id.img_ereima));

        AppRun.login("13915000045");
        MainActivity merchant = AppRun.start(MainActivity.class, new Intent());
        AppRun.scan(merchant, scanned.replace("66881234", "66881243"));
        AppRun.idleUntil("refused", () -> "券码无效或已使用".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.scan(merchant, scanned);
        AppRun.idleUntil("the order", () -> AppRun.latestDialog() instanceof CheckWriteOffDialog);
        Dialog done = AppRun.latestDialog();
        assertEquals("中医推拿", text(done, R.id.name));
        assertEquals("128.0", text(done, R.id.this_money_tv));
        done.findViewById(R.id.dialog_custom_tv_confirm).performClick();
        AppRun.idleUntil("write-off", () -> done.findViewById(R.id.result_success_tv).isShown());
        assertEquals("关闭", text(done, R.id.dialog_custom_tv_cancel));

        AppRun.login(CUSTOMER);
        order = AppRun.start(LocalOrderInfoActivity.class, new Intent().putExtra("ORDER_INFO_ID", "2024050100012"));
        waitShown(order, "去评价");
        assertFalse(order.findViewById(R.id.img_ll).isShown());
    }

    // ---- helpers --------------------------------------------------------------------------------

    private static BindTicketActivity scan(String url) {
        MainActivity main = AppRun.start(MainActivity.class, new Intent());
        AppRun.scan(main, url);
        return (BindTicketActivity) AppRun.next(main);
    }

    /** Binds the ticket and closes the prize dialog of the result screen (checking the prize it names). */
    private static QRSearchResultActivity bindTicket(BindTicketActivity bind, String prize) {
        click(bind, R.id.query_prize_result);
        AppRun.idleUntil("bind", bind::isFinishing);
        // the dialog's winners' ticker scrolls for as long as it is shown: frames wait until it is closed
        ShadowChoreographer.setPaused(true);
        QRSearchResultActivity result = (QRSearchResultActivity) AppRun.next(bind);
        Dialog dialog = AppRun.latestDialog();
        TextView won = dialog.findViewById(R.id.prize_commondy_name);
        assertEquals(prize, won == null ? null : won.getText().toString());
        dialog.cancel();
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return result;
    }

    /** Submits the confirm screen: first with nothing ticked (refused), then with every item ticked. */
    private static Activity submitChecked(PrizeOrderConfimActivity confirm) {
        click(confirm, R.id.submit_order);
        assertEquals("请选中要提交的订单", ShadowToast.getTextOfLatestToast());
        for (View box : all(confirm.findViewById(R.id.goods_list), R.id.ischeck)) {
            ((CheckBox) box).setChecked(true);
        }
        click(confirm, R.id.submit_order);
        AppRun.idleUntil("exchange", confirm::isFinishing);
        SubmitResultActivity done = (SubmitResultActivity) AppRun.next(confirm);
        click(done, R.id.to_order_list);
        return AppRun.next(done);
    }

    /** Adds an address (as the default one) through the address list the confirm screen opens, and picks it. */
    private static void addAddress(Activity from, String name, String phone, String street) {
        click(from, R.id.to_select_addr);
        ActivityController<?> listScreen = nextController(from);
        MeAddressActivity list = (MeAddressActivity) listScreen.get();
        AppRun.clickText(list.getWindow().getDecorView(), "添加新地址");
        MeAddAddressActivity add = (MeAddAddressActivity) AppRun.next(list);
        ((EditText) add.findViewById(R.id.et_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) add.findViewById(R.id.et_address)).setText(street);
        add.findViewById(R.id.sb_button).performClick();
        click(add, R.id.ll_diqu);
        AppRun.clickText(AppRun.latestDialog().getWindow().getDecorView(), "确定");
        click(add, R.id.but_ok);
        AppRun.idleUntil("address saved", add::isFinishing);
        listScreen.pause().resume();
        waitShown(list, name);
        all(list.getWindow().getDecorView(), R.id.ll_click).get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitShown(from, name);
    }

    /** The next activity the given one started, started in turn; its controller, to pause and resume it. */
    private static ActivityController<?> nextController(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no activity", intent);
        try {
            ActivityController<?> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static boolean shows(Activity activity, String text) {
        return AppRun.findText(activity.getWindow().getDecorView(), text) != null;
    }

    private static void waitShown(Activity activity, String text) {
        AppRun.idleUntil(text + " on " + activity.getClass().getSimpleName(), () -> shows(activity, text));
    }

    /** Whether the text is shown; if not, every list on the screen scrolls on a little (rows are made as they come into view). */
    private static boolean scrolledTo(Activity activity, String text) {
        if (shows(activity, text)) {
            return true;
        }
        for (View list : lists(activity.getWindow().getDecorView())) {
            list.scrollBy(0, 200);
        }
        return false;
    }

    private static List<View> lists(View root) {
        List<View> out = new ArrayList<>();
        if (root instanceof androidx.recyclerview.widget.RecyclerView) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(lists(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** Clicks the view with the id in the list row that shows the text. */
    private static void clickIn(Activity activity, String text, int id) {
        rowOf(activity, text).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row (direct child of a RecyclerView) that shows the text. */
    private static View rowOf(Activity activity, String text) {
        View view = AppRun.findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in " + AppRun.texts(activity), view);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Every view with the id under root. */
    private static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }
}
