/*
 * Holds a list of LocalBean records; getRecords returns the stored list reference, not a copy.
 */
package cn.com.jalvevex.bean.local;

import java.util.List;

/**
 * NetConstant.SELECT_LOCAL_LIST_URL 返回的 data
 */
public class BaseLocal {
    private List<LocalBean> records;

    public List<LocalBean> getRecords() {
        return records;
    }

    public void setRecords(List<LocalBean> records) {
        this.records = records;
    }
}
