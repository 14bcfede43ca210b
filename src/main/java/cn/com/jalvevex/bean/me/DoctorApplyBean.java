/*
 * Serializable record of one application, carrying identity, certification, work-unit,
 * organization and audit details plus create and modify times. Every field is read and written
 * through its own getter and setter, with no validation and no derived values, so the object is
 * only as consistent as whoever fills it. The boxed fields (id, auditorId, applyStatus,
 * organizationId) can be null, while the primitive ones start at 0 or false until set.
 */
package cn.com.jalvevex.bean.me;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping fields therefore stops older serialized instances from being read back.
 */
public class DoctorApplyBean implements Serializable {
	/**
	 * 账户ID
	 */
	private Long id;
	/**
	 * 用户ID
	 */
	private Integer auditorId;
	/**
	 * 用户名称
	 */
	private String auditorName;
	/**
	 * 操作时间
	 */
	private long operateTime;
	/**
	 * 申请时间
	 */
	private long applyTime;
	/**
	 * 申请状态
	 */
	private Integer applyStatus;
	/**
	 * 类目名称
	 */
	private String categoryName;
	/**
	 * 审核描述
	 */
	private String plateAdvice;
	/**
	 * 失败原因
	 */
	private String failMessage;
	
	/**
	 * 邀请码
	 */
	private String invitationCode;
	/**
	 * 服务范围
	 */
	private String serviceScope;
	/**
	 * 职业证书
	 */
	private String certNumber;
	/**
	 * 详细介绍
	 */
	private String moreIntroduce;
	/**
	 * 行业经验年限
	 */
	private int experienceYear;
	/**
	 * This is a plain int with no link to any other field here; it is only stored and read back
	 * through its own accessors.
	 */
	private int totalNumber;

	/**
	 * 证书资料
	 */
	private String doctorInfo;
	/**
	 * 行业能力证明
	 */
	private String doctorAbilityFile;
	/**
	 * 图片
	 */
	private String picture;
	/**
	 * 简介
	 */
	private String doctorTitle;
	/**
	 * 所在单位
	 */
	private String workUnit;
	/**
	 * 单位所在地区
	 */
	private int unitRegionId;

	/**
	 * regionName and unitRegionId are stored separately, so setting one never updates the other; a
	 * caller changing the region has to set both to keep them matching.
	 */
	private String regionName;

	private String organizationName;

	/**
	 * This is a boxed Integer, unlike the int unitRegionId, so an unset value reads as null, and
	 * unboxing it into an int throws NullPointerException.
	 */
	private Integer organizationId;

	private String unitAddress;

	/**
	 * Because the getter is isBoolean() and the setter is setBoolean(), JavaBeans introspection
	 * names this property boolean, not isBoolean, and bean-based mappers follow that name.
	 */
	private boolean isBoolean;

	/**
	 * The explicit 0 matches the default for long, so modifyTime and createTime both read 0 until
	 * a setter runs.
	 */
	private long modifyTime = 0;
	private long createTime;
	private String remark;
	/**
	 * 真实姓名
	 */
	private String realName;
	/**
	 * 身份证号
	 */
	private String identityId;

	/**
	 * 身份证正面照
	 */
	private String identityFront;
	/**
	 * 身份证反面照
	 */
	private String identityBack;
	
	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	/**
	 * doctorQualificationFile is declared below these accessors. Java resolves fields regardless
	 * of where they are declared, so these methods behave exactly as if the field were listed with
	 * the others.
	 */
	public String getDoctorQualificationFile() {
		return doctorQualificationFile;
	}

	public void setDoctorQualificationFile(String doctorQualificationFile) {
		this.doctorQualificationFile = doctorQualificationFile;
	}

	/**
	 * 申请资格证照片
	 */
	private String doctorQualificationFile;

	public int getTotalNumber() {
		return totalNumber;
	}

	public void setTotalNumber(int totalNumber) {
		this.totalNumber = totalNumber;
	}

	public String getOrganizationName() {
		return organizationName;
	}

	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}

	public boolean isBoolean() {
		return isBoolean;
	}

	public void setBoolean(boolean isBoolean) {
		this.isBoolean = isBoolean;
	}

	public Integer getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(Integer organizationId) {
		this.organizationId = organizationId;
	}

	public String getUnitAddress() {
		return unitAddress;
	}

	public void setUnitAddress(String unitAddress) {
		this.unitAddress = unitAddress;
	}

	/**
	 * applyTime and operateTime are primitive longs, so an unset time reads as 0 rather than null.
	 */
	public long getApplyTime() {
		return applyTime;
	}

	public void setApplyTime(long applyTime) {
		this.applyTime = applyTime;
	}

	public long getOperateTime() {
		return operateTime;
	}

	public void setOperateTime(long operateTime) {
		this.operateTime = operateTime;
	}

	public String getFailMessage() {
		return failMessage;
	}

	public void setFailMessage(String failMessage) {
		this.failMessage = failMessage;
	}

	public String getPlateAdvice() {
		return plateAdvice;
	}

	public void setPlateAdvice(String plateAdvice) {
		this.plateAdvice = plateAdvice;
	}

	/**
	 * The boxed status is returned as stored. Comparing two Integer values with == compares
	 * references outside the cached range of -128 to 127, so use equals, or unbox after a null
	 * check.
	 */
	public Integer getApplyStatus() {
		return applyStatus;
	}

	public void setApplyStatus(Integer applyStatus) {
		this.applyStatus = applyStatus;
	}

	public Integer getAuditorId() {
		return auditorId;
	}

	public void setAuditorId(Integer auditorId) {
		this.auditorId = auditorId;
	}

	public String getAuditorName() {
		return auditorName;
	}

	public void setAuditorName(String auditorName) {
		this.auditorName = auditorName;
	}

	public String getMoreIntroduce() {
		return moreIntroduce;
	}

	public void setMoreIntroduce(String moreIntroduce) {
		this.moreIntroduce = moreIntroduce;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String value) {
		this.remark = value;
	}

	public long getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(long modifyTime) {
		this.modifyTime = modifyTime;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setCategoryName(String value) {
		this.categoryName = value;
	}

	public String getCategoryName() {
		return this.categoryName;
	}

	public void setCertNumber(String value) {
		this.certNumber = value;
	}

	public String getCertNumber() {
		return this.certNumber;
	}

	public void setDoctorAbilityFile(String value) {
		this.doctorAbilityFile = value;
	}

	public String getDoctorAbilityFile() {
		return this.doctorAbilityFile;
	}

	public void setDoctorInfo(String value) {
		this.doctorInfo = value;
	}

	public String getDoctorInfo() {
		return this.doctorInfo;
	}

	public void setDoctorTitle(String value) {
		this.doctorTitle = value;
	}

	public String getDoctorTitle() {
		return this.doctorTitle;
	}

	public void setExperienceYear(int value) {
		this.experienceYear = value;
	}

	public int getExperienceYear() {
		return this.experienceYear;
	}

	/**
	 * This setter takes a boxed Long, so null is accepted and getId then returns null.
	 */
	public void setId(Long value) {
		this.id = value;
	}

	public Long getId() {
		return this.id;
	}

	public void setIdentityBack(String value) {
		this.identityBack = value;
	}

	public String getIdentityBack() {
		return this.identityBack;
	}

	public void setIdentityFront(String value) {
		this.identityFront = value;
	}

	public String getIdentityFront() {
		return this.identityFront;
	}

	public void setIdentityId(String value) {
		this.identityId = value;
	}

	public String getIdentityId() {
		return this.identityId;
	}

	public void setInvitationCode(String value) {
		this.invitationCode = value;
	}

	public String getInvitationCode() {
		return this.invitationCode;
	}

	public void setPicture(String value) {
		this.picture = value;
	}

	public String getPicture() {
		return this.picture;
	}

	public void setRealName(String value) {
		this.realName = value;
	}

	public String getRealName() {
		return this.realName;
	}

	public void setServiceScope(String value) {
		this.serviceScope = value;
	}

	public String getServiceScope() {
		return this.serviceScope;
	}

	public void setUnitRegionId(int value) {
		this.unitRegionId = value;
	}

	public int getUnitRegionId() {
		return this.unitRegionId;
	}

	public void setWorkUnit(String value) {
		this.workUnit = value;
	}

	public String getWorkUnit() {
		return this.workUnit;
	}

}
