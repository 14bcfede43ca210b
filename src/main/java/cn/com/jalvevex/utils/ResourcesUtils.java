/*
 * Keeps the application context in a static field so that string resources can be read without
 * passing a Context around. init must run before any getter.
 */
package cn.com.jalvevex.utils;

import android.content.Context;
import android.content.res.Resources;

public class ResourcesUtils {

    private static Context context;

    private ResourcesUtils() {
        // Throwing here also blocks instantiation through reflection.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 初始化ResourcesUtils
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        // Stores the application context rather than the one given, so an activity passed in is
        // not kept.
        ResourcesUtils.context = context.getApplicationContext();
    }

    /**
     * 获取ApplicationContext
     *
     * @return ApplicationContext
     */
    public static Context getContext() {
        if (context != null) return context;
        // Any getter called before init ends here with a NullPointerException.
        throw new NullPointerException("u should init first");
    }

    /**
     * 获取Resource
     *
     * @return Resource
     */
    public static Resources getResource() {
        return getContext().getResources();
    }


    /**
     * 获取文字
     *
     * @param id 文字Id
     * @return 对应Id的文字
     */
    public static String getString(int id) {
        return getResource().getString(id);
    }
}
