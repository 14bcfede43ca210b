/*
 * Holds one refund-reason entry as four string fields with plain getters and setters; nothing here
 * validates or transforms the values. Every field starts null, and the setters store null or empty
 * strings as given.
 */
package cn.com.jalvevex.shopping.Bean;

/**
 * 退款原因的实体类
 */
public class OrderRefund {

    private String refund_reason_wap_explain;
    private String refund_reason_wap_img;
    private String text;
    private String uni;

    public String getRefund_reason_wap_explain() {
        return refund_reason_wap_explain;
    }

    public void setRefund_reason_wap_explain(String refund_reason_wap_explain) {
        this.refund_reason_wap_explain = refund_reason_wap_explain;
    }

    public String getRefund_reason_wap_img() {
        return refund_reason_wap_img;
    }

    public void setRefund_reason_wap_img(String refund_reason_wap_img) {
        this.refund_reason_wap_img = refund_reason_wap_img;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUni() {
        return uni;
    }

    public void setUni(String uni) {
        this.uni = uni;
    }
}
