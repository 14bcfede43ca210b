package cn.com.jalvevex.statistics;

import java.util.Arrays;
import java.util.List;

/**
 * Maps short media-type codes to English and Chinese display names, with static helpers that look
 * up, list or test the codes.
 */
public enum MediaStatisticsTypeEnum {
    ARTICLE("wz", "Article", "文章"),
    VIDEO("sp", "Video", "视频"),
    AUDIO("yp", "Audio", "音频"),
    MEETING("mt", "Meeting", "讲坛");

    public String code;
    public String nameEn;
    public String name;

    MediaStatisticsTypeEnum(String code, String nameEn, String name) {
        this.code = code;
        this.nameEn = nameEn;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    /**
     * The setters change the single shared constant. A change is therefore seen by every caller
     * and by the lookups below, which compare against getCode().
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    /**
     * Only the article, video and audio codes are matched. Any other string, including the meeting
     * code and null, yields null.
     */
    public static MediaStatisticsTypeEnum getTypeByCode(String code) {
        if(ARTICLE.getCode().equals(code)) {
            return ARTICLE;
        }
        if(VIDEO.getCode().equals(code)) {
            return VIDEO;
        }
        if(AUDIO.getCode().equals(code)) {
            return AUDIO;
        }
        return null;
    }

    /**
     * Returns a fixed-size list in the order article, audio, video.
     */
    public static List<String> getAllCodes() {
        return Arrays.asList(new String[] {ARTICLE.getCode(), AUDIO.getCode(), VIDEO.getCode()});
    }

    public static boolean isMediaCode(String code) {
        return ARTICLE.getCode().equals(code) || AUDIO.getCode().equals(code) || VIDEO.getCode().equals(code);
    }
}
