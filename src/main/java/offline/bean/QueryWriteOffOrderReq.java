/*
 * Request bean pairing an order id with a page descriptor. The write-off fragment sends a map with
 * the same two keys instead.
 */
package offline.bean;

import cn.com.jalvevex.bean.PageBean;

public class QueryWriteOffOrderReq {

    private String orderId;

    private PageBean page;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }
}
