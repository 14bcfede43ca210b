/*
 * Plain holder for an offline order's detail: patient, staff and medical names, diagnosis, disease
 * info, creation time, prices, payment and refund states, prescription type, a snapshot and the
 * per-package residue items. It has no logic beyond getters and setters.
 */
package offline.bean;

import java.util.List;

/**
 * 线下订单详情；价格单位为分
 */
public class DetailUserOrderResp {
    /**
     * A boxed Long, so it stays null when no time is set; callers must check before unboxing.
     */
    private Long createTime;
    private String diagnoseResult;
    private String diseaseInfo;
    private String employeeName;
    /**
     * One residue entry per package, each with its total and unused counts and item names; may be
     * null when unset.
     */
    private List<UserPhysioOrderResidueDto> items;
    private String medicalName;
    private String patientName;
    /**
     * Prices are primitive ints, so an unset price reads as 0 rather than null, unlike the boxed
     * status fields below.
     */
    private int payPrice;
    /**
     * Boxed, so it can be null; its codes are not decoded in this class.
     */
    private Integer payStatus;
    /**
     * The same codes that OfflineOrderTypeEnum.getNameByCode turns into a name; null or an unknown
     * code gives "".
     */
    private Integer prescriptionType;
    private int refundPrice;
    /**
     * Matches the codes of OfflineRefundStatusEnum: 0 not refunded, 1 refunding, 2 refunded; may
     * be null.
     */
    private Integer refundStatus;
    /**
     * Holds the order's snapshot object; its content is not read here.
     */
    private PhysioOrderSnapshotDto snapshot;
    private int totalPrice;

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getDiagnoseResult() {
        return diagnoseResult;
    }

    public void setDiagnoseResult(String diagnoseResult) {
        this.diagnoseResult = diagnoseResult;
    }

    public String getDiseaseInfo() {
        return diseaseInfo;
    }

    public void setDiseaseInfo(String diseaseInfo) {
        this.diseaseInfo = diseaseInfo;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public List<UserPhysioOrderResidueDto> getItems() {
        return items;
    }

    public void setItems(List<UserPhysioOrderResidueDto> items) {
        this.items = items;
    }

    public String getMedicalName() {
        return medicalName;
    }

    public void setMedicalName(String medicalName) {
        this.medicalName = medicalName;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public int getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(int payPrice) {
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

    public int getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(int refundPrice) {
        this.refundPrice = refundPrice;
    }

    public Integer getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(Integer refundStatus) {
        this.refundStatus = refundStatus;
    }

    public PhysioOrderSnapshotDto getSnapshot() {
        return snapshot;
    }

    public void setSnapshot(PhysioOrderSnapshotDto snapshot) {
        this.snapshot = snapshot;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }
}
