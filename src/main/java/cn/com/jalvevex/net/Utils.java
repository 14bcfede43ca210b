/*
 * Keeps process-wide Android helpers around one stored Application. init saves it and registers a
 * lifecycle listener that appends each created Activity to sActivityList, removes it on destroy,
 * and remembers the last resumed one through a weak reference. getTopActivity, the finish methods
 * and releaseAllResources read that shared state, so init must run before they can see any
 * activity. A main-looper Handler backs the UI-thread posting helpers, and clearCacheFolder is a
 * separate recursive delete by file age.
 */
package cn.com.jalvevex.net;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;

import cn.com.jalvevex.MainActivity;
import cn.com.jalvevex.update.DownloadService;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class Utils {
    @SuppressLint("StaticFieldLeak")
    private static Application sApplication;

    /**
     * Works depth first: a subdirectory is emptied by the recursive call before its own age is
     * tested. The result counts only deletes that succeeded, summed over all levels, and is 0 for
     * a null or non-directory dir.
     */
    public static int clearCacheFolder(File dir, int numDays) {
        if (dir != null) {
            Log.i("Info", "dir:" + dir.getAbsolutePath());
        }
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {

            try {
                File[] files = dir.listFiles();
                int length = files.length;
                for (int i = 0; i < length; ++i) {
                    File child = files[i];
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, numDays);
                    }
                    // The cutoff is now minus numDays whole days in milliseconds, computed in
                    // long. For numDays 7 that is 7 × 86,400,000 = 604,800,000 ms back; with
                    // numDays 0, anything modified before now qualifies.
                    if (child.lastModified() < (new Date()).getTime() - (long) numDays * 24L * 3600L * 1000L) {
                        Log.i("", "file name:" + child.getName());
                        if (child.delete()) {
                            ++deletedFiles;
                        }
                    }
                }
            } catch (Exception e) {
                // An exception stops the scan of this directory and returns the count so far;
                // files already deleted stay deleted.
                Log.e("Info", String.format("Failed to clean the cache, result %s", e.getMessage()));
            }
        }
        return deletedFiles;
    }

    private static void logLiftcycle(Activity activity, String prefix) {
    }

    /**
     * Until this runs, getApp throws and the activity list stays empty.
     */
    public static void init(Application app) {
        Utils.sApplication = app;
        app.registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whichever
     * thread posts it.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    public static Application getApp() {
        if (sApplication != null) {
            return sApplication;
        }
        throw new NullPointerException("u should baseInit first");
    }

    static WeakReference<Activity> sTopActivityWeakRef;
    /**
     * Kept in creation order, and entries stay until onActivityDestroyed removes them, so the last
     * element is the newest live activity.
     */
    static List<Activity> sActivityList = new LinkedList<>();

    private static Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, @Nullable Bundle savedInstanceState) {
            logLiftcycle(activity, "onActivityCreated ");
            sActivityList.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            logLiftcycle(activity, "onActivityStarted ");
        }

        @Override
        public void onActivityResumed(Activity activity) {
            logLiftcycle(activity, "onActivityResumed ");
            setTopActivityWeakRef(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            logLiftcycle(activity, "onActivityPaused ");
        }

        @Override
        public void onActivityStopped(Activity activity) {
            logLiftcycle(activity, "onActivityStopped ");
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            logLiftcycle(activity, "onActivitySaveInstanceState ");
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            logLiftcycle(activity, "onActivityDestroyed ");
            sActivityList.remove(activity);
        }
    };

    private static void setTopActivityWeakRef(Activity activity) {
        // Replaces the reference only when a different activity resumes.
        if (sTopActivityWeakRef == null || !activity.equals(sTopActivityWeakRef.get())) {
            sTopActivityWeakRef = new WeakReference<>(activity);
        }
    }

    /**
     * Prefers the last resumed activity while it is still reachable, then the newest entry in
     * sActivityList, else null. Example: A resumed, B created but not yet resumed → A; if A has
     * been collected → B.
     */
    public static Activity getTopActivity() {
        return sTopActivityWeakRef != null ?
                sTopActivityWeakRef.get() == null ?
                        sActivityList.size() > 0 ?
                                sActivityList.get(sActivityList.size() - 1) : null
                        : sTopActivityWeakRef.get()

                : sActivityList.size() > 0 ?
                sActivityList.get(sActivityList.size() - 1) : null;
    }

    /**
     * 清空和finish所有的Activity
     */
    public static void finishAllActivities() {
        finishAllActivities(false);
    }

    /**
     * 清空和finish所有的Activity
     */
    public static void finishAllActivities(boolean isLoadAnim) {
        // Walks newest first and finishes all but MainActivity instances. With isLoadAnim false,
        // each activity, MainActivity included, gets overridePendingTransition(0, 0) so no
        // transition plays. The list only shrinks later in onActivityDestroyed, so indexes stay
        // valid during the loop.
        List<Activity> activities = sActivityList;
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.getClass().equals(MainActivity.class)) {
                activity.finish();
            }
            if (!isLoadAnim) {
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * 关闭所有Activity
     */
    public static void finishAllOneActivities(boolean isLoadAnim) {
        // Same walk as finishAllActivities(boolean) but with no class exempted.
        List<Activity> activities = sActivityList;
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            activity.finish();
            if (!isLoadAnim) {
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * 切换到主线程
     */
    public static void runOnUiThread(Runnable runnable) {
        // Always queues, so a caller already on the main thread still sees the runnable run after
        // it returns.
        handler.post(runnable);
    }

    /**
     * 延迟切换到主线程
     */
    public static void runOnUiThreadDelay(Runnable runnable, long delayMils) {
        handler.postDelayed(runnable, delayMils);
    }

    /**
     * 退出，释放资源
     */
    public static void releaseAllResources(Context act) {

        // Stops the download service, cancels everything on the dispatcher from OkHttpCustomUtil,
        // then finishes activities. One catch covers all three, so an exception in an early step
        // skips the later ones without notice.
        try {
            act.stopService(new Intent(act, DownloadService.class));
            OkHttpCustomUtil.getInstance().dispatcher().cancelAll();
            Utils.finishAllActivities();
        } catch (Exception e) {
        }
    }

}
