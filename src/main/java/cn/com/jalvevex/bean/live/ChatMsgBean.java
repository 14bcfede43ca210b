/*
 * Holds one chat message's nickname, head image and content text.
 */
package cn.com.jalvevex.bean.live;

/**
 * 直播聊天消息
 */
public class ChatMsgBean {
    private String nickname;
    private String headImg;
    private String content;

    /**
     * Leaves all three fields null; callers fill them through the setters.
     */
    public ChatMsgBean() {
    }

    /**
     * Sets all three fields at once, in the order nickname, headImg, content; swapped arguments
     * still compile because all three are Strings.
     */
    public ChatMsgBean(String nickname, String headImg, String content) {
        this.nickname = nickname;
        this.headImg = headImg;
        this.content = content;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
