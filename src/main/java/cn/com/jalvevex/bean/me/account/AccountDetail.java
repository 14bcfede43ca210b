/*
 * Holds one page of records for a given year and month together with the page number and size used
 * to fetch it.
 */
package cn.com.jalvevex.bean.me.account;

import java.util.List;

/**
 * NetConstant.RECORD_PAY_URL 返回的 data
 */
public class AccountDetail {
    /**
     * month, year and the paging numbers are primitives and read 0 when absent.
     */
    private int month;
    private int pageNum;
    private int pageSize;
    /**
     * Null until set, so callers should check for null before iterating.
     */
    private List<Records> records;
    private int year;

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<Records> getRecords() {
        return records;
    }

    public void setRecords(List<Records> records) {
        this.records = records;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
