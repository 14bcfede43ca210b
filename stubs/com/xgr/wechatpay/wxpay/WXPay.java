/* Stand-in for the EasyPay library's WeChat Pay part (not served): WeChat and its pay servers are
 * not here, so a payment always fails ("not paid"), on the main thread. */
package com.xgr.wechatpay.wxpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xgr.easypay.base.IPayStrategy;
import com.xgr.easypay.callback.IPayCallback;

public class WXPay implements IPayStrategy<WXPayInfoImpli> {
    /** Code of the failure: WeChat Pay is not available. */
    private static final int PAY_UNAVAILABLE = -1;

    private static final WXPay INSTANCE = new WXPay();

    private WXPay() {
    }

    public static WXPay getInstance() {
        return INSTANCE;
    }

    @Override
    public void pay(Activity activity, WXPayInfoImpli payInfo, final IPayCallback payCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (payCallback != null) {
                    payCallback.failed(PAY_UNAVAILABLE, "微信支付在当前环境不可用，未付款");
                }
            }
        });
    }
}
