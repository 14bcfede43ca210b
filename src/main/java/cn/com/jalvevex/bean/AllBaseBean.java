/*
 * Carries the data block of several list responses, which offers a list of Records under two
 * names, content and records.
 */
package cn.com.jalvevex.bean;

import cn.com.jalvevex.bean.content.Records;
import java.util.List;

/**
 * NetConstant.GET_DOCTOR_MEDIA_URL / NetConstant.GET_MULTI_MEDIA_LIST_URL / NetConstant.GET_ARTICLE_ID_URL / NetConstant.GET_VIDEO_LIST 返回的 data
 */
public class AllBaseBean {
    /**
     * Either list stays null when the response does not fill it, so callers must null-check each
     * one.
     */
    private List<Records> content;
    private List<Records> records;

    public List<Records> getContent() {
        return content;
    }

    public void setContent(List<Records> content) {
        this.content = content;
    }

    public List<Records> getRecords() {
        return records;
    }

    public void setRecords(List<Records> records) {
        this.records = records;
    }
}
