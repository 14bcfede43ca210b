/*
 * Logs at info level with "Jalvevex-" before the tag; tag "Chat" logs as "Jalvevex-Chat".
 */
package cn.com.jalvevex.im.utils;

import android.util.Log;

/**
 * IM 模块的日志工具，统一加上前缀后输出到 android.util.Log
 */
public class DemoLog {

    private static final String PRE = "Jalvevex-";

    public static void i(String tag, String msg) {
        Log.i(PRE + tag, msg);
    }
}
