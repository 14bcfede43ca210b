/*
 * Holds payment parameters as plain mutable strings, all null until set; nothing here checks which
 * fields are filled or whether they agree with each other.
 */
package cn.com.jalvevex.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 支付参数：支付宝用 payUrl，微信用其余字段
 */
public class Paybean {
    private String appid;
    private String noncestr;
    /**
     * Gson maps this field to and from the JSON key package, which can't be a Java field name
     * because package is a reserved word.
     */
    @SerializedName("package")
    private String packageValue;
    private String partnerid;
    private String payUrl;
    private String prepayid;
    private String sign;
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    /**
     * The accessors are named after the JSON key, not the field; Gson reads and writes the field
     * directly, so renaming these methods does not change serialization.
     */
    public String getPackage() {
        return packageValue;
    }

    public void setPackage(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
