/*
 * Carries one column listing entry as a plain mutable bean. Each private field is exposed only
 * through a get/set pair that stores or returns it unchanged, with no validation, conversion or
 * derived values. It implements Serializable and mixes primitive and wrapper number types, so an
 * unset number reads either 0 or null depending on the field.
 */
package cn.com.jalvevex.bean.column;

import cn.com.jalvevex.bean.content.Records;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so instances come from the implicit no-argument constructor and are
 * filled through setters; any field left unset keeps its Java default.
 */
public class ColumnTitleBean implements Serializable{
	private Integer id;
	private String serviceCode;
	private String subIds;
	private String name;
	private String description;
	private String keyword;
	private String slideImg;
	/**
	 * organizationId, commodityTypeId, commodityAttributeId, stock and memberPrice are primitives,
	 * so an unset value reads 0 and cannot be told apart from a real 0.
	 */
	private long organizationId;
	private String organizationName;
	private int commodityTypeId;
	/**
	 * visitTimes, hotPoints and sales are held as text, not numbers; arithmetic needs parsing by
	 * the caller, and a plain string compare orders "10" before "9".
	 */
	private String visitTimes;
	private String hotPoints;
	private String sales;
	private Integer mediaNumber;
	
	private String videoUrl;
	private String thumbImg;
	/**
	 * promotionId and active are also strings, and the bean applies no check on their content.
	 */
	private String promotionId;
	private String active;
	private String commodityDetailsUrl;
	private int commodityAttributeId;
	private int stock;
	/**
	 * price is an Integer while memberPrice is an int, so getPrice() can return null and unboxing
	 * it into an int throws NullPointerException, whereas getMemberPrice() returns 0 when unset.
	 */
	private Integer price;
	private int memberPrice;
	public int getMemberPrice() {
		return memberPrice;
	}
	public void setMemberPrice(int memberPrice) {
		this.memberPrice = memberPrice;
	}
	private String imgUrl;
	/**
	 * getMediaList returns the same list object that was passed to setMediaList, so changes made
	 * through either reference are shared.
	 */
	private List<Records> mediaList;
	private String mediaType;
	public Integer getMediaNumber() {
		return mediaNumber;
	}
	public void setMediaNumber(Integer mediaNumber) {
		this.mediaNumber = mediaNumber;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getId() {
		return id;
	}
	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}
	public String getServiceCode() {
		return serviceCode;
	}
	public void setSubIds(String subIds) {
		this.subIds = subIds;
	}
	public String getSubIds() {
		return subIds;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getDescription() {
		return description;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setSlideImg(String slideImg) {
		this.slideImg = slideImg;
	}
	public String getSlideImg() {
		return slideImg;
	}
	public void setOrganizationId(long organizationId) {
		this.organizationId = organizationId;
	}
	public long getOrganizationId() {
		return organizationId;
	}
	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}
	public String getOrganizationName() {
		return organizationName;
	}
	public void setCommodityTypeId(int commodityTypeId) {
		this.commodityTypeId = commodityTypeId;
	}
	public int getCommodityTypeId() {
		return commodityTypeId;
	}
	public void setVisitTimes(String visitTimes) {
		this.visitTimes = visitTimes;
	}
	public String getVisitTimes() {
		return visitTimes;
	}
	public void setHotPoints(String hotPoints) {
		this.hotPoints = hotPoints;
	}
	public String getHotPoints() {
		return hotPoints;
	}
	public void setPrice(Integer price) {
		this.price = price;
	}
	public Integer getPrice() {
		return price;
	}
	public void setSales(String sales) {
		this.sales = sales;
	}
	public String getSales() {
		return sales;
	}
	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}
	public String getVideoUrl() {
		return videoUrl;
	}
	public void setThumbImg(String thumbImg) {
		this.thumbImg = thumbImg;
	}
	public String getThumbImg() {
		return thumbImg;
	}
	public void setPromotionId(String promotionId) {
		this.promotionId = promotionId;
	}
	public String getPromotionId() {
		return promotionId;
	}
	public void setActive(String active) {
		this.active = active;
	}
	public String getActive() {
		return active;
	}
	public void setCommodityDetailsUrl(String commodityDetailsUrl) {
		this.commodityDetailsUrl = commodityDetailsUrl;
	}
	public String getCommodityDetailsUrl() {
		return commodityDetailsUrl;
	}
	public void setCommodityAttributeId(int commodityAttributeId) {
		this.commodityAttributeId = commodityAttributeId;
	}
	public int getCommodityAttributeId() {
		return commodityAttributeId;
	}
	public void setStock(int stock) {
		this.stock = stock;
	}
	public int getStock() {
		return stock;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public void setMediaType(String mediaType) {
		this.mediaType = mediaType;
	}
	public String getMediaType() {
		return mediaType;
	}
	public void setMediaList(List<Records> mediaList) {
		this.mediaList = mediaList;
	}
	public List<Records> getMediaList() {
		return mediaList;
	}
	}
