/*
 * Holds one doctor entry as private fields exposed through setter and getter pairs, with no
 * validation or derived values; every setter simply replaces the stored value.
 */
package cn.com.jalvevex.bean.org;

/**
 * 当前医院下信息
 */
public class Doctors {
    /**
     * id, checkInTime and unitRegionId are long while the counters are int; all primitives default
     * to 0 and all String fields default to null.
     */
    private long id;
    private String serviceScope;
    /**
     * serviceScope and doctorInfo are free-text strings with no length or format limit in this
     * class.
     */
    private String doctorInfo;
    private String categoryName;
    private String doctorTitle;
    private String specialTitle;
    private String realName;
    private String organizationName;
    /**
     * privateDoctor is an int code rather than a boolean, and the class gives its values no
     * meaning beyond storing them.
     */
    private int privateDoctor;
    /**
     * systemRecommendOrder, hotPoints, beLikedScore, followersNumber and replyConsult are stored
     * as given; no method here compares, sorts or bounds them, so negative or zero values pass
     * through unchanged.
     */
    private int systemRecommendOrder;
    private int hotPoints;
    private int beLikedScore;
    private int followersNumber;
    private int replyConsult;
    /**
     * checkInTime is a raw long with no unit conversion here, and it stays 0 until setCheckInTime
     * is called.
     */
    private long checkInTime;
    private long unitRegionId;
    /**
     * experienceYear is stored directly rather than computed from checkInTime, so the two can
     * disagree.
     */
    private int experienceYear;
    /**
     * picture is a String held as given, null until setPicture is called.
     */
    private String picture;

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setServiceScope(String serviceScope) {
        this.serviceScope = serviceScope;
    }

    public String getServiceScope() {
        return serviceScope;
    }

    public void setDoctorInfo(String doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    public String getDoctorInfo() {
        return doctorInfo;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setSpecialTitle(String specialTitle) {
        this.specialTitle = specialTitle;
    }

    public String getSpecialTitle() {
        return specialTitle;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealName() {
        return realName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setPrivateDoctor(int privateDoctor) {
        this.privateDoctor = privateDoctor;
    }

    public int getPrivateDoctor() {
        return privateDoctor;
    }

    public void setSystemRecommendOrder(int systemRecommendOrder) {
        this.systemRecommendOrder = systemRecommendOrder;
    }

    public int getSystemRecommendOrder() {
        return systemRecommendOrder;
    }

    public void setHotPoints(int hotPoints) {
        this.hotPoints = hotPoints;
    }

    public int getHotPoints() {
        return hotPoints;
    }

    public void setBeLikedScore(int beLikedScore) {
        this.beLikedScore = beLikedScore;
    }

    public int getBeLikedScore() {
        return beLikedScore;
    }

    public void setFollowersNumber(int followersNumber) {
        this.followersNumber = followersNumber;
    }

    public int getFollowersNumber() {
        return followersNumber;
    }

    public void setReplyConsult(int replyConsult) {
        this.replyConsult = replyConsult;
    }

    public int getReplyConsult() {
        return replyConsult;
    }

    public void setCheckInTime(long checkInTime) {
        this.checkInTime = checkInTime;
    }

    public long getCheckInTime() {
        return checkInTime;
    }

    public void setUnitRegionId(long unitRegionId) {
        this.unitRegionId = unitRegionId;
    }

    public long getUnitRegionId() {
        return unitRegionId;
    }

    public void setExperienceYear(int experienceYear) {
        this.experienceYear = experienceYear;
    }

    public int getExperienceYear() {
        return experienceYear;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPicture() {
        return picture;
    }
}
