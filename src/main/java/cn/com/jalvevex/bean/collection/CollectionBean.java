/*
 * One collected item with an id, an image, a price and a title.
 */
package cn.com.jalvevex.bean.collection;

public class CollectionBean {
    private Integer id;
    private String img;
    /**
     * A boxed Double, so it may be null, and binary floating point can't hold every decimal amount
     * exactly, so rounding matters when showing or summing it.
     */
    private Double price;
    private String title;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
