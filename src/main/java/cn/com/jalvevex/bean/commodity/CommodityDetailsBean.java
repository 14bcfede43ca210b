/*
 * Holds the full detail view of one commodity as a mutable bean: identity and text fields, prices,
 * stock and sales, review counters, promotion objects, and the attribute groups a buyer picks
 * from. Attribute choices use the commodityNew types, a list of AttributeListNewBean groups plus a
 * String-keyed HashMap of SubNewBean values, rather than this package's AttributeList. Every
 * accessor stores or returns its field unchanged, and some fields are declared after their
 * accessors, which Java allows. Unlike CommodityBean, it does not implement Serializable.
 */
package cn.com.jalvevex.bean.commodity;

import cn.com.jalvevex.bean.commodityNew.AttributeListNewBean;
import cn.com.jalvevex.bean.commodityNew.SubNewBean;

import java.util.HashMap;
import java.util.List;

public class CommodityDetailsBean {
	/** * 是否被收藏(1:是，0:否) */
	private int isFavorite;
	/**
	 * promotion and memberPromotion are separate PriceBean objects that start null; nothing in
	 * this class keeps them in step with the int promotionPrice and memberPrice fields.
	 */
	private PriceBean promotion;

	public PriceBean getPromotion() {
		return promotion;
	}
	public void setPromotion(PriceBean promotion) {
		this.promotion = promotion;
	}
	public PriceBean getMemberPromotion() {
		return memberPromotion;
	}
	public void setMemberPromotion(PriceBean memberPromotion) {
		this.memberPromotion = memberPromotion;
	}
	private PriceBean memberPromotion;
	/**
	 * memberPrice, promotionPrice and price are primitive ints, so an unset price reads 0 and
	 * looks the same as a real 0.
	 */
	private int memberPrice;
	public int getMemberPrice() {
		return memberPrice;
	}
	public void setMemberPrice(int memberPrice) {
		this.memberPrice = memberPrice;
	}
	private int promotionPrice;
	/** * 促销价格 */
	public int getPromotionPrice() {
		return promotionPrice;
	}
	public void setPromotionPrice(int promotionPrice) {
		this.promotionPrice = promotionPrice;
	}
	private String postageFeeName;
	/**邮费情况：*/
	public String getPostageFeeName() {
		return postageFeeName;
	}
	public void setPostageFeeName(String postageFeeName) {
		this.postageFeeName = postageFeeName;
	}

	public int getIsFavorite() {
		return isFavorite;
	}
	public void setIsFavorite(int isFavorite) {
		this.isFavorite = isFavorite;
	}
	public String getOriginAddress() {
		return originAddress;
	}
	public void setOriginAddress(String originAddress) {
		this.originAddress = originAddress;
	}
	private String originAddress;
	public String getTelephoneNumber() {
		return telephoneNumber;
	}
	public void setTelephoneNumber(String telephoneNumber) {
		this.telephoneNumber = telephoneNumber;
	}
	private String telephoneNumber;
	
	/**
	 * getAttributeList returns the same list object that was set, so edits to it are seen by every
	 * holder of this bean.
	 */
	private List<AttributeListNewBean> attributeList;
	public List<AttributeListNewBean> getAttributeList() {
		return attributeList;
	}
	public void setAttributeList(List<AttributeListNewBean> attributeList) {
		this.attributeList = attributeList;
	}
	public HashMap<String, SubNewBean> getSubValue() {
		return subValue;
	}
	public void setSubValue(HashMap<String, SubNewBean> subValue) {
		this.subValue = subValue;
	}
	/**
	 * Nothing here builds the subValue keys or checks them against attributeList or subIds, and a
	 * lookup with an absent key returns null, as HashMap does.
	 */
	private HashMap<String, SubNewBean> subValue;
	/**
	 * id and organizationId are Integer and read null until set, while the other numeric ids here
	 * are ints that read 0.
	 */
	private Integer id;
	private String name;
	private String description;
	//subIds	字符串	产品子ID串
	private String subIds;
	private String keyword;
	private String slideImg;
	/**
	 * selling, visitTimes, reBack, stock and sales are ints defaulting to 0, and no range is
	 * enforced, so negative values are stored as given.
	 */
	private int selling;
	private Integer organizationId;
	private String organizationName;
	private int visitTimes;
	private int commodityTypeId;
	
	private int regionAddressId;
	private String unit;
	/**
	 * costPrice is kept as a String even though price is an int, so comparing the two needs
	 * parsing by the caller.
	 */
	private String costPrice;
	private int reBack;
	private int price;
	/**
	 * postageFeeRuleId is an int id while postageFeeName holds text, and the class keeps no link
	 * between the two.
	 */
	private int postageFeeRuleId;
	private int stock;
	private int sales;
	private String videoUrl;
	private String thumbImg;
	/**
	 * promotionId is an int here but a String in ColumnTitleBean, so copying between the two beans
	 * needs a conversion.
	 */
	private int promotionId;
	private String commodityDetailsUrl;
	/**
	 * veryGoodTimes, someGoodTime and badTimes form one group of counters, and the five StarTimes
	 * fields form another. All are longs starting at 0, and the class neither totals them nor
	 * checks one group against the other.
	 */
	private long veryGoodTimes;
	private long someGoodTime;
	private long badTimes;
	private long fiveStarTimes;
	private long fourStarTimes;
	private long threeStarTimes;
	private long twoStarTimes;
	private long oneStarTimes;
	public void setPostageFeeRuleId(int postageFeeRuleId) {
		this.postageFeeRuleId = postageFeeRuleId;
	}
	public int getPostageFeeRuleId() {
		return postageFeeRuleId;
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
	public void setSubIds(String subIds) {
		this.subIds = subIds;
	}
	public String getSubIds() {
		return subIds;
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
	public void setSelling(int selling) {
		this.selling = selling;
	}
	public int getSelling() {
		return selling;
	}
	public void setOrganizationId(Integer organizationId) {
		this.organizationId = organizationId;
	}
	public Integer getOrganizationId() {
		return organizationId;
	}
	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}
	public String getOrganizationName() {
		return organizationName;
	}
	public void setVisitTimes(int visitTimes) {
		this.visitTimes = visitTimes;
	}
	public int getVisitTimes() {
		return visitTimes;
	}
	public void setCommodityTypeId(int commodityTypeId) {
		this.commodityTypeId = commodityTypeId;
	}
	public int getCommodityTypeId() {
		return commodityTypeId;
	}
	public void setRegionAddressId(int regionAddressId) {
		this.regionAddressId = regionAddressId;
	}
	public int getRegionAddressId() {
		return regionAddressId;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public String getUnit() {
		return unit;
	}
	public void setCostPrice(String costPrice) {
		this.costPrice = costPrice;
	}
	public String getCostPrice() {
		return costPrice;
	}
	public void setReBack(int reBack) {
		this.reBack = reBack;
	}
	public int getReBack() {
		return reBack;
	}
	public void setPrice(int price) {
		this.price = price;
	}
	public int getPrice() {
		return price;
	}
	public void setStock(int stock) {
		this.stock = stock;
	}
	public int getStock() {
		return stock;
	}
	public void setSales(int sales) {
		this.sales = sales;
	}
	public int getSales() {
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
	public void setPromotionId(int promotionId) {
		this.promotionId = promotionId;
	}
	public int getPromotionId() {
		return promotionId;
	}
	public void setCommodityDetailsUrl(String commodityDetailsUrl) {
		this.commodityDetailsUrl = commodityDetailsUrl;
	}
	public String getCommodityDetailsUrl() {
		return commodityDetailsUrl;
	}
	public void setVeryGoodTimes(long veryGoodTimes) {
		this.veryGoodTimes = veryGoodTimes;
	}
	public long getVeryGoodTimes() {
		return veryGoodTimes;
	}
	/**
	 * This pair is named someGoodTime, without the trailing s used by the other counters, so bean
	 * property binding must use that exact name.
	 */
	public void setSomeGoodTime(long someGoodTime) {
		this.someGoodTime = someGoodTime;
	}
	public long getSomeGoodTime() {
		return someGoodTime;
	}
	public void setBadTimes(long badTimes) {
		this.badTimes = badTimes;
	}
	public long getBadTimes() {
		return badTimes;
	}
	public void setFiveStarTimes(long fiveStarTimes) {
		this.fiveStarTimes = fiveStarTimes;
	}
	public long getFiveStarTimes() {
		return fiveStarTimes;
	}
	public void setFourStarTimes(long fourStarTimes) {
		this.fourStarTimes = fourStarTimes;
	}
	public long getFourStarTimes() {
		return fourStarTimes;
	}
	public void setThreeStarTimes(long threeStarTimes) {
		this.threeStarTimes = threeStarTimes;
	}
	public long getThreeStarTimes() {
		return threeStarTimes;
	}
	public void setTwoStarTimes(long twoStarTimes) {
		this.twoStarTimes = twoStarTimes;
	}
	public long getTwoStarTimes() {
		return twoStarTimes;
	}
	public void setOneStarTimes(long oneStarTimes) {
		this.oneStarTimes = oneStarTimes;
	}
	public long getOneStarTimes() {
		return oneStarTimes;
	}


}
