/*
 * Maps numeric exchange status and delivery status codes to display text; for status 1, a known
 * delivery code replaces the generic exchanged text.
 */
package prize;

import android.text.TextUtils;

public class StrUtil {
    public static String getExchangeStatutxt(Integer status, Integer deliveryStatus) {
        String statusMsg = "";
        switch (status) {
            case -2:
                statusMsg = "待确认收货地址";
                break;
            case -1:
                statusMsg = "不可兑换";
                break;
            case 0:
                statusMsg = "待兑换";
                break;
            case 1:
                statusMsg = "已兑换";
                // Example: status 1 with delivery 2 gives the shipped text; with delivery 3, which
                // getSendStatusText does not map, the empty result keeps the exchanged text.
                if (deliveryStatus != null) {
                    String exchangeSubText = getSendStatusText(deliveryStatus);
                    if (!TextUtils.isEmpty(exchangeSubText)) {
                        statusMsg = exchangeSubText;
                    }
                }
                break;
            // Codes outside -2 to 1 return an empty string.
            default:
        }
        return statusMsg;
    }

    private static String getSendStatusText(Integer deliveryStatus) {
        String sendStatusText = "";
        switch (deliveryStatus) {
            case 0:
                sendStatusText = "待确认收货地址";
                break;
            case 1:
                sendStatusText = "待发货";
                break;
            case 2:
                sendStatusText = "已发货";
                break;
            case 4:
                sendStatusText = "已收货";
                break;
        }
        return sendStatusText;

    }
}
