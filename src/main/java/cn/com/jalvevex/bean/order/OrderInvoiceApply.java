/*
 * Holds one invoice application: the requester id, the title type and title, a tax number, bank
 * data, the receiving organization and phone, a courier number, a status code and two timestamps.
 * It is a plain holder with one getter and one setter per field and no checks, so any int code or
 * null text is kept exactly as set.
 */
package cn.com.jalvevex.bean.order;

public class OrderInvoiceApply {

        private String id;//id
    private long userId;//用户id
    private int type;//处方类型（1：电子处方，2：纸质处方）
    /**
     * dutySn, bankInfo and bankCardId are plain Strings with no format check, and each stays null
     * until its setter is called.
     */
    private String dutySn;//税务登记号
    private String bankInfo;// 开户行存在
    private String  bankCardId;//发票卡号
    private int titleType; //"titleType": 1,//发票抬头类型：0：公司，1：用户姓名，2：医院名称
    private String title;//发票抬头
    private String organizationName;//邮寄到的机构
    private String telephoneNumber; //机构分配的收件人电话
    /**
     * expressOrderId is null until set, which shows a reader that no courier number has been
     * recorded yet.
     */
    private String expressOrderId; //快递单号（仅物流邮寄）
    /**
     * applyStatus, type and titleType are ints with no range check, so a value outside the listed
     * codes is stored and returned unchanged.
     */
    private int applyStatus;// : 0, //申请状态（0：待申请，1：处理中，2：已完成，3：已取消，4：已拒绝）
    /**
     * operateTime and createTime are primitive longs, so an unset operateTime reads as 0 rather
     * than null, and 0 is how its absence shows.
     */
    private long operateTime;// 拒绝发票时等同于拒绝时间
    private long createTime;


    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return id;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
    public long getUserId() {
        return userId;
    }

    public void setType(int type) {
        this.type = type;
    }
    public int getType() {
        return type;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }
    public int getTitleType() {
        return titleType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }

    public void setDutySn(String dutySn) {
        this.dutySn = dutySn;
    }
    public String getDutySn() {
        return dutySn;
    }


    public void setBankInfo(String bankInfo) {
        this.bankInfo = bankInfo;
    }
    public String getBankInfo() {
        return bankInfo;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }
    public String getBankCardId() {
        return bankCardId;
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


    public void setExpressOrderId(String expressOrderId) {
        this.expressOrderId = expressOrderId;
    }
    public String getExpressOrderId() {
        return expressOrderId;
    }


    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }
    public int getApplyStatus() {
        return applyStatus;
    }


    public void setOperateTime(long operateTime) {
        this.operateTime = operateTime;
    }
    public long getOperateTime() {
        return operateTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    public long getCreateTime() {
        return createTime;
    }

}
