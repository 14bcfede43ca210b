/*
 * One comment: its id, the commenter's id, name and picture, the message text and a creation time.
 */
package cn.com.jalvevex.bean.comment;

/**
 * 一条评论
 */
public class RecordsBean {
    /**
     * The ids and the time are primitive longs, so missing values read as 0 and never as null.
     */
    private long id;
    private long userId;
    private String userName;
    private String picture;
    private String message;
    /**
     * A long with no unit fixed here; format it to match how the source encodes time.
     */
    private long createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
