/*
 * Holds one order record as plain mutable state, where each private field is read and written only
 * through its matching getter and setter, with no validation, derivation or cross-field checks.
 * Nested data hangs off it as a list of OrderCommodityItem entries and one OrderInvoiceApply, both
 * kept by reference. Unset primitive fields read as 0, while unset object fields, including the
 * three boxed money amounts, read as null.
 */
package cn.com.jalvevex.bean.order;

import java.util.List;

/**
 * 商品订单列表
 */
public class Records {
    private String id;
    private long organizationEntityId;
    private int number;
    private int type;
    /**
     * The three amounts below are boxed Integer, so unlike the int and long fields they stay null
     * until set; code that unboxes them, for example int fee = getPostageFee(), throws
     * NullPointerException on a record whose postage was never assigned.
     */
    private Integer actualPayPrice;
    private Integer postageFee;
    private Integer systemReduceFee;
    private int payType;
    /**
     * The time fields are plain long values defaulting to 0, and nothing here orders them, so a
     * record can report a receiveTime earlier than payTime or a zero commoditySendTime alongside a
     * nonzero payTime.
     */
    private long payTime;
    private long commoditySendTime;
    private long receiveTime;
    private long modifyTime;
    private String payTradeOrder;
    private String expressOrderId;
    private long expressId;
    private String expressName;
    private String remark;
    private int payStatus;
    private int orderStatus;
    /**
     * deleted is an int flag rather than a boolean; the class assigns no meaning to its values and
     * it starts at 0.
     */
    private int deleted;
    private long regionId;
    private String detailAddress;
    private long createTime;
    private long expireTime;
    private String receiverName;
    private String telephoneNumber;
    /**
     * Holds the whole list of items and stays null until setOrderCommodityItem is called, so
     * iterating the getter's result on a fresh record throws NullPointerException.
     */
    private List<OrderCommodityItem> orderCommodityItem;
    private int refundStatus;
    private long userId;
    private String batchId;
    /**
     * leftSeconds is stored independently of expireTime and createTime; no method here recomputes
     * it, so it keeps whatever value was last set, 0 by default, even as time passes.
     */
    private long leftSeconds;
    private OrderInvoiceApply orderInvoiceApply;

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public OrderInvoiceApply getOrderInvoiceApply() {
        return orderInvoiceApply;
    }

    public void setOrderInvoiceApply(OrderInvoiceApply orderInvoiceApply) {
        this.orderInvoiceApply = orderInvoiceApply;
    }

    public long getLeftSeconds() {
        return leftSeconds;
    }

    public void setLeftSeconds(long leftSeconds) {
        this.leftSeconds = leftSeconds;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public Integer getPostageFee() {
        return postageFee;
    }

    public void setPostageFee(Integer postageFee) {
        this.postageFee = postageFee;
    }

    public Integer getSystemReduceFee() {
        return systemReduceFee;
    }

    public void setSystemReduceFee(Integer systemReduceFee) {
        this.systemReduceFee = systemReduceFee;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public String getPayTradeOrder() {
        return payTradeOrder;
    }

    public void setPayTradeOrder(String payTradeOrder) {
        this.payTradeOrder = payTradeOrder;
    }

    public long getExpressId() {
        return expressId;
    }

    public void setExpressId(long expressId) {
        this.expressId = expressId;
    }

    public String getExpressOrderId() {
        return expressOrderId;
    }

    public void setExpressOrderId(String expressOrderId) {
        this.expressOrderId = expressOrderId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    public long getRegionId() {
        return regionId;
    }

    public void setRegionId(long regionId) {
        this.regionId = regionId;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }


    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }


    public long getCommoditySendTime() {
        return commoditySendTime;
    }

    public void setCommoditySendTime(long commoditySendTime) {
        this.commoditySendTime = commoditySendTime;
    }


    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }


    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }


    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }


    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }


    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Stores the caller's list itself rather than a copy, so adding or removing items on that list
     * afterwards changes what getOrderCommodityItem returns.
     */
    public void setOrderCommodityItem(List<OrderCommodityItem> orderCommodityItem) {
        this.orderCommodityItem = orderCommodityItem;
    }

    public List<OrderCommodityItem> getOrderCommodityItem() {
        return orderCommodityItem;
    }

    /**
     * Unlike userId, expressId and the other identifiers, which are long, the order id is a String
     * and defaults to null.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setOrganizationEntityId(long organizationEntityId) {
        this.organizationEntityId = organizationEntityId;
    }

    public long getOrganizationEntityId() {
        return organizationEntityId;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setActualPayPrice(Integer actualPayPrice) {
        this.actualPayPrice = actualPayPrice;
    }

    /**
     * Returns the boxed value as stored, which is null if setActualPayPrice was never called or
     * was given null.
     */
    public Integer getActualPayPrice() {
        return actualPayPrice;
    }

    /**
     * payStatus, orderStatus and refundStatus are separate int codes with no mapping or
     * consistency check between them in this class.
     */
    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }
}
