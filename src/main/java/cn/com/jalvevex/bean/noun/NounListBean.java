/*
 * Wraps a list of NounBean entries; the list is stored and returned by reference and is null until
 * set.
 */
package cn.com.jalvevex.bean.noun;

import java.util.List;

/**
 * NetConstant.USER_ADVICE_FEED_BACK_URL 返回的 data
 */
public class NounListBean {
    private List<NounBean> records;

    public List<NounBean> getRecords() {
        return records;
    }

    public void setRecords(List<NounBean> records) {
        this.records = records;
    }
}
