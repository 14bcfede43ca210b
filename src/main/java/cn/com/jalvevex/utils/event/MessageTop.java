/*
 * Immutable single-field event; the string is set once in the constructor.
 */
package cn.com.jalvevex.utils.event;

/**
 * EventBus 消息：回到顶部，message 为页面标识
 */
public class MessageTop {
    public final String message;

    public MessageTop(String message) {
        this.message = message;
    }
}
