/*
 * One entry of a user's offline order list, with a String id, patient name, creation time, prices,
 * payment state and prescription type. It holds data only.
 */
package offline.bean;

public class QueryUserOrdersResp {
    private Long createTime;
    private String id;
    private String patientName;
    /**
     * The prices here are boxed Longs, while DetailUserOrderResp uses int, so a list entry can
     * hold null prices and must be checked before unboxing.
     */
    private Long payPrice;
    private Integer payStatus;
    /**
     * Its name comes from OfflineOrderTypeEnum.getNameByCode, which returns "" for null or unknown
     * codes.
     */
    private Integer prescriptionType;
    private Long totalPrice;

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public Long getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(Long payPrice) {
        this.payPrice = payPrice;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public Integer getPrescriptionType() {
        return prescriptionType;
    }

    public void setPrescriptionType(Integer prescriptionType) {
        this.prescriptionType = prescriptionType;
    }

    public Long getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Long totalPrice) {
        this.totalPrice = totalPrice;
    }
}
