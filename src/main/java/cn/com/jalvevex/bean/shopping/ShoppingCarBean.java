/*
 * Serializable cart-line record that extends the cartlayout library's ChildItemBean and adds cart,
 * user, commodity and spec ids, a quantity, a creation time, two int prices and two snapshot
 * forms. Every accessor stores or returns its field directly with no validation, derivation or
 * synchronisation between related fields.
 */
package cn.com.jalvevex.bean.shopping;

import com.ocnyang.cartlayout.bean.ChildItemBean;

import java.io.Serializable;

/**
 * Java serialization of this object also writes snapshotVo and cartCommodityInfo, so those types
 * must be Serializable whenever these fields are non-null.
 */
public class ShoppingCarBean extends ChildItemBean implements Serializable{

    /** 购物车id */
    private Integer id;

    /** 用户id */
    private Integer userId;

    /** 商品id */
    private Integer commodityId;

    /** 规格id */
    private Integer commoditySubId;

    /** 购买数量 */
    private int cartNumber;

    /** 创建时间（存放商品快照时间） */
    private Long createTime;

    /*购物车快照*/
    private String snapshot;

    /**
     * Parsed counterpart of the snapshot String; the setters of the two are independent, so
     * updating one leaves the other unchanged.
     */
    private SnapshotVoBean snapshotVo;
    /*商品信息*/
    private CartCommodityInfoBean cartCommodityInfo;

    /**
     * Both prices are primitive ints, so an instance never given a value reads 0 rather than null,
     * unlike the boxed id fields.
     */
    private int promotionPrice;

    private int memberPrice;

    public int getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(int promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public int getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(int memberPrice) {
        this.memberPrice = memberPrice;
    }

    public CartCommodityInfoBean getCartCommodityInfo() {
        return cartCommodityInfo;
    }

    public void setCartCommodityInfo(CartCommodityInfoBean cartCommodityInfo) {
        this.cartCommodityInfo = cartCommodityInfo;
    }

    public SnapshotVoBean getSnapshotVo() {
        return snapshotVo;
    }

    public void setSnapshotVo(SnapshotVoBean snapshotVo) {
        this.snapshotVo = snapshotVo;
    }

    /**
     * Any int is accepted, including zero or negative, and a fresh instance starts at 0.
     */
    public void setCartNumber(int cartNumber) {
        this.cartNumber = cartNumber;
    }

    public int getCartNumber() {
        return cartNumber;
    }

    public void setCommoditySubId(Integer commoditySubId) {
        this.commoditySubId = commoditySubId;
    }

    public Integer getCommoditySubId() {
        return commoditySubId;
    }

    /**
     * Boxed Long, so a missing time stays null and unboxing it into a long would throw.
     */
    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCommodityId(Integer commodityId) {
        this.commodityId = commodityId;
    }

    public Integer getCommodityId() {
        return commodityId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setSnapshot(String snapshot) {
        this.snapshot = snapshot;
    }

    public String getSnapshot() {
        return snapshot;
    }

}
