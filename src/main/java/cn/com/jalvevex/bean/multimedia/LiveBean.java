/*
 * Describes one live session: its name and place, start and end timestamps, seconds left,
 * admission price and capacity, sponsor and image data, and per-user admission, purchase, cancel
 * and observer flags. Every field is a primitive or a String, and each method only copies one
 * field in or out, so an unset number reads as 0 and an unset text as null.
 */
package cn.com.jalvevex.bean.multimedia;

public class LiveBean {

    /**
     * The id is text here, unlike the numeric ids of the other beans, so compare it with equals
     * rather than ==.
     */
    private String id;
    private String name;
    private String address;
    /**
     * Start, end and leftSeconds are stored independently, so none of the three is derived from
     * the others in this class.
     */
    private long startTimeStamp;
    private long endTimeStamp;
    private int leftSeconds;
    /**
     * admitNumber and admittedNumber are independent ints; nothing here compares them or keeps one
     * below the other.
     */
    private int admitPrice;
    private int admitNumber;
    private int admittedNumber;
    private String sponsor;
    private String sponsorPicture;
    private String thumbImg;
    private int status;
    /**
     * isAdmit, isBuy, canCancel and isObserver are int flags with no range check, so any int is
     * stored as given, and an unset flag reads as 0.
     */
    private int isAdmit;
    private int isBuy;
    private int canCancel;
    private int isObserver;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    public void setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public void setAdmitPrice(int admitPrice) {
        this.admitPrice = admitPrice;
    }

    public int getAdmitPrice() {
        return admitPrice;
    }

    public void setAdmitNumber(int admitNumber) {
        this.admitNumber = admitNumber;
    }

    public int getAdmitNumber() {
        return admitNumber;
    }

    public void setAdmittedNumber(int admittedNumber) {
        this.admittedNumber = admittedNumber;
    }

    public int getAdmittedNumber() {
        return admittedNumber;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsorPicture(String sponsorPicture) {
        this.sponsorPicture = sponsorPicture;
    }

    public String getSponsorPicture() {
        return sponsorPicture;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setLeftSeconds(int leftSeconds) {
        this.leftSeconds = leftSeconds;
    }

    public int getLeftSeconds() {
        return leftSeconds;
    }

    public void setIsAdmit(int isAdmit) {
        this.isAdmit = isAdmit;
    }

    public int getIsAdmit() {
        return isAdmit;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setCanCancel(int canCancel) {
        this.canCancel = canCancel;
    }

    public int getCanCancel() {
        return canCancel;
    }

    public void setIsObserver(int isObserver) {
        this.isObserver = isObserver;
    }

    public int getIsObserver() {
        return isObserver;
    }

}
