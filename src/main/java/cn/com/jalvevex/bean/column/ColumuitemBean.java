/*
 * Details of one column: its id, description, slide image, price, an attention value, buy and
 * favorite flags, and its media list.
 */
package cn.com.jalvevex.bean.column;

import java.util.List;

/**
 * NetConstant.GET_ID_COLUMN_DETAIL 返回的 data
 */
public class ColumuitemBean {
    private int attention;
    private String description;
    private long id;
    /**
     * isBuy and isFavorite are ints rather than booleans; their values are not interpreted here,
     * and a missing one reads as 0.
     */
    private int isBuy;
    private int isFavorite;
    /**
     * The getter returns the same list instance that was set, not a copy.
     */
    private List<MediaListBean> mediaList;
    /**
     * A boxed Integer, so the price may be null while the other numbers default to 0.
     */
    private Integer price;
    private String slideImg;

    public int getAttention() {
        return attention;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public List<MediaListBean> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<MediaListBean> mediaList) {
        this.mediaList = mediaList;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public String getSlideImg() {
        return slideImg;
    }

    public void setSlideImg(String slideImg) {
        this.slideImg = slideImg;
    }
}
