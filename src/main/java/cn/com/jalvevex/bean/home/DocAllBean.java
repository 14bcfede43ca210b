/*
 * Holds two lists of HomeRecordsBean, content and records, each null until set. Callers should
 * check the list they read before iterating over it.
 */
package cn.com.jalvevex.bean.home;

import java.util.List;

/**
 * NetConstant.QUERY_FINDDOCTORINREGION_URL / NetConstant.SELECT_ATTENTION_LIST / NetConstant.SEARCH_DOCTOR_BYKEY 返回的 data
 */
public class DocAllBean {
    private List<HomeRecordsBean> content;
    private List<HomeRecordsBean> records;

    public List<HomeRecordsBean> getContent() {
        return content;
    }

    public void setContent(List<HomeRecordsBean> content) {
        this.content = content;
    }

    public List<HomeRecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<HomeRecordsBean> records) {
        this.records = records;
    }
}
