/*
 * Represents an organization's application record as a plain mutable bean. It covers identity,
 * type, contact and region data, a bank or social-security card number, paths to licence and
 * permit images, the legal representative's identification, audit results with the auditor, and
 * apply, operate, modify and create times. Every field has a getter and setter that store and
 * return the value without checks or conversion. The numeric fields are primitives, so an unset
 * one reads 0 or 0L, and the String fields read null.
 */
package cn.com.jalvevex.bean.doctor;

/**
 * Not Serializable, unlike Records and DoctorBean. Because every numeric field is primitive, a
 * value that was never set reads as zero and cannot be told apart from a stored zero.
 */
public class OrgAndDocBean {

    /**
     * The id is a long, so code that copies it into an int must cast. Any value above
     * 2,147,483,647 would then wrap around.
     */
    private long id;                                                                //申请编码
    private String organizationType;                                                //组织类型
    private String name;                                                            //科室名称
    /**
     * Nothing here interprets this int or limits its range. A new instance reads 0, and any int
     * passed to setDeleted is kept as given.
     */
    private int deleted;                                                            //删除标志
    private String brandPicture;                                                    //科室品牌图片
    private String emailAddress;                                                    //科室邮箱
    private String telephoneNumber;                                                    //科室电话
    private int regionId;                                                            //地区码
    private String bankCardId;                                                        //科室银行卡/社保卡
    /**
     * No allowed set of values is enforced. setApplyStatus(-1), for example, is stored and
     * returned unchanged.
     */
    private int applyStatus;                                                        //申请状态
    private long applyTime;                                                            //申请时间
    private String failMessage;                                                        //失败原因
    private String plateAdvice;                                                        //平台意见
    /**
     * operateTime is an int while applyTime, modifyTime and createTime are long. A larger value
     * can only be passed in with a narrowing cast, which wraps: (int) 3_000_000_000L stores
     * -1,294,967,296.
     */
    private int operateTime;                                                        //操作时间
    /**
     * auditorId and auditorName are set independently, and nothing keeps the name in step with the
     * id.
     */
    private int auditorId;                                                            //审核人员
    private String auditorName;                                                        //审核人名字
    private String introduceUrl;                                                    //简介路径
    private String businessLicencePic;                                                //执业许可图片
    private String openingPermitPic;                                                //开诊许可界面
    private String productionPermitPic;                                                //生产经营许可证图片
    private String businessPermitPic;                                                //医疗机构执业许可证
    /**
     * These identification values, like the bank card field, are held as plain strings. Their
     * getters return exactly what was set, with no masking or formatting.
     */
    private String corporateIdentificationId;                                        //企业法人身份证 ID
    private String corporateIdentificationFront;                                    //企业法人身份证 正面
    private String corporateIdentificationBack;                                        //企业法人身份证 反面
    /**
     * remark starts as null. modifyTime and createTime are longs like applyTime and start at 0.
     */
    private String remark;
    private long modifyTime;
    private long createTime;


    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setOrganizationType(String organizationType) {
        this.organizationType = organizationType;
    }

    public String getOrganizationType() {
        return organizationType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setBrandPicture(String brandPicture) {
        this.brandPicture = brandPicture;
    }

    public String getBrandPicture() {
        return brandPicture;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public String getBankCardId() {
        return bankCardId;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setFailMessage(String failMessage) {
        this.failMessage = failMessage;
    }

    public String getFailMessage() {
        return failMessage;
    }

    public void setPlateAdvice(String plateAdvice) {
        this.plateAdvice = plateAdvice;
    }

    public String getPlateAdvice() {
        return plateAdvice;
    }

    public void setOperateTime(int operateTime) {
        this.operateTime = operateTime;
    }

    public int getOperateTime() {
        return operateTime;
    }

    public void setAuditorId(int auditorId) {
        this.auditorId = auditorId;
    }

    public int getAuditorId() {
        return auditorId;
    }

    public void setAuditorName(String auditorName) {
        this.auditorName = auditorName;
    }

    public String getAuditorName() {
        return auditorName;
    }

    public void setIntroduceUrl(String introduceUrl) {
        this.introduceUrl = introduceUrl;
    }

    public String getIntroduceUrl() {
        return introduceUrl;
    }

    public void setBusinessLicencePic(String businessLicencePic) {
        this.businessLicencePic = businessLicencePic;
    }

    public String getBusinessLicencePic() {
        return businessLicencePic;
    }

    public void setOpeningPermitPic(String openingPermitPic) {
        this.openingPermitPic = openingPermitPic;
    }

    public String getOpeningPermitPic() {
        return openingPermitPic;
    }

    public void setProductionPermitPic(String productionPermitPic) {
        this.productionPermitPic = productionPermitPic;
    }

    public String getProductionPermitPic() {
        return productionPermitPic;
    }

    public void setBusinessPermitPic(String businessPermitPic) {
        this.businessPermitPic = businessPermitPic;
    }

    public String getBusinessPermitPic() {
        return businessPermitPic;
    }

    public void setCorporateIdentificationId(String corporateIdentificationId) {
        this.corporateIdentificationId = corporateIdentificationId;
    }

    public String getCorporateIdentificationId() {
        return corporateIdentificationId;
    }

    public void setCorporateIdentificationFront(String corporateIdentificationFront) {
        this.corporateIdentificationFront = corporateIdentificationFront;
    }

    public String getCorporateIdentificationFront() {
        return corporateIdentificationFront;
    }

    public void setCorporateIdentificationBack(String corporateIdentificationBack) {
        this.corporateIdentificationBack = corporateIdentificationBack;
    }

    public String getCorporateIdentificationBack() {
        return corporateIdentificationBack;
    }

    /**
     * These one-line accessors behave the same as the expanded ones above, storing and returning
     * the field directly.
     */
    public void setRemark(String remark){this.remark=remark;}

    public String getRemark(){return remark;}

    public void setModifyTime(long modifyTime){this.modifyTime=modifyTime;}

    public long getModifyTime(){return modifyTime;}

    public void setCreateTime(long createTime){this.createTime=createTime;}

    public long getCreateTime(){return createTime;}
}
