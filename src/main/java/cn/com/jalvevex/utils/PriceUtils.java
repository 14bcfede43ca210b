/*
 * Formats prices kept as integer cents into text with two decimals.
 */
package cn.com.jalvevex.utils;

public class PriceUtils {
    public static final String RMB = "¥";
    public static String getPriceTxt(int price) {
        // Dividing by 100 as a double keeps the fraction, so 1999 gives "19.99" and 5 gives
        // "0.05".
        return String.format("%.2f", price / 100d);
    }
    public static String getPriceTxtWithRMB(int price) {
        // For example, 1999 becomes "¥19.99".
        return RMB + getPriceTxt(price);
    }
}
