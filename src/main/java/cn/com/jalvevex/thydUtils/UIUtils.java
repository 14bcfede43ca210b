/*
 * Keeps the application Context in a static field for helpers such as dp2Px, BitmapUtils and
 * UTLIS, so init must run before any of them is used. Also checks an activity theme's window flags
 * and can clear a fixed orientation through reflection.
 */
package cn.com.jalvevex.thydUtils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;

import java.lang.reflect.Field;

/**
 * 界面工具：保存应用 Context（BaseActivity 在 onCreate 中调用 init），dp 转 px，
 * 以及 Android 8.0 上透明/浮动界面不能固定方向的处理。
 */
public class UIUtils {

    private static Context mContext;

    public static void init(Context context) {
        // Stores the application context rather than the passed one, so the static field does not
        // keep an Activity alive.
        mContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return mContext;
    }

    public static int dp2Px(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 is 27.5 + 0.5 = 28 px.
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 主题是否为透明（windowIsTranslucent）或浮动（windowIsFloating）窗口
     */
    public static boolean isTranslucentOrFloating(Activity activity) {
        // attributes in ascending id order, as obtainStyledAttributes requires
        TypedArray ta = activity.obtainStyledAttributes(new int[]{android.R.attr.windowIsFloating, android.R.attr.windowIsTranslucent});
        // Index 0 is windowIsFloating and index 1 is windowIsTranslucent, matching the array
        // order. A missing attribute defaults to false.
        boolean result = ta.getBoolean(0, false) || ta.getBoolean(1, false);
        ta.recycle();
        return result;
    }

    /**
     * 把界面的方向改为不指定，免得透明界面在 Android 8.0 上因固定方向而崩溃
     */
    public static void fixOrientation(Activity activity) {
        try {
            // Reads a private framework field. If the field is absent or cannot be accessed, the
            // exception is logged and the orientation stays unchanged.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(activity);
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
