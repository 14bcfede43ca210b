/*
 * Holds one message entry: a numeric timestamp, a separate time string, message and producer type
 * strings, and the message text in context, all as plain fields with getters and setters.
 */
package cn.com.jalvevex.bean.meconsuit;

public class MessageListBean {

    /**
     * timeStamp and timeString are stored independently and setting one never updates the other,
     * so code that changes a time must set both to keep them in step.
     */
    private long timeStamp;
    private String timeString;
    private String messageType;
    private String producerType;
    private String context;

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    public String getTimeString() {
        return timeString;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setProducerType(String producerType) {
        this.producerType = producerType;
    }

    public String getProducerType() {
        return producerType;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getContext() {
        return context;
    }
}
