/*
 * Serializable carrier for an order's invoice details: bank card id and bank info, dutySn, the
 * order number, organization name, telephone number, and the invoice title with its title type and
 * invoice type. Every field is a plain getter/setter pair with no checks, so strings stay null and
 * ints stay 0 until set.
 */
package cn.com.jalvevex.bean.commodity;

import java.io.Serializable;

public class InvoiceBean implements Serializable {

    private String bankCardId;
    private String bankInfo;
    private String dutySn;
    private String orderNo;
    private String organizationName;
    private String telephoneNumber;
    private String title;// 抬头
    /**
     * Stored as a bare int with no range check, so any value a caller sets is kept.
     */
    private int titleType; // 发票抬头类型
    /**
     * Defaults to 0 when never set, which is neither of the two values listed beside it.
     */
    private int type; // “1”：普通发票、“2”：增值税发票

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankInfo(String bankInfo) {
        this.bankInfo = bankInfo;
    }

    public String getBankInfo() {
        return bankInfo;
    }

    public void setDutySn(String dutySn) {
        this.dutySn = dutySn;
    }

    public String getDutySn() {
        return dutySn;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public int getTitleType() {
        return titleType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
