/*
 * Holds two lists of ColumnTitleBean, content and records, side by side. Each list stays null
 * until set, so readers should null-check the one they use.
 */
package cn.com.jalvevex.bean.column;

import java.util.List;

/**
 * NetConstant.GET_DOCTOR_COLUMN_URL / NetConstant.GET_ALL_COLUMN_URL / NetConstant.SEARCH_COLUMN_BYKEY_URL 返回的 data
 */
public class ColumnBaseBean {
    private List<ColumnTitleBean> content;
    private List<ColumnTitleBean> records;

    public List<ColumnTitleBean> getContent() {
        return content;
    }

    public void setContent(List<ColumnTitleBean> content) {
        this.content = content;
    }

    public List<ColumnTitleBean> getRecords() {
        return records;
    }

    public void setRecords(List<ColumnTitleBean> records) {
        this.records = records;
    }
}
