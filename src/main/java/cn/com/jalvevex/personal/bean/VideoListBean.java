/*
 * Read-only video list entry: id, headline, cover image, video address, name, time string, user id
 * and an isFree flag.
 */
package cn.com.jalvevex.personal.bean;

public class VideoListBean {
    private Integer id;
    private String headline;
    private String img;
    private String videoAddress;
    private String name;
    private String datatime;
    private Integer userId;
    /**
     * isFree is a boxed Integer code rather than a boolean and reads null when absent, so compare
     * it with equals.
     */
    private Integer isFree;

    public Integer getId() {
        return id;
    }

    public String getHeadline() {
        return headline;
    }

    public String getImg() {
        return img;
    }

    public String getVideoAddress() {
        return videoAddress;
    }

    public String getName() {
        return name;
    }

    public String getDatatime() {
        return datatime;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getIsFree() {
        return isFree;
    }
}
