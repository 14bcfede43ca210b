/*
 * Carries a doctor-side settings record as a plain mutable bean: starting prices for message,
 * offline, voice and video service, a total count, two activity values, and a begin and end time
 * held as strings. Every numeric field is a primitive int that reads 0 until set, and the setters
 * store their arguments without any checks.
 */
package cn.com.jalvevex.bean.doctor;

/**
 * Unlike Records and DoctorBean, this class does not implement Serializable, so it cannot be
 * written with Java serialization, nor nested inside an object that is.
 */
public class DocSetInfo {
    private int id;
    private int messageStartPrice;
    private int offlineStartPrice;
    private int voiceStartPrice;
    private int videoStartPrice;
    private int totalNumber;
    private int onlineActive;
    private int offlineActive;
    /**
     * The times stay as text, with no parsing or ordering check, so a begin time later than the
     * end time is stored as given.
     */
    private String beginTimeStr;
    private String endTimeStr;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setMessageStartPrice(int messageStartPrice) {
        this.messageStartPrice = messageStartPrice;
    }

    public int getMessageStartPrice() {
        return messageStartPrice;
    }

    public void setOfflineStartPrice(int offlineStartPrice) {
        this.offlineStartPrice = offlineStartPrice;
    }

    public int getOfflineStartPrice() {
        return offlineStartPrice;
    }

    public void setVoiceStartPrice(int voiceStartPrice) {
        this.voiceStartPrice = voiceStartPrice;
    }

    public int getVoiceStartPrice() {
        return voiceStartPrice;
    }

    public void setVideoStartPrice(int videoStartPrice) {
        this.videoStartPrice = videoStartPrice;
    }

    public int getVideoStartPrice() {
        return videoStartPrice;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setOnlineActive(int onlineActive) {
        this.onlineActive = onlineActive;
    }

    public int getOnlineActive() {
        return onlineActive;
    }

    public void setOfflineActive(int offlineActive) {
        this.offlineActive = offlineActive;
    }

    public int getOfflineActive() {
        return offlineActive;
    }

    public void setBeginTimeStr(String beginTimeStr) {
        this.beginTimeStr = beginTimeStr;
    }

    public String getBeginTimeStr() {
        return beginTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

}
