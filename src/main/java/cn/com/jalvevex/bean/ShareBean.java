/*
 * Carries four share-content strings (title, introduction, link URL and thumbnail image), all null
 * until set, with plain getters and setters and no checks.
 */
package cn.com.jalvevex.bean;

/**
 * NetConstant.SHARE_REQUEST_URL 返回的 data
 */
public class ShareBean {
    private String introduction;
    private String linkUrl;
    /**
     * Stored exactly as given; nothing here loads the image or checks that the reference is valid.
     */
    private String thumbImg;
    private String title;

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
