/*
 * Carries a single message string and has no getter.
 */
package cn.com.jalvevex.thydUtils;

/**
 * EventBus 消息：定位得到（或默认）的城市名
 */
public class MessEvent {

    private String message;

    public MessEvent(String message) {
        this.message = message;
    }
}
