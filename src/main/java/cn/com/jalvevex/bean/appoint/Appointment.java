/*
 * Flattens one appointment row into mutable fields. It holds the patient's age, gender, name,
 * picture and phone, plus an order number, reserve time, status, type, user description and user
 * id. The types are mixed: age and status are strings while gender is an int, so the source's
 * formats pass through unchanged.
 */
package cn.com.jalvevex.bean.appoint;

/**
 * NetConstant.GET_APPOINT_LIST 返回的 data
 */
public class Appointment {
    private String age;
    /**
     * A primitive int, so an absent gender reads as 0; the meaning of each code is not defined
     * here.
     */
    private int gender;
    private String orderNo;
    private String picture;
    private String realName;
    /**
     * A long with no unit stated here; an absent value reads as 0.
     */
    private long reserveTime;
    private String status;
    private String telephoneNumber;
    private String type;
    private String userDescription;
    /**
     * A boxed Long, unlike reserveTime, so it may be null, and unboxing it to a long would throw.
     */
    private Long userId;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public long getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(long reserveTime) {
        this.reserveTime = reserveTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserDescription() {
        return userDescription;
    }

    public void setUserDescription(String userDescription) {
        this.userDescription = userDescription;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
