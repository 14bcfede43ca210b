/*
 * Holds one specification entry with an id, name, image link and price, exposed through plain
 * getters and setters.
 */
package cn.com.jalvevex.bean.me;

/**
 * 会员服务的规格
 */
public class AttributeServiceBean {
    private long id;
    private String name;
    private String imgUrl;
    /**
     * Boxed Integer, so a missing price reads null and unboxing it would throw.
     */
    private Integer price;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }
}
