/*
 * Downloads an update package in the background and reports it through one notification and local
 * broadcasts. startService reads the URL from SP_System_Util and starts the service.
 * onStartCommand stores the URL, and startDownload, guarded by the static isDownload flag, shows
 * the notification and spawns a thread that runs a blocking DownloadTask into the external cache's
 * apk folder. Callbacks and thread errors arrive off the main thread and reach mHandler as
 * messages: 0 finished, 1 progress, 2 failed. On 0 or 2 the handler clears isDownload and stops
 * the service.
 */
package cn.com.jalvevex.update;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvevex.MyApplication;
import cn.com.jalvevex.R;
import cn.com.jalvevex.utils.SP_System_Util;

import com.apkfuns.logutils.LogUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

import java.io.File;
import java.io.IOException;

public class DownloadService extends Service {

    /**
     * Fixed id, so every notify call replaces the same notification instead of adding another.
     */
    private int downloadNotificationID = 35;
    /**
     * Built by setUpNotification before the download thread starts, and reused by every mHandler
     * case.
     */
    private NotificationCompat.Builder builder;

    /**
     * Static so the guard holds across start requests; set in startDownload and cleared only when
     * mHandler handles message 0 or 2.
     */
    public static boolean isDownload = false;

    /**
     * Overwritten by each start command that has an intent; the retry intent in case 2 copies it
     * back into the "url" extra.
     */
    private String downloadUrl;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    private void setUpNotification() {
        builder = NotificationHelper.instance().getNotificationBuilder("新版本更新", "更新文件努力下载中...");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setSmallIcon(R.mipmap.ic_launcher);
        }
        // Ongoing keeps the user from dismissing it while downloading; cases 0 and 2 turn that
        // off.
        builder.setOngoing(true).setDefaults(Notification.FLAG_ONGOING_EVENT);
        builder.setPriority(NotificationCompat.PRIORITY_LOW);
        NotificationHelper.instance().notify(downloadNotificationID, builder.build());
    }


    public static void startService(Context ctx) {

        String downloadUrl = SP_System_Util.getString("url");
        // Fails with IllegalArgumentException when the stored "url" is null or empty, before any
        // service start.
        if (TextUtils.isEmpty(downloadUrl)) {
            throw new IllegalArgumentException("请传入下载地址");
        }
        Intent downloadIntent = new Intent(ctx, DownloadService.class);
        downloadIntent.setPackage(ctx.getPackageName());
        downloadIntent.putExtra("url", downloadUrl);
        ctx.startService(downloadIntent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent leaves the URL from the previous start in place.
        if (intent != null) {
            downloadUrl = intent.getStringExtra("url");
        }
        // Runs on every start command, but returns at once while isDownload is true, so only one
        // download thread exists.
        startDownload();
        return super.onStartCommand(intent, flags, startId);
    }

    private void startDownload() {

        if (isDownload) {
            return;
        }
        isDownload = true;
        setUpNotification();

        new Thread() {
            @Override
            public void run() {
                // Any exception in building the path or running the task becomes message 2, posted
                // after 1.5 s.
                try {

                    // 从下载地址取出文件名
                    String apkName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
                    @SuppressLint("SdCardPath") File outDir = getExternalCacheDir();
                    File applicationFile = new File(outDir, "apk");
                    if (!applicationFile.exists()) {
                        applicationFile.mkdirs();
                    }
                    // apkName is the text after the last slash, e.g. ".../release/app.apk" gives
                    // "app.apk"; with no slash lastIndexOf is -1 and the whole URL is used.
                    File outputFile = new File(applicationFile, apkName);
                    // Blocks this thread until the task ends, because execute runs the download
                    // synchronously.
                    downloadUpdateFile(downloadUrl, outputFile);
                } catch (Exception e) {
                    Log.e(" Exception", "Exception:" + e.getMessage());
                    e.printStackTrace();
                    Message message = mHandler.obtainMessage();
                    message.what = 2;
                    message.obj = e;
                    // The exception rides in obj, but case 2 does not read it.
                    mHandler.sendMessageDelayed(message, 1500);
                }
            }
        }.start();
    }

    private void downloadUpdateFile(String apkUrl, File outputFile) throws Exception {
        LogUtils.d("downloadApk: " + apkUrl);
        LogUtils.d("downloadApk Name : " + outputFile.getAbsolutePath());
        // Uses one connection and limits progress callbacks to one per 500 ms. If a complete file
        // already exists at the target, the task ends as completed without downloading again.
        // Callbacks stay on the download thread, hence the hand-off to mHandler.
        DownloadTask task = new DownloadTask.Builder(apkUrl, outputFile.getParent(), outputFile.getName()).setFilename(outputFile.getName()).setConnectionCount(1).setMinIntervalMillisCallbackProcess(500).setPassIfAlreadyCompleted(true).setAutoCallbackToUIThread(false).build();
        task.execute(new DownloadListener1() {
            @Override
            public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {

            }

            @Override
            public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {

            }

            @Override
            public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {

            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {

                // Percent truncated toward zero: 2,500,000 of 10,000,000 bytes gives 0.25 × 100 =
                // 25.
                int progress = Float.valueOf(((float) currentOffset / (float) totalLength) * 100).intValue();
                Message message = mHandler.obtainMessage();
                message.what = 1;
                message.arg1 = progress;
                mHandler.sendMessage(message);
            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {

                // Only EndCause.COMPLETED counts as success; every other cause, cancel included,
                // takes the failure path.
                if (cause == EndCause.COMPLETED) {
                    File outputFile = task.getFile();
                    String filePath = outputFile.getAbsolutePath();
                    // Sets permissions before the main thread builds the install intent for this
                    // path.
                    changeApkFileMode(new File(filePath));
                    Message message = mHandler.obtainMessage();
                    message.what = 0;
                    message.obj = filePath;
                    mHandler.sendMessageDelayed(message, 1500);
                } else {

                    Log.e(" Exception", "Exception:" + (realCause != null ? realCause.getMessage() : cause));
                    Message message = mHandler.obtainMessage();
                    message.what = 2;
                    // Carries the nested cause of realCause, possibly null; case 2 never reads
                    // obj.
                    message.obj = realCause != null ? realCause.getCause() : null;
                    mHandler.sendMessageDelayed(message, 1500);
                }
            }
        });


    }

    private void changeApkFileMode(File file) {
        try {
            // Mode 755 lets other users enter the folder, and 644 lets them read the file. The
            // chmod processes are started and not awaited.
            String parentDir = "chmod 755 " + file.getParent();
            Runtime.getRuntime().exec(parentDir);
            String filePath = "chmod 644 " + file.getAbsolutePath();
            Runtime.getRuntime().exec(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns null when apkPath does not exist; otherwise returns an ACTION_VIEW intent typed as a
     * package archive, with NEW_TASK so it can start from a non-activity context.
     */
    public static Intent installApkIntent(String apkPath) {

        File file = new File(apkPath);

        if (!file.exists()) return null;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // From N on, file Uris passed to other apps are rejected, so the file goes through
        // FileProvider under "<package>.fileProvider". That authority must match a declared
        // provider covering the external cache path, and the receiver gets read access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            String packageName = MyApplication.getInstance().getPackageName();
            String authority = packageName + ".fileProvider";
            Uri contentUri = FileProvider.getUriForFile(MyApplication.getInstance(), authority, file);
            LogUtils.tag("download").d(contentUri);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        return intent;
    }

    /**
     * No looper is passed, so it binds to the thread constructing the service, the main one.
     * Notification updates and stopSelf therefore run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // 下载完成
                    String apkPath = (String) msg.obj;
                    LogUtils.d("downloadFinish: " + apkPath);
                    // Makes the notification tappable and no longer ongoing; the tap opens the
                    // installer through request code 100.
                    builder.setContentText("下载成功,点击安装").setProgress(0, 0, false).setOngoing(false).setAutoCancel(false).setDefaults(Notification.DEFAULT_LIGHTS);
                    Intent installIntent = installApkIntent(apkPath);
                    PendingIntent installIntentPending = PendingIntent.getActivity(DownloadService.this.getApplicationContext(), 100, installIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    builder.setContentIntent(installIntentPending);
                    NotificationHelper.instance().notify(downloadNotificationID, builder.build());
                    sendDownloadSuccess(apkPath);
                    // Clearing the flag before stopSelf lets the next startService begin a fresh
                    // download.
                    isDownload = false;
                    stopSelf();
                    break;
                case 1:

                    int progress = msg.arg1;
                    // 下载中
                    builder.setProgress(100, progress, false).setDefaults(Notification.DEFAULT_LIGHTS).setSound(null);
                    NotificationHelper.instance().notify(downloadNotificationID, builder.build());
                    sendDownloadProgress(progress);
                    break;
                case 2:
                    // 下载失败
                    builder.setContentText("下载失败了,再试一次").setProgress(0, 0, false).setOngoing(false).setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL);
                    Intent justIntent = new Intent(DownloadService.this.getApplicationContext(), DownloadService.class);
                    justIntent.putExtra("url", downloadUrl);
                    PendingIntent justPendingIntent = PendingIntent.getService(DownloadService.this.getApplicationContext(), 101, justIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    builder.setContentIntent(justPendingIntent);
                    NotificationHelper.instance().notify(downloadNotificationID, builder.build());
                    sendDownloadError();
                    isDownload = false;
                    stopSelf();
                    break;
            }
        }
    };

    /**
     * 广播下载失败
     */
    private void sendDownloadError() {
        Intent intent = new Intent();
        intent.setAction("DOWNLOAD_APK_FILE_ERROR");
        // Local broadcasts reach only receivers registered with LocalBroadcastManager in this
        // process; this one has no extras.
        LocalBroadcastManager.getInstance(DownloadService.this).sendBroadcast(intent);
    }

    /**
     * 广播下载成功
     */
    private void sendDownloadSuccess(String path) {
        Intent intent = new Intent();
        intent.setAction("DOWNLOAD_APK_FILE_SUCCESS");
        // Receivers read the finished file path from "APK_PATH".
        intent.putExtra("APK_PATH", path);
        LocalBroadcastManager.getInstance(DownloadService.this).sendBroadcast(intent);
    }

    /**
     * 广播下载进度
     */
    private void sendDownloadProgress(int progress) {
        Intent intent = new Intent();
        intent.setAction("DOWNLOAD_APK_FILE_PROGRESS");
        // Percent 0–100 under the key "precent", as receivers must spell it.
        intent.putExtra("precent", progress);
        LocalBroadcastManager.getInstance(DownloadService.this).sendBroadcast(intent);
    }
}
