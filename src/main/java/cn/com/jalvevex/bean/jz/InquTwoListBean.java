/*
 * Holds a list of InquiryTwoBean records. getRecords returns the same list reference that
 * setRecords stored, not a copy.
 */
package cn.com.jalvevex.bean.jz;

import java.util.List;

/**
 * 接口 queryPreciseOrderList 返回的 data
 */
public class InquTwoListBean {
    private List<InquiryTwoBean> records;

    public List<InquiryTwoBean> getRecords() {
        return records;
    }

    public void setRecords(List<InquiryTwoBean> records) {
        this.records = records;
    }
}
