/*
 * Wraps the application context to create and post notifications on a single channel with id
 * "default". instance() builds one shared helper from MyApplication.getInstance() on first use.
 * Its constructor registers the channel on Android O and later, and getManager caches the
 * NotificationManager used by notify and cancel. Builders from getNotificationBuilder are bound to
 * that channel id, which DownloadService uses for all of its notifications.
 */
package cn.com.jalvevex.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import cn.com.jalvevex.MyApplication;
import cn.com.jalvevex.R;

public class NotificationHelper extends ContextWrapper {

    private NotificationManager manager;

    /**
     * Builds the helper on the first call and returns that same object on every later call.
     */
    public static NotificationHelper instance() {
        if (notificationHelper == null) {
            notificationHelper = new NotificationHelper(MyApplication.getInstance());
        }
        return notificationHelper;
    }

    private static NotificationHelper notificationHelper;

    public NotificationHelper(@NonNull Context base) {
        super(base);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel importance governs from O on, so IMPORTANCE_LOW keeps these notifications
            // silent whatever defaults a builder sets.
            NotificationChannel defaultChannel = new NotificationChannel(PRIMARY_CHANEL, "primary chanel", NotificationManager.IMPORTANCE_LOW);
            defaultChannel.setLightColor(Color.GREEN);
            defaultChannel.setLockscreenVisibility(0);
            getManager().createNotificationChannel(defaultChannel);
        }
    }

    private static final String PRIMARY_CHANEL = "default";


    public NotificationCompat.Builder getNotificationBuilder(String title, String content) {
        // Auto-cancel and DEFAULT_ALL are only starting values; DownloadService overrides ongoing,
        // auto-cancel and defaults per state.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, PRIMARY_CHANEL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setSmallIcon(R.mipmap.ic_launcher)// 设置状态栏内的小图标
                    .setContentTitle(title)// 设置标题
                    .setTicker(title)
                    .setAutoCancel(true)
                    .setContentText(content).setDefaults(Notification.DEFAULT_ALL);// 设置内容
        } else {
            builder.setSmallIcon(R.mipmap.ic_launcher)// 设置状态栏内的小图标
                    .setContentTitle(title)// 设置标题
                    .setTicker(title)
                    .setAutoCancel(true)
                    .setContentText(content).setDefaults(Notification.DEFAULT_ALL);// 设置内容
        }
        return builder;
    }

    /**
     * Reusing an id updates that notification in place rather than posting a new one.
     */
    public void notify(int id, Notification notification) {
        getManager().notify(id, notification);
    }

    public void cancel(int id) {
        getManager().cancel(id);
    }

    public void cancelAll() {
        getManager().cancelAll();
    }

    private NotificationManager getManager() {
        // Looked up once and reused by notify, cancel and cancelAll.
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    /**
     * Does nothing below O; from O on opens this app's notification settings page.
     */
    public void goToNotificationSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            // 从非Activity的Context启动需要新任务栈
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Opens the settings page of one channel, e.g. "default" for the channel created here.
     */
    public void goToNotificationSettings(String channel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, channel);
            // 从非Activity的Context启动需要新任务栈
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

}
