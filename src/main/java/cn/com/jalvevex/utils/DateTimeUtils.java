/*
 * Turns a millisecond epoch timestamp into "yyyy-MM-dd HH:mm:ss" text in the default time zone.
 */
package cn.com.jalvevex.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtils {

    public static String stampToTimeYmdHmsWithUnderLine(Long timeStamp) {
        // A new formatter is built on each call, so no formatter state is shared between threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(timeStamp));
    }
}
