/* Stand-in for the LogUtils library (not served): debug logging to android.util.Log, default tag
 * "LogUtils"; tag(..) gives a Printer with its own tag. */
package com.apkfuns.logutils;

public final class LogUtils {

    private static final String DEFAULT_TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(Object msg) {
        new Printer(DEFAULT_TAG).d(msg);
    }

    public static void d(String msg, Object... args) {
        new Printer(DEFAULT_TAG).d(msg, args);
    }

    public static Printer tag(String tag) {
        return new Printer(tag);
    }
}
