/*
 * Wraps the list of media records; the list is kept by reference and null until set.
 */
package cn.com.jalvevex.bean.media;

import java.util.List;

/**
 * NetConstant.QUERY_MEDIA 返回的 data
 */
public class MediaList {
    private List<Media> records;

    public List<Media> getRecords() {
        return records;
    }

    public void setRecords(List<Media> records) {
        this.records = records;
    }
}
