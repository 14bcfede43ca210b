/*
 * Holds the status and type of a certification query as primitive ints, so a value missing from
 * the response reads as 0.
 */
package cn.com.jalvevex.bean;

/**
 * NetConstant.QUERY_APPLY_STATUS_URL 返回的 data
 */
public class CertificationBean {
    private int status;
    private int type;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
