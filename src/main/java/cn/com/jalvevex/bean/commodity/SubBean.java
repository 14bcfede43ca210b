/*
 * Serializable record for one sub-item of a commodity: its ids, name, stock, price, sales, image
 * URL, three rating counters and create/modify times. Fields are read and written only through
 * paired getters and setters that store values as given, with no validation or derived values.
 */
package cn.com.jalvevex.bean.commodity;

import java.io.Serializable;

public class SubBean implements Serializable {

    /**
     * Integer rather than int, so id and commodityEntityId can be null before assignment, while
     * every primitive field below starts at 0.
     */
    private Integer id;
    private Integer commodityEntityId;
    private int commodityAttributeId;
    private String name;
    private int stock;
    /**
     * Held as an int instead of a boolean; which values mean what is decided by the code that
     * reads it.
     */
    private int deleted;
    /**
     * Whole-number price; this class fixes no currency unit or scale.
     */
    private int price;
    private int sales;
    private String imgUrl;
    /**
     * These three counters are independent ints, and nothing here ties their total to sales.
     */
    private int veryGoodTimes;
    private int someGoodTime;
    private int badTimes;
    /**
     * createTime is a long while modifyTime is an int, so assigning a long time value to
     * modifyTime needs an explicit cast.
     */
    private long createTime;
    private int modifyTime;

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

    public void setVeryGoodTimes(int veryGoodTimes) {
        this.veryGoodTimes = veryGoodTimes;
    }

    public int getVeryGoodTimes() {
        return veryGoodTimes;
    }

    public void setSomeGoodTime(int someGoodTime) {
        this.someGoodTime = someGoodTime;
    }

    public int getSomeGoodTime() {
        return someGoodTime;
    }

    public void setBadTimes(int badTimes) {
        this.badTimes = badTimes;
    }

    public int getBadTimes() {
        return badTimes;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setModifyTime(int modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getModifyTime() {
        return modifyTime;
    }
}
