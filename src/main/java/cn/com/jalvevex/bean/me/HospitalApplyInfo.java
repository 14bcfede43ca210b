/*
 * Holds a draft application as mutable fields with plain accessors. Two image fields each pair
 * with a boolean flag that records whether the stored string is a local file; the pair must be set
 * together, since nothing here updates one when the other changes. No field is checked or derived.
 */
package cn.com.jalvevex.bean.me;

/**
 * 机构入驻申请的本地草稿（GsonString 存入 MMKV）
 */
public class HospitalApplyInfo {
    private String detailAddress;
    private String hospitalUrl;
    /**
     * id1path and id2path are plain strings; no check ties them to any file or to idUser.
     */
    private String id1path;
    private String id2path;
    private String idUser;
    private String introduce;
    /**
     * Coordinates stored as text; parse before use and expect null when unset.
     */
    private String latitude;
    /**
     * The string's meaning depends on logoImg_1_local: read the flag before treating it as a file
     * path or anything else.
     */
    private String logoImg_1;
    /** logoImg_1 是否为本地文件 */
    private boolean logoImg_1_local;
    private String longitude;
    /**
     * Raw long with no unit stated; 0 until set.
     */
    private long modifyTime;
    private String name;
    /**
     * Read together with orgImg_2_local; a default false flag means the string is not marked
     * local.
     */
    private String orgImg_2;
    /** orgImg_2 是否为本地文件 */
    private boolean orgImg_2_local;
    private String phone;
    /**
     * Boxed, so no region is null, not 0.
     */
    private Integer regionId;
    /**
     * userId is a long while idUser is a String; the two are separate fields and nothing links
     * them.
     */
    private long userId;

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getHospitalUrl() {
        return hospitalUrl;
    }

    public void setHospitalUrl(String hospitalUrl) {
        this.hospitalUrl = hospitalUrl;
    }

    public String getId1path() {
        return id1path;
    }

    public void setId1path(String id1path) {
        this.id1path = id1path;
    }

    public String getId2path() {
        return id2path;
    }

    public void setId2path(String id2path) {
        this.id2path = id2path;
    }

    public String getIdUser() {
        return idUser;
    }

    public void setIdUser(String idUser) {
        this.idUser = idUser;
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

    public String getLogoImg_1() {
        return logoImg_1;
    }

    public void setLogoImg_1(String logoImg_1) {
        this.logoImg_1 = logoImg_1;
    }

    public boolean getLogoImg_1_local() {
        return logoImg_1_local;
    }

    public void setLogoImg_1_local(boolean logoImg_1_local) {
        this.logoImg_1_local = logoImg_1_local;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgImg_2() {
        return orgImg_2;
    }

    public void setOrgImg_2(String orgImg_2) {
        this.orgImg_2 = orgImg_2;
    }

    public boolean getOrgImg_2_local() {
        return orgImg_2_local;
    }

    public void setOrgImg_2_local(boolean orgImg_2_local) {
        this.orgImg_2_local = orgImg_2_local;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
