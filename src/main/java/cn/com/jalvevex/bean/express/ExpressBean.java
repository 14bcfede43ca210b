/*
 * Holds a message, a string nu and a list of ExpressDataBean entries; the list is null until set
 * and is returned by reference.
 */
package cn.com.jalvevex.bean.express;

import java.util.List;

public class ExpressBean {
    private List<ExpressDataBean> data;
    private String message;
    private String nu;

    public List<ExpressDataBean> getData() {
        return data;
    }

    public void setData(List<ExpressDataBean> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNu() {
        return nu;
    }

    public void setNu(String nu) {
        this.nu = nu;
    }
}
