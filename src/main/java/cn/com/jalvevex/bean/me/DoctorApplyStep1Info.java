/*
 * Stores the first step of an application form as mutable fields with plain accessors and no
 * validation. Identifiers and timestamps use primitive longs, so unset ones read 0, while regionId
 * is boxed and can be null.
 */
package cn.com.jalvevex.bean.me;

public class DoctorApplyStep1Info {
    private String address;
    private String department;
    private String introduce;
    /**
     * Two picture locations are kept side by side, localUrl and remoteUrl; nothing here keeps them
     * in step, so any code that switches between them has to pick one explicitly.
     */
    private String localUrl;
    /**
     * A raw long with no unit stated here; unset, it is 0.
     */
    private long modifyTime;
    private String name;
    private String orgName;
    /**
     * Primitive, so a missing organization reads as id 0.
     */
    private long organizationId;
    /**
     * Boxed Integer: null marks no region, distinct from 0.
     */
    private Integer regionId;
    private String remoteUrl;
    private String titleDoc;
    /**
     * Primitive long, reads 0 until set.
     */
    private long userId;
    /**
     * Kept as a String, not a number, so any count must be parsed by the caller.
     */
    private String yearDoc;
    private String zhenzhifanwei;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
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

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(long organizationId) {
        this.organizationId = organizationId;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getTitleDoc() {
        return titleDoc;
    }

    public void setTitleDoc(String titleDoc) {
        this.titleDoc = titleDoc;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getYearDoc() {
        return yearDoc;
    }

    public void setYearDoc(String yearDoc) {
        this.yearDoc = yearDoc;
    }

    public String getZhenzhifanwei() {
        return zhenzhifanwei;
    }

    public void setZhenzhifanwei(String zhenzhifanwei) {
        this.zhenzhifanwei = zhenzhifanwei;
    }
}
