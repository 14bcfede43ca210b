/*
 * Models the reply to confirming an order: a code, a message string, and data carrying a cart id
 * that is kept as a String rather than a number.
 */
package cn.com.jalvevex.shopping.Bean;

public class OrderConfirmSuccess {
    private Integer code;
    private String dataMsg;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public String getDataMsg() {
        return dataMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String cartId;

        public String getCartId() {
            return cartId;
        }
    }
}
