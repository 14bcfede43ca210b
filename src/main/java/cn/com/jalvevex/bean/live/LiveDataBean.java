/*
 * Wraps a list of LiveBean records from the multimedia package. getRecords returns the stored list
 * itself, which may be null.
 */
package cn.com.jalvevex.bean.live;

import cn.com.jalvevex.bean.multimedia.LiveBean;
import java.util.List;

/**
 * NetConstant.MY_MEETING_ACTIVITY_URL 返回的 data
 */
public class LiveDataBean {
    private List<LiveBean> records;

    public List<LiveBean> getRecords() {
        return records;
    }

    public void setRecords(List<LiveBean> records) {
        this.records = records;
    }
}
