/*
 * Groups commodity results into two CommodityBean lists, content and records, plus one image URL
 * string.
 */
package cn.com.jalvevex.bean.commodity;

import java.util.List;

/**
 * NetConstant.SEARCH_COMMODITY_BYKEY_URL / NetConstant.GET_COMMODITY_URL / NetConstant.FOOD_MAKE_WELL_URL / NetConstant.REGION_NICE_URL 返回的 data
 */
public class BaseBean {
    /**
     * Both lists exist side by side, and an absent one stays null, so callers should check the
     * list they read before iterating.
     */
    private List<CommodityBean> content;
    private String imageUrl;
    private List<CommodityBean> records;

    public List<CommodityBean> getContent() {
        return content;
    }

    public void setContent(List<CommodityBean> content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<CommodityBean> getRecords() {
        return records;
    }

    public void setRecords(List<CommodityBean> records) {
        this.records = records;
    }
}
