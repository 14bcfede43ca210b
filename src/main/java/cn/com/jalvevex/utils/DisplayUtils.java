/*
 * Converts dp sizes to pixels by screen density.
 */
package cn.com.jalvevex.utils;

import android.content.Context;

/**
 * 屏幕尺寸换算
 */
public class DisplayUtils {

    private DisplayUtils() {
    }

    /**
     * dip 转 px
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round: 10dp at density 2.75 gives 27.5 + 0.5, so 28px.
        return (int) (dipValue * scale + 0.5f);
    }
}
