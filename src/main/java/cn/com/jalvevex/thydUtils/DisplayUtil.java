/*
 * Forces the font scale of a context's resources to 1, so text ignores the system font size
 * setting.
 */
package cn.com.jalvevex.thydUtils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * 界面字体不随系统字体大小缩放
 */
public class DisplayUtil {

    public static void setDefaultDisplay(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Skips the update when the scale is already 1. updateConfiguration changes these
        // resources in place.
        if (configuration.fontScale != 1f) {
            configuration.fontScale = 1f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
