/*
 * Maps each offline payment status code to a Chinese label and looks labels up by code.
 */
package cn.com.jalvevex.enumation;

/**
 * 线下订单支付状态（0 未支付，1：已支付 2:支付中）
 */
public enum PayStatusEnum {
    WAIT_PAY(0, "待支付"),
    PAID(1, "已支付"),
    PAYING(2, "支付中");

    private Integer code;
    private String desc;

    PayStatusEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * An unknown or null code gives "".
     */
    public static String getDescByCode(Integer code) {
        for (PayStatusEnum status : values()) {
            // A constant's own code is never null, so equals just returns false for a null
            // argument; Integer.equals compares values, so getDescByCode(2) returns "支付中".
            if (status.code.equals(code)) {
                return status.desc;
            }
        }
        return "";
    }
}
