/*
 * Describes one consultation option: a name, description, thumbnail, consult code, price and
 * active flag.
 */
package cn.com.jalvevex.bean.consuit;

/**
 * NetConstant.GET_DIAGNOSIS_URL 返回的 data
 */
public class ConsuitListBean {
    /**
     * A primitive int, so an absent flag reads as 0; what non-zero values mean is not set here.
     */
    private int active;
    private String consultCode;
    private String description;
    private String name;
    /**
     * A boxed Integer, so the price may be null; a null price is a different case from a price of
     * 0.
     */
    private Integer price;
    private String thumbImg;

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public String getConsultCode() {
        return consultCode;
    }

    public void setConsultCode(String consultCode) {
        this.consultCode = consultCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
}
