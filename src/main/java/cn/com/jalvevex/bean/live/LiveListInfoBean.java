/*
 * Holds a summary record for one meeting, a lighter counterpart to LiveInfoBean, with id, name,
 * admission, status, sponsor and thumbnail fields that are set and read directly. Several fields
 * share names with LiveInfoBean but have different types, so values cannot be copied across
 * without conversion.
 */
package cn.com.jalvevex.bean.live;

public class LiveListInfoBean {
    private String address;
    /**
     * A primitive int here, while LiveInfoBean keeps admitPrice as a nullable Integer; passing a
     * null Integer into this setter throws NullPointerException on unboxing.
     */
    private int admitPrice;
    /**
     * An Integer, so it may be null even though the neighbouring counts are primitives.
     */
    private Integer admittedNumber;
    /**
     * An int id, whereas the jz beans keep their ids as Strings.
     */
    private int id;
    private int isAdmit;
    private int livingStatus;
    private int meetingType;
    private String name;
    private String sponsor;
    private String sponsorPicture;
    /**
     * Kept as a String rather than the long used in LiveInfoBean and LiveOrderBean. Parse it with
     * Long.parseLong before comparing times; that call throws NumberFormatException on null or
     * non-digit text.
     */
    private String startTimeStamp;
    private int status;
    private String thumbImg;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAdmitPrice() {
        return admitPrice;
    }

    public void setAdmitPrice(int admitPrice) {
        this.admitPrice = admitPrice;
    }

    public Integer getAdmittedNumber() {
        return admittedNumber;
    }

    public void setAdmittedNumber(Integer admittedNumber) {
        this.admittedNumber = admittedNumber;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsAdmit() {
        return isAdmit;
    }

    public void setIsAdmit(int isAdmit) {
        this.isAdmit = isAdmit;
    }

    public int getLivingStatus() {
        return livingStatus;
    }

    public void setLivingStatus(int livingStatus) {
        this.livingStatus = livingStatus;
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

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public String getSponsorPicture() {
        return sponsorPicture;
    }

    public void setSponsorPicture(String sponsorPicture) {
        this.sponsorPicture = sponsorPicture;
    }

    public String getStartTimeStamp() {
        return startTimeStamp;
    }

    public void setStartTimeStamp(String startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }
}
