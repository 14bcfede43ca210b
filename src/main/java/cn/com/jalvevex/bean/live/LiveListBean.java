/*
 * Holds one page of LiveListInfoBean records together with an int current, which reads 0 until
 * set. getRecords returns the stored list itself.
 */
package cn.com.jalvevex.bean.live;

import java.util.List;

/**
 * NetConstant.MEETING_ACTIVITY_URL 返回的 data
 */
public class LiveListBean {
    private int current;
    private List<LiveListInfoBean> records;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public List<LiveListInfoBean> getRecords() {
        return records;
    }

    public void setRecords(List<LiveListInfoBean> records) {
        this.records = records;
    }
}
