/*
 * Wraps a list of order records of this package; kept by reference and null until set.
 */
package cn.com.jalvevex.bean.order;

import java.util.List;

/**
 * NetConstant.QUERY_ORDER_INFO__URL / NetConstant.QUERY_SERVICE_ORDER_INFO_URL 返回的 data
 */
public class OrderListBean {
    private List<Records> records;

    public List<Records> getRecords() {
        return records;
    }

    public void setRecords(List<Records> records) {
        this.records = records;
    }
}
