/*
 * Holds a list of ListTameBean records. getRecords returns the stored reference, so the list is
 * shared, not copied.
 */
package cn.com.jalvevex.bean.jz;

import java.util.List;

/**
 * 接口 queryPreciseInfoList 返回的 data
 */
public class ListBean {
    private List<ListTameBean> records;

    public List<ListTameBean> getRecords() {
        return records;
    }

    public void setRecords(List<ListTameBean> records) {
        this.records = records;
    }
}
