/*
 * Read-only shipping address: id, recipient name, phone, province, city, district and detail line,
 * plus an isDefault flag.
 */
package cn.com.jalvevex.personal;

public class ShouHuoBean {
    private Integer id;
    private String realName;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String detail;
    /**
     * isDefault is a boxed Integer code, not a boolean, and is null when missing, so compare it
     * with equals rather than unboxing it.
     */
    private Integer isDefault;

    public Integer getId() {
        return id;
    }

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getDetail() {
        return detail;
    }

    public Integer getIsDefault() {
        return isDefault;
    }
}
