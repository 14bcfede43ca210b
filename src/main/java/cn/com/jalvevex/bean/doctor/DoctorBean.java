/*
 * Holds a doctor's profile and activity data as a mutable, serializable bean: identity, title,
 * category and organization text, a picture reference, a service scope, counts for follows, likes,
 * visits and consult replies, cooperation and private-doctor values, a check-in time, and two
 * pairs of begin and end time strings. Every field has a plain getter and setter with no
 * validation or derived values. Most fields are Integer or String and read null until set.
 */
package cn.com.jalvevex.bean.doctor;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the computed one changes whenever the field set changes, and
 * instances serialized under the old shape no longer deserialize.
 */
public class DoctorBean implements Serializable {
    /**
     * These Integer fields start as null, and their setters accept Integer, so null can be stored
     * and returned. Assigning an unset getter result to an int, as in int n =
     * bean.getVisitTimes(), throws NullPointerException.
     */
    private Integer attention;
    private Integer beLikedScore;
    /**
     * beginTime and endTime are separate fields from beginTimeStr and endTimeStr. No method copies
     * or converts between the two pairs, so setting one pair leaves the other as it was.
     */
    private String beginTime;
    private String endTime;

    private Integer cooperateStatus;
    private Integer followersNumber;
    private Integer id;
    private Integer likeTimes;
    private Integer privateDoctor;
    private Integer visitTimes;
    private Integer unitRegionId;

    private Integer experienceYear;

    /**
     * checkInTime is the only primitive field here, so it reads 0 rather than null when unset, and
     * a stored 0 cannot be told apart from never set.
     */
    private long checkInTime;
    private String categoryName;
    private String doctorTitle;
    private Integer familyDoctorReplyConsult;
    private Integer feeReplyConsult;
    private Integer replyConsult;
    private Integer replyTelephoneConsult;
    private String picture;
    private String serviceScope;
    private String organizationName;
    private String realName;
    private String doctorInfo;
    /**
     * Declared on one line, but each of these fields has its own getter and setter and starts as
     * null.
     */
    private String beginTimeStr, endTimeStr;
    private String specialTitle;

    public String getBeginTimeStr() {
        return beginTimeStr;
    }

    public void setBeginTimeStr(String beginTimeStr) {
        this.beginTimeStr = beginTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public String getSpecialTitle() {
        return specialTitle;
    }

    public void setSpecialTitle(String specialTitle) {
        this.specialTitle = specialTitle;
    }

    public void setAttention(Integer attention) {
        this.attention = attention;
    }

    public Integer getAttention() {
        return attention;
    }

    public void setBeLikedScore(Integer beLikedScore) {
        this.beLikedScore = beLikedScore;
    }

    public Integer getBeLikedScore() {
        return beLikedScore;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCheckInTime(long checkInTime) {
        this.checkInTime = checkInTime;
    }

    public long getCheckInTime() {
        return checkInTime;
    }

    public void setCooperateStatus(Integer cooperateStatus) {
        this.cooperateStatus = cooperateStatus;
    }

    public Integer getCooperateStatus() {
        return cooperateStatus;
    }

    public void setDoctorInfo(String doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    public String getDoctorInfo() {
        return doctorInfo;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setExperienceYear(Integer experienceYear) {
        this.experienceYear = experienceYear;
    }

    public Integer getExperienceYear() {
        return experienceYear;
    }

    public void setFamilyDoctorReplyConsult(Integer familyDoctorReplyConsult) {
        this.familyDoctorReplyConsult = familyDoctorReplyConsult;
    }

    public Integer getFamilyDoctorReplyConsult() {
        return familyDoctorReplyConsult;
    }

    public void setFeeReplyConsult(Integer feeReplyConsult) {
        this.feeReplyConsult = feeReplyConsult;
    }

    public Integer getFeeReplyConsult() {
        return feeReplyConsult;
    }

    public void setFollowersNumber(Integer followersNumber) {
        this.followersNumber = followersNumber;
    }

    public Integer getFollowersNumber() {
        return followersNumber;
    }

    /**
     * This setter takes an Integer, so unlike Records.setId(int), setId(null) is accepted and
     * clears the id.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setLikeTimes(Integer likeTimes) {
        this.likeTimes = likeTimes;
    }

    public Integer getLikeTimes() {
        return likeTimes;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPicture() {
        return picture;
    }

    public void setPrivateDoctor(Integer privateDoctor) {
        this.privateDoctor = privateDoctor;
    }

    public Integer getPrivateDoctor() {
        return privateDoctor;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealName() {
        return realName;
    }

    public void setReplyConsult(Integer replyConsult) {
        this.replyConsult = replyConsult;
    }

    public Integer getReplyConsult() {
        return replyConsult;
    }

    public void setReplyTelephoneConsult(Integer replyTelephoneConsult) {
        this.replyTelephoneConsult = replyTelephoneConsult;
    }

    public Integer getReplyTelephoneConsult() {
        return replyTelephoneConsult;
    }

    public void setServiceScope(String serviceScope) {
        this.serviceScope = serviceScope;
    }

    public String getServiceScope() {
        return serviceScope;
    }

    public void setUnitRegionId(Integer unitRegionId) {
        this.unitRegionId = unitRegionId;
    }

    public Integer getUnitRegionId() {
        return unitRegionId;
    }

    public void setVisitTimes(Integer visitTimes) {
        this.visitTimes = visitTimes;
    }

    public Integer getVisitTimes() {
        return visitTimes;
    }
}
