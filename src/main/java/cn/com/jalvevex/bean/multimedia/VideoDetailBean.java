/*
 * Holds the detail of one video item with author, organization, prices and per-user flags, and
 * implements Serializable so whole instances can be passed by Java serialization. Fields are plain
 * and mutable with no checks; compared with AudioDetailBean it adds attention, experienceYear,
 * memberPrice, modifyTime and pictureUrl, and turns isBuy and userId into boxed types.
 */
package cn.com.jalvevex.bean.multimedia;

import java.io.Serializable;

/**
 * NetConstant.GET_VIDEO_DETAIL_URL 返回的 data
 */
public class VideoDetailBean implements Serializable {
    /**
     * Bare int code; unset reads 0.
     */
    private int attention;
    private String doctorTitle;
    /**
     * Primitive int, 0 when unset.
     */
    private int experienceYear;
    private Integer id;
    private String introduction;
    /**
     * Boxed here, so a missing buy flag is null; unboxing it into an int without a null check
     * throws NullPointerException, while isFavorite and isLike stay primitive and read 0.
     */
    private Integer isBuy;
    private int isFavorite;
    private int isLike;
    private Integer likeTimes;
    /**
     * memberPrice is a primitive int and price is a boxed Integer, so an unset member price reads
     * 0 while an unset price reads null; check price for null before comparing them.
     */
    private int memberPrice;
    /**
     * Raw long with no unit stated; 0 until set.
     */
    private long modifyTime;
    private String organizationName;
    private String picture;
    /**
     * Both picture and pictureUrl exist as separate strings; nothing here copies one to the other.
     */
    private String pictureUrl;
    private Integer price;
    private String realName;
    private String title;
    private String type;
    private String url;
    /**
     * Boxed, so a missing user id is null; code written against the int userId of AudioDetailBean
     * must add a null check.
     */
    private Integer userId;
    /**
     * Boxed Long; null when absent.
     */
    private Long userType;

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public int getExperienceYear() {
        return experienceYear;
    }

    public void setExperienceYear(int experienceYear) {
        this.experienceYear = experienceYear;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public Integer getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(Integer isBuy) {
        this.isBuy = isBuy;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public Integer getLikeTimes() {
        return likeTimes;
    }

    public void setLikeTimes(Integer likeTimes) {
        this.likeTimes = likeTimes;
    }

    public int getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(int memberPrice) {
        this.memberPrice = memberPrice;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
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

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Long getUserType() {
        return userType;
    }

    public void setUserType(Long userType) {
        this.userType = userType;
    }
}
