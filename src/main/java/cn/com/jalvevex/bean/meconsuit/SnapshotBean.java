/*
 * Holds a snapshot of a consult's service and doctor details as plain fields with getters and
 * setters, nested inside SnapshotDetailBean. Every field is a String except the int
 * userActualPayPrice, so numeric-looking values such as doctorId must be parsed by callers.
 */
package cn.com.jalvevex.bean.meconsuit;

public class SnapshotBean {

    private String name;
    private String picture;
    /**
     * A String here, unlike the long in MeConsuitListBean and the Integer in MeInquiryInfoBean, so
     * matching ids across them means parsing or formatting one side. Integer.parseInt or
     * Long.parseLong throws NumberFormatException on null or non-numeric text.
     */
    private String doctorId;
    private String doctorTitle;
    private String serviceScope;
    private String diagnosisInfo;
    private String promotionName;
    private String organizationName;
    /**
     * Primitive int, so an absent price reads as 0, the same as a real price of zero.
     */
    private int userActualPayPrice;
    /**
     * Null unless set, and nothing in this class ties it to any status value.
     */
    private String rejectReason;

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPicture() {
        return picture;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setServiceScope(String serviceScope) {
        this.serviceScope = serviceScope;
    }

    public String getServiceScope() {
        return serviceScope;
    }

    public void setDiagnosisInfo(String diagnosisInfo) {
        this.diagnosisInfo = diagnosisInfo;
    }

    public String getDiagnosisInfo() {
        return diagnosisInfo;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setUserActualPayPrice(int userActualPayPrice) {
        this.userActualPayPrice = userActualPayPrice;
    }

    public int getUserActualPayPrice() {
        return userActualPayPrice;
    }
}
