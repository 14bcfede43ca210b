/*
 * Drives the order screens under Robolectric against the backend that AppRun serves, and checks
 * each outcome twice: on screen, and by posting JSON to that backend's endpoints. Each test logs
 * in, starts an activity with an intent extra (an OrderBean, an order id or a type), waits with
 * idleUntil for the asynchronous answer, taps views, and then reads order status, cash or cart
 * through call, orderDetail and newestOrder. The helpers share the main looper, the dialogs and
 * popup window Robolectric records, and the token saved in UserSpUtils, which envelope sends as
 * the "ut" header. So a test must log in before it queries the backend.
 */
package cn.com.jalvevex.jobs;

import static cn.com.jalvevex.AppRun.backend;
import static cn.com.jalvevex.AppRun.clickText;
import static cn.com.jalvevex.AppRun.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.com.jalvevex.AppRun;
import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.LoginAndRegisteredActivity;
import cn.com.jalvevex.activity.commodity.CommodityDetailsActivity;
import cn.com.jalvevex.activity.commodity.ConfirmOrderShoppingActivity;
import cn.com.jalvevex.activity.commodity.ShoppingCarActivity;
import cn.com.jalvevex.activity.evaluate.AddEvaluateActivity;
import cn.com.jalvevex.activity.evaluate.EvaluateActivity;
import cn.com.jalvevex.activity.me.MeOrderActivity;
import cn.com.jalvevex.activity.me.MeUnifiedOrderActivity;
import cn.com.jalvevex.activity.order.OrderAfterSalesInfoActivity;
import cn.com.jalvevex.activity.order.OrderApplyActivity;
import cn.com.jalvevex.activity.order.OrderInfoActivity;
import cn.com.jalvevex.activity.order.OrderServiceActivity;
import cn.com.jalvevex.activity.pay.PaySettlementActivity;
import cn.com.jalvevex.activity.pay.payok.WalkActivity;
import cn.com.jalvevex.bean.OrderBean;
import cn.com.jalvevex.bean.commodity.CommoditySubBean;
import cn.com.jalvevex.fragment.meFragment.Inquiry.InquiryInfoActivity;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.view.MLabelEditText;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Cashier, my orders, order detail and orders by status, refunds, reviews. Orders that
 * need a balance, a shipment or a receipt use the stand-in seed's user 13800000001 (100000 fen of
 * balance, orders 2024040100011-14 shipped or received); no endpoint ships or makes money.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * The user whose seeded balance, shipped and received orders the paying, tracking, refund and
     * review tests need; it is logged in through the local login helper, which copes with a verify
     * code already pending for this phone.
     */
    private static final String SEED_USER = "13800000001";

    @Before
    public void setUp() {
        backend();
        // Clearing the saved user and the recorded toasts keeps the login-state checks and the
        // latest-toast assertions from seeing values left by an earlier test.
        UserSpUtils.clear();
        ShadowToast.reset();
    }

    /** A new user's balance is short; WeChat and Alipay leave the order unpaid. */
    @Test
    public void cashierRefusesAShortBalanceAndChannelsLeaveTheOrderUnpaid() throws IOException {
        AppRun.login("13913000006");
        // more than the stock: no order is created, and a tap on pay then does nothing
        PaySettlementActivity refused = AppRun.start(PaySettlementActivity.class,
                new Intent().putExtra("ORDER_BEAN", commodityOrder("孙七", 5, 200, 3980)));
        // The cashier creates the order when it starts; a count of 200 is refused for lack of
        // stock, so no order exists and the later tap on pay starts no activity.
        idleUntil("stock refusal", () -> ShadowToast.showedToast("有机小米 库存不足"));
        refused.findViewById(R.id.goto_pay).performClick();
        assertNull(shadowOf(refused).peekNextStartedActivity());

        PaySettlementActivity pay = AppRun.start(PaySettlementActivity.class,
                new Intent().putExtra("ORDER_BEAN", commodityOrder("孙七", 5, 2, 39.8)));
        // The amount shows with two decimals once creation has answered (39.8 shows as "39.80"),
        // so the wait also makes sure the order exists before newestOrder reads it.
        idleUntil("order created", () -> "39.80".equals(text(pay, R.id.maney)));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.main_radiobutton_yue).getVisibility());
        assertEquals("E德币余额：0.00", text(pay, R.id.edebiyue));

        pay.findViewById(R.id.main_radiobutton_yue).performClick();
        pay.findViewById(R.id.goto_pay).performClick();
        // With a zero balance the refusal happens in the app, before any confirmation, which is
        // why no yes/no dialog may be showing.
        assertEquals("E德币余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(yesNoDialogShown());
        // The first record listed under status filter 1 is taken to be the order just created;
        // payStatus 0 means it is still unpaid.
        JsonObject order = newestOrder(1);
        assertEquals(0, order.get("payStatus").getAsInt());

        pay.findViewById(R.id.main_radiobutton_wx).performClick();
        pay.findViewById(R.id.goto_pay).performClick();
        idleUntil("WeChat answer", () -> ShadowToast.showedToast("支付失败"));
        // After the failed channel answer the app moves on to the order list, yet the order's
        // status stays 0.
        assertEquals(MeUnifiedOrderActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, orderDetail(order.get("id").getAsString()).get("orderStatus").getAsInt());

        // paid again from the order list's "pay now" (type 9), by Alipay
        OrderBean again = new OrderBean();
        again.setId(order.get("id").getAsString());
        // Type 9 with only an id and a price is how the order list's "pay now" re-enters the
        // cashier for an existing order.
        again.setOrderType(9);
        again.setActualPayPrice(39.8);
        PaySettlementActivity repay = AppRun.start(PaySettlementActivity.class, new Intent().putExtra("ORDER_BEAN", again));
        // Without this reset the failure toast from the WeChat attempt would satisfy the next wait
        // at once, before Alipay has answered.
        ShadowToast.reset();
        repay.findViewById(R.id.main_radiobutton_zfb).performClick();
        repay.findViewById(R.id.goto_pay).performClick();
        idleUntil("Alipay answer", () -> ShadowToast.showedToast("支付失败"));
        assertTrue(repay.isFinishing());
        JsonObject after = orderDetail(order.get("id").getAsString());
        assertEquals(0, after.get("orderStatus").getAsInt());
        assertEquals(0, after.get("payStatus").getAsInt());
    }

    /** The seeded user pays a two-product cart from the balance and sees the success page. */
    @Test
    public void balancePaysTheCartOrderAndOpensTheSuccessPage() throws IOException {
        login(SEED_USER);
        // Cash is read before paying so the later check can compare the difference, not an
        // absolute amount.
        long cash = call("/userBuy/queryCash", "{}").getAsJsonObject("data").get("cash").getAsLong();
        addToCart(2L, "1kg");
        addToCart(5L, null);
        ShoppingCarActivity cart = AppRun.start(ShoppingCarActivity.class, new Intent());
        // The cart title carries the number of lines, so this waits until both added products are
        // loaded.
        idleUntil("cart", () -> AppRun.findText(cart.getWindow().getDecorView(), "购物车(2)") != null);
        cart.findViewById(R.id.checkbox_all).performClick();
        cart.findViewById(R.id.btn_go_to_pay).performClick();
        ConfirmOrderShoppingActivity confirm = (ConfirmOrderShoppingActivity) AppRun.next(cart);
        idleUntil("default address", () -> "示例用户".equals(text(confirm, R.id.name_address)));
        confirm.findViewById(R.id.goto_pay).performClick();
        PaySettlementActivity pay = (PaySettlementActivity) AppRun.next(confirm);
        // The two products together come to 104.60, shown once the backend has created the orders.
        idleUntil("orders created", () -> "104.60".equals(text(pay, R.id.maney)));

        pay.findViewById(R.id.main_radiobutton_yue).performClick();
        pay.findViewById(R.id.goto_pay).performClick();
        // Paying from the balance first asks for confirmation; nothing is paid until the dialog's
        // confirm button is tapped.
        confirmDialog("是否使用E德币支付");
        idleUntil("success page", () -> shadowOf(pay).peekNextStartedActivity() != null);
        WalkActivity walk = (WalkActivity) AppRun.next(pay);
        assertEquals(7, walk.getIntent().getIntExtra("TYPE_WALK", 0));
        assertEquals(View.VISIBLE, walk.findViewById(R.id.comm_rl).getVisibility());

        // Cash is counted in hundredths: 104.60 paid lowers it by 10460.
        assertEquals(cash - 10460, call("/userBuy/queryCash", "{}").getAsJsonObject("data").get("cash").getAsLong());
        assertEquals(0, call("/userCart/queryCart", "{}").getAsJsonArray("data").size());
        // The first record under status filter 2 must now be paid (payStatus 1) with orderStatus
        // 1.
        JsonObject newest = newestOrder(2);
        assertEquals(1, newest.get("orderStatus").getAsInt());
        assertEquals(1, newest.get("payStatus").getAsInt());
        walk.findViewById(R.id.go_order).performClick();
        assertEquals(MeUnifiedOrderActivity.class.getName(), shadowOf(walk).getNextStartedActivity().getComponent().getClassName());
    }

    /** My orders: an unpaid order cancelled and deleted, a shipped one tracked and received. */
    @Test
    public void myOrdersCancelDeleteTrackAndConfirmReceipt() throws IOException {
        login(SEED_USER);
        PaySettlementActivity pay = AppRun.start(PaySettlementActivity.class,
                new Intent().putExtra("ORDER_BEAN", commodityOrder("示例用户", 4, 1, 45.8)));
        idleUntil("order created", () -> "45.80".equals(text(pay, R.id.maney)));
        String unpaid = newestOrder(1).get("id").getAsString();
        // No channel radio is clicked, so the page's default channel answers, and the app then
        // opens the order list.
        pay.findViewById(R.id.goto_pay).performClick();
        idleUntil("WeChat answer", () -> shadowOf(pay).peekNextStartedActivity() != null);
        MeUnifiedOrderActivity orders = (MeUnifiedOrderActivity) AppRun.next(pay);

        View row = orderRow(orders, "待付款");
        assertEquals("地方红枣", ((TextView) row.findViewById(R.id.goods_name_tv)).getText().toString());
        // Cancelling needs a reason: saving with no radio chosen only toasts, and radio_but2
        // supplies one.
        clickText(row, "取消订单");
        View reasons = popup();
        reasons.findViewById(R.id.save_btn).performClick();
        assertEquals("请选择退货/退款原因", ShadowToast.getTextOfLatestToast());
        reasons.findViewById(R.id.radio_but2).performClick();
        reasons.findViewById(R.id.save_btn).performClick();
        idleUntil("cancelled", () -> ShadowToast.showedToast("取消成功"));
        // A cancelled order has orderStatus 10, and its row moves under the closed label, where it
        // offers delete.
        assertEquals(10, orderDetail(unpaid).get("orderStatus").getAsInt());
        clickText(orderRow(orders, "交易关闭"), "删除订单");
        confirmDialog("是否删除订单？");
        idleUntil("deleted", () -> ShadowToast.showedToast("删除成功"));
        // envelope is used instead of call because a deleted order's detail answers code 40004,
        // and call would fail on any code other than 0.
        assertEquals(40004, envelope("/order/queryOrderDetail", "{\"id\":\"" + unpaid + "\"}").get("code").getAsInt());

        // another order type's row (a consultation being served) opens its own detail screen
        TabLayout tabs = orders.findViewById(R.id.tab_top_yz);
        // Tab 5 lists consultations; that row opens InquiryInfoActivity with the order number in
        // IMQUIRY_ID, not the order detail.
        tabs.getTabAt(5).select();
        orderRow(orders, "王医生 复诊咨询").findViewById(R.id.order_item).performClick();
        // getNextStartedActivity consumes the recorded intent, so the later detail check reads
        // only the intent started after it.
        Intent consult = shadowOf(orders).getNextStartedActivity();
        assertEquals(InquiryInfoActivity.class.getName(), consult.getComponent().getClassName());
        assertEquals("2024040100015", consult.getStringExtra("IMQUIRY_ID"));

        // Tab 3 lists the shipped order 2024040100011, whose row offers tracking and receipt.
        tabs.getTabAt(3).select();
        View shipped = orderRow(orders, "有机小米");
        assertEquals("待收货", ((TextView) shipped.findViewById(R.id.status_tv)).getText().toString());
        clickText(shipped, "物流信息");
        // The logistics dialog fills in asynchronously; the wait ends once a tracking step's text
        // is in it.
        idleUntil("logistics", () -> AppRun.findText(AppRun.latestDialog().getWindow().getDecorView(), "快件已到达示例市转运中心") != null);
        assertEquals("SF0000000001", ((TextView) AppRun.latestDialog().findViewById(R.id.kuaidi)).getText().toString());
        AppRun.settle(); // the dialog's own query answers too: one row per step of the seed's 2
        assertEquals(2, ((RecyclerView) AppRun.latestDialog().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        AppRun.latestDialog().dismiss();
        // A tap on the row body opens OrderInfoActivity with the order number in ORDER_INFO_ID.
        shipped.findViewById(R.id.order_item).performClick();
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2024040100011", detail.getStringExtra("ORDER_INFO_ID"));
        clickText(shipped, "确认收货");
        confirmDialog("是否确认收货？");
        idleUntil("received", () -> ShadowToast.showedToast("操作成功"));
        // Confirming receipt sets orderStatus to 4.
        assertEquals(4, orderDetail("2024040100011").get("orderStatus").getAsInt());
    }

    /** A shipped order's detail (tracking, receipt), then the commodity orders by status. */
    @Test
    public void orderDetailTracksAndConfirmsThenOrdersByStatus() throws IOException {
        login(SEED_USER);
        OrderInfoActivity info = AppRun.start(OrderInfoActivity.class,
                new Intent().putExtra("ORDER_INFO_ID", "2024040100012").putExtra("ORDER_TYPE", 2));
        // The detail is loaded once the status text shows, after which the courier, the masked
        // phone and the order number can be read.
        idleUntil("detail", () -> "待收货".equals(text(info, R.id.order_type_text)));
        assertEquals("中通快递  ZT0000000002", text(info, R.id.express_ll_text));
        assertEquals("138****0001", text(info, R.id.phone_address));
        assertEquals("2024040100012", text(info, R.id.order_id));
        rowWith(info.findViewById(R.id.recyclerView), "地方红枣");

        // On the detail page order_tv_1 opens logistics and order_tv_2 confirms receipt; after a
        // confirmed receipt the page finishes.
        info.findViewById(R.id.order_tv_1).performClick();
        idleUntil("logistics", () -> AppRun.findText(AppRun.latestDialog().getWindow().getDecorView(), "快件已签收") != null);
        AppRun.latestDialog().dismiss();
        info.findViewById(R.id.order_tv_2).performClick();
        confirmDialog("是否确认收货？");
        idleUntil("received", info::isFinishing);
        assertEquals(4, orderDetail("2024040100012").get("orderStatus").getAsInt());

        MeOrderActivity orders = AppRun.start(MeOrderActivity.class, new Intent());
        orderRow(orders, "五谷养生粉");
        TabLayout tabs = orders.findViewById(R.id.tab_top_yz);
        // The commodity order list has 7 status tabs; tab 4 must list the product of the seeded
        // order shown here.
        assertEquals(7, tabs.getTabCount());
        tabs.getTabAt(4).select();
        orderRow(orders, "地方红枣");
    }

    /** Refund of a shipped order with pictures, its after-sales page, and the apply withdrawn. */
    @Test
    public void refundWithPicturesShowsAfterSalesAndIsWithdrawn() throws IOException {
        login(SEED_USER);
        OrderInfoActivity info = AppRun.start(OrderInfoActivity.class,
                new Intent().putExtra("ORDER_INFO_ID", "2024040100013").putExtra("ORDER_TYPE", 2));
        idleUntil("detail", () -> "待收货".equals(text(info, R.id.order_type_text)));
        // After-sales opens the service chooser for the order's product, and one_ll leads to the
        // refund application.
        info.findViewById(R.id.order_shouho).performClick();
        OrderServiceActivity service = (OrderServiceActivity) AppRun.next(info);
        assertEquals("蜂蜜", text(service, R.id.name));
        service.findViewById(R.id.one_ll).performClick();
        OrderApplyActivity apply = (OrderApplyActivity) AppRun.next(service);
        assertEquals("58.8", text(apply, R.id.money_Tv));
        apply.findViewById(R.id.save_btn).performClick();
        // An empty refund explanation is refused with a toast before anything is sent.
        assertEquals("请输入退款说明", ShadowToast.getTextOfLatestToast());
        ((TextView) apply.findViewById(R.id.et_isme)).setText("包装破损，申请退款");
        pickPictures(apply, 2);
        apply.findViewById(R.id.save_btn).performClick();
        // The apply screen finishes only after the backend has accepted the request with its two
        // pictures.
        idleUntil("refund applied", apply::isFinishing);

        JsonObject refund = call("/userBuy/applyRefundInfo", "{\"id\":\"2024040100013\"}").getAsJsonObject("data");
        assertEquals("包装破损，申请退款", refund.get("refundReason").getAsString());
        // The stored images are one comma-joined string, so two pictures split into two parts.
        assertEquals(2, refund.get("refundImage").getAsString().split(",").length);
        // Status 12 marks the refund in progress; withdrawing it later returns the order to status
        // 2.
        assertEquals(12, orderDetail("2024040100013").get("orderStatus").getAsInt());

        MeUnifiedOrderActivity orders = AppRun.start(MeUnifiedOrderActivity.class, new Intent());
        ((TabLayout) orders.findViewById(R.id.tab_top_yz)).getTabAt(8).select();
        View row = orderRow(orders, "蜂蜜");
        assertEquals("退款中", ((TextView) row.findViewById(R.id.status_tv)).getText().toString());
        clickText(row, "查看详情");
        OrderAfterSalesInfoActivity afterSales = (OrderAfterSalesInfoActivity) AppRun.next(orders);
        idleUntil("after-sales", () -> "申请退款中".equals(text(afterSales, R.id.ord_type)));
        assertEquals("包装破损，申请退款", text(afterSales, R.id.content));
        afterSales.findViewById(R.id.but_cx).performClick();
        confirmDialog("是否撤销？");
        idleUntil("withdrawn", afterSales::isFinishing);
        assertEquals(2, orderDetail("2024040100013").get("orderStatus").getAsInt());
    }

    /** The order list is rebuilt with its tabs when the system recreates the screen (a rotation). */
    @Test
    public void orderListSurvivesTheScreenBeingRebuilt() {
        login(SEED_USER);
        // setup() takes the activity through resume; recreate() then rebuilds it, and get()
        // returns the new instance, so the second lookup reads the rebuilt screen's fragments.
        ActivityController<MeUnifiedOrderActivity> screen = Robolectric.buildActivity(MeUnifiedOrderActivity.class).setup();
        orderRow(screen.get(), "艾草足浴包");
        screen.recreate();
        orderRow(screen.get(), "艾草足浴包");
    }

    /** An expired login is told on the order list, not dropped. */
    @Test
    public void orderListTellsAnExpiredLogin() {
        login(SEED_USER);
        // Replacing the saved token makes the backend reject the list query; settle lets the
        // answer and its toast run.
        UserSpUtils.setUserToken("expired");
        AppRun.start(MeUnifiedOrderActivity.class, new Intent());
        AppRun.settle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    /** A received order reviewed with pictures, then the review in the product's reviews. */
    @Test
    public void reviewWithPicturesThenShownInTheProductReviews() throws IOException {
        login(SEED_USER);
        OrderInfoActivity info = AppRun.start(OrderInfoActivity.class,
                new Intent().putExtra("ORDER_INFO_ID", "2024040100014").putExtra("ORDER_TYPE", 4));
        idleUntil("detail", () -> "已完成".equals(text(info, R.id.order_type_text)));
        // In a completed order's row, order_tv_2 opens the review screen for that product.
        rowWith(info.findViewById(R.id.recyclerView), "艾草足浴包").findViewById(R.id.order_tv_2).performClick();
        AddEvaluateActivity review = (AddEvaluateActivity) AppRun.next(info);
        assertEquals("艾草足浴包", text(review, R.id.name));
        // The publish button is found by its text; with no content the review is refused with a
        // toast.
        clickText(review.getWindow().getDecorView(), "发布");
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        ((TextView) review.findViewById(R.id.et_isme)).setText("泡脚很舒服，会回购。");
        // rb_2 is the rating that later shows as the middle label in the product's reviews.
        review.findViewById(R.id.rb_2).performClick();
        pickPictures(review, 2);
        clickText(review.getWindow().getDecorView(), "发布");
        idleUntil("review sent", review::isFinishing);
        // A sent review moves the order to status 5.
        assertEquals(5, orderDetail("2024040100014").get("orderStatus").getAsInt());

        // TYPE_ID is the product id as a long and TYPE 0 selects the reviews list; the new
        // review's row holds its own picture list with the two pictures.
        EvaluateActivity reviews = AppRun.start(EvaluateActivity.class, new Intent().putExtra("TYPE_ID", 4L).putExtra("TYPE", 0));
        View row = rowWith(reviews.findViewById(R.id.recyclerView), "泡脚很舒服，会回购。");
        assertEquals("中评", ((TextView) row.findViewById(R.id.start_tv)).getText().toString());
        assertEquals(2, ((RecyclerView) row.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    // ---- steps ------------------------------------------------------------------------------------

    /** The ORDER_BEAN the checkout page hands to the cashier for one product (type 7). */
    private static OrderBean commodityOrder(String receiver, int subId, int count, double price) {
        // The price is passed through as the actual pay price and shown by the cashier, for
        // example 39.8 as "39.80"; the count and product sub id go into the single
        // CommoditySubBean, with the id as a string.
        OrderBean order = new OrderBean();
        order.setReceiverName(receiver);
        order.setTelephoneNumber("13913000006");
        order.setDetailAddress("示例路6号");
        order.setRegionId(110105);
        order.setActualPayPrice(price);
        order.setNumb(1);
        order.setOrderType(7);
        order.setCommoditySub(new ArrayList<>(Collections.singletonList(new CommoditySubBean(count, String.valueOf(subId)))));
        order.setType(0);
        return order;
    }

    /** Adds a product to the cart from its details page: add-to-cart, spec picked, confirmed. */
    private static void addToCart(long commodityId, String spec) {
        CommodityDetailsActivity details = AppRun.start(CommodityDetailsActivity.class, new Intent().putExtra("COMM_ID_BEAN", commodityId));
        // The title text is filled only when the details have loaded, so tapping add-to-cart
        // earlier would act on an empty page.
        idleUntil("details " + commodityId, () -> ((TextView) details.findViewById(R.id.title_tv)).length() > 0);
        details.findViewById(R.id.gouwuche_tv).performClick();
        idle();
        if (spec != null) {
            // When a spec is given, its option is found by text in the popup and tapped; otherwise
            // the popup's default choice stays.
            View option = AppRun.findText(popup(), spec);
            option.performClick();
            idle();
        }
        // The reset keeps a success toast from an earlier call from ending this call's wait before
        // its own addition is confirmed.
        ShadowToast.reset();
        popup().findViewById(R.id.lreg_but).performClick();
        idleUntil("added to cart", () -> ShadowToast.showedToast("添加成功"));
    }

    /** Taps the add tile of the picture grid, and the gallery answers with count new pictures. */
    private static void pickPictures(Activity screen, int count) throws IOException {
        // Storage and camera permissions are granted to the application before the add tile is
        // tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        RecyclerView grid = screen.findViewById(R.id.recycler);
        // The first grid child is the add tile, which exists only after the grid has laid out.
        idleUntil("add tile", () -> grid.getChildCount() > 0);
        grid.getChildAt(0).findViewById(R.id.fiv).performClick();
        idle();
        List<LocalMedia> picked = new ArrayList<>();
        // Each picture is a real 4x4 PNG written to a temporary file, used as both path and
        // compressed path.
        for (int i = 0; i < count; i++) {
            File file = File.createTempFile("picked", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setCompressPath(file.getPath());
            media.setMimeType("image/png");
            picked.add(media);
        }
        // The picture library's static result listener, registered by the tap, receives the list
        // as if the gallery had answered.
        PictureSelectionConfig.listener.onResult(picked);
        idle();
        // The grid keeps one extra item for the add tile, so 2 pictures give 3 items.
        assertEquals(count, grid.getAdapter().getItemCount() - 1);
    }

    /**
     * Asks for page 1 of 10 under the given status filter and returns the first record; an empty
     * list throws instead of returning null.
     */
    private static JsonObject newestOrder(int statusTab) throws IOException {
        return call("/order/queryOrderInfo", "{\"status\":" + statusTab + ",\"current\":1,\"size\":10}")
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject();
    }

    /**
     * Goes through call, so an order the backend no longer knows fails the test here.
     */
    private static JsonObject orderDetail(String id) throws IOException {
        return call("/order/queryOrderDetail", "{\"id\":\"" + id + "\"}").getAsJsonObject("data");
    }

    // ---- helpers ----------------------------------------------------------------------------------

    /**
     * AppRun.login, for a phone that may have an SMS code pending from another screen (the seeded
     * user's pay-password code): waits for the code this login asks for, not the pending one.
     */
    private static void login(String phone) {
        // A code already pending for this phone would be taken for the new one, so this waits for
        // a code different from it before typing it in.
        String pending = backend().lastVerifyCode(phone);
        if (pending == null) {
            AppRun.login(phone);
            return;
        }
        LoginAndRegisteredActivity login = AppRun.start(LoginAndRegisteredActivity.class, new Intent());
        View root = login.getWindow().getDecorView();
        ((MLabelEditText) root.findViewById(R.id.login_reg_phone)).setEditText(phone);
        clickText(root, "获取验证码");
        idleUntil("SMS code", () -> !pending.equals(backend().lastVerifyCode(phone)));
        ((TextView) root.findViewById(R.id.login_reg_yzm)).setText(backend().lastVerifyCode(phone));
        ((CheckBox) root.findViewById(R.id.checkbox)).setChecked(true);
        root.findViewById(R.id.login_reg_but).performClick();
        // Login counts as done only when the saved flag is set and a non-zero user id is stored.
        idleUntil("login of " + phone, () -> UserSpUtils.getIsLogin() && UserSpUtils.getUserId() != 0);
    }

    private static JsonObject call(String path, String json) throws IOException {
        JsonObject envelope = envelope(path, json);
        // The whole envelope is the assertion message, so a failure prints the backend's answer.
        assertEquals(envelope.toString(), 0, envelope.get("code").getAsInt());
        return envelope;
    }

    /** POSTs JSON to the backend stand-in as the logged-in user; returns the envelope. */
    private static JsonObject envelope(String path, String json) throws IOException {
        // Every request carries the saved token as "ut"; a fresh OkHttpClient is built per call,
        // and the response is closed by the try block after its body is read.
        Request request = new Request.Builder().url(backend().baseUrl() + path)
                .header("ut", UserSpUtils.getUserToken())
                .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private static void idle() {
        // Runs the main-looper tasks that are due now, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View popup() {
        // The content of the latest popup window the application showed, such as the spec chooser
        // or the cancel reasons.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static boolean yesNoDialogShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A yes/no dialog is recognised by its confirm button; only a dialog that is still
            // showing counts.
            if (dialog.isShowing() && dialog.findViewById(R.id.dialog_custom_tv_confirm) != null) {
                return true;
            }
        }
        return false;
    }

    /** Confirms the shown yes/no dialog that asks the question. */
    private static void confirmDialog(String question) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog back, so when several show the same question the latest is
        // the one confirmed.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && AppRun.findText(dialog.getWindow().getDecorView(), question) != null) {
                dialog.findViewById(R.id.dialog_custom_tv_confirm).performClick();
                idle();
                return;
            }
        }
        // Reached only when no showing dialog contains the question text.
        throw new AssertionError("no dialog asking " + question);
    }

    /** The row with the text in the order list page shown now (a page of a tab), scrolled to. */
    private static View orderRow(FragmentActivity orders, String text) {
        // The one-element array lets the polled lambda hand back the row it found; the list is
        // looked up again on every poll because switching tabs swaps the resumed fragment.
        View[] row = new View[1];
        idleUntil(text + " in the shown order page", () -> {
            RecyclerView list = shownList(orders);
            return list != null && (row[0] = scrollTo(list, text)) != null;
        });
        return row[0];
    }

    private static RecyclerView shownList(FragmentActivity activity) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            // The first resumed fragment whose view holds a recyclerView; null while none is
            // ready, which keeps orderRow waiting.
            if (page.isResumed() && page.getView() != null && page.getView().findViewById(R.id.recyclerView) != null) {
                return page.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    /** Waits until the list has a row with the text, scrolling (as a finger does) to find it. */
    private static View rowWith(RecyclerView list, String text) {
        View[] row = new View[1];
        // The failure message lists the list's texts, so a timeout shows what was there instead.
        idleUntil(text + " in " + AppRun.texts(list), () -> (row[0] = scrollTo(list, text)) != null);
        return row[0];
    }

    private static View scrollTo(RecyclerView list, String text) {
        // Runs count + 1 searches, scrolling between them; with 3 items the targets are 0, 1, 2
        // and 2, so the last row gets an extra look, and an empty adapter gets one search and a
        // scroll to 0.
        for (int position = 0; position <= list.getAdapter().getItemCount(); position++) {
            TextView found = AppRun.findText(list, text);
            if (found != null) {
                return row(found);
            }
            list.scrollToPosition(Math.min(position, Math.max(0, list.getAdapter().getItemCount() - 1)));
            // Advancing the clock 50 ms lets the scroll lay out the newly visible rows before the
            // next search.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return null;
    }

    /** The list row (child of its RecyclerView) that holds the view. */
    private static View row(View view) {
        // Climbs from the found text view to the list's direct child; the view must lie inside a
        // RecyclerView.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
