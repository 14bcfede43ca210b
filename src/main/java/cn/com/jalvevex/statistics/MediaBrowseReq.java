/*
 * Carries one media-view record (type, id and duration) to be uploaded, plus a count of failed
 * upload attempts that decides whether the record may be queued again.
 */
package cn.com.jalvevex.statistics;

public class MediaBrowseReq {

    /**
     * This cap is static, so every request shares it, and needRetry stays true while fewer than
     * 200 failures have been counted.
     */
    private static int RETRY_MAX = 200;

    private int retryNum = 0;

    private String mediaType;
    private Long mediaId;
    private Integer duration;

    public MediaBrowseReq() {
    }

    public MediaBrowseReq(String mediaType, Long mediaId, Integer duration) {
        this.mediaType = mediaType;
        this.mediaId = mediaId;
        this.duration = duration;
    }

    public int getRetryNum() {
        return retryNum;
    }

    /**
     * The count is incremented before each check, so a record gets its first attempt plus at most
     * 199 resends. After the 200th failure, 200 < 200 is false and the record is dropped.
     */
    public boolean needRetry() {
        return retryNum < RETRY_MAX;
    }

    @Override
    public String toString() {
        return "MediaBrowseReq{" +
                "type='" + mediaType + '\'' +
                ", id=" + mediaId +
                ", duration=" + duration +
                '}';
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public Long getMediaId() {
        return mediaId;
    }

    public void setMediaId(Long mediaId) {
        this.mediaId = mediaId;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setRetryNum(int retryNum) {
        this.retryNum = retryNum;
    }

    public void plusRetry() {
        retryNum ++;
    }
}
