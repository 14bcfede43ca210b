/*
 * Describes one commodity line of an order: the ids of the order, user, commodity, sub item,
 * promotion and coupon, its prices and postage, the count, status codes, the rating and a Snapshot
 * object. The class is Serializable, and each method only stores or returns one field, so the
 * Snapshot it holds is written and read along with it. Prices and postage are Integer and may be
 * null, while the ids, count and status codes are primitives that default to 0.
 */
package cn.com.jalvevex.bean.order;

import java.io.Serializable;

/**
 * Serializing an instance also serializes its Snapshot, so Snapshot has to implement Serializable
 * too; otherwise writing fails with NotSerializableException whenever snapshot is non-null.
 */
public class OrderCommodityItem implements Serializable {
    private String id; //订单号
    private long userId; //用户id
    /**
     * deleted is an int rather than a boolean, so any int can be stored, and an unset order reads
     * as 0.
     */
    private int deleted;//删除订单
    private Integer postageFee; //运费
    private long commodityEntryId; //商品id
    private long  promotionEntityId; //促销活动id
    private long couponEntityId; //商品优惠券id
    /**
     * The coupon value, promotion value, original price and actual paid price are separate fields
     * with nothing linking them, so any total has to be computed by callers, with each value
     * checked for null first.
     */
    private Integer  couponEntityValue; //商品优惠券价格
    private long  commodityEntitySubId; //商品子id
    private int refundStatus; //退货状态
    private Integer  promotionEntityPromotionValue; //商品促销
    private int appraiseLevel; //订单好评星星
    private Integer originalPayPrice; //原价
    private Integer  userActualPayPrice; // 支付
    private int count; //商品数量
    private int orderStatus;//订单状态 0是已完成 4已取消 1代付款 2已付款 3退款
    private Snapshot snapshot;



    public long getUserId() {
        return userId;
    }


    public void setUserId(long userId) {
        this.userId = userId;
    }


    public long getPromotionEntityId() {
        return promotionEntityId;
    }

    public void setPromotionEntityId(long promotionEntityId) {
        this.promotionEntityId = promotionEntityId;
    }


    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }


    public Integer getPromotionEntityPromotionValue() {
        return promotionEntityPromotionValue;
    }

    public void setPromotionEntityPromotionValue(Integer promotionEntityPromotionValue) {
        this.promotionEntityPromotionValue = promotionEntityPromotionValue;
    }

    public long getCouponEntityId() {
        return couponEntityId;
    }

    public void setCouponEntityId(long couponEntityId) {
        this.couponEntityId = couponEntityId;
    }

    public Integer getCouponEntityValue() {
        return couponEntityValue;
    }

    public void setCouponEntityValue(Integer couponEntityValue) {
        this.couponEntityValue = couponEntityValue;
    }

    public Integer getPostageFee() {
        return postageFee;
    }

    public void setPostageFee(Integer postageFee) {
        this.postageFee = postageFee;
    }

    public int getAppraiseLevel() {
        return appraiseLevel;
    }

    public void setAppraiseLevel(int appraiseLevel) {
        this.appraiseLevel = appraiseLevel;
    }

    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return id;
    }

    public void setCommodityEntryId(long commodityEntryId) {
        this.commodityEntryId = commodityEntryId;
    }
    public long getCommodityEntryId() {
        return commodityEntryId;
    }
    public void setCommodityEntitySubId(long commodityEntitySubId) {
        this.commodityEntitySubId = commodityEntitySubId;
    }
    public long getCommodityEntitySubId() {
        return commodityEntitySubId;
    }
    public void setUserActualPayPrice(Integer userActualPayPrice) {
        this.userActualPayPrice = userActualPayPrice;
    }
    public Integer getUserActualPayPrice() {
        return userActualPayPrice;
    }
    public void setOriginalPayPrice(Integer originalPayPrice) {
        this.originalPayPrice = originalPayPrice;
    }
    public Integer getOriginalPayPrice() {
        return originalPayPrice;
    }
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
    public int getOrderStatus() {
        return orderStatus;
    }
    public void setCount(int count) {
        this.count = count;
    }
    public int getCount() {
        return count;
    }
    /**
     * Stores the given Snapshot reference itself, and the getter returns that same object, so
     * changes made through either side are shared.
     */
    public void setSnapshot(Snapshot snapshot) {
        this.snapshot = snapshot;
    }
    public Snapshot getSnapshot() {
        return snapshot;
    }




}
