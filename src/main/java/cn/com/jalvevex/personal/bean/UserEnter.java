/*
 * Response shape for a person's entry record: a boxed code plus a DataBean. Access to DataBean's
 * fields is uneven. status has only a getter. Name, job title, card id, work unit, cert number,
 * invitation code, info and picture have both a getter and a setter. Scope, category name and id,
 * the two card images, files, city and isAgain have setters only. Code here can therefore read
 * back only the first two groups, while the setter-only fields are write-only from outside.
 */
package cn.com.jalvevex.personal.bean;

public class UserEnter {
    private Integer code;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * status has no setter, so only a reflective filler such as a JSON mapper can set it; it
         * is null until then.
         */
        private Integer status;
        private String realName;
        private String jobTitle;
        private String cardId;
        private String workUnit;
        private String certNumber;
        private String invitationCode;
        private String doctorInfo;
        private String picture;
        /**
         * makeScope, categoryName, categoryId, cardFront, cardVerso, files, city and isAgain have
         * no getters, so values set on them cannot be read back through this class.
         */
        private String makeScope;
        private String categoryName;
        /**
         * categoryId sits beside categoryName with no link between them, so setting one leaves the
         * other unchanged.
         */
        private Integer categoryId;
        private String cardFront;
        private String cardVerso;
        /**
         * files holds one string, not a list.
         */
        private String files;
        private String city;
        /**
         * isAgain is a boxed Integer code and stays null until setIsAgain is called.
         */
        private Integer isAgain;

        public Integer getStatus() {
            return status;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public String getWorkUnit() {
            return workUnit;
        }

        public void setWorkUnit(String workUnit) {
            this.workUnit = workUnit;
        }

        public String getCertNumber() {
            return certNumber;
        }

        public void setCertNumber(String certNumber) {
            this.certNumber = certNumber;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public void setInvitationCode(String invitationCode) {
            this.invitationCode = invitationCode;
        }

        public String getDoctorInfo() {
            return doctorInfo;
        }

        public void setDoctorInfo(String doctorInfo) {
            this.doctorInfo = doctorInfo;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setMakeScope(String makeScope) {
            this.makeScope = makeScope;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCategoryId(Integer categoryId) {
            this.categoryId = categoryId;
        }

        public void setCardFront(String cardFront) {
            this.cardFront = cardFront;
        }

        public void setCardVerso(String cardVerso) {
            this.cardVerso = cardVerso;
        }

        public void setFiles(String files) {
            this.files = files;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setIsAgain(Integer isAgain) {
            this.isAgain = isAgain;
        }
    }
}
