/* Stand-in for the Tencent IM SDK v2 (not served): receiver of text messages; subclasses override
 * what they need. Fed by the in-process message store of V2TIMManager. */
package com.tencent.imsdk.v2;

public abstract class V2TIMSimpleMsgListener {
    public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
    }

    public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
    }
}
