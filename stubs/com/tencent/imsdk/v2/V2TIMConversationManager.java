/* Stand-in for the Tencent IM SDK v2 (not served): conversation queries, answered from
 * V2TIMManager's in-process message store. */
package com.tencent.imsdk.v2;

public class V2TIMConversationManager {
    V2TIMConversationManager() {
    }

    /** The logged-in user's one-to-one conversations, latest first, starting at index nextSeq. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager.getInstance().getConversations(nextSeq, count, callback);
    }
}
