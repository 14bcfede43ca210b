/* Stand-in for the LogUtils library (not served): logs under one tag to android.util.Log.
 * With args, a message holding '%' is a format; otherwise the args are appended. */
package com.apkfuns.logutils;

import android.util.Log;

public class Printer {

    private final String tag;

    Printer(String tag) {
        this.tag = tag;
    }

    public void d(Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void d(String msg, Object... args) {
        Log.d(tag, format(msg, args));
    }

    private static String format(String msg, Object... args) {
        if (args == null || args.length == 0) {
            return String.valueOf(msg);
        }
        if (msg != null && msg.contains("%")) {
            return String.format(msg, args);
        }
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        for (Object arg : args) {
            sb.append(' ').append(arg);
        }
        return sb.toString();
    }
}
