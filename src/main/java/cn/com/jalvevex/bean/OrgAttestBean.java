/*
 * Holds an organisation's attestation data: the bank card account, brand icon, licence and permit
 * pictures, the legal representative's ID card images and number, contact details, organisation
 * type and region. Each field has a setter and a getter that store and return the value unchanged.
 * The field comments mark some items as required, but nothing in this class checks that any of
 * them is set. organizationType is a String, so the codes 1, 2 and 3 in its comment travel as the
 * text "1", "2" or "3", and comparing against the int 1 never matches.
 */
package cn.com.jalvevex.bean;

/**
 * Unlike OrderBean, it does not implement Serializable. It declares no constructor, so only the
 * implicit no-arg one exists.
 */
public class OrgAttestBean  {

    /**
     * 银行卡账号
     */

    private String bankCardId;

    /**
     * 品牌图标(非必需)
     */

    private String brandPicture;

    /**
     * 营业执照(必需)
     */

    private String businessLicencePic;

    /**
     * 营业许可证(必需)
     */

    private String businessPermitPic;

    /**
     * 法人身份证(反面)(必需)
     */

    private String corporateIdentificationBack;

    /**
     * 法人真实身份(信息正面)(必需)
     */

    private String corporateIdentificationFront;

    /**
     * 法人身份证号(必需)
     */

    private String corporateIdentificationId;

    /**
     * 邮箱地址
     */

    private String emailAddress;

    /**
     * 主键
     */

    private Integer id;

    /**
     * 机构简介url(非必需)
     */

    private String introduceUrl;

    /**
     * 机构名称
     */

    private String name;

    /**
     * 开户许可证(必需)
     */

    private String openingPermitPic;

    /**
     * 机构类型(1大型连锁 2中小型连锁 3单店)
     */

    private String organizationType;

    /**
     * 生产许可证(必需)
     */

    private String productionPermitPic;

    /**
     * 机构地址
     */

    private Integer regionId;

    /**
     * 手机号码
     */

    private String telephoneNumber;

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    /**
     * Kept as a String so leading zeros and long digit runs survive, which an int or long would
     * lose or overflow.
     */
    public String getBankCardId() {
        return bankCardId;
    }

    public void setBrandPicture(String brandPicture) {
        this.brandPicture = brandPicture;
    }

    public String getBrandPicture() {
        return brandPicture;
    }

    public void setBusinessLicencePic(String businessLicencePic) {
        this.businessLicencePic = businessLicencePic;
    }

    public String getBusinessLicencePic() {
        return businessLicencePic;
    }

    public void setBusinessPermitPic(String businessPermitPic) {
        this.businessPermitPic = businessPermitPic;
    }

    public String getBusinessPermitPic() {
        return businessPermitPic;
    }

    public void setCorporateIdentificationBack(String corporateIdentificationBack) {
        this.corporateIdentificationBack = corporateIdentificationBack;
    }

    public String getCorporateIdentificationBack() {
        return corporateIdentificationBack;
    }

    public void setCorporateIdentificationFront(String corporateIdentificationFront) {
        this.corporateIdentificationFront = corporateIdentificationFront;
    }

    public String getCorporateIdentificationFront() {
        return corporateIdentificationFront;
    }

    /**
     * A String keeps every character of the ID number exactly as entered, including leading zeros
     * and letters.
     */
    public void setCorporateIdentificationId(String corporateIdentificationId) {
        this.corporateIdentificationId = corporateIdentificationId;
    }

    public String getCorporateIdentificationId() {
        return corporateIdentificationId;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    /**
     * Boxed Integer: reads null until set, so a new record without a key can be told apart from id
     * 0.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setIntroduceUrl(String introduceUrl) {
        this.introduceUrl = introduceUrl;
    }

    public String getIntroduceUrl() {
        return introduceUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setOpeningPermitPic(String openingPermitPic) {
        this.openingPermitPic = openingPermitPic;
    }

    public String getOpeningPermitPic() {
        return openingPermitPic;
    }

    /**
     * Takes any text; it is not limited to the codes in the field comment.
     */
    public void setOrganizationType(String organizationType) {
        this.organizationType = organizationType;
    }

    public String getOrganizationType() {
        return organizationType;
    }

    public void setProductionPermitPic(String productionPermitPic) {
        this.productionPermitPic = productionPermitPic;
    }

    public String getProductionPermitPic() {
        return productionPermitPic;
    }

    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    /**
     * Returns an id for the address region, not address text; it is null when unset.
     */
    public Integer getRegionId() {
        return regionId;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }
}
