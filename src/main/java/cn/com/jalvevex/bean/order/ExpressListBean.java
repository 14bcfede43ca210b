/*
 * Pairs a primitive long id, 0 until set, with a name; it has the same shape as BankTypes.
 */
package cn.com.jalvevex.bean.order;

/**
 * NetConstant.QUERY_EXPRESS_TYPE_URL 返回的 data
 */
public class ExpressListBean {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
