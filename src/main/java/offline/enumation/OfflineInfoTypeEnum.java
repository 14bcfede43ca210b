/*
 * Names the offline information tabs, each with a numeric code and a display name, and bounds
 * valid codes between MIN and MAX.
 */
package offline.enumation;

public enum OfflineInfoTypeEnum {
    /**
     * 最小值
     */
    MIN(1, "最小值"),
    /**
     * 线下订单
     */
    ALL_ORDER(1, "线下订单"),
    /**
     * 理疗记录
     */
    WRITE_OFF_RECORD(2, "理疗记录"),
    /**
     * 最大值
     */
    MAX(4, "最大值"),
    ;

    // 枚举属性
    private int code;
    private String name;

    //获取number
    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * The range is half-open, from MIN.code to MAX.code, so 1, 2 and 3 pass while 0 and 4 fail.
     * MIN shares code 1 with ALL_ORDER, so the first tab is admitted.
     */
    public static boolean isValidType(int type) {
        if (type >= MIN.code && type < MAX.code) {
            return true;
        }
        return false;
    }

    //枚举构造方法
    OfflineInfoTypeEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }
}
