package cn.com.jalvevex.videos;

public class DocterBean {
    private Integer id;
    private Integer userId;
    private Integer categoryId;
    private String realName;
    private String picture;
    private String makeScope;
    private String jobTitle;
    private String workUnit;
    private String doctorInfo;

    public Integer getId() {
        return id;
    }

    public Integer getUserId() {
        return userId;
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

    public String getMakeScope() {
        return makeScope;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public String getDoctorInfo() {
        return doctorInfo;
    }
}
