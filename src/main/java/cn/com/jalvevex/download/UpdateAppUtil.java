/*
 * Reads the installed app's own version code from PackageManager, and returns 0 if the package
 * lookup throws NameNotFoundException. updateApp hands getAPPServerVersion a VersionCallBack, the
 * interface through which a server-side VersionInfo is passed back.
 */
package cn.com.jalvevex.download;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.icu.util.VersionInfo;

public class UpdateAppUtil {

    /**
     * 获取当前本地apk的版本
     */
    public static int getAPPLocalVersion(Context mContext) {
        int currentVersion = 0;
        PackageManager manager = mContext.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(mContext.getPackageName(), 0);
            String versionName = info.versionName;
            // versionCode is the integer that orders builds, so it is the value this method
            // returns.
            currentVersion = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return currentVersion;
    }

    public static void updateApp(final Context mContext) {
        getAPPServerVersion(mContext, new VersionCallBack() {
            @Override
            public void callBack(VersionInfo versionInfo) {
            }
        });
    }

    public static void getAPPServerVersion(final Context mContext, final VersionCallBack callBack) {
    }

    public interface VersionCallBack {
        void callBack(VersionInfo versionInfo);
    }
}
