/*
 * Holds one purchase reply: a batch id, cash and integral amounts, a cashIntegralLimit value, a
 * total price and a type, each reached only through its getter and setter.
 */
package cn.com.jalvevex.bean.order;

/**
 * NetConstant.BUY_COMMODITY_V2_URL 返回的 data
 */
public class V2PayBean {
    private String batchId;
    private int cash;
    private int cashIntegralLimit;
    private int integral;
    private int totalPrice;
    /**
     * Unlike the int fields, which read 0 until set, type is a boxed Integer and stays null until
     * setType runs, so unboxing it without a null check can throw.
     */
    private Integer type;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public int getCash() {
        return cash;
    }

    public void setCash(int cash) {
        this.cash = cash;
    }

    public int getCashIntegralLimit() {
        return cashIntegralLimit;
    }

    public void setCashIntegralLimit(int cashIntegralLimit) {
        this.cashIntegralLimit = cashIntegralLimit;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
