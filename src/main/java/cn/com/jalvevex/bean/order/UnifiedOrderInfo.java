/*
 * Describes one order from a combined order list: counts, ids, status and type codes, prices, a
 * title and thumbnail, plus a nested SnapshotMapBean holding item details. Both classes are plain
 * mutable holders with no checks; SnapshotMapBean is a static nested class, so it can be created
 * without an outer instance.
 */
package cn.com.jalvevex.bean.order;

/**
 * NetConstant.QUERY_UNIFIED_ORDERS_URL 返回的 data
 */
public class UnifiedOrderInfo {
    /**
     * Boxed, so a missing count is null.
     */
    private Integer count;
    /**
     * Two ids coexist: id is a boxed Long and orderId a String; they are separate values and
     * nothing here relates them.
     */
    private Long id;
    private String orderId;
    /**
     * orderStatus and orderType are bare int codes with meanings not defined here; unset, both
     * read 0.
     */
    private int orderStatus;
    private int orderType;
    /**
     * originalPrice and payPrice are primitive ints with no unit stated, so unset prices read 0
     * and cannot be told apart from a real zero.
     */
    private int originalPrice;
    private int payPrice;
    /**
     * Nested object kept by reference; null until set, so check before reading its fields.
     */
    private SnapshotMapBean snapshotMap;
    private String thumbImg;
    private String title;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(int payPrice) {
        this.payPrice = payPrice;
    }

    public SnapshotMapBean getSnapshotMap() {
        return snapshotMap;
    }

    public void setSnapshotMap(SnapshotMapBean snapshotMap) {
        this.snapshotMap = snapshotMap;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static nested holder of the item details behind one order; every field is independent and
     * none is checked.
     */
    public static class SnapshotMapBean {
        /**
         * commodityEntitySubId and commodityEntryId are primitive longs, so unset ids read 0,
         * while doctorId and mediaId are Strings and read null.
         */
        private long commodityEntitySubId;
        private long commodityEntryId;
        private String doctorId;
        private String doctorTitle;
        private String mediaId;
        private String organizationName;
        private String preciseLeaderDepartment;
        private String subName;
        /**
         * Bare int code; its values are not defined here and unset reads 0.
         */
        private int type;
        /**
         * Free text, null until set.
         */
        private String userAsk;

        public long getCommodityEntitySubId() {
            return commodityEntitySubId;
        }

        public void setCommodityEntitySubId(long commodityEntitySubId) {
            this.commodityEntitySubId = commodityEntitySubId;
        }

        public long getCommodityEntryId() {
            return commodityEntryId;
        }

        public void setCommodityEntryId(long commodityEntryId) {
            this.commodityEntryId = commodityEntryId;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getDoctorTitle() {
            return doctorTitle;
        }

        public void setDoctorTitle(String doctorTitle) {
            this.doctorTitle = doctorTitle;
        }

        public String getMediaId() {
            return mediaId;
        }

        public void setMediaId(String mediaId) {
            this.mediaId = mediaId;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public void setOrganizationName(String organizationName) {
            this.organizationName = organizationName;
        }

        public String getPreciseLeaderDepartment() {
            return preciseLeaderDepartment;
        }

        public void setPreciseLeaderDepartment(String preciseLeaderDepartment) {
            this.preciseLeaderDepartment = preciseLeaderDepartment;
        }

        public String getSubName() {
            return subName;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUserAsk() {
            return userAsk;
        }

        public void setUserAsk(String userAsk) {
            this.userAsk = userAsk;
        }
    }
}
