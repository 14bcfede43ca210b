/*
 * Tells whether any of three map apps is installed by looking up each app's package name in the
 * package manager. One lazily created instance holds the application context for these lookups.
 */
package cn.com.jalvevex.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class MapAppCheckUtils {

    private static final String PACKAGE_AMAP = "com.autonavi.minimap"; //高德app
    private static final String PACKAGE_BAIDU_MAP = "com.baidu.BaiduMap";//百度app
    private static final String PACKAGE_TENCENT_MAP = "com.tencent.map";//腾讯app

    /**
     * This is created on first use. Later calls to getInstance return it whatever context they
     * pass.
     */
    private static MapAppCheckUtils instance;
    private final Context context;

    // 私有构造函数，禁止外部实例化
    private MapAppCheckUtils(Context context) {
        // 注意避免内存泄漏，使用Application Context或者局部变量
        this.context = context.getApplicationContext();
    }

    // 获取单例实例的静态方法
    public static MapAppCheckUtils getInstance(Context context) {
        // 延迟实例化
        if (instance == null) {
            instance = new MapAppCheckUtils(context);
        }
        return instance;
    }

    // 检查高德地图是否已安装
    public boolean isAMapInstalled() {
        return isPackageInstalled(PACKAGE_AMAP);
    }

    // 检查百度地图是否已安装
    public boolean isBaiduMapInstalled() {
        return isPackageInstalled(PACKAGE_BAIDU_MAP);
    }

    // 检查腾讯地图是否已安装
    public boolean isTencentMapInstalled() {
        return isPackageInstalled(PACKAGE_TENCENT_MAP);
    }

    // 检查包是否已安装
    private boolean isPackageInstalled(String packageName) {
        // A successful lookup means the package is installed. The returned info is ignored.
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is missing or not visible to this app reads as not installed.
            return false;
        }
    }
}
