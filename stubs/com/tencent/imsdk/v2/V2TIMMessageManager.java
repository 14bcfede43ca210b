/* Stand-in for the Tencent IM SDK v2 (not served): message queries, answered from
 * V2TIMManager's in-process message store. */
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMMessageManager {
    V2TIMMessageManager() {
    }

    /** Newest first: at most count stored messages of the group, older than lastMsg if given. */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.getInstance().getHistory(true, groupID, count, lastMsg, callback);
    }

    /** Newest first: at most count stored messages between the logged-in user and userID. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.getInstance().getHistory(false, userID, count, lastMsg, callback);
    }
}
