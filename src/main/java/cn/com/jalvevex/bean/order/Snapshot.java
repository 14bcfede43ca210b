/*
 * Holds one item line with name, sub name, picture link, count and unit price, and implements
 * Serializable for Java serialization.
 */
package cn.com.jalvevex.bean.order;

import java.io.Serializable;

public class Snapshot implements Serializable {
    private Integer count;
    private String name;
    private String pictureUrl;
    private String subName;
    /**
     * Boxed Long, like the boxed count, so either can be null; check both before multiplying them.
     */
    private Long unitPrice;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public Long getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Long unitPrice) {
        this.unitPrice = unitPrice;
    }
}
