/*
 * Wraps a list of JzylRecords entries; the getter returns the same list reference that was set.
 */
package cn.com.jalvevex.bean.evaluate;

import java.util.List;

/**
 * 接口 queryPreciseAppraise 返回的 data
 */
public class JzyjBean {
    private List<JzylRecords> records;

    public List<JzylRecords> getRecords() {
        return records;
    }

    public void setRecords(List<JzylRecords> records) {
        this.records = records;
    }
}
