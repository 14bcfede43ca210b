/*
 * Holds the media id and its media type that a smart-recommendation request sends; the type is a
 * free string, kept exactly as given.
 */
package cn.com.jalvevex.activity.recommand;

/**
 * 智能推荐请求：媒体 id 和媒体类型
 */
public class MediaReq implements SmartRequest {
    private long id;
    private String mediaType;

    public MediaReq(long id, String mediaType) {
        this.id = id;
        this.mediaType = mediaType;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }
}
