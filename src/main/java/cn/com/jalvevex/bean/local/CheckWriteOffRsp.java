/*
 * Holds one order's summary: name, sub-name, thumbnail, count, price and pay time. Every numeric
 * field uses a wrapper type, so each may be null and must be checked before unboxing.
 */
package cn.com.jalvevex.bean.local;

public class CheckWriteOffRsp {
    private Integer count;
    private String name;
    private String orderId;
    private Long payTime;
    /**
     * A Double, unlike the int prices elsewhere, so binary rounding applies: 0.1 + 0.2 gives
     * 0.30000000000000004, so format the value before display.
     */
    private Double price;
    private String subName;
    private String thumbImg;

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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Long getPayTime() {
        return payTime;
    }

    public void setPayTime(Long payTime) {
        this.payTime = payTime;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }
}
