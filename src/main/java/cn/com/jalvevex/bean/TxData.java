/*
 * Wraps one page of records as a list; the getter returns the same list reference that was set,
 * not a copy.
 */
package cn.com.jalvevex.bean;

import java.util.List;

/**
 * NetConstant.QUERY_CASH_OUT_APPLY_URL 返回的 data
 */
public class TxData {
    private List<TxRecords> records;

    public List<TxRecords> getRecords() {
        return records;
    }

    public void setRecords(List<TxRecords> records) {
        this.records = records;
    }
}
