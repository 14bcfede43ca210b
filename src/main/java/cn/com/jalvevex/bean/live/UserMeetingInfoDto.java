/*
 * Holds a person's admission details (age, gender, name, telephone and work unit) through plain
 * setters and getters.
 */
package cn.com.jalvevex.bean.live;

/**
 * NetConstant.LAST_ADMIT_INFO_URL 返回的 data
 */
public class UserMeetingInfoDto {
    /**
     * Kept as text, unlike gender, so numeric checks must parse it first.
     */
    private String age;
    /**
     * A primitive int that is 0 until set; what its codes mean is decided outside this class.
     */
    private int gender;
    private String name;
    private String telephone;
    private String workUnit;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }
}
