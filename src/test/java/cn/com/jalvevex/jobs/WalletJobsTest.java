/*
 * Exercises the wallet screens under Robolectric against the backend from AppRun.backend():
 * balance and points, withdrawals with a pay password and bank card, card binding, pay password
 * set and change, recharge, monthly statements and points tasks. Money tests log in the shared
 * seeded account and first read its balance from the backend, so amounts are checked as
 * differences. New-user tests use fresh 139 phones. setUp pins the default time zone to
 * Asia/Shanghai and tearDown restores it. Helpers keep each activity's controller in RUNNING so
 * resume can replay its lifecycle. Month wheels are turned by reflection, and RecyclerViews are
 * laid out at 1080 px before their row texts are counted or clicked.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.lib.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import cn.com.jalvevex.AppRun;
import cn.com.jalvevex.MainActivity;
import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.LoginAndRegisteredActivity;
import cn.com.jalvevex.activity.me.AccountInfoActivity;
import cn.com.jalvevex.activity.me.BankActivity;
import cn.com.jalvevex.activity.me.IntegralListActivity;
import cn.com.jalvevex.activity.me.MeAccountDetailActivity;
import cn.com.jalvevex.activity.me.MeNewWalletActivity;
import cn.com.jalvevex.activity.me.MePersonalSettingsActivity;
import cn.com.jalvevex.activity.me.MeRechargeActivity;
import cn.com.jalvevex.activity.me.MeScoreActivity;
import cn.com.jalvevex.activity.me.WalletActivity;
import cn.com.jalvevex.activity.me.WithdrawalsRecordActivity;
import cn.com.jalvevex.activity.me.paypwd.SetPwdActivity;
import cn.com.jalvevex.activity.me.paypwd.SetPwdAgeActivity;
import cn.com.jalvevex.activity.me.paypwd.SetPwdOudActivity;
import cn.com.jalvevex.activity.pay.PaySettlementActivity;
import cn.com.jalvevex.bean.OrderBean;
import cn.com.jalvevex.fragment.YcFragment;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.view.CodeEditText;
import cn.com.jalvevex.view.MLabelEditText;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Wallet, withdraw, bank card, pay password, recharge, statements, points.
 * New users have phones 139160000xx; money jobs use the seeded account, whose balance is read first.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * Seeded account shared by the money tests; its balance is read at the start of each test
     * because withdrawals in this class lower it.
     */
    private static final String SEED = "13800000001";
    /**
     * Seeded doctor account, used only to check that converting points needs enough of them.
     */
    private static final String DOCTOR = "13800000002";

    /**
     * Holds the JVM default time zone from before the test so that tearDown can put it back.
     */
    private TimeZone zone;

    @Before
    public void setUp() {
        backend();
        UserSpUtils.clear();
        // the seeded records are dated in China's time
        zone = TimeZone.getDefault();
        // setDefault changes the zone for the whole JVM, which is why tearDown must restore it for
        // other test classes.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /** The Me tab's wallet shows balance and points; "spend points" opens the shop tab and closes. */
    @Test
    public void walletShowsBalanceAndPointsAndSpendsPointsInTheShop() throws IOException {
        login(SEED);
        // cash and integral come back in fen and are compared through money, so 1234 is expected
        // on screen as "12.34".
        JsonObject sums = post("/userBuy/queryCash", "{}").getAsJsonObject("data");
        MainActivity main = open(new Intent(app(), MainActivity.class).putExtra("tab", MainActivity.TAB_ME));
        click(main, R.id.rl_numb_text_three);
        MeNewWalletActivity wallet = next(main);
        String cash = money(sums.get("cash").getAsLong());
        idleUntil("the balance", () -> cash.equals(text(wallet, R.id.yue_tv)));
        assertEquals(cash, text(wallet, R.id.yue_xiangxi_tv));
        assertEquals(money(sums.get("integral").getAsLong()), text(wallet, R.id.jifen_tv));
        assertEquals(money(sums.get("integral").getAsLong()), text(wallet, R.id.jifen_jiben_tv));

        click(wallet, R.id.jifen_xiaofei_tv);
        assertTrue(wallet.isFinishing());
        // The spend-points link switches MainActivity to the TAB_YC tab; the fragment under the
        // tag "main_tab_2" must be a visible YcFragment.
        assertEquals(MainActivity.TAB_YC, ((TabLayout) main.findViewById(R.id.main_tabs)).getSelectedTabPosition());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("main_tab_2") instanceof YcFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("main_tab_2").isVisible());
    }

    /**
     * A withdrawal needs a pay password and a bank card (code 30002 opens the card screen),
     * checks amount and password; two applies take the money and are listed. Only doctors turn points
     * into cash (the seeded doctor has none).
     */
    @Test
    public void withdrawalsNeedPasswordAndCardAndAreListed() throws IOException {
        login(SEED);
        long cash = post("/userBuy/queryCash", "{}").getAsJsonObject("data").get("cash").getAsLong();
        MeNewWalletActivity wallet = open(new Intent(app(), MeNewWalletActivity.class));
        click(wallet, R.id.yue_tixian_tv);
        WalletActivity withdraw = next(wallet);
        idleUntil("the balance", () -> money(cash).equals(text(withdraw, R.id.money_text)));
        // On opening, the withdraw screen checks for a bound card and starts BankActivity. That
        // intent is consumed below, so the later next(withdraw) gets the password screen and not
        // this one.
        idleUntil("the card check", () -> shadowOf(withdraw).peekNextStartedActivity() != null);
        assertEquals("请绑定提现帐号", ShadowToast.getTextOfLatestToast());
        assertEquals(BankActivity.class.getName(), shadowOf(withdraw).getNextStartedActivity().getComponent().getClassName());
        // The points-conversion button stays hidden for a non-doctor account.
        assertFalse(withdraw.findViewById(R.id.jf_zh).isShown());

        click(withdraw, R.id.withdraw_btn);
        assertEquals("请设置提现密码", ShadowToast.getTextOfLatestToast());
        // With no pay password set, the withdraw button started SetPwdActivity, and setPayPassword
        // stores 258013 there.
        setPayPassword(next(withdraw), SEED, "258013");
        click(withdraw, R.id.withdraw_btn);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.ed_money, "5");
        click(withdraw, R.id.withdraw_btn);
        // 5 is below the minimum of 10, so the withdrawal is refused before any password is asked.
        assertEquals("提现金额不能小于10元", ShadowToast.getTextOfLatestToast());

        type(withdraw, R.id.ed_money, "20");
        // 20 passes the amount and password checks, but the missing card gives a toast and starts
        // BankActivity, which is opened next.
        cashOut(withdraw, "258013", "请先绑定提现银行卡");
        BankActivity bank = next(withdraw);
        bindCard(bank, "中国工商银行", "王小明", "6222020200000000001", "北京中关村支行");
        idleUntil("card saved", bank::isFinishing);

        GridView presets = withdraw.findViewById(R.id.list);
        idleUntil("the preset amounts", () -> presets.getAdapter() != null);
        // Clicking the first preset cell fills the amount field with 100.
        presets.performItemClick(presets.getAdapter().getView(0, null, presets), 0, 0);
        assertEquals("100", text(withdraw, R.id.ed_money));
        cashOut(withdraw, "000000", "提现密码错误");
        cashOut(withdraw, "258013", "提交成功");
        // 100 yuan is 10000 fen; after the second withdrawal of 20 the total taken is 12000 fen,
        // and the backend must agree.
        idleUntil("balance less 100", () -> money(cash - 10000).equals(text(withdraw, R.id.money_text)));
        type(withdraw, R.id.ed_money, "20");
        cashOut(withdraw, "258013", "提交成功");
        idleUntil("balance less 120", () -> money(cash - 12000).equals(text(withdraw, R.id.money_text)));
        assertEquals(cash - 12000, post("/userBuy/queryCash", "{}").getAsJsonObject("data").get("cash").getAsLong());

        AppRun.clickText(root(withdraw), "提现记录");
        WithdrawalsRecordActivity records = next(withdraw);
        waitShows(records, "100.0", "20.0");
        // Both withdrawals are listed against the bound bank and are still in the unprocessed
        // state.
        assertEquals(2, count(records, "中国工商银行"));
        assertEquals(2, count(records, "未处理"));

        // Clearing stored user state before logging in switches the app to the doctor account.
        UserSpUtils.clear();
        login(DOCTOR);
        WalletActivity doctor = open(new Intent(app(), WalletActivity.class));
        assertTrue(doctor.findViewById(R.id.jf_zh).isShown());
        ShadowToast.reset();
        click(doctor, R.id.jf_zh);
        idleUntil("points answer", () -> "积分不足，无法转换".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A bank card is bound from the wallet (form checks, banks from the stand-in) and changed. */
    @Test
    public void bankCardIsBoundAndChanged() throws IOException {
        // A phone not used elsewhere in this class, so its card state starts as unbound.
        AppRun.login("13916000001");
        MeNewWalletActivity wallet = open(new Intent(app(), MeNewWalletActivity.class));
        idleUntil("card state", () -> "未绑定".equals(text(wallet, R.id.is_bangding_tv)));
        click(wallet, R.id.bangding_rl);
        BankActivity bank = next(wallet);
        bindCard(bank, "中国建设银行", "李晓红", "6217000010000000002", "");
        // An empty branch detail is refused with a toast, and the note under the field becomes
        // visible.
        assertEquals("请填写开户行详情", ShadowToast.getTextOfLatestToast());
        assertTrue(bank.findViewById(R.id.note_text).isShown());
        type(bank, R.id.bank_content, "上海浦东支行");
        click(bank, R.id.pub_btn);
        // After a valid submit the card screen asks about the pay password, and the card is saved
        // only once that is answered.
        answerPasswordQuestion();
        idleUntil("card saved", bank::isFinishing);
        // The wallet is paused and resumed through its controller; after that its label reads
        // bound.
        resume(wallet);
        idleUntil("card bound", () -> "已绑定".equals(text(wallet, R.id.is_bangding_tv)));

        click(wallet, R.id.bangding_rl);
        BankActivity change = next(wallet);
        idleUntil("the saved card", () -> "6217000010000000002".equals(text(change, R.id.bank_numb)));
        assertEquals("中国建设银行", text(change, R.id.bank_name));
        assertEquals("李晓红", text(change, R.id.name));
        // Choosing this account type hides the branch detail row, so no detail is typed; the next
        // line checks that the row is hidden.
        bindCard(change, "支付宝", "李晓红", "lixiaohong@example.com", null);
        assertFalse(change.findViewById(R.id.ll_bank_content).isShown());
        answerPasswordQuestion();
        idleUntil("card changed", change::isFinishing);

        JsonObject card = post("/user/queryBankCard", "{}").getAsJsonObject("data");
        assertEquals("支付宝", card.get("bankTypeName").getAsString());
        assertEquals("lixiaohong@example.com", card.get("bankCardId").getAsString());
        assertEquals("李晓红", card.get("ownerName").getAsString());
    }

    /** The pay password is set from the settings (checks on length, repeat, code) and changed (old one checked). */
    @Test
    public void payPasswordIsSetAndChanged() throws IOException {
        String phone = "13916000002";
        AppRun.login(phone);
        MePersonalSettingsActivity settings = open(new Intent(app(), MePersonalSettingsActivity.class));
        click(settings, R.id.rl_zh_pwd);
        SetPwdActivity first = next(settings);
        // Five digits are refused as incomplete; the next attempt uses six.
        type(first, R.id.et_sms_code, "13579");
        click(first, R.id.save_btn);
        assertEquals("请输入完整提现密码", ShadowToast.getTextOfLatestToast());
        type(first, R.id.et_sms_code, "135790");
        click(first, R.id.save_btn);
        SetPwdAgeActivity again = next(first);
        type(again, R.id.et_sms_code, "135791");
        click(again, R.id.save_btn);
        assertEquals("两次密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        type(again, R.id.et_sms_code, "135790");
        click(again, R.id.save_btn);
        click(again, R.id.save_ok_btn);
        // Confirming without the SMS code is refused, and the wait below then reads the code the
        // backend recorded for this phone.
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        idleUntil("the SMS code", () -> backend().lastVerifyCode(phone) != null);
        type(again, R.id.set_pwd_yzm, backend().lastVerifyCode(phone));
        click(again, R.id.save_ok_btn);
        // Both password screens finish once the code is accepted.
        idleUntil("password set", () -> first.isFinishing() && again.isFinishing());
        assertEquals("提现密码设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(post("/user/getPerInfo", "{}").getAsJsonObject("data").get("havePayPassword").getAsBoolean());

        click(settings, R.id.rl_zh_pwd);
        SetPwdOudActivity old = next(settings);
        // A wrong old password produces a toast and starts nothing, so oldPasswordAccepted returns
        // false.
        assertFalse(oldPasswordAccepted(old, "135791"));
        assertTrue(oldPasswordAccepted(old, "135790"));
        SetPwdActivity change = next(old);
        // The accepted old password is passed on to the next screen as PAY_PWD_OUD.
        assertEquals("135790", change.getIntent().getStringExtra("PAY_PWD_OUD"));
        setPayPassword(change, phone, "864200");
        // The old-password screen finishes after the change goes through.
        assertTrue(old.isFinishing());

        click(settings, R.id.rl_zh_pwd);
        SetPwdOudActivity check = next(settings);
        assertFalse(oldPasswordAccepted(check, "135790"));
        assertTrue(oldPasswordAccepted(check, "864200"));
    }

    /** Recharge goes to the cashier as order type 3; WeChat does not pay, so the balance stays. */
    @Test
    public void rechargeGoesToTheCashierAndStaysUnpaid() throws IOException {
        login(SEED);
        long cash = post("/userBuy/queryCash", "{}").getAsJsonObject("data").get("cash").getAsLong();
        MeRechargeActivity recharge = open(new Intent(app(), MeRechargeActivity.class));
        idleUntil("the balance", () -> money(cash).equals(text(recharge, R.id.user_edb)));

        AppRun.clickText(root(recharge), "账单明细");
        AppRun.latestDialog().findViewById(R.id.rl_zf).performClick();
        // The statement dialog's two rows open MeAccountDetailActivity with TYPE_CAP 0 and 1;
        // typeCap returns -1 when the extra is missing.
        assertEquals(0, typeCap(shadowOf(recharge).getNextStartedActivity()));
        AppRun.clickText(root(recharge), "账单明细");
        AppRun.latestDialog().findViewById(R.id.rl_zj).performClick();
        assertEquals(1, typeCap(shadowOf(recharge).getNextStartedActivity()));

        click(recharge, R.id.select_type);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        // the typed amount selected and a new one typed over it; a third decimal digit is refused
        EditText amount = recharge.findViewById(R.id.ed_money);
        type(recharge, R.id.ed_money, "20");
        amount.selectAll();
        amount.getText().replace(amount.getSelectionStart(), amount.getSelectionEnd(), "1.25");
        assertEquals("1.25", text(recharge, R.id.ed_money));
        // The cursor is placed after "1."; inserting 9 there would give "1.925", which has three
        // decimal digits, so the field must stay "1.25".
        amount.setSelection(2);
        amount.getText().insert(amount.getSelectionStart(), "9");
        assertEquals("1.25", text(recharge, R.id.ed_money));
        type(recharge, R.id.ed_money, "50");
        click(recharge, R.id.select_type);
        PaySettlementActivity cashier = next(recharge);
        OrderBean order = (OrderBean) cashier.getIntent().getSerializableExtra("ORDER_BEAN");
        assertEquals(3, order.getOrderType());
        // 50 yuan is sent as 5000 fen in the order's count, and the cashier shows it as "50.0".
        assertEquals(5000, (int) order.getCount());
        assertEquals("50.0", text(cashier, R.id.maney));
        click(cashier, R.id.goto_pay);
        idleUntil("the payment answered", cashier::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The recharge screen also finishes after the attempt, and the backend balance is
        // unchanged.
        assertTrue(recharge.isFinishing());
        assertEquals(cash, post("/userBuy/queryCash", "{}").getAsJsonObject("data").get("cash").getAsLong());
    }

    /** The wallet's payment and cash records of a picked month; one payment in detail. */
    @Test
    public void statementsListPaymentsAndCashOfAMonth() throws IOException {
        login(SEED);
        MeNewWalletActivity wallet = open(new Intent(app(), MeNewWalletActivity.class));
        AppRun.clickText(root(wallet), "支付记录");
        MeAccountDetailActivity payments = next(wallet);
        assertTrue(AppRun.texts(payments).contains("支付记录"));
        pickMonth(payments, 2024, 3);
        // The payment list shows two decimals; the funds list below shows the same March records
        // with one decimal.
        waitShows(payments, "-39.80", "-49.90", "-10.00");
        assertEquals(2, count(payments, "commodity"));
        // Opens the detail of the 10.00 payment by clicking its row's ll_main view.
        clickRow(payments, "-10.00", R.id.ll_main);
        AccountInfoActivity info = next(payments);
        assertEquals("consult", text(info, R.id.name));
        assertEquals("-10.0", text(info, R.id.money));
        assertEquals("2024030100003", text(info, R.id.oder_tv));
        assertEquals("已支付", text(info, R.id.oder_status_tv));
        assertEquals("BAL3", text(info, R.id.oder_zfs_tv));

        click(wallet, R.id.yue_mingxi_tv);
        MeAccountDetailActivity funds = next(wallet);
        assertTrue(AppRun.texts(funds).contains("资金记录"));
        pickMonth(funds, 2024, 3);
        waitShows(funds, "-39.8", "-49.9", "-10.0");
        assertEquals(3, count(funds, "支付订单"));
        pickMonth(funds, 2024, 1);
        waitShows(funds, "+1069.7");
        // January holds only a credit of 1069.7, so no payment-order rows are shown.
        assertEquals(0, count(funds, "支付订单"));
    }

    /** The Me tab's points tasks (a task opens the invitation share) and the points history of a month. */
    @Test
    public void pointsTasksAndHistory() throws IOException {
        login(SEED);
        MainActivity main = open(new Intent(app(), MainActivity.class).putExtra("tab", MainActivity.TAB_ME));
        click(main, R.id.go_activity_score);
        MeScoreActivity tasks = next(main);
        waitShows(tasks, "每日签到", "阅读文章", "邀请好友", "+10积分", "+100积分");
        clickRow(tasks, "邀请好友", R.id.score_btn);
        // The invitation task opens a share popup whose image view must already hold the QR code
        // drawable.
        idleUntil("the share sheet", () -> popup() != null && popup().isShowing());
        ImageView qr = popup().getContentView().findViewById(R.id.img_view);
        assertNotNull("no QR code", qr.getDrawable());

        MeNewWalletActivity wallet = open(new Intent(app(), MeNewWalletActivity.class));
        click(wallet, R.id.jifen_mingxi_tv);
        IntegralListActivity history = next(wallet);
        pickMonth(history, 2024, 1);
        // The January history lists a registration bonus of 49 points and an invitation bonus of 1
        // point.
        waitShows(history, "注册赠送积分", "邀请好友", "+49.0", "+1.0");
    }

    // ---- helpers ------------------------------------------------------------------------------

    /**
     * AppRun.login for a phone that may have logged in before in this run: its last SMS code is then
     * already known, so this waits for the code the login screen asks for now.
     */
    private static void login(String phone) {
        // A null last code means this phone has not requested one in this run, so AppRun.login can
        // be used as it is.
        String before = backend().lastVerifyCode(phone);
        if (before == null) {
            AppRun.login(phone);
            return;
        }
        LoginAndRegisteredActivity login = open(new Intent(app(), LoginAndRegisteredActivity.class));
        ((MLabelEditText) login.findViewById(R.id.login_reg_phone)).setEditText(phone);
        AppRun.clickText(root(login), "获取验证码");
        // Waits until the backend's last code differs from the one stored before, so an old code
        // is not typed in.
        idleUntil("SMS code", () -> !before.equals(backend().lastVerifyCode(phone)));
        type(login, R.id.login_reg_yzm, backend().lastVerifyCode(phone));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.login_reg_but);
        // Login counts as complete once the app stores the login flag and a non-zero user id.
        idleUntil("login of " + phone, () -> UserSpUtils.getIsLogin() && UserSpUtils.getUserId() != 0);
    }

    /**
     * Keys are compared by identity and map each activity to its controller; only activities
     * opened through open have an entry, so only those can be given to resume.
     */
    private static final Map<Activity, ActivityController<? extends Activity>> RUNNING = new IdentityHashMap<>();

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // The controller is kept, not just the activity, so that resume can later pause and
            // resume the same instance.
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            RUNNING.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started no activity", intent);
        return open(intent);
    }

    private static void resume(Activity activity) {
        // Pausing and then resuming runs the activity's onPause and onResume again, as when the
        // user returns to it.
        RUNNING.get(activity).pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types a new pay password twice on SetPwdActivity / SetPwdAgeActivity, then the SMS code sent for it. */
    private static void setPayPassword(SetPwdActivity first, String phone, String password) {
        type(first, R.id.et_sms_code, password);
        click(first, R.id.save_btn);
        SetPwdAgeActivity again = next(first);
        // The previous code is captured before saving, so the wait below can tell the new code
        // apart even if this phone already received one.
        String before = backend().lastVerifyCode(phone);
        type(again, R.id.et_sms_code, password);
        click(again, R.id.save_btn);
        idleUntil("the SMS code", () -> backend().lastVerifyCode(phone) != null && !backend().lastVerifyCode(phone).equals(before));
        type(again, R.id.set_pwd_yzm, backend().lastVerifyCode(phone));
        click(again, R.id.save_ok_btn);
        idleUntil("pay password saved", () -> again.isFinishing() && first.isFinishing());
        // The app stores locally that a pay password now exists.
        assertTrue(UserSpUtils.getUserPayPwd());
    }

    /** Types the old password on SetPwdOudActivity; true when the stand-in accepted it. */
    private static boolean oldPasswordAccepted(SetPwdOudActivity old, String password) {
        // Resetting makes the toast count start at zero, so either a started screen or any new
        // toast ends the wait.
        ShadowToast.reset();
        type(old, R.id.et_sms_code, password);
        click(old, R.id.save_btn);
        idleUntil("the check", () -> shadowOf(old).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > 0);
        return shadowOf(old).peekNextStartedActivity() != null;
    }

    /** Withdraws the typed amount with the password typed into the password dialog. */
    private static void cashOut(WalletActivity withdraw, String password, String toast) {
        ShadowToast.reset();
        click(withdraw, R.id.withdraw_btn);
        Dialog dialog = AppRun.latestDialog();
        // The confirm dialog must repeat the typed amount, for example 20 inside its sentence,
        // before the password goes in.
        assertTrue(AppRun.texts(dialog.getWindow().getDecorView()).contains("本次提款金额为" + text(withdraw, R.id.ed_money) + "元"));
        // The password is typed into the first shown CodeEditText in the dialog.
        find(dialog.getWindow().getDecorView(), CodeEditText.class).setText(password);
        AppRun.clickText(dialog.getWindow().getDecorView(), "确定");
        idleUntil(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Picks the bank in the bank picker and fills the form (detail null: not shown for this bank), then submits. */
    private static void bindCard(BankActivity bank, String bankName, String owner, String number, String detail) {
        TextView name = bank.findViewById(R.id.bank_name);
        // Waits until the bank label is clickable before opening the picker that lists the banks.
        idleUntil("the banks", () -> name.hasOnClickListeners());
        name.performClick();
        WheelView wheel = find(root(bank), WheelView.class);
        List<String> banks = java.util.Arrays.asList(wheel.getDisplayedValues());
        assertTrue(banks + " lacks " + bankName, banks.contains(bankName));
        // The wheel is set to the bank's index among the displayed values, and confirming copies
        // that name into the label.
        wheel.setCurrentItem(banks.indexOf(bankName));
        click(bank, R.id.tv_finish);
        assertEquals(bankName, text(bank, R.id.bank_name));
        type(bank, R.id.name, owner);
        type(bank, R.id.bank_numb, number);
        if (detail != null) {
            type(bank, R.id.bank_content, detail);
        }
        // Clearing the toasts before submitting lets the caller assert on the toast the submit
        // produced.
        ShadowToast.reset();
        click(bank, R.id.pub_btn);
    }

    /** The card screen asks whether a pay password is set: "已设置" closes it. */
    private static void answerPasswordQuestion() {
        idleUntil("the password question", () -> AppRun.latestDialog() != null && AppRun.latestDialog().isShowing()
                && AppRun.texts(AppRun.latestDialog().getWindow().getDecorView()).contains("是否已经设置密码？"));
        // Answering that a password is already set closes the question, after which the card is
        // saved.
        AppRun.clickText(AppRun.latestDialog().getWindow().getDecorView(), "已设置");
    }

    /** Turns the picker's year and month wheels as a finger does, then confirms. */
    private static void pickMonth(Activity activity, int year, int month) {
        click(activity, R.id.time_picker_btn);
        List<WheelView> wheels = new java.util.ArrayList<>();
        // Only shown wheels are collected, in view order, so the first is taken as the year and
        // the second as the month.
        collect(root(activity), WheelView.class, wheels);
        turn(wheels.get(0), year);
        turn(wheels.get(1), month);
        AppRun.clickText(root(activity), "确定");
        // The picker button then reads the chosen month, for example "2024-03" for 2024 and 3.
        assertEquals(String.format("%d-%02d", year, month), text(activity, R.id.time_picker_btn));
    }

    private static void turn(WheelView wheel, int value) {
        String[] shown = wheel.getDisplayedValues();
        for (int i = 0; i < shown.length; i++) {
            // Labels are compared after removing non-digits, so a label of 03 matches month 3
            // through the %02d form and 2024 matches as it is.
            if (shown[i].replaceAll("\\D", "").equals(String.valueOf(value))
                    || shown[i].replaceAll("\\D", "").equals(String.format("%02d", value))) {
                // Calls NumberPicker's private setValueInternal with notify set to true, so
                // value-change listeners fire as they would on a finger scroll.
                ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheel, "setValueInternal",
                        ClassParameter.from(int.class, i), ClassParameter.from(boolean.class, true));
                return;
            }
        }
        throw new AssertionError(value + " not on the wheel");
    }

    private static int typeCap(Intent intent) {
        assertEquals(MeAccountDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getIntExtra("TYPE_CAP", -1);
    }

    private static String money(long fen) {
        // Converts fen to yuan with two decimals, for example 106970 becomes "1069.70".
        return String.format("%.2f", fen / 100.0);
    }

    private static PopupWindow popup() {
        return shadowOf(app()).getLatestPopupWindow();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <V extends View> V find(View view, Class<V> cls) {
        List<V> out = new java.util.ArrayList<>();
        collect(view, cls, out);
        assertFalse("no " + cls.getSimpleName(), out.isEmpty());
        return out.get(0);
    }

    private static <V extends View> void collect(View view, Class<V> cls, List<V> out) {
        // A view is collected only if it is shown, so pickers that are hidden or closed are
        // skipped; children are searched depth first.
        if (cls.isInstance(view) && view.isShown()) {
            out.add(cls.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), cls, out);
            }
        }
    }

    /** Lays out the lists under the view, so their rows exist. */
    private static void layoutLists(View view) {
        if (view instanceof RecyclerView) {
            // The list is measured at exactly 1080 px wide and up to 20000 px tall, so that many
            // rows get bound at once; it is then laid out at that size.
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            view.layout(view.getLeft(), view.getTop(), view.getLeft() + 1080, view.getTop() + view.getMeasuredHeight());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                layoutLists(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** How many shown texts of the activity are exactly this one. */
    private static int count(Activity activity, String text) {
        // Lays the lists out first so that rows which have data but have not been bound yet are
        // included in the text search.
        layoutLists(root(activity));
        int n = 0;
        for (String t : AppRun.texts(activity)) {
            n += t.equals(text) ? 1 : 0;
        }
        return n;
    }

    private static void waitShows(Activity activity, String... texts) {
        for (String t : texts) {
            // Each text gets its own wait, and each poll lays out the lists again, so rows that
            // arrive later are still found.
            idleUntil("\"" + t + "\" shown", () -> count(activity, t) > 0);
        }
    }

    /** Clicks the view with the id in the list row that shows the text. */
    private static void clickRow(Activity activity, String text, int id) {
        layoutLists(root(activity));
        View row = AppRun.findText(root(activity), text);
        assertNotNull("no row shows " + text, row);
        // Climbs from the matched text to the view sitting directly under the RecyclerView, which
        // is the row itself.
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // If the row itself has the id it is clicked; otherwise the view with that id is searched
        // for inside the row.
        View target = row.getId() == id ? row : row.findViewById(id);
        assertNotNull("the row of " + text + " has no such view", target);
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asks the stand-in as the logged-in user. */
    private static JsonObject post(String path, String json) throws IOException {
        // Sends the stored token in the ut header, so the answer is for the account the app is
        // logged in as.
        Request request = new Request.Builder().url(backend().baseUrl() + path).header("ut", UserSpUtils.getUserToken())
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // Any code other than 0 fails the test, with the whole answer as the message.
            assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
            return answer;
        }
    }
}
