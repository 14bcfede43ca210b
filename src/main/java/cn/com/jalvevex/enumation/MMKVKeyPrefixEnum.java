/*
 * Nine key prefixes in three groups, article, video and audio, each with a detail, a content and
 * an update-time entry.
 */
package cn.com.jalvevex.enumation;

/**
 * MMKV 中多媒体缓存 key 的前缀，key 为 前缀_id，各前缀必须互不相同
 */
public enum MMKVKeyPrefixEnum {
    /**
     * 文章详情
     */
    ARTICLE_DETAIL("article_detail"),
    /**
     * 文章正文
     */
    ARTICLE_CONTENT("article_content"),
    /**
     * 文章缓存更新时间
     */
    ARTICLE_UPDATE_TIME("article_update_time"),
    /**
     * 视频详情
     */
    VIDEO_DETAIL("video_detail"),
    /**
     * 视频内容
     */
    VIDEO_CONTENT("video_content"),
    /**
     * 视频缓存更新时间
     */
    VIDEO_UPDATE_TIME("video_update_time"),
    /**
     * 音频详情
     */
    AUDIO_DETAIL("audio_detail"),
    /**
     * 音频内容
     */
    AUDIO_CONTENT("audio_content"),
    /**
     * 音频缓存更新时间
     */
    AUDIO_UPDATE_TIME("audio_update_time");

    /**
     * Each prefix is its constant's name in lower case, e.g. AUDIO_UPDATE_TIME holds
     * "audio_update_time", so for id 7 the key becomes audio_update_time_7.
     */
    private String prefix;

    MMKVKeyPrefixEnum(String prefix) {
        this.prefix = prefix;
    }

    public String getPrefix() {
        return prefix;
    }
}
