/*
 * Holds the data of one order request as private fields behind public getters and setters. The
 * data covers the ordering user's phone number, the content id and type, quantities, the receiver
 * and address, the invoice, the commodity lines, the payment type, a discount code, and
 * consultation details such as the illness text and picture. No method checks or derives anything,
 * so each getter returns exactly what the last setter stored. Fields never set keep Java defaults:
 * null for object types such as count, payType or regionId, and 0 for the int, long and double
 * fields. Because the class is Serializable, non-null InvoiceBean and CommoditySubBean values must
 * also be serializable, or writing the object fails.
 */
package cn.com.jalvevex.bean;

import cn.com.jalvevex.bean.commodity.CommoditySubBean;
import cn.com.jalvevex.bean.commodity.InvoiceBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or retyping a field changes it and stops earlier serialized forms from being read back.
 */
public class OrderBean implements Serializable {
    /**
     * 用户号码
     */
    private String telephoneNumber;
    /**
     * 类型
     */
    private int type;
    /**
     * 业务id
     */
    private Integer contentId;
    /**
     * 业务类型
     */
    private String contentType;
    /**
     * 订单类型
     */
    private int orderType;
    /**
     * count is a boxed Integer and reads null when unset, so unboxing it into an int throws
     * NullPointerException; numb below is a separate primitive that reads 0 instead.
     */
    private Integer count;
    private int numb;

    /**
     * Boxed like regionId and contentId, so null can mean that no id was given, which a plain int
     * could not express.
     */
    private Integer doctorId;
    /**
     * 地址id
     */
    private Integer regionId;

    private String remark;

    private String detailAddress;

    private String receiverName;

    /**
     * Holds several ids in one String, not a list; this class does no splitting or checking of the
     * format.
     */
    private String orderIds;

    private String cartIds;

    /**
     * The setter stores the reference it is given, so later changes to that InvoiceBean are
     * visible through this order.
     */
    private InvoiceBean orderInvoiceApply;

    /**
     * The list is shared, not copied: items the caller adds after setCommoditySub show up here,
     * and getCommoditySub hands out the same list.
     */
    private List<CommoditySubBean> commoditySub;

    /**
     * The accessors sit above the field at the next declaration; Java member order does not affect
     * them.
     */
    public String getInviteUserId() {
        return inviteUserId;
    }

    public void setInviteUserId(String inviteUserId) {
        this.inviteUserId = inviteUserId;
    }

    private String inviteUserId;
    /**
     * 实付款
     */

    private double actualPayPrice;
    /**
     * 优惠劵编码
     */
    private String code;

    /**
     * 原因id
     **/
    private String id;
    /**
     * 支付类型
     */
    private Integer payType;

    /**
     * Primitive long, so an unset time reads 0; this class does not fix a unit.
     */
    private long time;
    /**
     * 用户自定义消息
     */
    private String userMessage;

    /**
     * 用户姓名
     */
    private String userName;

    /**
     * 疾病描述
     */
    private String illnessState;

    private String illnessPicture;

    public String getUserName() {
        return userName;
    }

    public String getIllnessState() {
        return illnessState;
    }

    public void setIllnessState(String illnessState) {
        this.illnessState = illnessState;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCartIds() {
        return cartIds;
    }

    public void setCartIds(String cartIds) {
        this.cartIds = cartIds;
    }

    public InvoiceBean getOrderInvoiceApply() {
        return orderInvoiceApply;
    }

    public void setOrderInvoiceApply(InvoiceBean orderInvoiceApply) {
        this.orderInvoiceApply = orderInvoiceApply;
    }

    public List<CommoditySubBean> getCommoditySub() {
        return commoditySub;
    }

    public void setCommoditySub(List<CommoditySubBean> commoditySub) {
        this.commoditySub = commoditySub;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(String orderIds) {
        this.orderIds = orderIds;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getContentId() {
        return contentId;
    }

    public void setContentId(Integer contentId) {
        this.contentId = contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public int getNumb() {
        return numb;
    }

    public void setNumb(int numb) {
        this.numb = numb;
    }

    public void setActualPayPrice(double actualPayPrice) {
        this.actualPayPrice = actualPayPrice;
    }

    public double getActualPayPrice() {
        return actualPayPrice;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setDoctorId(Integer doctorId) {
        this.doctorId = doctorId;
    }

    public Integer getDoctorId() {
        return doctorId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public void setUserMessage(String userMessage) {
        this.userMessage = userMessage;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public String getIllnessPicture() {
        return illnessPicture;
    }

    public void setIllnessPicture(String illnessPicture) {
        this.illnessPicture = illnessPicture;
    }

    /**
     * 就诊人id集合
     */
    private String patientId;

    /**
     * A plain String with no structure imposed here; patientId above is also one String, even
     * though its comment speaks of a collection of ids.
     */
    private String viewHistory;

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getViewHistory() {
        return viewHistory;
    }

    public void setViewHistory(String viewHistory) {
        this.viewHistory = viewHistory;
    }
}
