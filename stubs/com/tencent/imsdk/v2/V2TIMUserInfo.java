/* Stand-in for the Tencent IM SDK v2 (not served): the sender of a one-to-one message, as known
 * to V2TIMManager's in-process store. */
package com.tencent.imsdk.v2;

public class V2TIMUserInfo {
    private final String userID;
    private final String nickName;
    private final String faceUrl;

    V2TIMUserInfo(String userID, String nickName, String faceUrl) {
        this.userID = userID;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
