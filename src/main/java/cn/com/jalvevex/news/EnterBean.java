/*
 * Read-only entry with a boxed id and category id plus name, picture and info text. With getters
 * only, its fields can be filled only reflectively, as JSON mappers do.
 */
package cn.com.jalvevex.news;

public class EnterBean {
    private Integer id;
    private Integer categoryId;
    private String realName;
    private String picture;
    private String doctorInfo;

    public Integer getId() {
        return id;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getRealName() {
        return realName;
    }

    public String getPicture() {
        return picture;
    }

    public String getDoctorInfo() {
        return doctorInfo;
    }
}
