/*
 * Read-only record of one news item: ids, type and state codes, view count, headline, name, time,
 * body and two image fields. The numbers are boxed Integers, so an absent value reads as null, and
 * unboxing it into an int throws NullPointerException.
 */
package cn.com.jalvevex.news;

public class PressBean {
    private Integer id;
    private Integer userId;
    private Integer titleType;
    private Integer state;
    private Integer browsesum;
    private String headline;
    private String name;
    /**
     * The time stays a plain string; nothing here parses it or fixes its format.
     */
    private String datatime;
    private String content;
    private String thumbnail;
    private String tuxiang;

    public Integer getId() {
        return id;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getTitleType() {
        return titleType;
    }

    public Integer getState() {
        return state;
    }

    public Integer getBrowsesum() {
        return browsesum;
    }

    public String getHeadline() {
        return headline;
    }

    public String getName() {
        return name;
    }

    public String getDatatime() {
        return datatime;
    }

    public String getContent() {
        return content;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTuxiang() {
        return tuxiang;
    }
}
