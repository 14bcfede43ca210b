/*
 * Wraps a list of evaluate.Records entries, not the GuideOrderBean.Records type that shares the
 * same simple name.
 */
package cn.com.jalvevex.bean.evaluate;

import java.util.List;

/**
 * NetConstant.QUERY_COMMODITY_APPRAISE_URL / NetConstant.QUERY_SERVICE_APPRAISE_URL 返回的 data
 */
public class EvaluateBean {
    private List<Records> records;

    public List<Records> getRecords() {
        return records;
    }

    public void setRecords(List<Records> records) {
        this.records = records;
    }
}
