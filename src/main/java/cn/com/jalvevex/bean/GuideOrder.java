/*
 * Carries one order's patient details, illness description, prices, payment data, status and
 * timestamps as independent fields, with a getter and setter each. Nothing here derives one field
 * from another, so totalPrice, payCash, payIntegral and actualPayPrice stay consistent only if
 * callers set them so. The numeric fields other than the times are boxed Integers that stay null
 * until set, while the four times are primitive longs that start at 0. toString renders every
 * field as one string.
 */
package cn.com.jalvevex.bean;

public class GuideOrder {
    /**
     * Boxed, so an unset amount is null. Unboxing it, as in int p = getActualPayPrice(), then
     * throws NullPointerException.
     */
    private Integer actualPayPrice;
    private Integer age;
    private String conclusion;
    /**
     * A primitive long, so an unset time reads 0 rather than null. This class does not fix the
     * unit of the value.
     */
    private long createTime;
    /**
     * deleted is an Integer rather than a boolean, so callers must agree on what each code means.
     * null means it was never set.
     */
    private Integer deleted;
    private Integer gender;
    private String id;
    private String illnessPicture;
    private String illnessState;
    private Integer orderStatus;
    private String patientId;
    private Integer payCash;
    private Integer payIntegral;
    private String payTradeOrder;
    /**
     * payType is a raw Integer code, and this class lists no allowed values for it.
     */
    private Integer payType;
    /**
     * reserveTime, serviceStartTime and serviceFinishTime have no ordering check, so a finish time
     * earlier than the start is stored as given.
     */
    private long reserveTime;
    private long serviceFinishTime;
    private long serviceStartTime;
    /**
     * toString also writes out telephoneNumber and userName, so any log of this object records
     * them.
     */
    private String telephoneNumber;
    private Integer totalPrice;
    private Integer userId;
    private String userName;
    private Integer viewHistory;

    public Integer getActualPayPrice() {
        return actualPayPrice;
    }

    public void setActualPayPrice(Integer actualPayPrice) {
        this.actualPayPrice = actualPayPrice;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getConclusion() {
        return conclusion;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    /**
     * Returns 0 for an order whose createTime was never set, so callers that format it as a date
     * should check for that.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Integer getDeleted() {
        return deleted;
    }

    public void setDeleted(Integer deleted) {
        this.deleted = deleted;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIllnessPicture() {
        return illnessPicture;
    }

    public void setIllnessPicture(String illnessPicture) {
        this.illnessPicture = illnessPicture;
    }

    public String getIllnessState() {
        return illnessState;
    }

    public void setIllnessState(String illnessState) {
        this.illnessState = illnessState;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    /**
     * Accepts any Integer, including null, and enforces no set of allowed status codes.
     */
    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public Integer getPayCash() {
        return payCash;
    }

    public void setPayCash(Integer payCash) {
        this.payCash = payCash;
    }

    public Integer getPayIntegral() {
        return payIntegral;
    }

    public void setPayIntegral(Integer payIntegral) {
        this.payIntegral = payIntegral;
    }

    public String getPayTradeOrder() {
        return payTradeOrder;
    }

    public void setPayTradeOrder(String payTradeOrder) {
        this.payTradeOrder = payTradeOrder;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public long getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(long reserveTime) {
        this.reserveTime = reserveTime;
    }

    public long getServiceFinishTime() {
        return serviceFinishTime;
    }

    public void setServiceFinishTime(long serviceFinishTime) {
        this.serviceFinishTime = serviceFinishTime;
    }

    public long getServiceStartTime() {
        return serviceStartTime;
    }

    public void setServiceStartTime(long serviceStartTime) {
        this.serviceStartTime = serviceStartTime;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    public Integer getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Integer totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getViewHistory() {
        return viewHistory;
    }

    public void setViewHistory(Integer viewHistory) {
        this.viewHistory = viewHistory;
    }

    @Override
    public String toString() {
        // Strings print inside single quotes and nulls print as the word null. A fresh order
        // therefore yields actualPayPrice=null, conclusion='null', createTime=0 and so on.
        return "GuideOrder{" +
                "actualPayPrice=" + actualPayPrice +
                ", age=" + age +
                ", conclusion='" + conclusion + '\'' +
                ", createTime=" + createTime +
                ", deleted=" + deleted +
                ", gender=" + gender +
                ", id='" + id + '\'' +
                ", illnessPicture='" + illnessPicture + '\'' +
                ", illnessState='" + illnessState + '\'' +
                ", orderStatus=" + orderStatus +
                ", patientId=" + patientId +
                ", payCash=" + payCash +
                ", payIntegral=" + payIntegral +
                ", payTradeOrder='" + payTradeOrder + '\'' +
                ", payType=" + payType +
                ", reserveTime=" + reserveTime +
                ", serviceFinishTime=" + serviceFinishTime +
                ", serviceStartTime=" + serviceStartTime +
                ", telephoneNumber='" + telephoneNumber + '\'' +
                ", totalPrice=" + totalPrice +
                ", userId=" + userId +
                ", userName='" + userName + '\'' +
                ", viewHistory=" + viewHistory +
                '}';
    }

}
