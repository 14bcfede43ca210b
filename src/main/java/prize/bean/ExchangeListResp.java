/*
 * Wraps only the records list of ExchangeInfo entries; it may be null when unset, so check before
 * iterating.
 */
package prize.bean;

import java.util.List;

/**
 * NetConstant.EXCHANGE_LIST_URL 返回的 data
 */
public class ExchangeListResp {
    private List<ExchangeInfo> records;

    public List<ExchangeInfo> getRecords() {
        return records;
    }

    public void setRecords(List<ExchangeInfo> records) {
        this.records = records;
    }
}
