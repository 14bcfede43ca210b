/*
 * Mutable user profile: id, integral price, gender, vip and physician flags, name, age and
 * picture, each with a getter and setter. All the numbers are boxed, so any of them may be null,
 * and unboxing a null into an int or double throws NullPointerException.
 */
package cn.com.jalvevex.personal.bean;

public class UserInfo {
    private Integer id;
    /**
     * integralPrice is a Double, so sums of it can carry binary rounding error; round it when
     * displaying.
     */
    private Double integralPrice;
    /**
     * gender is an Integer code whose values are not defined in this class.
     */
    private Integer gender;
    private Integer isvip;
    private Integer isphysician;
    private String name;
    private Integer age;
    private String picture;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Double getIntegralPrice() {
        return integralPrice;
    }

    public void setIntegralPrice(Double integralPrice) {
        this.integralPrice = integralPrice;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Integer getIsvip() {
        return isvip;
    }

    public void setIsvip(Integer isvip) {
        this.isvip = isvip;
    }

    public Integer getIsphysician() {
        return isphysician;
    }

    public void setIsphysician(Integer isphysician) {
        this.isphysician = isphysician;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
