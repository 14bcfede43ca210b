/*
 * Keeps an author's id, nickname, real name and picture as mutable fields, and implements
 * Serializable so instances can go through Java serialization.
 */
package cn.com.jalvevex.bean;

import java.io.Serializable;

/**
 * 内容作者的用户信息
 */
public class UserMessageBean implements Serializable {
    /**
     * A boxed Integer, so a missing id stays null; unboxing it into an int would throw.
     */
    private Integer id;
    private String nickName;
    private String realName;
    private String picture;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
