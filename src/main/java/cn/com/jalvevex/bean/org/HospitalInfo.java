/*
 * Carries one hospital's display data: brand picture, detailed address, name, web address,
 * introduction, coordinates, region name and telephone number. All nine fields are Strings with
 * plain getters and setters and no checks, so any of them reads null until set.
 */
package cn.com.jalvevex.bean.org;

public class HospitalInfo {
    private String brandPicture;
    private String detailAddress;
    private String hospitalName;
    private String hospitalUrl;
    private String introduce;
    /**
     * Latitude and longitude are kept as text, not numbers, so code that needs coordinates must
     * parse both and handle a null or badly formed value itself.
     */
    private String latitude;
    private String longitude;
    private String regionName;
    /**
     * telephoneNumber is likewise free text; nothing here strips spaces or checks its format
     * before a caller uses it.
     */
    private String telephoneNumber;

    public String getBrandPicture() {
        return brandPicture;
    }

    public void setBrandPicture(String brandPicture) {
        this.brandPicture = brandPicture;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getHospitalUrl() {
        return hospitalUrl;
    }

    public void setHospitalUrl(String hospitalUrl) {
        this.hospitalUrl = hospitalUrl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }
}
