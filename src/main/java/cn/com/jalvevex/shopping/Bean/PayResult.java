/*
 * Wraps a result map by copying its "resultStatus" and "result" entries into two strings.
 */
package cn.com.jalvevex.shopping.Bean;

import java.util.Map;

/**
 * 支付宝 payV2 返回的结果：resultStatus（9000 为支付成功）与 result
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null instead of throwing, and a missing key also gives
        // null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
