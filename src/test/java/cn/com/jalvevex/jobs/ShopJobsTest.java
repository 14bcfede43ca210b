/*
 * Robolectric tests walk the shop flows (listing, product details, cart, checkout, invoices and
 * addresses) by clicking through the app against the backend from backend(). They then query that
 * backend over OkHttp with the user's token to check what was stored. Screens are usually followed
 * with AppRun.next; where a test returns to a screen after a child closes, it builds that screen
 * with open() and replays the return with returnTo(). Spec pickers are reached through the latest
 * popup window, yes/no dialogs through the shown-dialog list, and list rows by scrolling a
 * RecyclerView until the text appears. Two steps switch the default locale to German around a
 * start or click that formats money, and restore it in finally.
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
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import cn.com.jalvevex.AppRun;
import cn.com.jalvevex.MainActivity;
import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.LoginAndRegisteredActivity;
import cn.com.jalvevex.activity.AllCommodityActivity;
import cn.com.jalvevex.activity.commodity.CommodityDetailsActivity;
import cn.com.jalvevex.activity.commodity.CommodityRankingActivity;
import cn.com.jalvevex.activity.commodity.ConfirmOrderActivity;
import cn.com.jalvevex.activity.commodity.ConfirmOrderShoppingActivity;
import cn.com.jalvevex.activity.commodity.InvoiceActivity;
import cn.com.jalvevex.activity.commodity.ShoppingCarActivity;
import cn.com.jalvevex.activity.evaluate.EvaluateActivity;
import cn.com.jalvevex.activity.me.MeAddAddressActivity;
import cn.com.jalvevex.activity.me.MeAddressActivity;
import cn.com.jalvevex.activity.order.OrderInfoActivity;
import cn.com.jalvevex.activity.pay.PaySettlementActivity;
import cn.com.jalvevex.bean.OrderBean;
import cn.com.jalvevex.bean.commodityNew.SubNewBean;
import cn.com.jalvevex.bean.shopping.ShoppingCarBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.view.ETitleBar;
import cn.com.jalvevex.view.MLabelEditText;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Shop, product details, cart, checkout, invoice and shipping addresses. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /** The seeded user whose balance and orders the stand-in's seed holds. */
    private static final String SEED_USER = "13800000001";

    /**
     * Each test starts from the backend handle and empty stored user data, so it is logged out
     * until it logs in itself.
     */
    @Before
    public void setUp() {
        backend();
        UserSpUtils.clear();
    }

    /** The shop tab lists products, opens a category's product page and the rankings. */
    @Test
    public void shopTabListsProductsCategoriesAndRankings() {
        // TAB_YC selects the shop tab, and the first product name marks that the list has loaded.
        MainActivity main = AppRun.start(MainActivity.class, new Intent().putExtra("tab", MainActivity.TAB_YC));
        waitShown(main, "蜂蜜");
        assertShown(main, "有机小米", "养生食品", "地方特产", "有机农品", "精选好物");

        // the category cell's tap area (top_id) lies in the cell under the name
        ((View) AppRun.findText(main.getWindow().getDecorView(), "地方特产").getParent()).findViewById(R.id.top_id).performClick();
        // The category screen opens with one tab per category, and the tapped category is
        // selected.
        AllCommodityActivity all = (AllCommodityActivity) AppRun.next(main);
        TabLayout tabs = all.findViewById(R.id.tab_top_yz);
        assertEquals(4, tabs.getTabCount());
        assertEquals("地方特产", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        waitShown(all, "地方红枣");
        // Honey is shown on the shop tab but not here, which proves the products are filtered by
        // the category.
        assertNull(AppRun.findText(all.getWindow().getDecorView(), "蜂蜜"));

        // The two ranking entries open separate ranking screens from the shop tab.
        main.findViewById(R.id.hot_tv).performClick();
        Activity hot = AppRun.next(main);
        assertTrue(hot instanceof CommodityRankingActivity);
        waitShown(hot, "五谷养生粉");
        main.findViewById(R.id.value_tv).performClick();
        Activity value = AppRun.next(main);
        waitShown(value, "有机小米");
        // findViewById returns the first matching view in the tree, so this checks the title of
        // the top row of the value ranking.
        assertEquals("有机小米", text(value, R.id.com_rank_item_title));
    }

    /** Details with reviews, a chosen spec added to the cart, favourite, buy, all reviews. */
    @Test
    public void productDetailsSpecCartFavouriteBuyAndReviews() throws IOException {
        AppRun.login("13913000002");
        CommodityDetailsActivity details = AppRun.start(CommodityDetailsActivity.class, new Intent().putExtra("COMM_ID_BEAN", 1L));
        waitShown(details, "发货很快。");
        assertEquals("五谷养生粉", text(details, R.id.title_tv));
        assertEquals("39.80", text(details, R.id.this_money_tv));
        // The product's description page is built from ROOT_TEXT_URL and the product id.
        assertEquals(NetConstant.ROOT_TEXT_URL + "/media/h5/goods-1.html",
                shadowOf((WebView) details.findViewById(R.id.webview)).getLastLoadedUrl());

        // The spec row opens the picker popup; "500g" is tapped and lreg_but confirms it, after
        // which format_tv shows the choice.
        details.findViewById(R.id.select_rl).performClick();
        idle();
        tap(popup(), "500g");
        popup().findViewById(R.id.lreg_but).performClick();
        idle();
        assertEquals("500g", text(details, R.id.format_tv));
        details.findViewById(R.id.gouwuche_tv).performClick();
        idleUntil("added", () -> ShadowToast.showedToast("添加成功"));
        // The cart holds a single row whose commoditySubId is 2, the id of the 500g spec of
        // product 1.
        JsonArray cart = call("/userCart/queryCart", "{}").getAsJsonArray("data");
        assertEquals(1, cart.size());
        assertEquals(2, cart.get(0).getAsJsonObject().get("commoditySubId").getAsInt());

        details.findViewById(R.id.sc_ll).performClick();
        // The favourite is polled on the server, because the click only sends a request.
        idleUntil("favourite", () -> isFavourite(1));

        // buying without a chosen spec opens the picker; its first spec is taken
        details.findViewById(R.id.is_buy_tv).performClick();
        idle();
        popup().findViewById(R.id.lreg_but).performClick();
        idle();
        // getNextStartedActivity takes the intent off the queue without starting it; its extras
        // carry the default first spec (250g) and a quantity of 1.
        Intent buy = shadowOf(details).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("250g", ((SubNewBean) buy.getSerializableExtra("SUB_BEAN")).getName());
        assertEquals(1, buy.getIntExtra("COMM_NUMB", 0));

        // The all-reviews screen lists the review shown on the details page as well as others,
        // which are reached by scrolling.
        details.findViewById(R.id.all_evaluate).performClick();
        EvaluateActivity reviews = (EvaluateActivity) AppRun.next(details);
        waitShown(reviews, "发货很快。");
        rowWith(reviews.findViewById(R.id.recyclerView), "口感不错，包装完好。");
    }

    /** Cart quantities, ticks and totals, a delete in edit mode, then the checkout page. */
    @Test
    public void cartQuantitiesTotalsDeleteAndCheckout() throws IOException {
        AppRun.login("13913000003");
        // The cart gets the 500g powder and the millet in its default spec.
        addToCart(1L, "500g");
        addToCart(3L, null);
        ShoppingCarActivity cart = AppRun.start(ShoppingCarActivity.class, new Intent());
        waitShown(cart, "有机小米");
        assertShown(cart, "购物车(2)");
        RecyclerView rows = cart.findViewById(R.id.recycler);

        // With nothing ticked, checkout is refused with a toast.
        cart.findViewById(R.id.btn_go_to_pay).performClick();
        assertEquals("你还没有选择任何商品", ShadowToast.getTextOfLatestToast());
        // Select-all ticks both rows: ¥89.70 is the powder's 69.80 plus the millet's 19.90.
        cart.findViewById(R.id.checkbox_all).performClick();
        assertEquals("¥89.70", text(cart, R.id.tv_total_price));
        assertEquals("去结算(2)", text(cart, R.id.btn_go_to_pay));

        // A tap on plus raises the millet to 2, so the total becomes 69.80 + 2 × 19.90 = ¥109.60,
        // and the server's cart row (sub id 5) holds 2.
        View millet = rowWith(rows, "有机小米");
        millet.findViewById(R.id.tv_add).performClick();
        idleUntil("quantity 2", () -> "2".contentEquals(((TextView) millet.findViewById(R.id.tv_num)).getText()));
        assertEquals("¥109.60", text(cart, R.id.tv_total_price));
        assertEquals(2, cartNumber(5));

        // edit mode: only the powder ticked, deleted after the confirmation
        cart.findViewById(R.id.checkbox_all).performClick();
        rowWith(rows, "五谷养生粉").findViewById(R.id.checkbox).performClick();
        clickText(cart.getWindow().getDecorView(), "编辑");
        assertEquals("删除(1)", text(cart, R.id.btn_go_to_pay));
        cart.findViewById(R.id.btn_go_to_pay).performClick();
        confirmDialog();
        idleUntil("deleted", () -> ShadowToast.showedToast("删除成功"));
        assertNull(AppRun.findText(cart.getWindow().getDecorView(), "五谷养生粉"));
        assertEquals(1, call("/userCart/queryCart", "{}").getAsJsonArray("data").size());

        // "完成" leaves edit mode, and select-all then ticks the remaining millet row for checkout.
        clickText(cart.getWindow().getDecorView(), "完成");
        cart.findViewById(R.id.checkbox_all).performClick();
        cart.findViewById(R.id.btn_go_to_pay).performClick();
        Intent checkout = shadowOf(cart).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        List<ShoppingCarBean> beans = (List<ShoppingCarBean>) checkout.getSerializableExtra("SHOPPING_CAR_BEANS");
        assertEquals(1, beans.size());
        // The total passed on is 2 × 19.90 = 39.8.
        assertEquals(39.8, checkout.getDoubleExtra("TOTAL_PRICE", 0), 0.001);
        // opened on a phone set to German, whose numbers use a decimal comma
        Locale phone = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        ConfirmOrderShoppingActivity confirm;
        try {
            confirm = (ConfirmOrderShoppingActivity) AppRun.start(checkout);
        } finally {
            Locale.setDefault(phone);
        }
        waitShown(confirm, "有机小米");
        assertEquals("39.8", text(confirm, R.id.all_money));
        confirm.findViewById(R.id.goto_pay).performClick();
        // Paying without an address is refused with a toast.
        assertEquals("请选择收货信息", ShadowToast.getTextOfLatestToast());
    }

    /** Checkout of one product: address picked (after adding one), invoice, then the cashier. */
    @Test
    public void checkoutPicksAddressAndInvoiceThenOpensTheCashier() throws IOException {
        AppRun.login("13913000004");
        CommodityDetailsActivity details = AppRun.start(CommodityDetailsActivity.class, new Intent().putExtra("COMM_ID_BEAN", 3L));
        waitShown(details, "有机小米");
        details.findViewById(R.id.is_buy_tv).performClick();
        idle();
        popup().findViewById(R.id.lreg_but).performClick();
        idle();
        ConfirmOrderActivity confirm = (ConfirmOrderActivity) AppRun.next(details);
        // A single millet at its default spec costs 19.90.
        assertEquals("19.90", text(confirm, R.id.all_money));
        confirm.findViewById(R.id.goto_pay).performClick();
        assertEquals("请选择收货信息", ShadowToast.getTextOfLatestToast());

        confirm.findViewById(R.id.address_tv).performClick();
        // The address list is built with open() rather than AppRun.next, so that returnTo can
        // replay its lifecycle once the add screen closes.
        ActivityController<MeAddressActivity> addresses = open(shadowOf(confirm).getNextStartedActivity());
        clickText(root(addresses.get()), "添加新地址");
        MeAddAddressActivity add = (MeAddAddressActivity) AppRun.next(addresses.get());
        fillAddress(add, "赵六", "13913000004", "示例路4号");
        add.findViewById(R.id.but_ok).performClick();
        idleUntil("address added", add::isFinishing);
        // The list goes through pause, stop, restart, start and resume, as when the add screen
        // closes, and only then is the new row looked for.
        returnTo(addresses);
        rowWith(addresses.get().findViewById(R.id.recyclerView_yz), "赵六").findViewById(R.id.ll_click).performClick();
        idle();
        // Choosing a row closes the list and fills the name and masked phone on the order screen;
        // the mask keeps the first three and the last four digits.
        assertTrue(addresses.get().isFinishing());
        assertEquals("赵六", text(confirm, R.id.name_address));
        assertEquals("139****0004", text(confirm, R.id.phone_address));

        confirm.findViewById(R.id.rl_fp).performClick();
        InvoiceActivity invoice = (InvoiceActivity) AppRun.next(confirm);
        ((TextView) invoice.findViewById(R.id.name_et)).setText("赵六");
        // Saving the personal invoice with only a name closes the screen and shows "个人" on the
        // order.
        clickText(root(invoice), "保存");
        assertTrue(invoice.isFinishing());
        assertEquals("个人", text(confirm, R.id.fp_info));

        // back on the invoice screen, the user leaves without saving: no invoice any more
        confirm.findViewById(R.id.rl_fp).performClick();
        InvoiceActivity leave = (InvoiceActivity) AppRun.next(confirm);
        ((ETitleBar) leave.findViewById(R.id.e_title)).getLeftImageView().performClick();
        clickText(AppRun.latestDialog().getWindow().getDecorView(), "确定");
        assertTrue(leave.isFinishing());
        assertEquals("本次不开具发票", text(confirm, R.id.fp_info));
        confirm.findViewById(R.id.goto_pay).performClick();
        // The address is set by now, so the pay click starts the cashier screen; that intent is
        // only inspected here and not started.
        assertNull(((OrderBean) shadowOf(confirm).getNextStartedActivity().getSerializableExtra("ORDER_BEAN")).getOrderInvoiceApply());
        // then picks the invoice again
        confirm.findViewById(R.id.rl_fp).performClick();
        InvoiceActivity again = (InvoiceActivity) AppRun.next(confirm);
        ((TextView) again.findViewById(R.id.name_et)).setText("赵六");
        clickText(root(again), "保存");
        assertEquals("个人", text(confirm, R.id.fp_info));

        ((TextView) confirm.findViewById(R.id.beizhu)).setText("工作日送货");
        // paid on a phone set to German, whose numbers use a decimal comma
        Locale phone = Locale.getDefault();
        // Only the click that builds the order runs under the German locale; the price in the
        // order must still be 19.9, and the order type is 7.
        Locale.setDefault(Locale.GERMANY);
        try {
            confirm.findViewById(R.id.goto_pay).performClick();
        } finally {
            Locale.setDefault(phone);
        }
        Intent cashier = shadowOf(confirm).getNextStartedActivity();
        OrderBean order = (OrderBean) cashier.getSerializableExtra("ORDER_BEAN");
        assertEquals(7, order.getOrderType());
        assertEquals(19.9, order.getActualPayPrice(), 0.001);
        PaySettlementActivity pay = (PaySettlementActivity) AppRun.start(cashier);
        // The cashier screen shows the amount after the order is created on the server.
        idleUntil("order created", () -> "19.90".contentEquals(((TextView) pay.findViewById(R.id.maney)).getText()));

        // The first record of page 1 with status 1 is the order just created; its remark, receiver
        // and invoice title come from the form.
        JsonObject created = call("/order/queryOrderInfo", "{\"status\":1,\"current\":1,\"size\":10}")
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("有机小米", created.get("title").getAsString());
        assertEquals(0, created.get("orderStatus").getAsInt());
        assertEquals("赵六", created.get("receiverName").getAsString());
        assertEquals("工作日送货", created.get("remark").getAsString());
        assertEquals("赵六", created.getAsJsonObject("orderInvoiceApply").get("title").getAsString());
    }

    /** A company invoice for a new order, and a personal one applied to a finished order. */
    @Test
    public void invoiceForANewOrderAndForAFinishedOrder() throws IOException {
        // The seeded user may have an SMS code pending from another screen, so the local login
        // waits for a fresh code.
        login(SEED_USER);
        CommodityDetailsActivity details = AppRun.start(CommodityDetailsActivity.class, new Intent().putExtra("COMM_ID_BEAN", 2L));
        waitShown(details, "地方红枣");
        details.findViewById(R.id.is_buy_tv).performClick();
        idle();
        popup().findViewById(R.id.lreg_but).performClick();
        idle();
        ConfirmOrderActivity confirm = (ConfirmOrderActivity) AppRun.next(details);
        confirm.findViewById(R.id.rl_fp).performClick();
        InvoiceActivity company = (InvoiceActivity) AppRun.next(confirm);
        // radio_but2 selects a company invoice; saving without a tax number is refused and the
        // screen stays open.
        company.findViewById(R.id.radio_but2).performClick();
        ((TextView) company.findViewById(R.id.org_name)).setText("示例科技有限公司");
        clickText(root(company), "保存");
        assertEquals("请填写单位纳税人识别号", ShadowToast.getTextOfLatestToast());
        assertFalse(company.isFinishing());
        ((TextView) company.findViewById(R.id.org_numb)).setText("91110000MA0000000X");
        clickText(root(company), "保存");
        assertTrue(company.isFinishing());
        assertEquals("企业", text(confirm, R.id.fp_info));

        // A finished order of the seeded user is opened with order type 5.
        Intent finished = new Intent().putExtra("ORDER_INFO_ID", "2024030100002").putExtra("ORDER_TYPE", 5);
        OrderInfoActivity info = AppRun.start(OrderInfoActivity.class, finished);
        waitShown(info, "已完成");
        info.findViewById(R.id.fapiao).performClick();
        InvoiceActivity personal = (InvoiceActivity) AppRun.next(info);
        // The invoice screen gets the order number as ORDER_NO, and login_reg_but applies the
        // invoice to that order.
        assertEquals("2024030100002", personal.getIntent().getStringExtra("ORDER_NO"));
        ((TextView) personal.findViewById(R.id.name_et)).setText("示例用户");
        personal.findViewById(R.id.login_reg_but).performClick();
        idleUntil("invoice applied", personal::isFinishing);

        // Reopening the order must show the personal invoice with the entered name.
        OrderInfoActivity again = AppRun.start(OrderInfoActivity.class, finished);
        waitShown(again, "个人");
        assertEquals("示例用户", text(again, R.id.tv_fp_type1));
    }

    /** Addresses added (with the form's checks), edited and deleted. */
    @Test
    public void addressesAddedEditedAndDeleted() throws IOException {
        AppRun.login("13913000005");
        ActivityController<MeAddressActivity> list = open(new Intent(RuntimeEnvironment.getApplication(), MeAddressActivity.class));
        clickText(root(list.get()), "添加新地址");
        MeAddAddressActivity add = (MeAddAddressActivity) AppRun.next(list.get());
        // The form checks the detail address first and the region only after name and phone are
        // filled, which gives the two toasts in turn.
        add.findViewById(R.id.but_ok).performClick();
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.et_address)).setText("示例路5号");
        ((TextView) add.findViewById(R.id.et_name)).setText("李四");
        ((TextView) add.findViewById(R.id.et_phone)).setText("13913000005");
        add.findViewById(R.id.but_ok).performClick();
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        pickRegion(add);
        add.findViewById(R.id.but_ok).performClick();
        idleUntil("first address added", add::isFinishing);

        returnTo(list);
        clickText(root(list.get()), "添加新地址");
        MeAddAddressActivity second = (MeAddAddressActivity) AppRun.next(list.get());
        fillAddress(second, "王五", "13913000055", "示例路55号");
        // The second address toggles the form's switch before it is saved.
        second.findViewById(R.id.sb_button).performClick();
        second.findViewById(R.id.but_ok).performClick();
        idleUntil("second address added", second::isFinishing);

        returnTo(list);
        rowWith(list.get().findViewById(R.id.recyclerView_yz), "王五");
        // The edit entry of a row opens the same form, filled with that address.
        rowWith(list.get().findViewById(R.id.recyclerView_yz), "李四").findViewById(R.id.updata_ll).performClick();
        MeAddAddressActivity edit = (MeAddAddressActivity) AppRun.next(list.get());
        assertEquals("示例路5号", text(edit, R.id.et_address));
        ((TextView) edit.findViewById(R.id.et_name)).setText("李小四");
        edit.findViewById(R.id.but_ok).performClick();
        idleUntil("address edited", edit::isFinishing);

        returnTo(list);
        rowWith(list.get().findViewById(R.id.recyclerView_yz), "李小四");
        rowWith(list.get().findViewById(R.id.recyclerView_yz), "王五").findViewById(R.id.updata_ll).performClick();
        MeAddAddressActivity delete = (MeAddAddressActivity) AppRun.next(list.get());
        // but_del on the filled form deletes the address and closes the screen.
        delete.findViewById(R.id.but_del).performClick();
        idleUntil("address deleted", delete::isFinishing);

        returnTo(list);
        // After returning, the list is polled until the deleted name is gone; the server must then
        // hold only the renamed address.
        idleUntil("list without 王五", () -> AppRun.findText(root(list.get()), "王五") == null);
        JsonArray stored = call("/user/queryAddress", "{}").getAsJsonArray("data");
        assertEquals(1, stored.size());
        assertEquals("李小四", stored.get(0).getAsJsonObject().get("receiverName").getAsString());
        assertEquals("示例路5号", stored.get(0).getAsJsonObject().get("detailAddress").getAsString());
        // A positive regionId shows that the region picker's choice was stored.
        assertTrue(stored.get(0).getAsJsonObject().get("regionId").getAsInt() > 0);
    }

    // ---- steps ------------------------------------------------------------------------------------

    /** Adds a product to the cart from its details page: add-to-cart, spec picked, confirmed. */
    private static void addToCart(long commodityId, String spec) {
        // The page title fills in only when the details arrive, so the popup is not opened before
        // the product has loaded.
        CommodityDetailsActivity details = AppRun.start(CommodityDetailsActivity.class, new Intent().putExtra("COMM_ID_BEAN", commodityId));
        idleUntil("details " + commodityId, () -> ((TextView) details.findViewById(R.id.title_tv)).length() > 0);
        details.findViewById(R.id.gouwuche_tv).performClick();
        idle();
        if (spec != null) {
            tap(popup(), spec);
        }
        // Clearing the toasts first makes showedToast match this add only; a second addToCart
        // would otherwise pass at once on the first call's toast.
        ShadowToast.reset();
        popup().findViewById(R.id.lreg_but).performClick();
        idleUntil("added to cart", () -> ShadowToast.showedToast("添加成功"));
    }

    private static void fillAddress(Activity form, String name, String phone, String address) {
        ((TextView) form.findViewById(R.id.et_address)).setText(address);
        ((TextView) form.findViewById(R.id.et_name)).setText(name);
        ((TextView) form.findViewById(R.id.et_phone)).setText(phone);
        pickRegion(form);
    }

    /** Opens the region picker and confirms its first province, city and district. */
    private static void pickRegion(Activity form) {
        form.findViewById(R.id.ll_diqu).performClick();
        idle();
        clickText(AppRun.latestDialog().getWindow().getDecorView(), "确定");
        // A filled region label proves the confirmation was applied to the form.
        assertTrue(text(form, R.id.tv_diqu).length() > 0);
    }

    /**
     * IOException is turned into AssertionError, so that the method can be called from the
     * idleUntil condition.
     */
    private static boolean isFavourite(long commodityId) {
        try {
            return call("/detail/getCommodityDetail", "{\"id\":" + commodityId + "}").getAsJsonObject("data").get("isFavorite").getAsInt() == 1;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns 0 when no cart row has the sub id.
     */
    private static int cartNumber(int subId) throws IOException {
        for (JsonElement e : call("/userCart/queryCart", "{}").getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("commoditySubId").getAsInt() == subId) {
                return e.getAsJsonObject().get("cartNumber").getAsInt();
            }
        }
        return 0;
    }

    // ---- helpers ----------------------------------------------------------------------------------

    /**
     * AppRun.login, for a phone that may have an SMS code pending from another screen (the seeded
     * user's pay-password code): waits for the code this login asks for, not the pending one.
     */
    private static void login(String phone) {
        // With no code pending, the plain AppRun.login is enough.
        String pending = backend().lastVerifyCode(phone);
        if (pending == null) {
            AppRun.login(phone);
            return;
        }
        LoginAndRegisteredActivity login = AppRun.start(LoginAndRegisteredActivity.class, new Intent());
        View root = login.getWindow().getDecorView();
        ((MLabelEditText) root.findViewById(R.id.login_reg_phone)).setEditText(phone);
        clickText(root, "获取验证码");
        // The new code differs from the pending one; reading the last code before it changes would
        // type the old code.
        idleUntil("SMS code", () -> !pending.equals(backend().lastVerifyCode(phone)));
        ((TextView) root.findViewById(R.id.login_reg_yzm)).setText(backend().lastVerifyCode(phone));
        ((CheckBox) root.findViewById(R.id.checkbox)).setChecked(true);
        root.findViewById(R.id.login_reg_but).performClick();
        // Login has finished when the stored flag is set and a user id has been saved.
        idleUntil("login of " + phone, () -> UserSpUtils.getIsLogin() && UserSpUtils.getUserId() != 0);
    }

    /** POSTs JSON to the backend stand-in as the logged-in user; returns the envelope. */
    private static JsonObject call(String path, String json) throws IOException {
        // The "ut" header carries the stored token, and any non-zero code fails the test with the
        // whole envelope as the message.
        Request request = new Request.Builder().url(backend().baseUrl() + path)
                .header("ut", UserSpUtils.getUserToken())
                .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(envelope.toString(), 0, envelope.get("code").getAsInt());
            return envelope;
        }
    }

    /**
     * setup() takes the activity through create, start and resume before the looper is idled. The
     * intent must name its component explicitly for classOf.
     */
    private static <T extends Activity> ActivityController<T> open(Intent intent) {
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) classOf(intent);
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return controller;
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The user comes back to this screen from the one it started. */
    private static void returnTo(ActivityController<?> controller) {
        // The calls follow the order Android uses when the screen comes back after a child closes.
        controller.pause().stop().restart().start().resume();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertShown(Activity activity, String... texts) {
        for (String text : texts) {
            assertTrue(text + " not in " + AppRun.texts(activity), AppRun.findText(root(activity), text) != null);
        }
    }

    private static void waitShown(Activity activity, String text) {
        try {
            idleUntil(text, () -> AppRun.findText(root(activity), text) != null);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " on " + activity.getClass().getSimpleName() + " showing " + AppRun.texts(activity));
        }
    }

    /** The content of the popup window shown last (spec picker). */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Confirms the yes/no dialog shown last. */
    private static void confirmDialog() {
        // The scan goes from the newest dialog down and clicks the first one that is still showing
        // and has a confirm button.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View confirm = dialogs.get(i).findViewById(R.id.dialog_custom_tv_confirm);
            if (dialogs.get(i).isShowing() && confirm != null) {
                confirm.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no yes/no dialog shown");
    }

    /** Waits until the list has a row with the text, scrolling (as a finger does) to find it. */
    private static View rowWith(RecyclerView list, String text) {
        // A one-element array holds the row, because the lambda can only write to an effectively
        // final variable.
        View[] row = new View[1];
        try {
            idleUntil(text, () -> (row[0] = scrollTo(list, text)) != null);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " in " + AppRun.texts(list));
        }
        return row[0];
    }

    private static View scrollTo(RecyclerView list, String text) {
        // The loop checks, then scrolls one step further, with position capped at the last item.
        // For 3 items it scrolls to 0, 1, 2 and 2, checking up to four times.
        for (int position = 0; position <= list.getAdapter().getItemCount(); position++) {
            TextView found = AppRun.findText(list, text);
            if (found != null) {
                return row(found);
            }
            list.scrollToPosition(Math.min(position, list.getAdapter().getItemCount() - 1));
            // Idling 50 ms lets the scroll and the binding of new rows happen before the next
            // check.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        return null;
    }

    /** The list row (child of its RecyclerView) that holds the view. */
    private static View row(View view) {
        // The loop climbs until the parent is the RecyclerView, so the view passed in must be
        // inside one.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the shown text the way a finger does: on the nearest view under it that reacts. */
    private static void tap(View root, String text) {
        View view = AppRun.findText(root, text);
        if (view == null) {
            throw new AssertionError("no view with text " + text + " in " + AppRun.texts(root));
        }
        // If no ancestor has a click listener, the click lands on the topmost view reached.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }
}
