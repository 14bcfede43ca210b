/*
 * Holds one listing's descriptive, pricing, stock, location, rating-count and media fields, plus
 * create and modify times and two nested lists, attributeService and moreInfo. Each value moves in
 * and out through its own getter and setter, with no checks, defaults or derived totals. Most
 * numbers are boxed Integer and may be null until set, while the two time fields are primitive
 * longs that start at 0. The list setters keep the caller's list reference, so later edits to that
 * list show through the getters.
 */
package cn.com.jalvevex.bean.me;

import java.util.List;

public class OpenVipInfoBean {
	private Integer id;

	private String name;

	private String description;

	/**
	 * subIds is a single String, not a list. This class never splits or parses it, so its format
	 * is whatever the setter was given.
	 */
	private String subIds;

	private Integer organizationId;

	private Integer commodityTypeId;

	private Integer regionAddressId;

	private Integer systemRecommendOrder;

	private Integer visitTimes;

	private Integer hotPoIntegers;

	/**
	 * longitude and latitude are Integer, so they hold whole numbers only. This class applies no
	 * scaling or range check, and returns each value exactly as it was set.
	 */
	private Integer longitude;

	private Integer latitude;

	private String serviceAddress;

	private String unit;

	/**
	 * costPrice and price are whole Integer values with no unit attached. Nothing here checks that
	 * price is at least costPrice or that either is non-negative.
	 */
	private Integer costPrice;

	private Integer price;

	private Integer postageFeeRuleId;

	/**
	 * stock and sales are independent fields; setting sales never changes stock, so a caller
	 * recording a sale has to update both.
	 */
	private Integer stock;

	private Integer sales;

	private String videoUrl;

	private String thumbImg;

	private Integer promotionId;

	/**
	 * frozen and active are Integer values rather than booleans. This class gives no meaning to
	 * particular values and accepts any integer or null.
	 */
	private Integer frozen;

	private Integer active;

	private String commodityDetailsUrl;

	private Integer veryGoodTimes;

	/**
	 * This field and its accessors are spelled someGoodTime, without the trailing s of
	 * veryGoodTimes and badTimes, so the derived bean property names differ too.
	 */
	private Integer someGoodTime;

	private Integer badTimes;

	/**
	 * The five star counts are separate boxed fields and no total is kept, so a sum needs a null
	 * check on each. For example, with fiveStarTimes 3 and fourStarTimes null, 3 + fourStarTimes
	 * throws NullPointerException on unboxing.
	 */
	private Integer fiveStarTimes;

	private Integer fourStarTimes;

	private Integer threeStarTimes;

	private Integer twoStarTimes;

	private Integer oneStarTimes;

	private String url;

	private long modifyTime;

	private long createTime;

	private List<AttributeServiceBean> attributeService;

	private List<MoreInfoBean> moreInfo;

	public void setId(Integer value) {
		this.id = value;
	}

	public Integer getId() {
		return this.id;
	}

	public void setName(String value) {
		this.name = value;
	}

	public String getName() {
		return this.name;
	}

	public void setDescription(String value) {
		this.description = value;
	}

	public String getDescription() {
		return this.description;
	}

	public void setSubIds(String value) {
		this.subIds = value;
	}

	public String getSubIds() {
		return this.subIds;
	}

	public void setOrganizationId(Integer value) {
		this.organizationId = value;
	}

	public Integer getOrganizationId() {
		return this.organizationId;
	}

	public void setCommodityTypeId(Integer value) {
		this.commodityTypeId = value;
	}

	public Integer getCommodityTypeId() {
		return this.commodityTypeId;
	}

	public void setRegionAddressId(Integer value) {
		this.regionAddressId = value;
	}

	public Integer getRegionAddressId() {
		return this.regionAddressId;
	}

	public void setSystemRecommendOrder(Integer value) {
		this.systemRecommendOrder = value;
	}

	public Integer getSystemRecommendOrder() {
		return this.systemRecommendOrder;
	}

	public void setVisitTimes(Integer value) {
		this.visitTimes = value;
	}

	public Integer getVisitTimes() {
		return this.visitTimes;
	}

	public void setHotPoIntegers(Integer value) {
		this.hotPoIntegers = value;
	}

	public Integer getHotPoIntegers() {
		return this.hotPoIntegers;
	}

	public void setLongitude(Integer value) {
		this.longitude = value;
	}

	public Integer getLongitude() {
		return this.longitude;
	}

	public void setLatitude(Integer value) {
		this.latitude = value;
	}

	public Integer getLatitude() {
		return this.latitude;
	}

	public void setServiceAddress(String value) {
		this.serviceAddress = value;
	}

	public String getServiceAddress() {
		return this.serviceAddress;
	}

	public void setUnit(String value) {
		this.unit = value;
	}

	public String getUnit() {
		return this.unit;
	}

	public void setCostPrice(Integer value) {
		this.costPrice = value;
	}

	public Integer getCostPrice() {
		return this.costPrice;
	}

	public void setPrice(Integer value) {
		this.price = value;
	}

	public Integer getPrice() {
		return this.price;
	}

	public void setPostageFeeRuleId(Integer value) {
		this.postageFeeRuleId = value;
	}

	public Integer getPostageFeeRuleId() {
		return this.postageFeeRuleId;
	}

	public void setStock(Integer value) {
		this.stock = value;
	}

	public Integer getStock() {
		return this.stock;
	}

	public void setSales(Integer value) {
		this.sales = value;
	}

	public Integer getSales() {
		return this.sales;
	}

	public void setVideoUrl(String value) {
		this.videoUrl = value;
	}

	public String getVideoUrl() {
		return this.videoUrl;
	}

	public void setThumbImg(String value) {
		this.thumbImg = value;
	}

	public String getThumbImg() {
		return this.thumbImg;
	}

	public void setPromotionId(Integer value) {
		this.promotionId = value;
	}

	public Integer getPromotionId() {
		return this.promotionId;
	}

	public void setFrozen(Integer value) {
		this.frozen = value;
	}

	public Integer getFrozen() {
		return this.frozen;
	}

	public void setActive(Integer value) {
		this.active = value;
	}

	public Integer getActive() {
		return this.active;
	}

	public void setCommodityDetailsUrl(String value) {
		this.commodityDetailsUrl = value;
	}

	public String getCommodityDetailsUrl() {
		return this.commodityDetailsUrl;
	}

	public void setVeryGoodTimes(Integer value) {
		this.veryGoodTimes = value;
	}

	public Integer getVeryGoodTimes() {
		return this.veryGoodTimes;
	}

	public void setSomeGoodTime(Integer value) {
		this.someGoodTime = value;
	}

	public Integer getSomeGoodTime() {
		return this.someGoodTime;
	}

	public void setBadTimes(Integer value) {
		this.badTimes = value;
	}

	public Integer getBadTimes() {
		return this.badTimes;
	}

	public void setFiveStarTimes(Integer value) {
		this.fiveStarTimes = value;
	}

	public Integer getFiveStarTimes() {
		return this.fiveStarTimes;
	}

	public void setFourStarTimes(Integer value) {
		this.fourStarTimes = value;
	}

	public Integer getFourStarTimes() {
		return this.fourStarTimes;
	}

	public void setThreeStarTimes(Integer value) {
		this.threeStarTimes = value;
	}

	public Integer getThreeStarTimes() {
		return this.threeStarTimes;
	}

	public void setTwoStarTimes(Integer value) {
		this.twoStarTimes = value;
	}

	public Integer getTwoStarTimes() {
		return this.twoStarTimes;
	}

	public void setOneStarTimes(Integer value) {
		this.oneStarTimes = value;
	}

	public Integer getOneStarTimes() {
		return this.oneStarTimes;
	}

	public void setModifyTime(long value) {
		this.modifyTime = value;
	}

	public long getModifyTime() {
		return this.modifyTime;
	}

	public void setCreateTime(long value) {
		this.createTime = value;
	}

	public long getCreateTime() {
		return this.createTime;
	}

	public void setAttributeService(List<AttributeServiceBean> value) {
		this.attributeService = value;
	}

	public List<AttributeServiceBean> getAttributeService() {
		return this.attributeService;
	}

	/**
	 * No list is created by default, so getMoreInfo() returns null until this setter runs; check
	 * for null before iterating.
	 */
	public void setMoreInfo(List<MoreInfoBean> value) {
		this.moreInfo = value;
	}

	public List<MoreInfoBean> getMoreInfo() {
		return this.moreInfo;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
