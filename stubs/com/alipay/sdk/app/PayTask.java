/* Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, not served): Alipay is not here, so a
 * payment is never made; payV2 answers at once that the user cancelled (resultStatus 6001, not paid). */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付宝在当前环境不可用，未付款");
        return result;
    }
}
