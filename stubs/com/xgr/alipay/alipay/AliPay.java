/* Stand-in for the EasyPay library's Alipay part (not served): the Alipay SDK and its servers are
 * not here, so a payment always fails ("not paid"), on the main thread. */
package com.xgr.alipay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xgr.easypay.base.IPayStrategy;
import com.xgr.easypay.callback.IPayCallback;

public class AliPay implements IPayStrategy<AlipayInfoImpli> {
    /** Code of the failure: Alipay is not available. */
    private static final int PAY_UNAVAILABLE = -1;

    @Override
    public void pay(Activity activity, AlipayInfoImpli payInfo, final IPayCallback payCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (payCallback != null) {
                    payCallback.failed(PAY_UNAVAILABLE, "支付宝支付在当前环境不可用，未付款");
                }
            }
        });
    }
}
