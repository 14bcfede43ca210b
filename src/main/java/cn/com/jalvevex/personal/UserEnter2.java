/*
 * Read-only profile entry: user id, real name, doctor info text and picture; the boxed id may be
 * null.
 */
package cn.com.jalvevex.personal;

public class UserEnter2 {
    private Integer userId;
    private String realName;
    private String doctorInfo;
    private String picture;

    public Integer getUserId() {
        return userId;
    }

    public String getRealName() {
        return realName;
    }

    public String getDoctorInfo() {
        return doctorInfo;
    }

    public String getPicture() {
        return picture;
    }
}
