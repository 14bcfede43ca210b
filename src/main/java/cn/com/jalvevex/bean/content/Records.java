/*
 * Holds one content item as a mutable, serializable bean: ids for the item, its owner, region,
 * display type and categories, plus picture, title, introduction, link and keyword text, fee and
 * price figures, hit and like counters, a favorites flag, a modification time and an attached
 * UserMessageBean. Every field has a plain getter and setter that store and return the value
 * unchanged, with no validation, defaults or derived values. A caller gets back exactly what it
 * last set, or the Java default when it set nothing.
 */
package cn.com.jalvevex.bean.content;

import cn.com.jalvevex.bean.UserMessageBean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding, removing
 * or retyping a field changes it, and bytes serialized before that change then fail to
 * deserialize.
 */
public class Records implements Serializable {
    private long hitsTimes;
    /**
     * Serializing a Records also serializes the object held here, so it succeeds only if this is
     * null or refers to a serializable object; otherwise writeObject throws
     * NotSerializableException.
     */
    private UserMessageBean userMessages;
    /**
     * The Integer fields from here through contextFee start out null, and their setters take int,
     * so none of them can be put back to null. Unboxing an unset one, as in int id =
     * records.getId(), throws NullPointerException.
     */
    private Integer id;
    private Integer userId;
    private Integer regionId;
    private Integer showType;
    private Integer terminalClassifyTagId;
    private String pictureName;
    private String pictureUrl;
    private String title;
    private String introduction;
    private String url;
    private Integer systemClassifyId;
    private Integer doctorClassifyId;
    private String keywordTags;
    private Integer contextFee;
    private long likeTimes;
    /**
     * price is an Integer with an Integer setter, so it can hold and return null. memberPrice
     * below is a primitive int that reads 0 when never set, so code comparing the two must handle
     * null on one side only.
     */
    private Integer price;
    private int memberPrice;
    private boolean favorites;
    /**
     * Null until set, unlike hitsTimes and likeTimes, which as primitive longs start at 0.
     */
    private Long modifyTime;

    public int getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(int memberPrice) {
        this.memberPrice = memberPrice;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public boolean isFavorites() {
        return favorites;
    }

    public void setFavorites(boolean favorites) {
        this.favorites = favorites;
    }

    /**
     * The int argument is boxed on the way in, so setId(7) followed by getId() returns Integer 7.
     */
    public void setId(int id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public Integer getShowType() {
        return showType;
    }

    public void setTerminalClassifyTagId(int terminalClassifyTagId) {
        this.terminalClassifyTagId = terminalClassifyTagId;
    }

    public Integer getTerminalClassifyTagId() {
        return terminalClassifyTagId;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setSystemClassifyId(int systemClassifyId) {
        this.systemClassifyId = systemClassifyId;
    }

    public Integer getSystemClassifyId() {
        return systemClassifyId;
    }

    public void setDoctorClassifyId(int doctorClassifyId) {
        this.doctorClassifyId = doctorClassifyId;
    }

    public Integer getDoctorClassifyId() {
        return doctorClassifyId;
    }

    public void setKeywordTags(String keywordTags) {
        this.keywordTags = keywordTags;
    }

    public String getKeywordTags() {
        return keywordTags;
    }

    public void setContextFee(int contextFee) {
        this.contextFee = contextFee;
    }

    public Integer getContextFee() {
        return contextFee;
    }

    public void setHitsTimes(long hitsTimes) {
        this.hitsTimes = hitsTimes;
    }

    public long getHitsTimes() {
        return hitsTimes;
    }

    public void setLikeTimes(long likeTimes) {
        this.likeTimes = likeTimes;
    }

    public long getLikeTimes() {
        return likeTimes;
    }

    public void setUserMessages(UserMessageBean userMessages) {
        this.userMessages = userMessages;
    }

    public UserMessageBean getUserMessages() {
        return userMessages;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }
}
