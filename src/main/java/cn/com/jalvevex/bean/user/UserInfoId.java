/*
 * Mutable holder of ten String fields for an identity document, covering name, sex, nation, birth,
 * address, id number, issuing authority and validity, plus AdvancedInfo and RequestId. Each field
 * has a plain getter and setter, and nothing is parsed or checked.
 */
package cn.com.jalvevex.bean.user;

public class UserInfoId {

    /**
     * Field names start with capitals, so a mapper that binds by field name will match keys such
     * as Name and IdNum exactly; renaming a field changes the key it binds to.
     */
    private String Name;
    private String Sex;
    private String Nation;
    /**
     * Kept as raw text; no date parsing happens here, so format checks fall to the caller.
     */
    private String Birth;
    private String Address;
    private String IdNum;
    private String Authority;
    /**
     * Raw text as well, so an expiry comparison needs parsing by the caller.
     */
    private String ValidDate;
    private String AdvancedInfo;
    private String RequestId;

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return Name;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public String getSex() {
        return Sex;
    }

    public void setNation(String Nation) {
        this.Nation = Nation;
    }

    public String getNation() {
        return Nation;
    }

    public void setBirth(String Birth) {
        this.Birth = Birth;
    }

    public String getBirth() {
        return Birth;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getAddress() {
        return Address;
    }

    public void setIdNum(String IdNum) {
        this.IdNum = IdNum;
    }

    public String getIdNum() {
        return IdNum;
    }

    public void setAuthority(String Authority) {
        this.Authority = Authority;
    }

    public String getAuthority() {
        return Authority;
    }

    public void setValidDate(String ValidDate) {
        this.ValidDate = ValidDate;
    }

    public String getValidDate() {
        return ValidDate;
    }

    public void setAdvancedInfo(String AdvancedInfo) {
        this.AdvancedInfo = AdvancedInfo;
    }

    public String getAdvancedInfo() {
        return AdvancedInfo;
    }

    public void setRequestId(String RequestId) {
        this.RequestId = RequestId;
    }

    public String getRequestId() {
        return RequestId;
    }
}
