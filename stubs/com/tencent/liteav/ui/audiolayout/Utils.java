/* Stand-in for the Tencent TRTC calling demo code (not served): dp to px. */
package com.tencent.liteav.ui.audiolayout;

import android.content.Context;

public class Utils {
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
