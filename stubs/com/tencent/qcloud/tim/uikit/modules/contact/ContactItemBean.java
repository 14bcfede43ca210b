/* Stand-in for TUIKit (Tencent IM UI kit, not served): a contact entry. */
package com.tencent.qcloud.tim.uikit.modules.contact;

/**
 * Holds contact fields; remark has no setter here, so it stays null.
 */
public class ContactItemBean {
    private String id;
    private String remark;
    private String nickname;
    private String avatarurl;
    private boolean isFriend;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatarurl(String avatarurl) {
        this.avatarurl = avatarurl;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }
}
