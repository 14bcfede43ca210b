/*
 * Wraps a single list of consult entries; the list is stored and returned by reference and is null
 * until set.
 */
package cn.com.jalvevex.bean.meconsuit;

import java.util.List;

/**
 * NetConstant.QUERY_CONSULT_ORDER_URL 返回的 data
 */
public class MeConsuitDataBean {
    private List<MeConsuitListBean> records;

    public List<MeConsuitListBean> getRecords() {
        return records;
    }

    public void setRecords(List<MeConsuitListBean> records) {
        this.records = records;
    }
}
