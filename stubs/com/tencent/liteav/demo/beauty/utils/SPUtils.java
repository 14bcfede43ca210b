/* Stand-in for the Tencent TRTC demo code (not served): small key-value store on the app's
 * SharedPreferences, one file per name. */
package com.tencent.liteav.demo.beauty.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class SPUtils {
    private static final String DEFAULT_NAME = "tuikit_demo_sp";
    private static final Map<String, SPUtils> INSTANCES = new HashMap<>();

    private final String name;

    private SPUtils(String name) {
        this.name = name;
    }

    public static SPUtils get() {
        return get(DEFAULT_NAME);
    }

    public static synchronized SPUtils get(String name) {
        SPUtils sp = INSTANCES.get(name);
        if (sp == null) {
            sp = new SPUtils(name);
            INSTANCES.put(name, sp);
        }
        return sp;
    }

    public int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public float getFloat(String key, float defaultValue) {
        return prefs().getFloat(key, defaultValue);
    }

    public void putFloat(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
    }

    // Looked up on each use, so the store follows the running application.
    private SharedPreferences prefs() {
        return currentApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
