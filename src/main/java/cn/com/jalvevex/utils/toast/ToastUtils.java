/*
 * Shows short toasts from any thread, keeping the Application set by init for the overload that
 * takes no context. Both public entry points end in the private show, which shows the toast at
 * once on the main thread and otherwise posts it to a Handler on the main looper.
 */
package cn.com.jalvevex.utils.toast;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 吐司：init 之后在任意线程都可调用，显示切到主线程。
 */
public class ToastUtils {

    private static Application sApplication;
    /**
     * Bound to the main looper when the class loads, so posted toasts run on the UI thread
     * whatever thread called show.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    /**
     * Throws IllegalStateException before init.
     */
    public static void show(CharSequence text) {
        if (sApplication == null) {
            throw new IllegalStateException("ToastUtils is not initialized");
        }
        show(sApplication, text);
    }

    /**
     * 用给定的 context 显示短吐司
     */
    public static void s(Context context, CharSequence text) {
        // Using the application context keeps the toast from holding a reference to an Activity.
        show(context.getApplicationContext(), text);
    }

    private static void show(final Context context, final CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            // Off the main thread the toast appears later, after the call has already returned.
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
