/*
 * Holds two process-wide mutable static values: type starts at 0 and isRtcCall starts at false.
 */
package cn.com.jalvevex.utils;

public class PushUtils {
    //视频电话
    public static boolean isRtcCall = false;

    public static int type;
}
