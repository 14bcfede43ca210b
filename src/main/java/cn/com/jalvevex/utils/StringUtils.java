/*
 * Holds a helper that keeps only the end of a string.
 */
package cn.com.jalvevex.utils;

public class StringUtils {

    /**
     * "ABCDEFGH" gives "CDEFGH"; null gives null; strings of six characters or fewer come back
     * unchanged.
     */
    public static String getLast6Chars(String input) {
        if (input == null) {
            return null;
        }

        int length = input.length();
        if (length <= 6) {
            return input;
        }

        return input.substring(length - 6);
    }

}
