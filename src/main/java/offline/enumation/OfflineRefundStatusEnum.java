package offline.enumation;

/**
 * 线下订单退款状态
 */
public enum OfflineRefundStatusEnum {
    /**
     * 未退款
     */
    NO_REFUND(0, "未退款"),
    /**
     * 退款中
     */
    REFUNDING(1, "退款中"),
    /**
     * 已退款
     */
    REFUNDED(2, "已退款"),
    ;

    // 枚举属性
    private Integer code;
    private String name;

    public Integer getCode() {
        return code;
    }

    /**
     * True only for a code that one of the constants has; null is not valid.
     */
    public static boolean isValid(Integer code) {
        for (OfflineRefundStatusEnum status : values()) {
            if (status.code.equals(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An unknown or null code gives "".
     */
    public static String getNameByCode(Integer code) {
        for (OfflineRefundStatusEnum status : values()) {
            if (status.code.equals(code)) {
                return status.name;
            }
        }
        return "";
    }

    //枚举构造方法
    OfflineRefundStatusEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }
}
