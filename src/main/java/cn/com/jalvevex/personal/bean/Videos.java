/*
 * Write-only video record: address, name, city, headline, classify, image and time strings are set
 * one by one and never read back within this class. Unset fields stay null.
 */
package cn.com.jalvevex.personal.bean;

public class Videos {
    private String videoAddress;
    private String videoName;
    private String city;
    private String headline;
    private String classify;
    private String img;
    /**
     * datatime is a plain string, so its format is whatever the caller passes in.
     */
    private String datatime;

    public void setVideoAddress(String videoAddress) {
        this.videoAddress = videoAddress;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setDatatime(String datatime) {
        this.datatime = datatime;
    }
}
