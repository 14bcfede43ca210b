/*
 * Read-only list entry for one commodity: id, name, price, sales count, ship-from address and
 * thumbnail. Price is a boxed Double, so it can be null and is not exact decimal money.
 */
package cn.com.jalvevex.personal.bean;

public class CommodityListBean {
    private Integer id;
    private String commodityName;
    private Double price;
    private Integer sales;
    private String deliverAddress;
    private String thumbnail;

    public Integer getId() {
        return id;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public Double getPrice() {
        return price;
    }

    public Integer getSales() {
        return sales;
    }

    public String getDeliverAddress() {
        return deliverAddress;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
