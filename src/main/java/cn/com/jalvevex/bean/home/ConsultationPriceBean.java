/*
 * Holds starting prices for four consultation modes: message, offline, video and voice.
 */
package cn.com.jalvevex.bean.home;

/**
 * NetConstant.QUERY_CHARGE 返回的 data
 */
public class ConsultationPriceBean {
    /**
     * All four are boxed Integers, so any of them may be null; compare or unbox one only after a
     * null check, since auto-unboxing a null throws NullPointerException.
     */
    private Integer messageStartPrice;
    private Integer offlineStartPrice;
    private Integer videoStartPrice;
    private Integer voiceStartPrice;

    public Integer getMessageStartPrice() {
        return messageStartPrice;
    }

    public void setMessageStartPrice(Integer messageStartPrice) {
        this.messageStartPrice = messageStartPrice;
    }

    public Integer getOfflineStartPrice() {
        return offlineStartPrice;
    }

    public void setOfflineStartPrice(Integer offlineStartPrice) {
        this.offlineStartPrice = offlineStartPrice;
    }

    public Integer getVideoStartPrice() {
        return videoStartPrice;
    }

    public void setVideoStartPrice(Integer videoStartPrice) {
        this.videoStartPrice = videoStartPrice;
    }

    public Integer getVoiceStartPrice() {
        return voiceStartPrice;
    }

    public void setVoiceStartPrice(Integer voiceStartPrice) {
        this.voiceStartPrice = voiceStartPrice;
    }
}
