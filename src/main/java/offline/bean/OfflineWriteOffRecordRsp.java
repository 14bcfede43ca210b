/*
 * Records one write-off: the amount, the creation time, the staff member and patient names, and
 * the resource item name. It is a plain holder with getters and setters only.
 */
package offline.bean;

public class OfflineWriteOffRecordRsp {
    /**
     * Boxed Integer that stays null when unset, so unboxing it without a check throws.
     */
    private Integer amount;
    /**
     * Also boxed; null when no time was set.
     */
    private Long createTime;
    private String employeeName;
    private String patientName;
    private String resourceItemName;

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getResourceItemName() {
        return resourceItemName;
    }

    public void setResourceItemName(String resourceItemName) {
        this.resourceItemName = resourceItemName;
    }
}
