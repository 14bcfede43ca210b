/*
 * One doctor entry holding names, titles, category, organization, picture, info text, service
 * scope, years of experience, follower count and id, plus two boolean flags. It implements
 * Serializable, so every field type must be serializable too, which holds for String, Integer and
 * boolean.
 */
package cn.com.jalvevex.bean.home;

import java.io.Serializable;

public class HomeRecordsBean implements Serializable {
    private String categoryName;
    /**
     * Free-text fields such as doctorInfo and serviceScope are stored unchanged; nothing here
     * trims or limits their length.
     */
    private String doctorInfo;
    private String doctorTitle;
    /**
     * experienceYear, followersNumber and id are boxed Integers and may be null, so unbox them
     * only after checking.
     */
    private Integer experienceYear;
    private Integer followersNumber;
    private Integer id;
    private String organizationName;
    private String picture;
    private String realName;
    private String serviceScope;
    private String specialTitle;
    /**
     * Primitive booleans default to false, so an absent flag reads as false rather than null.
     */
    private boolean guanzhu;
    private boolean pinQing;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getDoctorInfo() {
        return doctorInfo;
    }

    public void setDoctorInfo(String doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public Integer getExperienceYear() {
        return experienceYear;
    }

    public void setExperienceYear(Integer experienceYear) {
        this.experienceYear = experienceYear;
    }

    public Integer getFollowersNumber() {
        return followersNumber;
    }

    public void setFollowersNumber(Integer followersNumber) {
        this.followersNumber = followersNumber;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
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

    public String getServiceScope() {
        return serviceScope;
    }

    public void setServiceScope(String serviceScope) {
        this.serviceScope = serviceScope;
    }

    public String getSpecialTitle() {
        return specialTitle;
    }

    public void setSpecialTitle(String specialTitle) {
        this.specialTitle = specialTitle;
    }

    /**
     * Getters for the two primitive boolean fields use the is prefix, as the JavaBeans convention
     * does for boolean properties.
     */
    public boolean isGuanzhu() {
        return guanzhu;
    }

    public void setGuanzhu(boolean guanzhu) {
        this.guanzhu = guanzhu;
    }

    public boolean isPinQing() {
        return pinQing;
    }

    public void setPinQing(boolean pinQing) {
        this.pinQing = pinQing;
    }
}
