/*
 * Holds two lazily created MMKV stores, one under the id configData and one under mediaData, so
 * cached media can be cleared without touching configuration. init must run first, because it sets
 * the MMKV root directory both stores are opened in.
 */
package cn.com.jalvevex.utils;

import android.content.Context;

import com.tencent.mmkv.MMKV;

public class MMKVUtil {

    private static MMKV mmkv;
    private static MMKV mmkvMedia;

    public static void init(Context context) {
        String rootDir = MMKV.initialize(context);
        System.out.println("mmkv root: " + rootDir);
    }

    public static MMKV getConfigInstance(){
        // The class lock is taken only while the field is still null, and the second check inside
        // stops two threads from both opening the store.
        if (mmkv == null) {
            synchronized (MMKVUtil.class) {
                if (mmkv == null) {
                    mmkv = MMKV.mmkvWithID("configData");
                }
            }
        }
        return mmkv;
    }

    public static MMKV getMediaInstance(){
        if (mmkvMedia == null) {
            synchronized (MMKVUtil.class) {
                if (mmkvMedia == null) {
                    mmkvMedia = MMKV.mmkvWithID("mediaData");
                }
            }
        }
        return mmkvMedia;
    }


}
