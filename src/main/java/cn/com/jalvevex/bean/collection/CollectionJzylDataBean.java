/*
 * Same shape as CollectionDataBean, but its records list holds JzylCollectionBean entries instead.
 */
package cn.com.jalvevex.bean.collection;

import java.util.List;

/**
 * NetConstant.FAVORITE_SOME_URL 返回的 data
 */
public class CollectionJzylDataBean {
    private List<JzylCollectionBean> records;

    public List<JzylCollectionBean> getRecords() {
        return records;
    }

    public void setRecords(List<JzylCollectionBean> records) {
        this.records = records;
    }
}
