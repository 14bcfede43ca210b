/*
 * Wraps a page of comments as a list of RecordsBean, null until set.
 */
package cn.com.jalvevex.bean.comment;

import java.util.List;

/**
 * NetConstant.MEDIAGET_MESSAGES_URL 返回的 data
 */
public class CommentListBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }
}
