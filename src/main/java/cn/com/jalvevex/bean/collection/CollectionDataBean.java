/*
 * Wraps a list of CollectionBean records, null until set; the getter returns the stored list
 * itself, so changes made to it show through the bean.
 */
package cn.com.jalvevex.bean.collection;

import java.util.List;

/**
 * NetConstant.FAVORITE_SOME_URL / NetConstant.QUERY_PAID_CONTENT_INFO_URL 返回的 data
 */
public class CollectionDataBean {
    private List<CollectionBean> records;

    public List<CollectionBean> getRecords() {
        return records;
    }

    public void setRecords(List<CollectionBean> records) {
        this.records = records;
    }
}
