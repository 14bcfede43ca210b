/*
 * Withdrawal screen that moves money from the user's cash balance to a bank account. On each
 * resume it fetches the balance, which arrives in fen, keeps it in numb1 and shows it in yuan. On
 * start it loads preset amounts into the grid and checks that a bank card is bound, opening
 * BankActivity when none is. A withdraw tap checks the input against the pay-password flag, a
 * 10-yuan minimum and numb1, then asks for the pay password. The request then runs as a chain:
 * getPayCheckPassword fetches a challenge, the hashed password is built from it, and cashOutApply
 * submits the request and refreshes the balance on success.
 */
package cn.com.jalvevex.activity.me;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.me.paypwd.SetPwdActivity;
import cn.com.jalvevex.adapter.RechargeAdapter;
import cn.com.jalvevex.api.ApiDoc;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PayCheckBean;
import cn.com.jalvevex.bean.WalletBean;
import cn.com.jalvevex.bean.me.BankAllBean;
import cn.com.jalvevex.bean.me.BankItemBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.HashKitTerminal;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.LineGridView;
import cn.com.jalvevex.view.dialog.PassWordDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 我的钱包，提现钱
 */
public class WalletActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.money_text)
    TextView money_text;
    @BindView(R.id.ed_money)
    EditText editText;
    @BindView(R.id.withdraw_btn)
    Button withdraw_btn;
    @BindView(R.id.jf_zh)
    TextView jf_zh;
    @BindView(R.id.list)
    LineGridView list;
    RechargeAdapter mAdapter;


    /**
     * Balance in fen from the last successful getUserIntegral; it stays 0 until that reply
     * arrives, so any amount of at least 1000 fails the balance check before then.
     */
    private int numb1 = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected String initTitle() {
        return "提现";
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void initEvent() {
        withdraw_btn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        etitle.setRightText("提现记录");
        etitle.setRightTextColor(ThemeHelper.getColor(R.color.light_text));
        // The right-hand title text opens the withdrawal record list.
        etitle.setRightTextClickListener(view -> {
            toOtherActivity(WithdrawalsRecordActivity.class);
        });

        // The integral-to-cash entry is shown only when UserSpUtils.getIsDoctors() is true; hiding
        // it also hides its click path to integralToCash.
        if(UserSpUtils.getIsDoctors()){
            ViewUtils.show(jf_zh);
        }else{
            ViewUtils.hide(jf_zh);
        }
        jf_zh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                integralToCash();
            }
        });
        // The two queries are sent one after the other without waiting, so their replies may
        // arrive in either order.
        querySupportBank();
        queryBankCard();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.withdraw_btn:
                // Without a pay password the flow stops here and opens SetPwdActivity, because the
                // later check step needs that password.
                boolean userPayPwd = UserSpUtils.getUserPayPwd();
                if (!userPayPwd) {
                    MyToast.showToast("请设置提现密码");
                    toOtherActivity(SetPwdActivity.class);
                    return;
                }

                String amount1 = editText.getText().toString();
                if (TextUtils.isEmpty(amount1)) {
                    MyToast.showToast("请输入金额");
                    return;
                }

                // Converts yuan to fen, rounding to the nearest fen.
                int parseDouble = (int) Math.round(Double.parseDouble(amount1) * 100);

                // 1000 fen is 10 yuan: input "9.99" gives 999 and is rejected, while "10.5" gives
                // 1050 and passes.
                if (parseDouble < 1000) {
                    MyToast.showToast("提现金额不能小于10元");
                    return;
                }
                // Both sides are in fen, so entering "50" with a balance of "4000" compares 5000 >
                // 4000 and is refused.
                if (parseDouble > numb1) {
                    MyToast.showToast("余额不足");
                    return;
                }
                PassWordDialog dialog = new PassWordDialog(this);
                // The dialog shows the text exactly as typed, not the rounded fen value that is
                // sent.
                dialog.setCustomText("本次提款金额为"+amount1+"元");
                dialog.setInvoiceDialogListener(new PassWordDialog.InvoiceDialogListener() {
                    @Override
                    public void onConfirm(View v, PassWordDialog dialog) {
                        String code = dialog.getEt_sms_code().getText().toString();
                        // The 15-character random string goes to the server as the request id and
                        // is also hashed into the password, so both calls must use this one value.
                        String ranString = EditTextUtils.getRandomString(15);
                        // parseDouble is captured by the dialog listener, so the amount sent is
                        // the one checked above, even if the field is edited while the dialog is
                        // open.
                        getPayCheckPassword(parseDouble, code, ranString);
                    }

                    @Override
                    public void onCancel(View v, PassWordDialog dialog) {

                    }

                    @Override
                    public void onDismiss(PassWordDialog dialog) {

                    }

                }).show();

                break;
        }
    }

    @Override
    protected void onResume() {
        // Reloading on every resume also picks up changes made on screens opened from here, such
        // as SetPwdActivity or BankActivity.
        super.onResume();
        getUserIntegral();
    }

    //查询余额
    private void getUserIntegral() {
        ApiOne.getUserSumIntegral("", new NetCallback<BaseResponseBean<WalletBean>>() {
            @Override
            public BaseResponseBean<WalletBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, WalletBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast("余额查询失败");
            }

            @Override
            public void onResponse(BaseResponseBean<WalletBean> response) {
                if (response.getCode() == 0) {
                    WalletBean data = response.getData();
                    if (data != null) {
                        // Cash is a string in fen: "12345" sets numb1 to 12345 and shows 123.45
                        // after division by 100 and format3.
                        numb1 = Integer.parseInt(data.getCash());
                        double numb = Double.parseDouble(data.getCash()) / 100;
                        money_text.setText(EditTextUtils.format3(numb) + "");
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * On each ACTION_DOWN, asks EditTextUtils whether the touch should close the keyboard for the
     * focused view; the event is always passed on to super, so views still receive it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtils.isShouldHideKeyBord(v, ev)) {
                EditTextUtils.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    //积分兑换成余额
    private void integralToCash() {
        RefrushUtil.setLoading(this, true);
        ApiDoc.integralToCash("", new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(WalletActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(WalletActivity.this, false);
                if (response.getCode() == 0) {

                    MyToast.showToast("转换成功");
                    getUserIntegral();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }


    /**
     * Fills the amount grid from the server's comma-separated cashOutItem list; null data or an
     * empty list leaves the grid with no adapter.
     */
    private void querySupportBank() {
        ApiOne.querySupportBank("", new NetCallback<BaseResponseBean<BankAllBean>>() {
            @Override
            public BaseResponseBean<BankAllBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BankAllBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean<BankAllBean> response) {
                if (response.getCode() == 0) {
                    if (response.getData() == null || TextUtils.isEmpty(response.getData().getCashOutItem())) {
                        return;
                    }
                    // Items are fen amounts, for example "1000,5000" gives two grid cells.
                    List<String> stringList = Arrays.asList(response.getData().getCashOutItem().split(","));

                    mAdapter = new RechargeAdapter(WalletActivity.this, stringList);
                    list.setAdapter(mAdapter);
                    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int index, long ids) {
                            mAdapter.changeState(index);
                            // The tapped fen value is turned into whole yuan by integer division:
                            // "5000" fills in 50, and "1050" fills in 10.
                            Integer momey = Integer.valueOf(stringList.get(index)) / 100;
                            editText.setText(momey + "");
                        }
                    });
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * First step of a withdrawal: sends the random id and gets back a check string and target.
     * These are hashed with the user id, the typed pay code and the random id, and the result goes
     * to cashOutApply. A null data body ends the flow after the loading indicator is cleared.
     */
    private void getPayCheckPassword(Integer moneyInt, String payPwd, String ranString) {
        RefrushUtil.setLoading(this, true);

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", ranString);

        ApiOne.getPayCheckPassword("", map, new NetCallback<BaseResponseBean<PayCheckBean>>() {
            @Override
            public BaseResponseBean<PayCheckBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, PayCheckBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(WalletActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<PayCheckBean> response) {
                RefrushUtil.setLoading(WalletActivity.this, false);
                if (response.getCode() == 0) {
                    PayCheckBean data = response.getData();
                    if (data != null) {
                        String password = HashKitTerminal.generatePayCheckStringWithoutRSA(UserSpUtils.getUserId(), payPwd, ranString, data.getCheckString(), data.getTarget());
                        // cashOutApply turns the loading indicator back on, so it shows again for
                        // the second request.
                        cashOutApply(moneyInt, password);
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * Submits the amount in fen with the derived password; success shows a toast and refreshes the
     * balance. Any other code goes to NetCodeUtils, and code 30002 also opens BankActivity.
     */
    private void cashOutApply(Integer cashOut, String password) {
        RefrushUtil.setLoading(this, true);

        HashMap<String, Object> map = new HashMap<>();
        map.put("cashOut", cashOut);
        map.put("password", password);

        ApiOne.cashOutApply("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(WalletActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(WalletActivity.this, false);
                if (response.getCode() == 0) {
                    MyToast.showToast("提交成功");
                    getUserIntegral();
                } else {
                    NetCodeUtils.handleCode(response);

                    if (response.getCode() == 30002) {

                        toOtherActivity(BankActivity.class);
                    }
                }
            }
        });
    }


    /**
     * A successful reply with no card data prompts the user and opens BankActivity; network errors
     * are ignored.
     */
    private void queryBankCard() {
        ApiOne.queryUserBankCard("", new NetCallback<BaseResponseBean<BankItemBean>>() {
            @Override
            public BaseResponseBean<BankItemBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BankItemBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean<BankItemBean> response) {
                if (response.getCode() == 0) {
                    if (response.getData() == null) {
                        MyToast.showToast("请绑定提现帐号");
                        toOtherActivity(BankActivity.class);
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }


}
