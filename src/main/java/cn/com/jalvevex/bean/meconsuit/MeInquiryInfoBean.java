/*
 * Holds one inquiry's full detail: user and doctor identity, address and region, reservation and
 * service times, order and refund status, report and conclusion text, illness fields, and two
 * nested objects, a SnapshotDetailBean and an EvaluateUseBean. It has no logic; each setter stores
 * the given value and each getter returns it as is, so nested objects are shared by reference with
 * whoever set them. Reading a message goes through getSnapshotDetail and then getMessageList on
 * the result, and either step returns null if that part was never set.
 */
package cn.com.jalvevex.bean.meconsuit;

public class MeInquiryInfoBean {

    private String id;
    private long userId;
    private String userName;
    private String consultCode;
    private int regionId;
    private String detailAddress;
    private long reserveTime;
    /**
     * The reserve, start and finish times are independent longs. Nothing here orders them or keeps
     * them consistent, so setting one leaves the others untouched.
     */
    private long serviceStartTime;
    private long serviceFinishTime;
    private int orderStatus;
    private int refundStatus;
    /**
     * Boxed Integer, so it can be null when no doctor is set, and unboxing that null throws
     * NullPointerException. It also holds a narrower range than the long doctorId in
     * MeConsuitListBean.
     */
    private Integer doctorId;
    private String doctorName;
    private String picture;
    private String doctorTitle;
    private String organizationName;
    private int experienceYear;
    /**
     * A single String rather than a collection, so any splitting or parsing is left to the caller.
     */
    private String reportList;
    private String conclusion;
    /**
     * Holds the id, the SnapshotBean and the message list, and stays null until set.
     */
    private SnapshotDetailBean snapshotDetail;
    private EvaluateUseBean evaluate;
    private String  illnessPicture;
    private String  illnessState;
    /**
     * Gender and age are Strings here, whereas PatientBean keeps gender as an int, so copying
     * between the two classes needs a conversion.
     */
    private String  gender;
    private String  age;
    private String  doctorPicture;
    private String  userPicture;


    public String getDoctorPicture() {
        return doctorPicture;
    }

    public void setDoctorPicture(String doctorPicture) {
        this.doctorPicture = doctorPicture;
    }

    public String getUserPicture() {
        return userPicture;
    }

    public void setUserPicture(String userPicture) {
        this.userPicture = userPicture;
    }

    public EvaluateUseBean getEvaluate() {
        return evaluate;
    }

    /**
     * Stores the given reference, so later changes made to that EvaluateUseBean show through
     * getEvaluate.
     */
    public void setEvaluate(EvaluateUseBean evaluate) {
        this.evaluate = evaluate;
    }

    public Integer getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(Integer doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public int getExperienceYear() {
        return experienceYear;
    }

    public void setExperienceYear(int experienceYear) {
        this.experienceYear = experienceYear;
    }

    public void setReportList(String reportList) {
        this.reportList = reportList;
    }

    public String getReportList() {
        return reportList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setConsultCode(String consultCode) {
        this.consultCode = consultCode;
    }

    public String getConsultCode() {
        return consultCode;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setReserveTime(long reserveTime) {
        this.reserveTime = reserveTime;
    }

    public long getReserveTime() {
        return reserveTime;
    }

    public void setServiceStartTime(long serviceStartTime) {
        this.serviceStartTime = serviceStartTime;
    }

    public long getServiceStartTime() {
        return serviceStartTime;
    }

    public void setServiceFinishTime(long serviceFinishTime) {
        this.serviceFinishTime = serviceFinishTime;
    }

    public long getServiceFinishTime() {
        return serviceFinishTime;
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

    public void setSnapshotDetail(SnapshotDetailBean snapshotDetail) {
        this.snapshotDetail = snapshotDetail;
    }

    public SnapshotDetailBean getSnapshotDetail() {
        return snapshotDetail;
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getConclusion() {
        return conclusion;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }
}
