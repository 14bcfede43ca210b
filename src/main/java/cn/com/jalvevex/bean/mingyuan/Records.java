/*
 * Holds one institution entry: an id, a logo, a name, a phone number, a region and street address,
 * coordinates, and the list of Doctors attached to it. Every member is a plain getter or setter
 * over its own field with no checks, so whoever builds the object fills it, and it is read back
 * unchanged.
 */
package cn.com.jalvevex.bean.mingyuan;

import java.util.List;

/**
 * 名医
 *
 */

public class Records {

	/**
	 * A primitive, so an object whose id was never set reports 0 rather than null.
	 */
	private long id;
    private String brandPicture;//机构图标

    private String hospitalName;//医院名称
    private String telephoneNumber;//电话
    private String regionName;//地区
    private String detailAddress;//详细地址
    /**
     * Both coordinates are kept as text, so callers have to parse them before any arithmetic, and
     * an unset one is null.
     */
    private String latitude;//纬
    private String longitude;//经

    public String getLongitude() {
        return longitude;
    }
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
    public String getLatitude() {
        return latitude;
    }
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    private List<Doctors> doctors;//好大夫


    public void setId(long id) {
        this.id = id;
    }
    public long getId() {
        return id;
    }
    public void setBrandPicture(String brandPicture) {
        this.brandPicture = brandPicture;
    }
    public String getBrandPicture() {
        return brandPicture;
    }
    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }
    public String getHospitalName() {
        return hospitalName;
    }
    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }
    public String getTelephoneNumber() {
        return telephoneNumber;
    }
    /**
     * Stores the caller's list itself, so later changes to that list show through getDoctors; null
     * is accepted and returned as is.
     */
    public void setDoctors(List<Doctors> doctors) {
        this.doctors = doctors;
    }
    public List<Doctors> getDoctors() {
        return doctors;
    }
    public String getDetailAddress() {
        return detailAddress;
    }
    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }
    public String getRegionName() {
        return regionName;
    }
    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

}
