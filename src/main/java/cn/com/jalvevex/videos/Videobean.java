/*
 * Carries one video entry (id, isFree and status codes, headline, image, video address, name and
 * time text) through getters only. With no setters or constructor, each field stays null unless it
 * is written reflectively.
 */
package cn.com.jalvevex.videos;

public class Videobean {
    private Integer id;
    private Integer isFree;
    private Integer status;
    private String headline;
    private String img;
    private String videoAddress;
    private String name;
    private String datatime;

    public Integer getId() {
        return id;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public Integer getStatus() {
        return status;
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
}
