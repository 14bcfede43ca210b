/*
 * Holds one exchangeable commodity's ids, name, price, thumbnail path and type as a plain
 * Serializable value, so it can be carried in Intent or Bundle extras.
 */
package prize.bean;

import java.io.Serializable;

public class ExchangeInfoEntity implements Serializable {
    private long commodityId = 0;//兑换商品ID
    private String commodityName;
    private long commoditySubId = 0;
    private long id = 0;
    /**
     * Stored as a primitive int while the accessors use Integer, so setPrice(null) throws
     * NullPointerException on unboxing and getPrice never returns null.
     */
    private int price = 0;
    private String thumbImg;
    /**
     * Also a primitive behind Integer accessors, so passing null to setType throws on unboxing.
     */
    private int type = 0;

    public long getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(long commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public long getCommoditySubId() {
        return commoditySubId;
    }

    public void setCommoditySubId(long commoditySubId) {
        this.commoditySubId = commoditySubId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Text fields are wrapped in single quotes and print as null when unset; the numeric
        // fields print their starting value of 0.
        return "PrizeInfoEntity{" +
                "commodityId=" + commodityId +
                ", commodityName='" + commodityName + '\'' +
                ", commoditySubId=" + commoditySubId +
                ", id=" + id +
                ", price=" + price +
                ", thumbImg='" + thumbImg + '\'' +
                ", type=" + type +
                '}';
    }
}
