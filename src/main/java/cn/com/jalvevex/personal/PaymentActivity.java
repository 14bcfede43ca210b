/*
 * Shows a recharge amount passed in the starting intent and lets the user pick one of two payment
 * methods before submitting. The two checkboxes act as a mutually exclusive choice stored in
 * payPyte (0 none, 1 first box, 2 second box). The pay button sends the amount and method to the
 * recharge endpoint through OkGoNetRequest. On a 200 response it hands the returned data to WX_Pay
 * or AliPayActivity, depending on the method.
 */
package cn.com.jalvevex.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.R;
import cn.com.jalvevex.personal.bean.MemberCard;
import cn.com.jalvevex.shopping.AliPayActivity;
import cn.com.jalvevex.thydBaseActivity.BaseActivity;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;
import cn.com.jalvevex.thydUtils.UTLIS;
import cn.com.jalvevex.wxapi.WX_Pay;

public class PaymentActivity extends BaseActivity {

    private TextView tmany;

    private CheckBox wxpay, zfbpay;

    private Button paymentbut;

    /**
     * 0 means no method is chosen. The values 1 and 2 are also sent as rechargeType in the
     * request.
     */
    private Integer payPyte = 0;

    /**
     * Amount string read from the intent extras, shown on screen and sent unchanged as the price
     * parameter.
     */
    private String manys;

    @Override
    public int getLayoutID() {
        return R.layout.payment_activity;
    }

    @Override
    public void initView() {
        // Assumes the intent carries extras. A missing "manys" key gives null, which disables the
        // pay button below.
        Bundle bundle = getIntent().getExtras();
        manys = bundle.getString("manys");

        tmany = (TextView) findView(R.id.tmany);
        wxpay = (CheckBox) findView(R.id.wxpay);
        zfbpay = (CheckBox) findView(R.id.zfbpay);
        paymentbut = (Button) findView(R.id.paymentbut);

        tmany.setText(manys);
        if (manys == null || manys.equals("")) {
            paymentbut.setEnabled(false);
        }
    }

    @Override
    public void initListener() {

        // Checking one box unchecks the other, which fires that box's listener with false, and the
        // payPyte check there keeps the new choice. For example, checking the first box sets 1;
        // the second box's uncheck then sees 1, not 2, so payPyte stays 1.
        wxpay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    payPyte = 1;
                    zfbpay.setChecked(false);
                } else if (payPyte == 1) {
                    payPyte = 0;
                }
            }
        });

        zfbpay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    payPyte = 2;
                    wxpay.setChecked(false);
                } else if (payPyte == 2) {
                    payPyte = 0;
                }
            }
        });

        paymentbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until a method has been chosen.
                if (payPyte == 0) {
                    UTLIS.show("没有选择充值方式，请重试");
                    return;
                }

                new OkGoNetRequest<MemberCard>(PaymentActivity.this).getStringData("https://www.shop.example/userRecharge/add"
                                + "?price=" + manys + "&rechargeType=" + payPyte
                        , MemberCard.class, new OkGoNetRequest.OnResultListener<MemberCard>() {
                            @Override
                            public void onResult(MemberCard result) {

                                // Only code 200 starts a payment. Any other code shows an
                                // order-expired message and leaves payPyte unchanged.
                                if (result.getCode() == 200) {

                                    if (payPyte == 1) {

                                        // Sets the shared CustomApplication.codes value before
                                        // either payment flow starts.
                                        CustomApplication.codes = 186;

                                        WX_Pay wx_pay = new WX_Pay();

                                        // The first method needs the signing fields from the
                                        // response's jsConfig, while the second uses only its
                                        // payUrl.
                                        MemberCard.JsConfigBean data = result.getData().getJsConfig();

                                        wx_pay.pay(getApplication(), data.getAppid(), data.getPartnerid(),
                                                data.getPrepayid(), data.getNoncestr(), data.getTimestamp(), data.getSign());

                                    } else if (payPyte == 2) {

                                        CustomApplication.codes = 186;

                                        // 支付宝支付
                                        AliPayActivity alipay = new AliPayActivity(PaymentActivity.this, result.getData().getPayUrl());
                                        alipay.startZfbPay();

                                    }

                                } else {
                                    Toast.makeText(PaymentActivity.this, "订单已过期，请刷新页面后重试", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                );

            }
        });

        // The back button only finishes the activity.
        ImageButton img = (ImageButton) findView(R.id.seacrc_news_tcpay);

        img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initData() {

    }


    @Override
    public void Destroys() {
    }


}
