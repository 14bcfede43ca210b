/*
 * Holds four text fields, message, replyMessage, remark and pictureUrlList, each null until set.
 */
package cn.com.jalvevex.bean.noun;

public class NounBean {
    private String message;
    /**
     * All picture links live in one String, not a list, so callers must split it themselves; the
     * separator is not defined here.
     */
    private String pictureUrlList;
    private String remark;
    private String replyMessage;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPictureUrlList() {
        return pictureUrlList;
    }

    public void setPictureUrlList(String pictureUrlList) {
        this.pictureUrlList = pictureUrlList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReplyMessage() {
        return replyMessage;
    }

    public void setReplyMessage(String replyMessage) {
        this.replyMessage = replyMessage;
    }
}
