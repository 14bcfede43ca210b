/*
 * Describes one doctor entry with a title, picture link and real name, plus an int id.
 */
package cn.com.jalvevex.bean.mingyuan;

public class Doctors {
    private String doctorTitle;
    /**
     * Primitive int, so an entry without an id reads 0; other beans here use long, Integer or
     * String ids, so convert when matching them.
     */
    private int id;
    private String picture;
    private String realName;

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
