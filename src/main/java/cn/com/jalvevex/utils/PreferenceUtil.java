/*
 * Wraps the app's default SharedPreferences in a lazily created process-wide singleton. Its typed
 * getters fall back to a caller-given default, and each setter opens a fresh editor and commits
 * one change synchronously. The first getInstance call fixes which Context backs the store, and
 * contexts passed later are ignored.
 */
package cn.com.jalvevex.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceUtil {
    private static PreferenceUtil mPreferenceUtil;
    private SharedPreferences SP;

    private PreferenceUtil(Context context) {
        SP = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Double-checked creation: only the first caller's context is used, and the lock stops two
     * threads from both building an instance.
     */
    public static PreferenceUtil getInstance(Context context) {
        if (mPreferenceUtil == null) {
            synchronized (PreferenceUtil.class) {
                if (mPreferenceUtil == null) {
                    mPreferenceUtil = new PreferenceUtil(context);
                }
            }
        }
        return mPreferenceUtil;
    }

    /**
     * Returns a new editor on each call; changes made on it are lost unless the caller commits or
     * applies them.
     */
    public SharedPreferences.Editor getEditor() {
        return SP.edit();
    }

    public void putString(String key, String value) {
        // commit writes on the calling thread, and its boolean result is dropped here and in the
        // other setters.
        getEditor().putString(key, value).commit();
    }

    public String getString(String key, String defaultValue) {
        return SP.getString(key, defaultValue);
    }

    public void putInt(String key, int value) {
        getEditor().putInt(key, value).commit();
    }

    public int getInt(String key, int defaultValue) {
        return SP.getInt(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        getEditor().putBoolean(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return SP.getBoolean(key, defaultValue);
    }

    public void remove(String key) {
        getEditor().remove(key).commit();
    }

    public void clearPreferences() {
        getEditor().clear().commit();
    }
}
