/*
 * Wraps the recommended-commodity list; setRecords stores the given list by reference and
 * getRecords returns that same list, or null until it is set.
 */
package cn.com.jalvevex.bean.recemmand;

import cn.com.jalvevex.bean.commodity.CommodityBean;
import java.util.List;

/**
 * 接口 queryRecommandCommodity 返回的 data
 */
public class GoodsRecmdBean {
    private List<CommodityBean> records;

    public List<CommodityBean> getRecords() {
        return records;
    }

    public void setRecords(List<CommodityBean> records) {
        this.records = records;
    }
}
