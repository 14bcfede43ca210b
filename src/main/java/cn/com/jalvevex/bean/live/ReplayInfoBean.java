/*
 * Holds one replay item: title, thumbnail, URL and duration, all Strings that start null.
 */
package cn.com.jalvevex.bean.live;

public class ReplayInfoBean {
    /**
     * Text, not a number, so summing or sorting durations needs parsing; compared as Strings,
     * "9:00" sorts after "10:00".
     */
    private String duration;
    private String thumbImg;
    private String title;
    private String url;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
