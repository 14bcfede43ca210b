/*
 * Three video kinds numbered 1 to 3; getType exposes the int, and no constant uses 0.
 */
package cn.com.jalvevex.enumation;

/**
 * 悬浮窗播放器中视频的类型（FloatViewManager.videoType），0 表示还没有播放过视频
 */
public enum VideoTypeEnum {
    /**
     * 多媒体视频（首页列表）
     */
    MULTI_MEDIA(1),
    /**
     * 会议直播
     */
    MEETING_LIVING(2),
    /**
     * 会议回放
     */
    MEETING_REPLAY(3);

    private int type;

    VideoTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
