/*
 * Holds one media list item as a mutable Serializable bean whose get/set pairs store and return
 * fields unchanged. Several fields start with non-null defaults (empty strings, 0 or 2L), so a
 * freshly built instance reads those values until a setter replaces them. The remaining wrapper
 * fields start as null, and setters accept null and will overwrite a default with it. There is no
 * logic beyond the accessors.
 */
package cn.com.jalvevex.bean.column;

import java.io.Serializable;

public class MediaListBean implements Serializable {
	
	private Integer id;
	/**
	 * mediaType, userName, pictureName, and later picture, realName, organizationName, doctorTitle
	 * and experienceYear start as empty strings, so their getters return "" rather than null on an
	 * unset instance; calling a setter with null still makes them return null.
	 */
	private String mediaType="";
	private Integer userId;
	private String userName="";
	private Integer regionId;
	private Integer showType;

	private Integer terminalClassifyTagId;
	private String pictureName="";
	/**
	 * pictureUrl, title, introduction, url, systemClassifyId, keywordTags and attention have no
	 * initializer and read null until set.
	 */
	private String pictureUrl;
	private String title;
	private String introduction;
	private String url;
	private String systemClassifyId;
	private String keywordTags;
	/**
	 * price, hitsTimes and likeTimes are Integer and start null, while hotPoints starts at 0;
	 * unboxing any of the null ones into an int throws NullPointerException.
	 */
	private Integer price;
	private Integer hitsTimes;
	private Integer likeTimes;
	/**
	 * Here hotPoints is a number, whereas ColumnTitleBean and CommodityBean keep hotPoints as a
	 * String, so copying between these beans needs a conversion.
	 */
	private Integer hotPoints=0;
	private Integer systemRecommendOrder;
	private String type;
	/**
	 * userType starts as 2L on every new instance, and the bean never checks or changes the value.
	 */
	private Long userType=2L;
	/**
	 * isBuy and isFavorite are Integer and start null; the code sets no rule on which values they
	 * may hold.
	 */
	private Integer isBuy;
	private Integer isFavorite;
	private String picture="";
	private String realName="";
	private String organizationName="";
	private String doctorTitle="";
	private String experienceYear="";
	private String attention;
	/**
	 * doctorClassifyId starts at 0 rather than null, unlike the other Integer ids such as regionId
	 * and terminalClassifyTagId.
	 */
	private Integer doctorClassifyId=0;
	/**
	 * memberPrice is a primitive int and reads 0 when unset, unlike price, which reads null.
	 */
	private int memberPrice;
	
	public int getMemberPrice() {
		return memberPrice;
	}
	public void setMemberPrice(int memberPrice) {
		this.memberPrice = memberPrice;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public Long getUserType() {
		return userType;
	}
	public void setUserType(Long userType) {
		this.userType = userType;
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
	public String getOrganizationName() {
		return organizationName;
	}
	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}
	public String getDoctorTitle() {
		return doctorTitle;
	}
	public void setDoctorTitle(String doctorTitle) {
		this.doctorTitle = doctorTitle;
	}
	public String getExperienceYear() {
		return experienceYear;
	}
	public void setExperienceYear(String experienceYear) {
		this.experienceYear = experienceYear;
	}
	public String getAttention() {
		return attention;
	}
	public void setAttention(String attention) {
		this.attention = attention;
	}
	public Integer getSystemRecommendOrder() {
		return systemRecommendOrder;
	}
	public void setSystemRecommendOrder(Integer systemRecommendOrder) {
		this.systemRecommendOrder = systemRecommendOrder;
	}
	public Integer getIsBuy() {
		return isBuy;
	}
	public void setIsBuy(Integer isBuy) {
		this.isBuy = isBuy;
	}
	public Integer getIsFavorite() {
		return isFavorite;
	}
	public void setIsFavorite(Integer isFavorite) {
		this.isFavorite = isFavorite;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getId() {
		return id;
	}
	public void setMediaType(String mediaType) {
		this.mediaType = mediaType;
	}
	public String getMediaType() {
		return mediaType;
	}
	public void setUserId(Integer userId) {
		this.userId = userId;
	}
	public Integer getUserId() {
		return userId;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserName() {
		return userName;
	}
	public void setRegionId(Integer regionId) {
		this.regionId = regionId;
	}
	public Integer getRegionId() {
		return regionId;
	}
	public void setShowType(Integer showType) {
		this.showType = showType;
	}
	public Integer getShowType() {
		return showType;
	}
	public void setTerminalClassifyTagId(Integer terminalClassifyTagId) {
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
	public void setSystemClassifyId(String systemClassifyId) {
		this.systemClassifyId = systemClassifyId;
	}
	public String getSystemClassifyId() {
		return systemClassifyId;
	}
	public void setDoctorClassifyId(Integer doctorClassifyId) {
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
	public void setPrice(Integer price) {
		this.price = price;
	}
	public Integer getPrice() {
		return price;
	}
	public void setHitsTimes(Integer hitsTimes) {
		this.hitsTimes = hitsTimes;
	}
	public Integer getHitsTimes() {
		return hitsTimes;
	}
	public void setLikeTimes(Integer likeTimes) {
		this.likeTimes = likeTimes;
	}
	public Integer getLikeTimes() {
		return likeTimes;
	}
	public void setHotPoints(Integer hotPoints) {
		this.hotPoints = hotPoints;
	}
	public Integer getHotPoints() {
		return hotPoints;
	}
	
	}
