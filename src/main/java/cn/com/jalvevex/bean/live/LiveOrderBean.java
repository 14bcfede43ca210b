/*
 * Holds the detail of one meeting order: the nested admitInfo for the admitted person, the meeting
 * name, place and times, and payment fields. Every top-level number is a primitive that reads 0
 * until set, so a payTime of 0 cannot be told apart from an unset one. The static nested
 * AdmitInfoBean carries the person's name, telephone and work unit, plus a write-off flag with its
 * code and QR code strings, and it can be built on its own.
 */
package cn.com.jalvevex.bean.live;

/**
 * NetConstant.ORDER_DETAIL_URL 返回的 data
 */
public class LiveOrderBean {
    /**
     * May be null, so read values such as getAdmitInfo().getWriteOffCode() only after checking it.
     */
    private AdmitInfoBean admitInfo;
    private String detailAddress;
    /**
     * Pairs with startTimeStamp; both are long, and nothing checks that the end follows the start.
     */
    private long endTimeStamp;
    private int isAdmit;
    private String latitude;
    private String longitude;
    private int meetingType;
    private String name;
    /**
     * A long timestamp that stays 0 until set.
     */
    private long payTime;
    /**
     * An int code whose values are defined outside this class; it reads 0 until set.
     */
    private int payType;
    private long startTimeStamp;
    private int status;
    private String telephone;
    /**
     * A whole-number int with no unit stated here; it is not computed from other fields.
     */
    private int totalPrice;

    public AdmitInfoBean getAdmitInfo() {
        return admitInfo;
    }

    public void setAdmitInfo(AdmitInfoBean admitInfo) {
        this.admitInfo = admitInfo;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public void setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }

    public int getIsAdmit() {
        return isAdmit;
    }

    public void setIsAdmit(int isAdmit) {
        this.isAdmit = isAdmit;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getMeetingType() {
        return meetingType;
    }

    public void setMeetingType(int meetingType) {
        this.meetingType = meetingType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    public void setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * A static nested class, so it can be created without a LiveOrderBean instance; its telephone
     * is separate from the outer telephone field.
     */
    public static class AdmitInfoBean {
        private String name;
        private String telephone;
        private String workUnit;
        /**
         * An int flag stored next to writeOffCode and writeOffQRCode; nothing here keeps the flag
         * and the codes consistent.
         */
        private int writeOff;
        private String writeOffCode;
        /**
         * Kept as plain text; this class neither builds nor checks it.
         */
        private String writeOffQRCode;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getWorkUnit() {
            return workUnit;
        }

        public void setWorkUnit(String workUnit) {
            this.workUnit = workUnit;
        }

        public int getWriteOff() {
            return writeOff;
        }

        public void setWriteOff(int writeOff) {
            this.writeOff = writeOff;
        }

        public String getWriteOffCode() {
            return writeOffCode;
        }

        public void setWriteOffCode(String writeOffCode) {
            this.writeOffCode = writeOffCode;
        }

        public String getWriteOffQRCode() {
            return writeOffQRCode;
        }

        public void setWriteOffQRCode(String writeOffQRCode) {
            this.writeOffQRCode = writeOffQRCode;
        }
    }
}
