/*
 * Maps order status codes 0 to 21 to enum constants and Chinese descriptions, and toType turns a
 * raw code back into a constant. Descriptions repeat: 2 and 3 share one, and 18 and 20 share
 * another, so only the numeric value identifies a status.
 */
package cn.com.jalvevex.enumation;

/**
 * 订单状态
 */
public enum OrderStatusEnum {
    WAIT_PAY(0, "待付款"),
    WAIT_SEND(1, "待发货"),
    WAIT_RECEIVE(2, "待收货"),
    @Deprecated
    WAIT_RECEIVE_2(3, "待收货"),
    WAIT_APPRAISE(4, "待评价"),
    SUCCEED(5, "交易成功"),
    WAIT_TO_USE(6, "待使用"),
    ORDER_STATUS_7(7, "退货"),
    ORDER_STATUS_8(8, "商户拒绝"),
    ORDER_STATUS_9(9, "系统介入"),
    CLOSE_NO_PAY(10, "交易关闭"),
    REFUND_APPLY(11, "申请退款"),
    REFUND_OPERATE(12, "退款中"),
    REFUND_USER_EXPRESS(13, "退货中"),
    REFUND_COMPLETE(14, "退款成功"),
    WAIT_SERVER(15, "待服务"),
    DOCTOR_REJECT(16, "医生拒绝订单"),
    DOCTOR_SERVICING(17, "医生正在处理该订单"),
    @Deprecated
    CONSULT_COMPLETE_0(18, "问诊订单完成"),
    DOCTOR_COMPLETE(19, "问诊订单完成待用户评价"),
    CONSULT_COMPLETE(20, "问诊订单完成"),
    EXPIRE_SERVICE_TIME(21, "超长时间未提供服务自动退款");

    private Integer value;

    private String desc;

    OrderStatusEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public static OrderStatusEnum toType(int value) {
        for (OrderStatusEnum ose : values()) {
            // The int argument is boxed and compared with equals, so toType(3) returns
            // WAIT_RECEIVE_2, and an unknown code such as 22 returns null.
            if (ose.value.equals(value)) {
                return ose;
            }
        }
        return null;
    }

}
