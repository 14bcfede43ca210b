/*
 * Records one withdrawal request: the user, the amount, the bank and card used, its review status
 * and outcome, a platform suggestion, and timestamps. The bank id, bank name and card number are
 * separate fields, so a record carries them directly instead of only a reference. All accessors
 * store and return values unchanged.
 */
package cn.com.jalvevex.bean;

public class TxRecords {

    /**
     * 主键
     */

    private int id;

    /**
     * 用户id
     */

    private long userId;

    /**
     * 提现金额
     */

    private Integer cashChange;

    /**
     * 银行id(记录提现时候的银行卡id)
     */

    private int bankTypeId;

    /**
     * 银行名称(记录当时的选择银行的银行名称)
     */

    private String bankTypeName;

    /**
     * 银行账号(记录当时绑定的银行账号)
     */

    private String bankCardId;

    /**
     * 申请状态(1:申请；2已审核；3拒绝；4通过)
     */

    private int applyStatus;

    /**
     * 操作时间(审核的操作时间，如果未审核为空，审核后为审核时间)
     */

    private long operateTime;

    /**
     * 拒绝原因(默认为空，如果被拒绝了记录拒绝理由)
     */

    private String failMessage;

    /**
     * 平台建议
     */

    private String plateAdvice;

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

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * A boxed Integer that is null until set, so code reading it into an int must check for null
     * first; the class fixes no unit or sign.
     */
    public void setCashChange(Integer cashChange) {
        this.cashChange = cashChange;
    }

    public Integer getCashChange() {
        return cashChange;
    }

    public void setBankTypeId(int bankTypeId) {
        this.bankTypeId = bankTypeId;
    }

    public int getBankTypeId() {
        return bankTypeId;
    }

    public void setBankTypeName(String bankTypeName) {
        this.bankTypeName = bankTypeName;
    }

    public String getBankTypeName() {
        return bankTypeName;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public String getBankCardId() {
        return bankCardId;
    }

    /**
     * The field comment gives the codes 1 to 4. The setter accepts any int, and an unset record
     * reads 0, which is outside that range.
     */
    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    /**
     * A primitive long cannot be empty, so a time not yet reviewed, described as empty in the
     * field comment, reads 0 here rather than null.
     */
    public void setOperateTime(long operateTime) {
        this.operateTime = operateTime;
    }

    public long getOperateTime() {
        return operateTime;
    }

    /**
     * Stays null unless a reason is set.
     */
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
