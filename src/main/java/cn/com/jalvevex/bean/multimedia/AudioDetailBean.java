/*
 * Holds the detail of one audio item with author, organization, price and per-user flags, all as
 * mutable fields with plain accessors and nothing derived. Primitive fields read 0 when unset,
 * while the boxed ones read null, so which kind a field is decides how callers must test for
 * absence.
 */
package cn.com.jalvevex.bean.multimedia;

/**
 * NetConstant.NOLOGIN_AUDIO_ID_URL 返回的 data
 */
public class AudioDetailBean {
    private String doctorTitle;
    /**
     * Raw int with no unit stated here; unset, 0.
     */
    private int duration;
    private Integer id;
    private String introduction;
    /**
     * isBuy, isFavorite and isLike are int flags, not booleans; the code gives no values for them
     * and an unset flag is 0.
     */
    private int isBuy;
    private int isFavorite;
    private int isLike;
    /**
     * Boxed count; null when absent, so unboxing without a check throws NullPointerException.
     */
    private Integer likeTimes;
    private String organizationName;
    private String picture;
    /**
     * Integer price, unlike the double used in LocalBean; no scale is stated, so keep the unit
     * consistent when mixing the two.
     */
    private Integer price;
    private String realName;
    private String title;
    private String type;
    private String url;
    /**
     * userId is a primitive int while userType is a boxed Long, so a missing user id reads 0 but a
     * missing user type reads null.
     */
    private int userId;
    private Long userType;

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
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

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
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

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public Long getUserType() {
        return userType;
    }

    public void setUserType(Long userType) {
        this.userType = userType;
    }
}
