/*
 * Serializable record for one commodity variant, holding ids, name, stock, deleted flag, three
 * prices, sales, image URL, rating counters and create/modify times. Compared with SubBean it adds
 * member and promotion prices and widens the counters and both times to long. Each field is set
 * and read only through plain accessors that keep values as given.
 */
package cn.com.jalvevex.bean.commodityNew;

import java.io.Serializable;

public class SubNewBean implements Serializable {

    /**
     * Boxed, so id and commodityEntityId may be null, while every primitive field defaults to 0.
     */
    private Integer id;
    private Integer commodityEntityId;
    private int commodityAttributeId;
    private String name;
    private int stock;
    private int deleted;
    /**
     * price, memberPrice and promotionPrice are three independent ints; choosing which applies is
     * left to callers, and an unset promotion or member price reads as 0.
     */
    private int price;

    private int memberPrice;//会员价格
    private int promotionPrice;//促销价格

    public int getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(int memberPrice) {
        this.memberPrice = memberPrice;
    }

    public int getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(int promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    /**
     * Declared after the accessors above; Java allows fields anywhere in the class body, so this
     * order has no effect.
     */
    private int sales;
    private String imgUrl;
    /**
     * Rating counters are longs here, so copying them into SubBean's int counters needs a
     * narrowing cast that can lose high bits.
     */
    private long veryGoodTimes;
    private long someGoodTime;
    private long badTimes;
    /**
     * Both times are longs, unlike SubBean, where modifyTime is an int.
     */
    private long createTime;
    private long modifyTime;

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setCommodityEntityId(Integer commodityEntityId) {
        this.commodityEntityId = commodityEntityId;
    }

    public Integer getCommodityEntityId() {
        return commodityEntityId;
    }

    public void setCommodityAttributeId(int commodityAttributeId) {
        this.commodityAttributeId = commodityAttributeId;
    }

    public int getCommodityAttributeId() {
        return commodityAttributeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getStock() {
        return stock;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public int getSales() {
        return sales;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setVeryGoodTimes(long veryGoodTimes) {
        this.veryGoodTimes = veryGoodTimes;
    }

    public long getVeryGoodTimes() {
        return veryGoodTimes;
    }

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

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }
}
