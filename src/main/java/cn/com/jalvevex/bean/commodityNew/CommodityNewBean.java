/*
 * Describes one commodity with its listing text, seller, pricing, postage and stock, plus its
 * attribute list and a String-keyed map of SubNewBean variants. Several multi-value fields are
 * kept as delimited strings. Numeric-looking values such as visit times, cost, sales and frozen
 * stock are Strings, so callers must split or parse them themselves. The class is not
 * Serializable, unlike the SubNewBean values it holds. All accessors store and return values
 * directly.
 */
package cn.com.jalvevex.bean.commodityNew;

import java.util.HashMap;
import java.util.List;

public class CommodityNewBean {
    private Integer id;
    private String name;
    private String description;//商品描述
    /**
     * Kept raw here; following the stated format, splitting "171:11;172:12" on ';' gives "171:11"
     * and "172:12", and each of those then splits on ':' into two parts.
     */
    private String subIds; // 格式：171:11;172:12
    private String keyword; // 搜索关键字
    /**
     * Stored unsplit, so a caller splitting on spaces must also handle a null or empty value.
     */
    private String slideImg; //轮播图：    空格分隔
    private String selling;    //核心卖点：商品页显示的卖点标签 空格分割
    /**
     * A primitive long, so an unset organization reads as 0 rather than null.
     */
    private long organizationId;//企业Id
    private String organizationName;//店铺名
    private String visitTimes;//浏览次数
    private int commodityTypeId;//类型id
    private int regionAddressId;//地区编码
    private String unit;//单位
    private String costPrice;//成本
    private int reBack;//返点
    /**
     * Boxed Integer, so price can be null, whereas stock below defaults to 0; unboxing a null
     * price into an int throws NullPointerException.
     */
    private Integer price;//零售价格

    /**
     * A String, so checking for the free-postage id means comparing text with equals("1"), not
     * comparing numbers.
     */
    private String postageFeeRuleId;//邮费模板id,"1"为免邮

    /**
     * The total stock is a plain int that this class does not recompute from the variants' stock.
     */
    private int stock;//总库存
    /**
     * Total sales is a String, unlike the int sales on each SubNewBean, so summing the variants
     * into it needs a conversion.
     */
    private String sales;//总销量
    private String videoUrl;//详情视频url
    private String thumbImg;//详情(缩略图)


    private String promotionId;//商品是否优惠活动
    private String commodityDetailsUrl;//h5详情

    private String frozen;//冻结库存
    
    /**
     * Like selling and slideImg, this is kept as one space-separated string.
     */
    private String active;    //仓库编码 空格分隔

    private List<AttributeListNewBean> attributeList;
    /**
     * The map's keys are plain Strings, and this class does not link them to the pairs in subIds.
     */
    private HashMap<String,SubNewBean> subValue;

    public List<AttributeListNewBean> getAttributeList() {
        return attributeList;
    }

    public void setAttributeList(List<AttributeListNewBean> attributeList) {
        this.attributeList = attributeList;
    }

    /**
     * Returns the stored map itself, so changes made through the result change this bean.
     */
    public HashMap<String, SubNewBean> getSubValue() {
        return subValue;
    }

    /**
     * Keeps the passed map by reference rather than copying it, so the caller and this bean share
     * it.
     */
    public void setSubValue(HashMap<String, SubNewBean> subValue) {
        this.subValue = subValue;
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

    public void setSelling(String selling) {
        this.selling = selling;
    }

    public String getSelling() {
        return selling;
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

    public void setVisitTimes(String visitTimes) {
        this.visitTimes = visitTimes;
    }

    public String getVisitTimes() {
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

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPostageFeeRuleId(String postageFeeRuleId) {
        this.postageFeeRuleId = postageFeeRuleId;
    }

    public String getPostageFeeRuleId() {
        return postageFeeRuleId;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getStock() {
        return stock;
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

    public void setCommodityDetailsUrl(String commodityDetailsUrl) {
        this.commodityDetailsUrl = commodityDetailsUrl;
    }

    public String getCommodityDetailsUrl() {
        return commodityDetailsUrl;
    }

    public void setFrozen(String frozen) {
        this.frozen = frozen;
    }

    public String getFrozen() {
        return frozen;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getActive() {
        return active;
    }
}
