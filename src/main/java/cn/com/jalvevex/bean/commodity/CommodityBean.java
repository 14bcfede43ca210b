/*
 * Holds one commodity summary as a mutable Serializable bean whose accessors store and return
 * fields unchanged. Prices and counts mix Integer and int fields, so unset values read null or 0
 * depending on the field. price has two setters, and both write the same Integer field.
 */
package cn.com.jalvevex.bean.commodity;

import java.io.Serializable;

public class CommodityBean implements Serializable{
	private String shortName;
	private Integer id;
	private String name;
	private String description;
	private Integer commodityTypeId;
	private Integer regionAddressId;
	private Integer price;  // 现价
	/**
	 * price, sales, stock, commodityTypeId, regionAddressId and organizationId are Integer and
	 * read null until set; unboxing getPrice(), getSales() or getStock() into an int then throws
	 * NullPointerException.
	 */
	private Integer sales;
	/**
	 * memberPrice and promotionPrice are primitive ints and read 0 when unset, so here 0 cannot be
	 * told apart from a price that was never filled in.
	 */
	private int memberPrice;
	private int promotionPrice;
	public int getPromotionPrice() {
		return promotionPrice;
	}
	public void setPromotionPrice(int promotionPrice) {
		this.promotionPrice = promotionPrice;
	}
	/**
	 * hotPoints and postageFeeModeId are stored as strings, and no parsing or checking happens in
	 * this class.
	 */
	private String hotPoints;
	private String postageFeeModeId;
	private String commodityDetailsUrl;
	private String pictureUrl;
	private Integer stock;
	private Integer organizationId;
	private String promotionInfo;
	private String introduction;
	private String pictureName;
	private String thumbImg;
	private String type;
	private String originAddress;
	private String title;
	private String url;
	
	public int getMemberPrice() {
		return memberPrice;
	}
	public void setMemberPrice(int memberPrice) {
		this.memberPrice = memberPrice;
	}

	/**
	 * systemRecommendOrder and terminalClassifyTagId are ints defaulting to 0, while MediaListBean
	 * keeps the same two values as nullable Integers.
	 */
	private int systemRecommendOrder;
	
	private int terminalClassifyTagId;
	public String getShortName() {
		return shortName;
	}
	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
	public String getOriginAddress() {
		return originAddress;
	}
	public void setOriginAddress(String originAddress) {
		this.originAddress = originAddress;
	}
	public String getThumbImg() {
		return thumbImg;
	}
	public void setThumbImg(String thumbImg) {
		this.thumbImg = thumbImg;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getId() {
		return id;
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
	public void setCommodityTypeId(Integer commodityTypeId) {
		this.commodityTypeId = commodityTypeId;
	}
	public Integer getCommodityTypeId() {
		return commodityTypeId;
	}
	public void setRegionAddressId(Integer regionAddressId) {
		this.regionAddressId = regionAddressId;
	}
	public Integer getRegionAddressId() {
		return regionAddressId;
	}
	/**
	 * This setter accepts null, which makes getPrice() return null; the int overload further down
	 * explains how calls are resolved.
	 */
	public void setPrice(Integer price) {
		this.price = price;
	}
	public Integer getPrice() {
		return price;
	}
	public void setSales(Integer sales) {
		this.sales = sales;
	}
	public Integer getSales() {
		return sales;
	}
	public void setHotPoints(String hotPoints) {
		this.hotPoints = hotPoints;
	}
	public String getHotPoints() {
		return hotPoints;
	}
	public void setPostageFeeModeId(String postageFeeModeId) {
		this.postageFeeModeId = postageFeeModeId;
	}
	public String getPostageFeeModeId() {
		return postageFeeModeId;
	}
	public void setCommodityDetailsUrl(String commodityDetailsUrl) {
		this.commodityDetailsUrl = commodityDetailsUrl;
	}
	public String getCommodityDetailsUrl() {
		return commodityDetailsUrl;
	}
	public void setStock(Integer stock) {
		this.stock = stock;
	}
	public Integer getStock() {
		return stock;
	}
	public void setOrganizationId(Integer organizationId) {
		this.organizationId = organizationId;
	}
	public Integer getOrganizationId() {
		return organizationId;
	}
	public void setPromotionInfo(String promotionInfo) {
		this.promotionInfo = promotionInfo;
	}
	public String getPromotionInfo() {
		return promotionInfo;
	}
	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}
	public String getIntroduction() {
		return introduction;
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
	/**
	 * Overload of setPrice(Integer). A call with an int argument, such as setPrice(5), binds here
	 * because an exact primitive match is chosen before boxing, and the value is then boxed into
	 * the same Integer field. setPrice(null) or an Integer argument binds to the other overload,
	 * and either way getPrice() returns the new value.
	 */
	public void setPrice(int price) {
		this.price = price;
	}
	public void setSystemRecommendOrder(int systemRecommendOrder) {
		this.systemRecommendOrder = systemRecommendOrder;
	}
	public int getSystemRecommendOrder() {
		return systemRecommendOrder;
	}
	public void setTerminalClassifyTagId(int terminalClassifyTagId) {
		this.terminalClassifyTagId = terminalClassifyTagId;
	}
	public int getTerminalClassifyTagId() {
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
}
