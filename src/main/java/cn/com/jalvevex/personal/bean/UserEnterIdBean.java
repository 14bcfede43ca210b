/*
 * Read-only entry with a boxed id and category id, plus real name, doctor info text and picture;
 * it has the same fields as news.EnterBean but is a separate type.
 */
package cn.com.jalvevex.personal.bean;

public class UserEnterIdBean {
    private Integer id;
    private Integer categoryId;
    private String realName;
    private String doctorInfo;
    private String picture;

    public Integer getId() {
        return id;
    }

    public Integer getCategoryId() {
        return categoryId;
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
