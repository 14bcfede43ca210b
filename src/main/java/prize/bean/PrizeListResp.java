/*
 * Holds the PrizeInfo records of a prize list reply; records is null, not an empty list, until it
 * is set.
 */
package prize.bean;

import java.util.List;

/**
 * NetConstant.PRIZE_LIST_URL 返回的 data
 */
public class PrizeListResp {
    private List<PrizeInfo> records;

    public List<PrizeInfo> getRecords() {
        return records;
    }

    public void setRecords(List<PrizeInfo> records) {
        this.records = records;
    }
}
