/*
 * Carries the details of one article: counts of hits, likes and attention, like, buy and favorite
 * flags, author and organization names, price, links, picture data and a modification time. Each
 * method only reads or writes its own field, and nothing is computed or validated here. Every
 * numeric field is boxed, so any of them can be null until set, and code that unboxes one into an
 * int or a long must check it first.
 */
package cn.com.jalvevex.bean.multimedia;

import java.io.Serializable;

/**
 * Implementing Serializable means every field must be of a serializable type for an instance to be
 * written out; all fields here are String, Integer or Long, which are.
 */
public class ArticleDetailBean implements Serializable {

    private String doctorTitle;
    private Integer hitsTimes;
    private Integer likeTimes;
    /**
     * isLike, isBuy and isFavorite are numeric flags held as Integer, so a value that was never
     * sent stays null, which is distinct from any number the sender did set.
     */
    private Integer isLike;
    private Integer userId; //医院id
    private Integer  attention; //文章关注数
    private Integer id; //文章ID
    private String picture;
    /**
     * The only field with an initial value: a new object reports user type 2 until setUserType
     * replaces it, while every other field starts as null.
     */
    private Long userType = 2L;
    private String introduction;
    private String  title;
    private String organizationName;
    private String realName;
    private String type;
    private Integer systemRecommendOrder;
    private Integer experienceYear;
    /**
     * The price is an Integer with no unit attached here, so compare it or add to it only after
     * checking that it is not null.
     */
    private Integer price;
    private   String url;
    private String pictureUrl;
    private String pictureName;
    private Integer isBuy;
    private Integer terminalClassifyTagId;
    /**
     * A Long rather than a long, so an article with no modification time gives null instead of 0.
     */
    private Long modifyTime;
    private Integer isFavorite;

    public Long getUserType() {
        return userType;
    }

    /**
     * Passing null here removes the initial value of 2 and leaves the user type null.
     */
    public void setUserType(Long userType) {
        this.userType = userType;
    }

    public Integer getIsLike() {
        return isLike;
    }

    public void setIsLike(Integer isLike) {
        this.isLike = isLike;
    }

    public Integer getLikeTimes() {
        return likeTimes;
    }

    public void setLikeTimes(Integer likeTimes) {
        this.likeTimes = likeTimes;
    }

    public Integer getHitsTimes() {
        return hitsTimes;
    }

    public void setHitsTimes(Integer hitsTimes) {
        this.hitsTimes = hitsTimes;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public Integer getAttention() {
        return attention;
    }

    public void setAttention(Integer attention) {
        this.attention = attention;
    }

    public Integer getExperienceYear() {
        return experienceYear;
    }

    public void setExperienceYear(Integer experienceYear) {
        this.experienceYear = experienceYear;
    }

    public void setId(Integer id) {
        this.id = id;
    }
    public Integer getId() {
        return id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
    public String getIntroduction() {
        return introduction;
    }

    public void setIsBuy(Integer isBuy) {
        this.isBuy = isBuy;
    }
    public Integer getIsBuy() {
        return isBuy;
    }

    public void setIsFavorite(Integer isFavorite) {
        this.isFavorite = isFavorite;
    }
    public Integer getIsFavorite() {
        return isFavorite;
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

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }
    public String getPictureName() {
        return pictureName;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }
    public Integer getPrice() {
        return price;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
    public String getRealName() {
        return realName;
    }

    public void setSystemRecommendOrder(Integer systemRecommendOrder) {
        this.systemRecommendOrder = systemRecommendOrder;
    }
    public Integer getSystemRecommendOrder() {
        return systemRecommendOrder;
    }

    public void setTerminalClassifyTagId(Integer terminalClassifyTagId) {
        this.terminalClassifyTagId = terminalClassifyTagId;
    }
    public Integer getTerminalClassifyTagId() {
        return terminalClassifyTagId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }

    public void setType(String type) {
        this.type = type;
    }
    public String getType() {
        return type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    public String getUrl() {
        return url;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
    public Integer getUserId() {
        return userId;
    }
    public Long getModifyTime() {
        return modifyTime;
    }
    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

}
