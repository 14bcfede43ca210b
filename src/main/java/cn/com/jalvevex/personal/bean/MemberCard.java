/*
 * Response carrying payment parameters: a code, then a DataBean holding a JsConfigBean of signed
 * fields and a separate payUrl string. Either nested level may be null, so reach payUrl or
 * jsConfig only after checking data.
 */
package cn.com.jalvevex.personal.bean;

public class MemberCard {
    private Integer code;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private JsConfigBean jsConfig;
        private String payUrl;

        public JsConfigBean getJsConfig() {
            return jsConfig;
        }

        public String getPayUrl() {
            return payUrl;
        }
    }

    /**
     * The six payment fields are all strings, including timestamp, and reach callers exactly as
     * stored. Nothing here builds or checks sign.
     */
    public static class JsConfigBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
