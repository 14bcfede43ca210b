/* Stand-in for the Tencent IM SDK v2 (not served): a text message held by V2TIMManager's
 * in-process store, with the sender's profile as it was when it was sent. */
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    final String msgID;
    /** Group of a group message, or null. */
    final String groupID;
    /** Receiver of a one-to-one message, or null. */
    final String userID;
    final String sender;
    /** Order of sending in this process. */
    final long seq;
    private final String nickName;
    private final String faceUrl;
    private final V2TIMTextElem textElem;

    V2TIMMessage(String msgID, String groupID, String userID, String sender, String nickName, String faceUrl,
                 String text, long seq) {
        this.msgID = msgID;
        this.groupID = groupID;
        this.userID = userID;
        this.sender = sender;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
        this.textElem = new V2TIMTextElem(text);
        this.seq = seq;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** Whether the user logged in now sent it. */
    public boolean isSelf() {
        return sender.equals(V2TIMManager.getInstance().currentUser());
    }
}
