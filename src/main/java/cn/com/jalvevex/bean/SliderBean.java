/*
 * Describes one slider entry: a picture URL plus three ints for a bound id, a content type and a
 * status.
 */
package cn.com.jalvevex.bean;

/**
 * NetConstant.SELECT_SLIDER_URL 返回的 data
 */
public class SliderBean {
    /**
     * All three ints are primitives that default to 0, so a value missing from the source can't be
     * told apart from an explicit 0.
     */
    private int bindId;
    private int contentType;
    private String pictureUrl;
    private int status;

    public int getBindId() {
        return bindId;
    }

    public void setBindId(int bindId) {
        this.bindId = bindId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
