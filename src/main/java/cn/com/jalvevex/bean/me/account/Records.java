/*
 * Holds one payment record as plain fields behind getters and setters: ids, the order id, amounts,
 * pay and refund status codes, and timestamps. It implements Serializable, so the whole object can
 * go through Java serialization, which needs every field type to be serializable; here all are
 * primitives, String or Integer. The two amounts are boxed Integer while every other number is a
 * primitive.
 */
package cn.com.jalvevex.bean.me.account;

import java.io.Serializable;

public class Records implements Serializable {

    private long id;
    private long userId;
    private String orderId;
    /**
     * Boxed, so it stays null when no value was set, unlike the long and int fields, which default
     * to 0. Assigning a null getAmount result to an int throws NullPointerException on unboxing.
     */
    private Integer amount;
    private String serviceCode;
    private int payType;
    private String payTradeOrder;
    private int payStatus;
    private long payTime;
    /**
     * Also boxed, so null and 0 are distinct here and code must check for null before doing
     * arithmetic with it.
     */
    private Integer refundAmount;
    private long refundTime;
    private String remark;
    private long modifyTime;
    private long createTime;

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayTradeOrder(String payTradeOrder) {
        this.payTradeOrder = payTradeOrder;
    }

    public String getPayTradeOrder() {
        return payTradeOrder;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setRefundAmount(Integer refundAmount) {
        this.refundAmount = refundAmount;
    }

    public Integer getRefundAmount() {
        return refundAmount;
    }

    public void setRefundTime(long refundTime) {
        this.refundTime = refundTime;
    }

    public long getRefundTime() {
        return refundTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }
}
