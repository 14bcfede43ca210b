/*
 * Runs the in-app update flow. checkUpdate compares the server version stored in SP_System_Util
 * with the installed versionName and, when the stored one is higher, starts this activity with a
 * FORCE_UPDATE flag. The activity asks the user to update, checks the install-unknown-apps
 * permission on Android O and later, then shows a progress dialog and starts DownloadService.
 * Progress, failure and success arrive as local broadcasts to the receiver registered in onCreate
 * and unregistered in onDestroy. Forced mode makes the dialogs non-cancelable, swallows Back, and
 * ends the process in finishActivity.
 */
package cn.com.jalvevex.update;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.jalvevex.R;
import cn.com.jalvevex.net.Utils;
import cn.com.jalvevex.utils.SP_System_Util;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.view.dialog.DialogCustom;

public class UpdateActivity extends AppCompatActivity {

   /**
    * Held in a field so checkInstallPermission can dismiss the previous permission dialog when it
    * runs again after returning from the settings screen.
    */
   private  DialogCustom dialogCheckInstallApkPermission;
    /**
     * Read once in onCreate. It decides cancelability, whether Back works and whether
     * finishActivity kills the process.
     */
    private boolean forceUpdate ;
    /**
     * Set only in showDownloadProgressDialog. It stays null until a download starts, which is why
     * the receiver null-checks it.
     */
    private ProgressBar progressBar;
    private TextView textView;

    /**
     * Handles the three actions added to the filter in onCreate, compared case-insensitively. Each
     * failure or success broadcast builds a new dialog on top of the progress dialog.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("DOWNLOAD_APK_FILE_PROGRESS".equalsIgnoreCase(action)) {
                //更新进度条
                int value = intent.getIntExtra("precent",0);
                if (progressBar != null) {
                    progressBar.setProgress(value);
                }
                if (textView != null) {
                    textView.setText(String.valueOf(value)+"%");
                }
            } else if ("DOWNLOAD_APK_FILE_ERROR".equalsIgnoreCase(action)) {
                //下载更新文件失败
                DialogCustom dialog = new DialogCustom(UpdateActivity.this);
                // Only in forced mode is the error dialog locked. Otherwise the user can dismiss
                // it with Back or an outside tap and stay on this screen.
                if (forceUpdate) {
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                }

                dialog.setTextColorTips(ThemeHelper.getColor(R.color.black));
                dialog.setTextColorTitle(ThemeHelper.getColor(R.color.black));
                dialog.setTextColorConfirm(ThemeHelper.getColor(R.color.black));
                dialog.setTextTitle("")
                        .setTextTip("下载更新文件失败,请稍候进入重试！")
                        .setTextConfirm("确认")
                        .setTextCancel("")
                        .setDialogCustomListener(new DialogCustom.DialogCustomListener() {
                            @Override
                            public void onConfirm(View v, DialogCustom dialog) {
                                // With forceUpdate this kills the process, so a failed forced
                                // download ends the whole app.
                                UpdateActivity.this.finishActivity();
                            }

                            @Override
                            public void onCancel(View v, DialogCustom dialog) {
                            }

                            @Override
                            public void onDismiss(DialogCustom dialog) {
                            }
                        }).show();
            } else if ("DOWNLOAD_APK_FILE_SUCCESS".equalsIgnoreCase(action)) {
                //下载更新文件成功 并安装
                final String apkPath = intent.getStringExtra("APK_PATH");
                DialogCustom dialog = new DialogCustom(UpdateActivity.this);
                dialog.setTextColorTips(ThemeHelper.getColor(R.color.black));
                dialog.setTextColorTitle(ThemeHelper.getColor(R.color.black));
                dialog.setTextColorConfirm(ThemeHelper.getColor(R.color.black));
                // Locked regardless of forceUpdate, so the only way out of this dialog is the
                // install button.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setTextTitle("")
                        .setTextTip("下载完成，点击安装更新!")
                        .setTextConfirm("安装")
                        .setTextCancel("")
                        .setDialogCustomListener(new DialogCustom.DialogCustomListener() {
                            @Override
                            public void onConfirm(View v, DialogCustom dialog) {
                                // The installer is started before finishActivity. In forced mode
                                // the process is killed right after the installer activity is
                                // launched.
                                UpdateActivity.this.startActivity(DownloadService.installApkIntent(apkPath));
                                UpdateActivity.this.finishActivity();
                            }

                            @Override
                            public void onCancel(View v, DialogCustom dialog) {
                            }

                            @Override
                            public void onDismiss(DialogCustom dialog) {
                            }
                        }).show();
            }
        }
    };

    /**
     * 检测更新，判断是否需要更新版本
     */
    public static void checkUpdate() {
        // Any exception from here on, including a null top activity or a missing package, is
        // swallowed by the catch below, and no update screen is shown.
        Activity topActivity = Utils.getTopActivity();
        try {
            PackageManager packageManager = topActivity.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(topActivity.getPackageName(), 0);
            String currentVersionName = packageInfo.versionName;

            // This is the server version, under key "version". An empty value means there is no
            // update info and the check stops. For example, stored "2.1" against installed "2.0.9"
            // gives compareVersion > 0, so the update screen opens.
            String version = SP_System_Util.getString("version");
            //本地版本号小于服务器版本号
            if (!TextUtils.isEmpty(version) && compareVersion(version, currentVersionName) > 0) {
                // Only the exact string "1" selects forced update. Any other value takes the
                // optional branch.
                String isMustUpdate = SP_System_Util.getString("isMustUpdate");
                //强制更新
                if (isMustUpdate.equals("1")) {
                    // The forced path opens the screen only when a download url is stored. The
                    // optional path does not check the url.
                    if (!TextUtils.isEmpty(SP_System_Util.getString("url"))) {
                        Intent intent = new Intent(topActivity,UpdateActivity.class);
                        intent.putExtra("FORCE_UPDATE",true);
                        topActivity.startActivity(intent);
                    }
                } else {
                    //不强制更新
                    Intent intent = new Intent(topActivity,UpdateActivity.class);
                    intent.putExtra("FORCE_UPDATE",false);
                    topActivity.startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 按数字逐段比较版本号
     */
    public static int compareVersion(String a, String b) {
        // Compares numerically part by part, and missing parts count as 0. "1.10" vs "1.9": the
        // first parts are equal, then 10 > 9, so the result is 1. "1.0" vs "1" gives 0, where a
        // plain string comparison would differ.
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? versionPart(x[i]) : 0;
            long q = i < y.length ? versionPart(y[i]) : 0;
            if (p != q) {
                return p > q ? 1 : -1;
            }
        }
        return 0;
    }

    /**
     * Takes only the leading digits after trimming, so "3-beta" yields 3 and "rc1" yields 0.
     */
    private static long versionPart(String s) {
        long n = 0;
        for (char c : s.trim().toCharArray()) {
            if (c < '0' || c > '9') {
                break;
            }
            n = n * 10 + (c - '0');
        }
        return n;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag defaults to false when the activity is started without the extra.
        forceUpdate =  getIntent().getBooleanExtra("FORCE_UPDATE",false);
        //接收下载apk文件的消息
        IntentFilter intentFilter = new IntentFilter("DOWNLOAD_APK_FILE_PROGRESS");
        intentFilter.addAction("DOWNLOAD_APK_FILE_ERROR");
        intentFilter.addAction("DOWNLOAD_APK_FILE_SUCCESS");
        // Registered before the first dialog appears, so no broadcast from the download this
        // screen starts can be missed. The matching unregister is in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
        showUpdateDialog();
    }

    @Override
    public void onBackPressed() {
        // In forced mode Back does nothing, so the user cannot leave the update screen.
        if (!forceUpdate) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * 弹窗提示是否需要下载更新最新版本
     */
    private void showUpdateDialog() {
        DialogCustom dialog = new DialogCustom(this);
        // Forced mode blocks dismissal and gives the cancel button an empty label. The optional
        // mode labels it "取消".
        if(forceUpdate) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTextCancel("");
        } else {
            dialog.setTextCancel("取消");
        }
        dialog.setTextColorCancel(ThemeHelper.getColor(R.color.black));
        String content = SP_System_Util.getString("content");
        dialog.setTextColorTips(ThemeHelper.getColor(R.color.black));
        dialog.setTextColorTitle(ThemeHelper.getColor(R.color.black));
        dialog.setTextColorConfirm(ThemeHelper.getColor(R.color.black));
        dialog.setTextTitle("检测到新版本,是否现在更新")
                .setTextTip(content)
                .setTextConfirm("更新")
                .setDialogCustomListener(new DialogCustom.DialogCustomListener() {

                    @Override
                    public void onCancel(View v, DialogCustom dialog) {
                        //不更新
                        if (!forceUpdate) {
                            // Only the optional mode closes the screen on cancel. In forced mode
                            // the prompt stays.
                            finish();
                        }
                    }

                    @Override
                    public void onConfirm(View v, DialogCustom dialog) {
                        //更新
                        checkInstallPermission();
                    }

                    @Override
                    public void onDismiss(DialogCustom dialog) {
                    }
                });
        dialog.show();
    }

    /**
     * 检测当前设备是否可以直接安装apk
     * android 8.0需要到设置中设置允许安装未知应用
     */
    private void checkInstallPermission(){
        // After returning from settings this method runs again, so the earlier permission dialog
        // is closed first to avoid stacking a second one.
        if (dialogCheckInstallApkPermission != null) {
            dialogCheckInstallApkPermission.dismiss();
        }
        // Before Android O there is no per-app unknown-sources permission to check, so the
        // download starts directly.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if(getPackageManager().canRequestPackageInstalls()) {
                //已经具备安装未知应用权限
                downloadApk();
            } else {
                //没有获取安装未知应用权限 跳转授权弹框
                dialogCheckInstallApkPermission = new DialogCustom(this);
                if (forceUpdate) {
                    dialogCheckInstallApkPermission.setCancelable(false);
                    dialogCheckInstallApkPermission.setCanceledOnTouchOutside(false);
                }
                dialogCheckInstallApkPermission.setTextColorTips(ThemeHelper.getColor(R.color.black));
                dialogCheckInstallApkPermission.setTextColorTitle(ThemeHelper.getColor(R.color.black));
                dialogCheckInstallApkPermission.setTextColorConfirm(ThemeHelper.getColor(R.color.black));
                dialogCheckInstallApkPermission.setTextTip("升级安装新版本需要安装权限,请先授权!")
                        .setTextTitle("提示")
                        .setTextConfirm("通过")
                        .setTextCancel("")
                        .setDialogCustomListener(new DialogCustom.DialogCustomListener() {
                            @Override
                            public void onConfirm(View v, DialogCustom dialog) {
                                //未获有安装未知应用权限 跳转授权弹框
                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                                intent.setData(Uri.parse("package:"+getPackageName()));
                                // Request code 613 is the one onActivityResult looks for to re-run
                                // this check.
                                startActivityForResult(intent,613);
                            }

                            @Override
                            public void onCancel(View v, DialogCustom dialog) {
                            }

                            @Override
                            public void onDismiss(DialogCustom dialog) {
                            }
                        }).show();
            }
        } else {
            downloadApk();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check is re-run whatever resultCode the settings screen returns.
        // canRequestPackageInstalls then decides: it either downloads or shows the permission
        // dialog again.
        if (requestCode == 613) {//只针对安装权限
            checkInstallPermission();
        }
    }

    /**
     * 下载新版本apk文件
     */
    private void downloadApk() {
        // The progress dialog is built first so progressBar and textView are set before the
        // service can send progress broadcasts.
        showDownloadProgressDialog();
        DownloadService.startService(this);
    }

    /**
     * 显示文件下载进度框
     */
    private void showDownloadProgressDialog() {
        // No dialog is shown on an activity that is already finishing.
        if (isFinishing()) {
            return;
        }
        View view = View.inflate(this,R.layout.dialog_progress,null);
        progressBar = view.findViewById(R.id.progressbar);
        textView = view.findViewById(R.id.textView);
        DialogCustom dialog = new DialogCustom(this);
        if (forceUpdate) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setTextColorTips(ThemeHelper.getColor(R.color.black));
        // Both button labels are empty, and in forced mode dismissal is blocked, so the progress
        // view stays up while the download runs.
        dialog.setCustomView(view).setTextTitle("").setTextTip("努力更新中...").setTextCancel("").setTextConfirm("");
        dialog.show();
    }

    /**
     * 若是强制更新则关闭进程和结束当前页面
     * 若不是  则只结束当前页面
     */
    private void finishActivity() {
        // The activity is finished first. Only forced mode then releases resources and terminates
        // the process, so the app cannot keep running on the old version.
        finish();
        if (forceUpdate) {
            //退出并关闭服务和相关资源
            Utils.releaseAllResources(this);
            //结束当前进程
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }
}
