/*
 * Maps integer prescription-type codes to display names. getNameByCode scans values() in
 * declaration order and returns the first name whose code matches.
 */
package offline.enumation;

/**
 * 线下订单（处方）类型（0：中药，1：理疗，2：中成药）
 */
public enum OfflineOrderTypeEnum {
    /**
     * 中药
     */
    CHINESE_MEDICINE(0, "中药"),
    /**
     * 理疗
     */
    PHYSIO(1, "理疗"),
    /**
     * 中成药
     */
    CHINESE_PATENT_MEDICINE(2, "中成药"),
    ;

    // 枚举属性
    private Integer code;
    private String name;

    public Integer getCode() {
        return code;
    }

    /**
     * An unknown or null code gives "".
     */
    public static String getNameByCode(Integer code) {
        for (OfflineOrderTypeEnum type : values()) {
            // Calling equals on the constant's code means a null argument simply fails to match
            // instead of throwing; Integer.equals compares values, so 1 returns "理疗".
            if (type.code.equals(code)) {
                return type.name;
            }
        }
        return "";
    }

    //枚举构造方法
    OfflineOrderTypeEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }
}
