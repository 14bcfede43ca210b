/*
 * Read-only entry with a status code, add time, Alipay code and an amount. The amount is a boxed
 * Double, so it may be null and carries binary rounding.
 */
package cn.com.jalvevex.personal;

public class JiFenJiluBean {
    private Integer status;
    private String addTime;
    private String alipayCode;
    private Double extractPrice;

    public Integer getStatus() {
        return status;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getAlipayCode() {
        return alipayCode;
    }

    public Double getExtractPrice() {
        return extractPrice;
    }
}
