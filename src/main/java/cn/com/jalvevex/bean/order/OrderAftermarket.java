/*
 * Holds one after-sales record: the item's name, subtitle and image, the shipping organization and
 * receiver contacts, courier and waybill data, the refund amount, reasons, images and times, and
 * status and delivery codes. Each method only stores or returns a single field, with no validation
 * or conversion. Most numbers are primitives that read as 0 when unset, but refundPrice is an
 * Integer and can be null, so the two kinds need different checks.
 */
package cn.com.jalvevex.bean.order;

public class OrderAftermarket {

    private String expressName;//物流名称
    private String id;//售后订单id
    private String name;//商品名称
    private String subName;//商品副标题
    private String imgUrl;//商品图片
    private String organizationDetailAddress;//地址
    private String organizationName;//发货机构
    private String organizationTelephone;//发货机构电话
    private String receiverName;//收件人姓名
    private String telephoneNumber;//收件人电话
    private String expressOrderId;//运单号
    /**
     * status, instructions and deliveryType are codes kept as plain ints; the setters accept any
     * value, so codes other than those listed beside the fields pass through unchecked.
     */
    private int status;//"deliverStatus": 10,//发货状态
    /**
     * amount is an int and refundPrice is an Integer; they are separate fields, so setting one
     * never updates the other, and an unset amount is 0 while an unset refundPrice is null.
     */
    private int amount;//"refundFee": 5000,//退单用户申请
    private int instructions;//致送说明，0：无，1：致送上级，2：致送下级
    private int deliveryType; //"deliveryType":0 //递送方式，0：用户主动发货，1：平台自行取件
    private int expressId; //"expressId"：//快递公司id
    /**
     * organizationAddressId and expressId read 0 until set, so a 0 cannot be told apart from an id
     * that was never filled in.
     */
    private int organizationAddressId;
    private String refundReason;//"refundReason": "商品有瑕疵",//商品退款原因
    /**
     * The image ids arrive as one comma-joined String, for example three ids joined as a,b,c;
     * splitting the String and enforcing the limit of three are left to callers.
     */
    private String refundImage; //退货商品的图片id，最多三张，逗号分割
    private String refuseReason;//"refuseReason": "商品有瑕疵",//拒绝退款的理由，如果非空，说明申请已被拒绝
    private Integer  refundPrice;//退单价格 --待返回
    private String remark; //订单备注
    /**
     * Both times are primitive longs, so an absent time reads as 0 and cannot be told apart from a
     * time of exactly 0.
     */
    private long refundTime;  //退单时间
    private long createTime; //订单创建时间

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getOrganizationDetailAddress() {
        return organizationDetailAddress;
    }

    public void setOrganizationDetailAddress(String organizationDetailAddress) {
        this.organizationDetailAddress = organizationDetailAddress;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getOrganizationTelephone() {
        return organizationTelephone;
    }

    public void setOrganizationTelephone(String organizationTelephone) {
        this.organizationTelephone = organizationTelephone;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setTelephoneNumber(String telephoneNumber) {
        this.telephoneNumber = telephoneNumber;
    }

    public String getTelephoneNumber() {
        return telephoneNumber;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setInstructions(int instructions) {
        this.instructions = instructions;
    }

    public int getInstructions() {
        return instructions;
    }

    public void setRefundImage(String refundImage) {
        this.refundImage = refundImage;
    }

    public String getRefundImage() {
        return refundImage;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setExpressId(int expressId) {
        this.expressId = expressId;
    }

    public int getExpressId() {
        return expressId;
    }

    public void setExpressOrderId(String expressOrderId) {
        this.expressOrderId = expressOrderId;
    }

    public String getExpressOrderId() {
        return expressOrderId;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setOrganizationAddressId(int organizationAddressId) {
        this.organizationAddressId = organizationAddressId;
    }

    public int getOrganizationAddressId() {
        return organizationAddressId;
    }

    /**
     * Accepts null, which the int amount field cannot hold, so callers that unbox getRefundPrice
     * need a null check.
     */
    public void setRefundPrice(Integer refundPrice) {
        this.refundPrice = refundPrice;
    }

    public Integer getRefundPrice() {
        return refundPrice;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setRefundTime(long refundTime) {
        this.refundTime = refundTime;
    }

    public long getRefundTime() {
        return refundTime;
    }

}
