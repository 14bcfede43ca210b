/*
 * Reports the system language, available locales, OS release, device model and brand, and the IMEI
 * through static getters. getAndroidId resolves one device identifier by trying four sources in a
 * fixed order. It caches the first non-empty result in a static field, so later calls skip the
 * lookups.
 */
package cn.com.jalvevex.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.github.gzuliyujiang.oaid.DeviceIdentifier;

import java.util.Locale;

public class SystemUtil {

    /**
     * Cache for getAndroidId; it stays empty until some source yields a non-empty id. All calls in
     * the process share it.
     */
    private static String androidId = "";

    // 获取系统语言
    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    // 获取系统所有语言
    public static Locale[] getSystemLanguageList() {
        return Locale.getAvailableLocales();
    }

    /*
     * 获取系统版本
     * */
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /*
     * 获取设备型号，如MI2SC
     * */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /*
     * 获取设备品牌，如Xiaomi
     * */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }


    /**
     * 获取AndroidID
     */
    public static String getAndroidId(Context context) {
        // A cached value is returned as is, even if it came from a fallback source such as OAID
        // rather than the Android ID.
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        String id = DeviceIdentifier.getAndroidID(context);
        if (!TextUtils.isEmpty(id)) {
            androidId = id;
            return androidId;
        }
        // Each fallback runs only when every earlier source returned null or an empty string.
        id = DeviceIdentifier.getOAID(context);
        if (!TextUtils.isEmpty(id)) {
            androidId = id;
            return androidId;
        }
        id = DeviceIdentifier.getWidevineID();
        if (!TextUtils.isEmpty(id)) {
            androidId = id;
            return androidId;
        }
        id = DeviceIdentifier.getClientId();
        if (!TextUtils.isEmpty(id)) {
            androidId = id;
            return androidId;
        }
        // When every source is empty, the cache is left empty, so the next call tries all four
        // sources again.
        return "";
    }

    public static String getIMEI(Context context) {
        return DeviceIdentifier.getIMEI(context);
    }
}
