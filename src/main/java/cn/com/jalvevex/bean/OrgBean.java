/*
 * Holds an organisation's registration record: name, introduction, pictures, address with
 * coordinates, phone, review fields and region. Every field has only a getter and a setter, so the
 * bean carries just what the response or the caller puts into it.
 */
package cn.com.jalvevex.bean;

/**
 * NetConstant.REGISTER_ORG_URL 返回的 data
 */
public class OrgBean {
    /**
     * The picture fields hold plain strings; no base URL is added here.
     */
    private String brandPicture;
    private String businessLicencePic;
    private String detailAddress;
    private String failMessage;
    private String hospitalName;
    private String hospitalUrl;
    private String introduce;
    /**
     * Coordinates are kept as strings; numeric use needs parsing, which fails on null or
     * non-numeric text.
     */
    private String latitude;
    private String longitude;
    /**
     * Primitive long, so 0 when the response has no value.
     */
    private long modifyTime;
    private String plateAdvice;
    /**
     * Boxed, so null rather than 0 when no region is given.
     */
    private Integer regionId;
    private String telephoneNumber;

    public String getBrandPicture() {
        return brandPicture;
    }

    public void setBrandPicture(String brandPicture) {
        this.brandPicture = brandPicture;
    }

    public String getBusinessLicencePic() {
        return businessLicencePic;
    }

    public void setBusinessLicencePic(String businessLicencePic) {
        this.businessLicencePic = businessLicencePic;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getFailMessage() {
        return failMessage;
    }

    public void setFailMessage(String failMessage) {
        this.failMessage = failMessage;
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

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getPlateAdvice() {
        return plateAdvice;
    }

    public void setPlateAdvice(String plateAdvice) {
        this.plateAdvice = plateAdvice;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }
}
