/*
 * One evaluation entry: a reviewer name and picture, text in context, an image URL, a star rating
 * and a creation time.
 */
package cn.com.jalvevex.bean.evaluate;

public class Records {
    /**
     * The text field is spelled context, so code moving data to or from JzylRecords must map it to
     * content.
     */
    private String context;
    private long createTime;
    private String imgUrl;
    private String picture;
    /**
     * Any int is accepted with no bound applied, and a missing star rating reads as 0.
     */
    private int star;
    private String userName;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
