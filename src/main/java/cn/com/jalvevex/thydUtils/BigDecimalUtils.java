/*
 * Adds or multiplies two decimal strings exactly, then rounds half-up to the given scale. For
 * example, mul("19.99", "3", 2) gives 59.97 and add("0.125", "0", 2) gives 0.13.
 */
package cn.com.jalvevex.thydUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算：按字符串精确计算，结果保留 scale 位小数（四舍五入）
 */
public class BigDecimalUtils {

    public static BigDecimal add(String v1, String v2, int scale) {
        // A null string throws NullPointerException, and a non-numeric string throws
        // NumberFormatException.
        return new BigDecimal(v1).add(new BigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP);
    }

    public static BigDecimal mul(String v1, String v2, int scale) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP);
    }
}
