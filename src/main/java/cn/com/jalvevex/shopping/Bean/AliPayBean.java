/*
 * Payment response shape with code, msg and dataMsg at the top level and data.result.jsConfig
 * below them. jsConfig holds the signed fields and a payUrl. Any level may be null, so reaching
 * payUrl takes a check on data, then result, then jsConfig.
 */
package cn.com.jalvevex.shopping.Bean;

public class AliPayBean {
    private Integer code;
    private String msg;
    /**
     * dataMsg is a second message string, separate from msg.
     */
    private String dataMsg;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getDataMsg() {
        return dataMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {
            private JsConfigBean jsConfig;

            public JsConfigBean getJsConfig() {
                return jsConfig;
            }

            /**
             * The signed fields are kept as strings exactly as received; this class neither builds
             * nor verifies sign.
             */
            public static class JsConfigBean {
                private String appid;
                private String partnerid;
                private String prepayid;
                private String noncestr;
                private String timestamp;
                private String sign;
                /**
                 * payUrl sits inside the same block as the signed fields, unlike MemberCard, which
                 * keeps payUrl on its DataBean.
                 */
                private String payUrl;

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

                public String getPayUrl() {
                    return payUrl;
                }
            }
        }
    }
}
