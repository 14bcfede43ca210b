/*
 * Holds three nullable Integer values, userid, enterid and status, each null until its setter
 * runs; userid can only be written here, while the other two can also be read.
 */
package cn.com.jalvevex.Base;

public class RelationBean {
    private Integer userid;
    private Integer enterid;
    private Integer status;

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public Integer getEnterid() {
        return enterid;
    }

    public void setEnterid(Integer enterid) {
        this.enterid = enterid;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
