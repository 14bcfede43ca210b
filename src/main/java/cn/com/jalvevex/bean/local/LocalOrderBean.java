/*
 * Carries the detail of one service order, including its invoice application, payment and contact
 * data, as mutable fields with plain getters and setters. No value is validated or derived; unset
 * references read null and unset primitives read 0.
 */
package cn.com.jalvevex.bean.local;

import cn.com.jalvevex.bean.order.OrderInvoiceApply;

/**
 * NetConstant.SERVICE_ORDER_DETAIL_URL 返回的 data
 */
public class LocalOrderBean {
    /**
     * Held as int while price below is a boxed Double, so the paid amount and the price use
     * different types; comparing them needs an explicit conversion, and an unset value here is 0,
     * not null.
     */
    private int actualPayPrice;
    /**
     * The order id is text here, unlike the Integer id of LocalBean in the same package.
     */
    private String id;
    private String latitude;
    private String longitude;
    private String name;
    /**
     * Nested invoice data is kept by reference and is null until set.
     */
    private OrderInvoiceApply orderInvoiceApply;
    /**
     * Status is a bare int code; its meanings are not defined here, and an unset status reads 0.
     */
    private int orderStatus;
    private String orgTelephoneNumber;
    private String organizationName;
    /**
     * Primitive long, so an order with no pay time set reads 0.
     */
    private long payTime;
    private String pictureUrl;
    /**
     * Boxed Double, so an absent price stays null; unboxing it into a double throws
     * NullPointerException.
     */
    private Double price;
    private String receiverName;
    private String remark;
    private String serviceAddress;
    /**
     * A separate field from orgTelephoneNumber; nothing here keeps the two in step.
     */
    private String telephoneNumber;
    private String thisServiceCode;

    public int getActualPayPrice() {
        return actualPayPrice;
    }

    public void setActualPayPrice(int actualPayPrice) {
        this.actualPayPrice = actualPayPrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public OrderInvoiceApply getOrderInvoiceApply() {
        return orderInvoiceApply;
    }

    public void setOrderInvoiceApply(OrderInvoiceApply orderInvoiceApply) {
        this.orderInvoiceApply = orderInvoiceApply;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrgTelephoneNumber() {
        return orgTelephoneNumber;
    }

    public void setOrgTelephoneNumber(String orgTelephoneNumber) {
        this.orgTelephoneNumber = orgTelephoneNumber;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    public String getThisServiceCode() {
        return thisServiceCode;
    }

    public void setThisServiceCode(String thisServiceCode) {
        this.thisServiceCode = thisServiceCode;
    }
}
