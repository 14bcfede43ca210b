/*
 * Groups an id, one SnapshotBean and a list of MessageListBean entries. Setters store the given
 * references and getters return them as is, so changes to the list after setMessageList show
 * through getMessageList. Each part is null until it is set.
 */
package cn.com.jalvevex.bean.meconsuit;

import java.util.List;

public class SnapshotDetailBean {

    private String id;
    private SnapshotBean snapshot;
    private List<MessageListBean> messageList;

    public void setMessageList(List<MessageListBean> messageList) {
        this.messageList = messageList;
    }

    public List<MessageListBean> getMessageList() {
        return messageList;
    }

    public void setSnapshot(SnapshotBean snapshot) {
        this.snapshot = snapshot;
    }

    public SnapshotBean getSnapshot() {
        return snapshot;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
