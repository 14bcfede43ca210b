/*
 * Holds one consult list item: doctor details, the consult code, price and fee amounts, pay, order
 * and refund status codes, a creation time, and the text fields snap, userMessage and
 * doctorTelephone. Every member is a plain field with a getter and setter and no logic, so turning
 * status codes into meaning is left to the code that reads them. The doctor id is a long here,
 * while MeInquiryInfoBean keeps it as an Integer and SnapshotBean as a String, so moving it
 * between them needs an explicit conversion.
 */
package cn.com.jalvevex.bean.meconsuit;

public class MeConsuitListBean {

    /**
     * The id is a String while doctorId is numeric, so the two cannot be compared without
     * converting one of them.
     */
    private String id;
    private long doctorId;
    private String doctorName;
    private String picture;
    private String organizationName;
    private String doctorTitle;
    private int experienceYear;
    private String consultCode;
    /**
     * Amounts are int, so an absent value reads as 0 and cannot be told apart from a real zero.
     */
    private int actualPayPrice;
    private int systemReduceFee;
    /**
     * Three separate status codes with no check between them, so setting one leaves the other two
     * unchanged.
     */
    private int payStatus;
    private int orderStatus;
    private int refundStatus;
    private long createTime;
    /**
     * Kept as raw text. SnapshotDetailBean holds a structured SnapshotBean, and nothing here
     * converts between the two forms.
     */
    private String snap;
    private String userMessage;
    private String doctorTelephone;

    public String getDoctorTelephone() {
        return doctorTelephone;
    }

    public void setDoctorTelephone(String doctorTelephone) {
        this.doctorTelephone = doctorTelephone;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public void setUserMessage(String userMessage) {
        this.userMessage = userMessage;
    }

    public void setSnap(String snap) {
        this.snap = snap;
    }

    public String getSnap() {
        return snap;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setDoctorId(long doctorId) {
        this.doctorId = doctorId;
    }

    public long getDoctorId() {
        return doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPicture() {
        return picture;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setExperienceYear(int experienceYear) {
        this.experienceYear = experienceYear;
    }

    public int getExperienceYear() {
        return experienceYear;
    }

    public void setConsultCode(String consultCode) {
        this.consultCode = consultCode;
    }

    public String getConsultCode() {
        return consultCode;
    }

    public void setActualPayPrice(int actualPayPrice) {
        this.actualPayPrice = actualPayPrice;
    }

    public int getActualPayPrice() {
        return actualPayPrice;
    }

    public void setSystemReduceFee(int systemReduceFee) {
        this.systemReduceFee = systemReduceFee;
    }

    public int getSystemReduceFee() {
        return systemReduceFee;
    }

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

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }
}
