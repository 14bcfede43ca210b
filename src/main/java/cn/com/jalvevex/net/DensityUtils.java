/*
 * Converts dp to whole pixels, using either the system display density or the density of a given
 * context.
 */
package cn.com.jalvevex.net;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp 与 px 换算
 */
public class DensityUtils {

    private DensityUtils() {
    }

    /**
     * dp 转 px，使用系统屏幕密度
     */
    public static int dp2px(float dpValue) {
        return toPx(Resources.getSystem().getDisplayMetrics().density, dpValue);
    }

    /**
     * dp 转 px，使用 context 的屏幕密度
     */
    public static int dp2px(Context context, float dpValue) {
        return toPx(context.getResources().getDisplayMetrics().density, dpValue);
    }

    private static int toPx(float density, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dpValue * density + 0.5f);
    }
}
