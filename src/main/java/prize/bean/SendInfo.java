/*
 * Holds shipping details as three strings: the express company's id and name and the express order
 * id. Each is null until set, and the setters store whatever they are given unchecked.
 */
package prize.bean;

/**
 * 发货信息
 */
public class SendInfo {
    private String expressId;
    private String expressName;
    private String expressOrderId;

    public String getExpressId() {
        return expressId;
    }

    public void setExpressId(String expressId) {
        this.expressId = expressId;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getExpressOrderId() {
        return expressOrderId;
    }

    public void setExpressOrderId(String expressOrderId) {
        this.expressOrderId = expressOrderId;
    }
}
