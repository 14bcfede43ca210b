/*
 * Wraps one page of UnifiedOrderInfo results together with the paging counters total, size,
 * current and pages and the searchCount flag, each set and read independently of the others.
 */
package cn.com.jalvevex.bean.order;

import java.util.List;

/**
 * 订单列表
 */
public class UnifiedOrderDataBean {
    private List<UnifiedOrderInfo> records;
    private long total;
    private long size;
    private long current;
    private boolean searchCount;
    private long pages;

    public void setRecords(List<UnifiedOrderInfo> records) {
        this.records = records;
    }

    public List<UnifiedOrderInfo> getRecords() {
        return records;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getTotal() {
        return total;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getSize() {
        return size;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public long getCurrent() {
        return current;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public boolean getSearchCount() {
        return searchCount;
    }

    /**
     * pages is not derived from total and size: with total 45 and size 10 it stays 0 until
     * setPages(5) is called, so the counters agree only if the caller sets them that way.
     */
    public void setPages(long pages) {
        this.pages = pages;
    }

    public long getPages() {
        return pages;
    }
}
