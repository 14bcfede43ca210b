/*
 * Lists the actions that can be offered on an order, each with a numeric id from 1 to 12 and a
 * button label. The setters change the shared enum constant everywhere it is used.
 */
package cn.com.jalvevex.enumation;

public enum OrderOpTypeEnum {
    CANCEL(1, "取消订单"),
    PAY(2, "立即支付"),
    DELETE(3, "删除订单"),
    REFUND(4, "申请退款"),
    EXPRESS_INFO(5, "物流信息"),
    CONFIRM_RECEIPT(6, "确认收货"),
    DETAIL(7, "查看详情"),
    AFTER_SERVICE(8, "售后服务"),
    EVALUATE(9, "立即评价"),
    UPDATE_ADDRESS(10, "填写收货地址"),
    CHAT(11,"聊天"),
    LOOK(12,"查看");
    private Integer id;

    private String desc;

    OrderOpTypeEnum(Integer id, String desc) {
        this.id = id;
        this.desc = desc;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
