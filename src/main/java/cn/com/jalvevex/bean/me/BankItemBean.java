/*
 * Plain data holder for one bank entry: an id, a numeric type id with its name, owner and card
 * strings, a detail string, a remark and two timestamps. Each value is reached only through its
 * own getter and setter, with no checks or conversion.
 */
package cn.com.jalvevex.bean.me;

public class BankItemBean {
    /**
     * This is a primitive long, so an unset id reads as 0 rather than null, and callers cannot
     * tell an unsaved entry from one with id 0.
     */
    private long id;

    private int bankTypeId;

    private String bankTypeName;

    private String ownerName;

    private String bankCardId;

    private String bankDetailInfo;

    private String remark;//备注

    /**
     * Both time fields are primitive longs that start at 0, so a value of 0 means no setter has
     * run.
     */
    private long modifyTime;

    private long createTime;

    public void setId(long value) {
        this.id = value;
    }

    public long getId() {
        return this.id;
    }

    public void setBankTypeId(int value) {
        this.bankTypeId = value;
    }

    public int getBankTypeId() {
        return this.bankTypeId;
    }

    public void setBankTypeName(String value) {
        this.bankTypeName = value;
    }


    public String getBankTypeName() {
        return this.bankTypeName;
    }

    public void setOwnerName(String value) {
        this.ownerName = value;
    }


    public String getOwnerName() {
        return this.ownerName;
    }

    public void setBankCardId(String value) {
        this.bankCardId = value;
    }


    public String getBankCardId() {
        return this.bankCardId;
    }

    public void setBankDetailInfo(String value) {
        this.bankDetailInfo = value;
    }


    public String getBankDetailInfo() {
        return this.bankDetailInfo;
    }

    public void setRemark(String value) {
        this.remark = value;
    }


    public String getRemark() {
        return this.remark;
    }

    public void setModifyTime(long value) {
        this.modifyTime = value;
    }


    public long getModifyTime() {
        return this.modifyTime;
    }

    public void setCreateTime(long value) {
        this.createTime = value;
    }


    public long getCreateTime() {
        return this.createTime;
    }

}
