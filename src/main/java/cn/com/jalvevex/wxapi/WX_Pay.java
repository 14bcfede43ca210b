/*
 * Starts a WeChat Pay payment by creating an API object for the app id, filling a PayReq with the
 * server-signed fields plus the fixed package value "Sign=WXPay", and sending it. The outcome
 * comes back through WeChat's callback, not as a return value.
 */
package cn.com.jalvevex.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：把服务端签好的参数交给微信（结果由微信回调通知）
 */
public class WX_Pay {

    public void pay(Context context, String appid, String partnerid, String prepayid,
                    String noncestr, String timestamp, String sign) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appid);
        PayReq req = new PayReq();
        req.appId = appid;
        req.partnerId = partnerid;
        req.prepayId = prepayid;
        req.nonceStr = noncestr;
        req.timeStamp = timestamp;
        req.packageValue = "Sign=WXPay";
        req.sign = sign;
        api.sendReq(req);
    }
}
