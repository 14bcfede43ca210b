/*
 * Describes one media item with a title, picture link, type and two int codes, through plain
 * getters and setters.
 */
package cn.com.jalvevex.bean.media;

public class Media {
    /**
     * applyStatus and showType are bare int codes; their meanings are not defined here and unset
     * values read 0.
     */
    private int applyStatus;
    /**
     * Boxed, so an absent hit count is null rather than 0.
     */
    private Integer hitsTimes;
    private String pictureUrl;
    private int showType;
    private String title;
    /**
     * Type is text here, while showType is numeric.
     */
    private String type;

    public int getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public Integer getHitsTimes() {
        return hitsTimes;
    }

    public void setHitsTimes(Integer hitsTimes) {
        this.hitsTimes = hitsTimes;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
