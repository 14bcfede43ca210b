/*
 * Carries one order record as plain fields plus two nested value objects. One nested object holds
 * the preciseInfoDetail leader and title text; the other holds a snapshot of patient and leader
 * details. Every field starts null (or 0 for patientGender) and changes only through its setter,
 * with no validation or conversion. Prices, times and status are kept as Strings, so any
 * arithmetic, comparison or date handling must parse them first. Both nested types are static
 * classes, so they can be created without an outer InquiryTwoBean instance.
 */
package cn.com.jalvevex.bean.jz;

/**
 * 接口 queryPreciseOrderDetail 返回的 data
 */
public class InquiryTwoBean {
    /**
     * Kept as text, like originalPrice. Comparing the two as Strings orders them character by
     * character, so "9" sorts after "10"; parse both before computing a difference.
     */
    private String actualPayPrice;
    private String conclusion;
    /**
     * Stored as text in whatever form it was set; nothing here parses or validates it.
     */
    private String createTime;
    private String id;
    private String illnessPicture;
    private String illnessState;
    /**
     * A status code held as a String, so comparisons must use equals, since == compares
     * references.
     */
    private String orderStatus;
    private String originalPrice;
    private String preciseId;
    /**
     * Null when never set, so callers reading nested values such as getLeaderName must check it
     * first.
     */
    private PreciseInfoDetailBean preciseInfoDetail;
    /**
     * Has the same null rule as preciseInfoDetail. Its preciseLeaderAvatar and
     * preciseLeaderDepartment are separate fields from the leaderAvatar and leaderDepartment in
     * preciseInfoDetail, and nothing here keeps them in step.
     */
    private SnapshotVoBean snapshotVo;

    public String getActualPayPrice() {
        return actualPayPrice;
    }

    public void setActualPayPrice(String actualPayPrice) {
        this.actualPayPrice = actualPayPrice;
    }

    public String getConclusion() {
        return conclusion;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIllnessPicture() {
        return illnessPicture;
    }

    public void setIllnessPicture(String illnessPicture) {
        this.illnessPicture = illnessPicture;
    }

    public String getIllnessState() {
        return illnessState;
    }

    public void setIllnessState(String illnessState) {
        this.illnessState = illnessState;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPreciseId() {
        return preciseId;
    }

    public void setPreciseId(String preciseId) {
        this.preciseId = preciseId;
    }

    public PreciseInfoDetailBean getPreciseInfoDetail() {
        return preciseInfoDetail;
    }

    public void setPreciseInfoDetail(PreciseInfoDetailBean preciseInfoDetail) {
        this.preciseInfoDetail = preciseInfoDetail;
    }

    public SnapshotVoBean getSnapshotVo() {
        return snapshotVo;
    }

    public void setSnapshotVo(SnapshotVoBean snapshotVo) {
        this.snapshotVo = snapshotVo;
    }

    /**
     * Static nested holder for the preciseInfoDetail block; all six fields are Strings and start
     * null.
     */
    public static class PreciseInfoDetailBean {
        private String leaderAvatar;
        private String leaderDepartment;
        private String leaderDoctorTitle;
        private String leaderName;
        private String title;
        private String typeLabel;

        public String getLeaderAvatar() {
            return leaderAvatar;
        }

        public void setLeaderAvatar(String leaderAvatar) {
            this.leaderAvatar = leaderAvatar;
        }

        public String getLeaderDepartment() {
            return leaderDepartment;
        }

        public void setLeaderDepartment(String leaderDepartment) {
            this.leaderDepartment = leaderDepartment;
        }

        public String getLeaderDoctorTitle() {
            return leaderDoctorTitle;
        }

        public void setLeaderDoctorTitle(String leaderDoctorTitle) {
            this.leaderDoctorTitle = leaderDoctorTitle;
        }

        public String getLeaderName() {
            return leaderName;
        }

        public void setLeaderName(String leaderName) {
            this.leaderName = leaderName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTypeLabel() {
            return typeLabel;
        }

        public void setTypeLabel(String typeLabel) {
            this.typeLabel = typeLabel;
        }
    }

    /**
     * Static nested holder for the snapshotVo block; patientAge is text while patientGender is a
     * primitive int.
     */
    public static class SnapshotVoBean {
        private String patientAge;
        /**
         * A primitive int, so it reads 0 until set and cannot express an absent value; what each
         * number means is decided outside this class.
         */
        private int patientGender;
        private String patientName;
        private String preciseLeaderAvatar;
        private String preciseLeaderDepartment;
        private String preciseTitle;

        public String getPatientAge() {
            return patientAge;
        }

        public void setPatientAge(String patientAge) {
            this.patientAge = patientAge;
        }

        public int getPatientGender() {
            return patientGender;
        }

        public void setPatientGender(int patientGender) {
            this.patientGender = patientGender;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPreciseLeaderAvatar() {
            return preciseLeaderAvatar;
        }

        public void setPreciseLeaderAvatar(String preciseLeaderAvatar) {
            this.preciseLeaderAvatar = preciseLeaderAvatar;
        }

        public String getPreciseLeaderDepartment() {
            return preciseLeaderDepartment;
        }

        public void setPreciseLeaderDepartment(String preciseLeaderDepartment) {
            this.preciseLeaderDepartment = preciseLeaderDepartment;
        }

        public String getPreciseTitle() {
            return preciseTitle;
        }

        public void setPreciseTitle(String preciseTitle) {
            this.preciseTitle = preciseTitle;
        }
    }
}
