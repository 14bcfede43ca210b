/* Stand-in for Tencent Bugly (crash reporting, not served): logs go to android.util.Log only;
 * nothing is uploaded. */
package com.tencent.bugly.crashreport;

import android.util.Log;

public class BuglyLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
