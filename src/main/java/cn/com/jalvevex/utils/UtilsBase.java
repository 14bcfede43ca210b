/*
 * Reads the system status bar height from the platform dimen resource.
 */
package cn.com.jalvevex.utils;

import android.content.Context;

/**
 * 系统栏相关
 */
public class UtilsBase {

    private UtilsBase() {
    }

    /**
     * 状态栏高度（px），取不到时为 0
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is absent, which falls through to a height of
        // 0px.
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
