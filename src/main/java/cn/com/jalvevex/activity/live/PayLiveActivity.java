/*
 * Buys access to a live item, paid by WeChat, Alipay or account balance. initData reads the item
 * id and price from the intent, shows the price and asks for the balance, showing a warning view
 * when the price is higher. The radio group records the chosen method in payType, which the pay
 * button and the server response both read. The pay button calls buyLiving, after a confirmation
 * dialog when the balance method is chosen. buyLiving posts an order, and a non-null payload is
 * handed to the WeChat or Alipay SDK through EasyPay. A success code with no payload counts as
 * already paid and closes the screen.
 */
package cn.com.jalvevex.activity.live;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.Paybean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.dialog.ShoppingDialog;

import com.xgr.alipay.alipay.AliPay;
import com.xgr.alipay.alipay.AlipayInfoImpli;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.callback.IPayCallback;
import com.xgr.wechatpay.wxpay.WXPay;
import com.xgr.wechatpay.wxpay.WXPayInfoImpli;

import java.util.HashMap;

import okhttp3.Call;

public class PayLiveActivity extends BaseActivity {

    @BindView(R.id.money_tv)
    TextView money_tv;
    @BindView(R.id.go_pay_tv)
    TextView go_pay_tv;
    @BindView(R.id.maney_yue)
    TextView maney_yue;
    /**
     * 余额不足提示的textView
     */
    @BindView(R.id.tv_view)
    TextView tv_view;
    @BindView(R.id.main_radiogroup)
    RadioGroup radioGroup;

    /**
     * Payment method code: 0 WeChat, 1 Alipay, 2 balance. It defaults to 0 and is sent unchanged
     * as payType in the order request.
     */
    private int payType = 0;
    private Integer id;
    private Integer money;

    @Override
    protected void initEvent() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup checkBoxGroup, int i) {
                // The argument i is the newly checked button id, so the cast view is the button
                // that triggered the change.
                RadioButton radioButton = (RadioButton) findViewById(i);
                switch (i) {
                    case R.id.main_radiobutton_wx:
                        // The guard keeps payType unchanged unless the button for this id is
                        // actually checked.
                        if (radioButton.isChecked()){
                            payType = 0;
                        }
                        break;
                    case R.id.main_radiobutton_zfb:
                        if (radioButton.isChecked()){
                            payType = 1;
                        }
                        break;
                    case R.id.main_radiobutton_yue:
                        if (radioButton.isChecked()){
                            payType = 2;
                        }
                        break;
                }
            }
        });

        go_pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the balance method asks for confirmation; the other two go straight to the
                // order request.
                if (payType == 2){
                    ShoppingDialog dialog = new ShoppingDialog(PayLiveActivity.this);
                    dialog.setCustomTopText("提示");
                    dialog.setCustomText("是否使用E德币支付");
                    dialog.setConfirmText("去支付");
                    dialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                        @Override
                        public void onConfirm(View view, ShoppingDialog dialog) {
                            buyLiving();
                        }

                        @Override
                        public void onCancel(View view, ShoppingDialog dialog) {

                        }

                        @Override
                        public void onDismiss(ShoppingDialog dialog) {

                        }
                    }).show();
                } else {
                    buyLiving();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Missing extras fall back to 0 for both the id and the price.
        id = getIntent().getIntExtra("LIVE_ID", 0);
        money = getIntent().getIntExtra("LIVE_MONEY", 0);
     money_tv.setText(EditTextUtils.getDoubleMoney(money));
        // The price is passed in so the balance check can compare it once the response arrives.
        getUserIntegral(money);
    }

    private void buyLiving() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("id",id);
        // osType is always sent as the string "0", while payType is sent as an int.
        body.put("osType","0");
        body.put("payType",payType);
        // The loading indicator is turned off in both onError and onResponse, so it does not stay
        // on after either outcome.
        RefrushUtil.setLoading(this,true);
        ApiOne.buyLiving("", body, new NetCallback<BaseResponseBean<Paybean>>() {

            @Override
            public BaseResponseBean<Paybean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, Paybean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(PayLiveActivity.this,false);
                MyToast.showToast("支付失败");
            }

            @Override
            public void onResponse(BaseResponseBean<Paybean> response) {
                RefrushUtil.setLoading(PayLiveActivity.this,false);
                // Code 0 is success; any other code is passed to NetCodeUtils.
                if (response.getCode() == 0) {
                    if (response.getData() != null){
                        // Only payType 0 and 1 start a third-party payment; payType 2 with a
                        // payload does nothing further here.
                        switch (payType){
                            case 0:
                                wxpay(response.getData());
                                break;
                            case 1:
                                alipay(response.getData().getPayUrl());
                                break;
                        }
                    }else {
                        // A success code with null data is treated as a finished payment, which is
                        // the path a balance payment is expected to take.
                        MyToast.showToast("支付成功");
                        finish();
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /*
     * 查询账号余额
     */
    private void getUserIntegral(Integer money) {
        // Errors are ignored, so on failure the balance text stays as laid out and no warning
        // appears.
        ApiOne.getUserSumIntegral("", new NetCallback<BaseResponseBean<HashMap>>() {
            @Override
            public BaseResponseBean<HashMap> parseNetworkResponse(String s) throws Exception {
                // The payload is parsed as an untyped map, so "cash" is read by key below.
                return GsonUtils.GsonToNetObject(s, HashMap.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean<HashMap> response) {
                if (response.getCode() == 0) {
                    HashMap responseData = response.getData();
                    // Price and cash are both integers in hundredths. For example, money 1999
                    // gives 19.99, and cash 1500 gives 15.0, so 19.99 > 15.0 shows the warning
                    // view.
                    double moneys = money / 100.0;
                    if (responseData != null) {
                        // The cast assumes "cash" parses as a Double. A missing key makes this
                        // cast fail.
                        double caso = (Double) responseData.get("cash") / 100.0;
                        maney_yue.setText(caso + "");

                        // The warning view is only shown here, never hidden, and only when the
                        // price is strictly greater, so an equal balance does not trigger it.
                        if (moneys > caso) {
                            ViewUtils.show(tv_view);
                        }

                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }

        });
    }

    /**
     * Copies the signed order fields returned by the server one-for-one into the WeChat request;
     * none are computed on the client.
     */
    private void wxpay(Paybean payBean) {
        WXPay wxPay = WXPay.getInstance();
        WXPayInfoImpli info = new WXPayInfoImpli();
        info.setTimestamp(payBean.getTimestamp());
        info.setSign(payBean.getSign());
        info.setPrepayId(payBean.getPrepayid());
        info.setPartnerid(payBean.getPartnerid());
        info.setAppid(payBean.getAppid());
        info.setNonceStr(payBean.getNoncestr());
        info.setPackageValue(payBean.getPackage());
        // Only success closes the screen. On failure or cancel the user stays on it and can press
        // pay again.
        EasyPay.pay(wxPay, this, info, new IPayCallback() {
            @Override
            public void success() {
                MyToast.showToast("支付成功");
                finish();
            }

            @Override
            public void failed(int errorCode, String errorMessage) {
                MyToast.showToast("支付失败");
            }

            @Override
            public void cancel() {
                MyToast.showToast("支付取消");
            }
        });
    }

    /**
     * The Alipay path passes the server's payUrl string as the order info.
     */
    private void alipay(String orderInfo) {
        AliPay aliPay = new AliPay();
        AlipayInfoImpli info = new AlipayInfoImpli();
        info.setOrderInfo(orderInfo);
        EasyPay.pay(aliPay, this, info, new IPayCallback() {
            @Override
            public void success() {
                MyToast.showToast("支付成功");
                finish();
            }

            @Override
            public void failed(int errorCode, String errorMessage) {
                MyToast.showToast("支付失败");
            }

            @Override
            public void cancel() {
                MyToast.showToast("支付取消");
            }
        });
    }


    @Override
    protected String initTitle() {
        return "直播购买";
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_pay_live;
    }
}
