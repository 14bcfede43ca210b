/*
 * Read-only record with a user name, add and pay times as strings, an order id, and a price as a
 * boxed Double that may be null.
 */
package cn.com.jalvevex.personal.bean;

public class RecordBean {
    private String username;
    private String addTime;
    private String payTime;
    private Double price;
    private String orderId;

    public String getUsername() {
        return username;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public Double getPrice() {
        return price;
    }

    public String getOrderId() {
        return orderId;
    }
}
