/*
 * Holds the id, number and timeStamp of a new order as primitives, so any value absent from the
 * response stays 0.
 */
package cn.com.jalvevex.bean;

/**
 * NetConstant.GET_ORDER_ID 返回的 data
 */
public class OrderIdBean {
    private long id;
    private int number;
    private long timeStamp;

    /**
     * Explicit no-argument constructor that creates a bean with every field at 0.
     */
    public OrderIdBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
