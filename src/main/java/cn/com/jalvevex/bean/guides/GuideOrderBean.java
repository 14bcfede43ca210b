/*
 * Wraps a list of order records defined by the nested static Records class, each with an id, user
 * name, order status, total price and creation time.
 */
package cn.com.jalvevex.bean.guides;

import java.util.List;

/**
 * NetConstant.BUY_DAOZHEN_ORDER_LIST_URL 返回的 data
 */
public class GuideOrderBean {
    private List<Records> records;

    public List<Records> getRecords() {
        return records;
    }

    public void setRecords(List<Records> records) {
        this.records = records;
    }

    /**
     * It is static, so it can be created without a GuideOrderBean, and it is a different type from
     * evaluate.Records.
     */
    public static class Records {
        private Long createTime;
        private String id;
        /**
         * A primitive int, so a missing status reads as 0; the status codes are not defined here.
         */
        private int orderStatus;
        /**
         * A boxed Long with no unit given here, so it may be null, and unboxing it would throw.
         */
        private Long totalPrice;
        private String userName;

        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public Long getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(Long totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
