/*
 * Read-only user summary: name, picture and two boxed Integer flags, isvip and isphysician, which
 * read null when absent.
 */
package cn.com.jalvevex.personal;

public class UserInfoBean2 {
    private String name;
    private Integer isvip;
    private Integer isphysician;
    private String picture;

    public String getName() {
        return name;
    }

    public Integer getIsvip() {
        return isvip;
    }

    public Integer getIsphysician() {
        return isphysician;
    }

    public String getPicture() {
        return picture;
    }
}
