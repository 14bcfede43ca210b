/*
 * Wraps a list of records of this package; kept by reference, null until set.
 */
package cn.com.jalvevex.bean.mingyuan;

import java.util.List;

/**
 * NetConstant.FINDHOSPITAL_IN_REGION_URL 返回的 data
 */
public class Data {
    private List<Records> records;

    public List<Records> getRecords() {
        return records;
    }

    public void setRecords(List<Records> records) {
        this.records = records;
    }
}
