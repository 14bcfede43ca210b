/*
 * Holds one user agreement record: its generated id, status, name, app and company, version, app
 * code, link, full text, remark and timestamps. The accessors store and return values unchanged,
 * with no validation. The field comment gives the status codes as 100 for normal and -100 for
 * deleted, but nothing restricts status to those, and an unset status reads 0, which is neither
 * code.
 */
package cn.com.jalvevex.bean;

public class PrivacyBean {

    /**
     * 主键(自主生成的唯一主键)
     */

    private String id;

    /**
     * 协议状态(100正常；-100删除)
     */

    private int status;

    /**
     * 协议名称(app用户版用户协议)
     */

    private String protocolName;

    /**
     * 应用名称
     */

    private String appName;

    /**
     * 公司名称
     */

    private String companyName;

    /**
     * 协议版本
     */

    private int protocolVersion;

    /**
     * 应用代码
     */

    private String appCode;

    /**
     * 跳转地址
     */

    private String protocolUrl;

    /**
     * 协议内容
     */

    private String userPrivacyProtocol;

    /**
     * 备注
     */

    private String remark;

    /**
     * 修改时间
     */

    private long modifyTime;

    /**
     * 创建时间
     */

    private long createTime;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Any int is accepted; code that tests for 100 or -100 must handle other values itself,
     * including the default 0.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Being an int, the version compares numerically: 10 > 9 holds, whereas as strings "10" sorts
     * before "9".
     */
    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public void setUserPrivacyProtocol(String userPrivacyProtocol) {
        this.userPrivacyProtocol = userPrivacyProtocol;
    }

    public String getUserPrivacyProtocol() {
        return userPrivacyProtocol;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Both timestamps are primitive longs that read 0 until set; this class does not fix their
     * unit.
     */
    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }
}
