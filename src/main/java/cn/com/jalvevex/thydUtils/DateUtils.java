/*
 * Formats epoch milliseconds as a date-time string in the device's default time zone.
 */
package cn.com.jalvevex.thydUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 毫秒时间转为 yyyy-MM-dd HH:mm:ss
     */
    public static String getDateString(long millis) {
        // Creates a new formatter on every call, because SimpleDateFormat instances are not
        // thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }
}
