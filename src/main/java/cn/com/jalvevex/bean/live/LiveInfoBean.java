/*
 * Holds the full detail of one meeting: timing, admission, pricing, location, stream URLs, replay
 * items and sponsor text. Values are set and read field by field with no derivation; leftSeconds,
 * for instance, is stored as given, not computed from startTimeStamp. Primitive int and long
 * fields read 0 until set. admitPrice and admittedNumber are Integer and can be null, so unboxing
 * them into int throws NullPointerException when they are absent.
 */
package cn.com.jalvevex.bean.live;

import java.util.List;

/**
 * NetConstant.GETMEETINGDETAIL_URL 返回的 data
 */
public class LiveInfoBean {
    private String address;
    /**
     * End of the admission window, paired with admitStartTimeStamp; nothing here checks that the
     * start is not after the end, and this class does not fix the unit.
     */
    private long admitEndTimeStamp;
    /**
     * A primitive int count, while the related admittedNumber is an Integer. Subtracting them, as
     * in 50 - 48 = 2, needs a null check on admittedNumber first.
     */
    private int admitNumber;
    /**
     * Unlike livePrice and replayPrice, this is an Integer, so it is null when never set; check it
     * before unboxing.
     */
    private Integer admitPrice;
    private long admitStartTimeStamp;
    private Integer admittedNumber;
    private String contextDetail;
    private String detailAddress;
    /**
     * A long timestamp paired with startTimeStamp. Both are 0 until set, so a 0 start is not a
     * real time.
     */
    private long endTimeStamp;
    /**
     * One of three stream URLs kept side by side with sdPullUrl and hdPullUrl; nothing here
     * chooses between them or falls back when one is null.
     */
    private String fluentPullUrl;
    private String hdPullUrl;
    private String introduction;
    /**
     * A primitive int flag that is 0 until set; isBuy follows the same rule.
     */
    private int isAdmit;
    private int isBuy;
    /**
     * Coordinates are held as Strings, so map or distance code must parse latitude and longitude
     * first, and a null or non-numeric value fails at that parse.
     */
    private String latitude;
    private String lecturer;
    /**
     * Stored as given and not recomputed, so it goes stale as time passes after it was set.
     */
    private long leftSeconds;
    private int livePrice;
    /**
     * livingStatus and status are separate int codes whose meanings are decided outside this
     * class.
     */
    private int livingStatus;
    private String longitude;
    /**
     * An int code for the meeting type, 0 until set.
     */
    private int meetingType;
    private String name;
    /**
     * A list of ReplayInfoBean entries returned by reference; it is null if never set, so iterate
     * only after a null check.
     */
    private List<ReplayInfoBean> replayInfo;
    private int replayPrice;
    private String sdPullUrl;
    private String sliderImg;
    private String sponsor;
    private String sponsorPicture;
    private long startTimeStamp;
    /**
     * Independent of livingStatus; reads 0 until set.
     */
    private int status;
    private String telephone;
    private String thumbImg;
    private String videoUrl;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getAdmitEndTimeStamp() {
        return admitEndTimeStamp;
    }

    public void setAdmitEndTimeStamp(long admitEndTimeStamp) {
        this.admitEndTimeStamp = admitEndTimeStamp;
    }

    public int getAdmitNumber() {
        return admitNumber;
    }

    public void setAdmitNumber(int admitNumber) {
        this.admitNumber = admitNumber;
    }

    public Integer getAdmitPrice() {
        return admitPrice;
    }

    public void setAdmitPrice(Integer admitPrice) {
        this.admitPrice = admitPrice;
    }

    public long getAdmitStartTimeStamp() {
        return admitStartTimeStamp;
    }

    public void setAdmitStartTimeStamp(long admitStartTimeStamp) {
        this.admitStartTimeStamp = admitStartTimeStamp;
    }

    public Integer getAdmittedNumber() {
        return admittedNumber;
    }

    public void setAdmittedNumber(Integer admittedNumber) {
        this.admittedNumber = admittedNumber;
    }

    public String getContextDetail() {
        return contextDetail;
    }

    public void setContextDetail(String contextDetail) {
        this.contextDetail = contextDetail;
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

    public String getFluentPullUrl() {
        return fluentPullUrl;
    }

    public void setFluentPullUrl(String fluentPullUrl) {
        this.fluentPullUrl = fluentPullUrl;
    }

    public String getHdPullUrl() {
        return hdPullUrl;
    }

    public void setHdPullUrl(String hdPullUrl) {
        this.hdPullUrl = hdPullUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getIsAdmit() {
        return isAdmit;
    }

    public void setIsAdmit(int isAdmit) {
        this.isAdmit = isAdmit;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLecturer() {
        return lecturer;
    }

    public void setLecturer(String lecturer) {
        this.lecturer = lecturer;
    }

    public long getLeftSeconds() {
        return leftSeconds;
    }

    public void setLeftSeconds(long leftSeconds) {
        this.leftSeconds = leftSeconds;
    }

    public int getLivePrice() {
        return livePrice;
    }

    public void setLivePrice(int livePrice) {
        this.livePrice = livePrice;
    }

    public int getLivingStatus() {
        return livingStatus;
    }

    public void setLivingStatus(int livingStatus) {
        this.livingStatus = livingStatus;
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

    public List<ReplayInfoBean> getReplayInfo() {
        return replayInfo;
    }

    public void setReplayInfo(List<ReplayInfoBean> replayInfo) {
        this.replayInfo = replayInfo;
    }

    public int getReplayPrice() {
        return replayPrice;
    }

    public void setReplayPrice(int replayPrice) {
        this.replayPrice = replayPrice;
    }

    public String getSdPullUrl() {
        return sdPullUrl;
    }

    public void setSdPullUrl(String sdPullUrl) {
        this.sdPullUrl = sdPullUrl;
    }

    public String getSliderImg() {
        return sliderImg;
    }

    public void setSliderImg(String sliderImg) {
        this.sliderImg = sliderImg;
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

    public String getThumbImg() {
        return thumbImg;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
