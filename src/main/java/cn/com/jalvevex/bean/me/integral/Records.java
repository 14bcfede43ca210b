/*
 * Holds one integral-change entry as plain fields behind getters and setters: the change amount,
 * its type id, reason, reference, remark, a cash change and timestamps. It shares the simple name
 * Records with the class in the account package, so a file that uses both must refer to one by its
 * full name. Unlike that class, this one is not Serializable and its id fields are int rather than
 * long.
 */
package cn.com.jalvevex.bean.me.integral;

public class Records {

    private int id;
    private int doctorId;
    private int integralChange;
    private int changeTypeId;
    private String changeReason;
    private String changeReference;
    private String remark;
    /**
     * 到账现金
     */
    private int cashChange;
    private long modifyTime;
    private long createTime;

    public int getCashChange() {
        return cashChange;
    }

    public void setCashChange(int cashChange) {
        this.cashChange = cashChange;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public void setIntegralChange(int integralChange) {
        this.integralChange = integralChange;
    }

    public int getIntegralChange() {
        return integralChange;
    }

    public void setChangeTypeId(int changeTypeId) {
        this.changeTypeId = changeTypeId;
    }

    public int getChangeTypeId() {
        return changeTypeId;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }

    public String getChangeReason() {
        return changeReason;
    }

    public void setChangeReference(String changeReference) {
        this.changeReference = changeReference;
    }

    public String getChangeReference() {
        return changeReference;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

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
