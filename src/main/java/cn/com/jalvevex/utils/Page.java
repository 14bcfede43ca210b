/*
 * Holds one page of results as a list of records.
 */
package cn.com.jalvevex.utils;

import java.util.List;

/**
 * 分页数据
 */
public class Page<T> {
    private List<T> records;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }
}
