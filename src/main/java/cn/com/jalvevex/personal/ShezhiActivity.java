/*
 * A settings screen whose rows open the about, profile, feedback and change-password screens, log
 * the user out, or run a version check. Most rows check the app-wide login flag on
 * CustomApplication. A logged-out tap on the profile row is also sent to LoginActivity, while
 * feedback and password only show a notice. Logout calls the server, and its callback wipes the
 * stored login and user data, re-initialises OkGo with an empty Authorization header, clears the
 * flag and closes the screen. showTwo, downloadApk and deleteLocal make up an update path: a
 * dialog whose confirm button removes any old APK and queues a new download with the system
 * DownloadManager.
 */
package cn.com.jalvevex.personal;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.R;
import cn.com.jalvevex.thydBaseActivity.BaseActivity;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;
import cn.com.jalvevex.thydUtils.SharedPreUtils;
import cn.com.jalvevex.thydUtils.UTLIS;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import java.io.File;

public class ShezhiActivity extends BaseActivity {
    private RelativeLayout mi_guanyu;
    private RelativeLayout mi_tuchulongins;
    private RelativeLayout mi_info_updata;
    private RelativeLayout mi_vis_updata;
    private RelativeLayout updata_mima;
    private RelativeLayout yiji_fankun;
    /**
     * SDFILE is the app folder under the shared external storage root. APK_PATH_ABSOULT is its apk
     * subfolder as an absolute path, used for deleting. APK_PATH is the same subfolder relative to
     * the public root, which is the form setDestinationInExternalPublicDir takes.
     */
    public static final String SDFILE = Environment.getExternalStoragePublicDirectory("") + File.separator+ "hnlx/gt/";
    public static final String APK_PATH_ABSOULT = SDFILE + "apk"+File.separator;
    public static final String APK_PATH = "hnlx/gt/apk"+File.separator;
    private ImageButton mishezhis_tc;
    /**
     * The builder is kept in a field so that Destroys can drop it, and with it the builder's
     * reference to this activity.
     */
    private AlertDialog.Builder builder;

    @Override
    public int getLayoutID() {
        return R.layout.shezhi_view;
    }

    @Override
    public void initView() {
        updata_mima = findView(R.id.updata_mima);
        yiji_fankun = findView(R.id.yiji_fankun);
        mi_info_updata = findView(R.id.mi_info_updata);
        mi_vis_updata = findView(R.id.mi_vis_updata);
        mi_guanyu = findView(R.id.mi_guanyu);
        mi_tuchulongins = findView(R.id.mi_tuchulongins);
        mishezhis_tc = findView(R.id.mishezhis_tc);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

        mi_guanyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),RegardActivity.class);
                startActivity(intent);
            }
        });
        mi_tuchulongins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // USERLOGIN is the app-wide login flag. A logout request is only sent when the
                // flag is set; otherwise the user sees a not-logged-in notice and stays on this
                // screen.
                if (CustomApplication.USERLOGIN) {
                    OkGoNetRequest<String> request = new OkGoNetRequest<>(getApplicationContext());
                    request.outlongin("http://www.service.example/auth/logout", new OkGoNetRequest.OnoutLoginListener() {
                        @Override
                        public void onResult(String s) {
                            // The stored login data is cleared first, before the HTTP client is
                            // reset.
                            SharedPreUtils.getSharedPreUtils().setOutLoginInfo(getApplicationContext());
                            // OkGo is re-initialised with a blank Authorization common header, so
                            // later requests carry an empty value instead of the old token. A
                            // cache time of -1 and three retries are set in the same chain.
                            HttpHeaders headers = new HttpHeaders();
                            headers.put("Authorization", "");
                            OkGo.getInstance().init(CustomApplication.mApplication)
                                    .setCacheTime(-1)
                                    .setRetryCount(3)
                                    .addCommonHeaders(headers);
                            // The flag and the in-memory user are cleared after the client reset.
                            // The persisted user info is then removed, a success toast is shown
                            // and the screen closes.
                            CustomApplication.USERLOGIN = false;

                            CustomApplication.userInfo = null;
                            SharedPreUtils.getSharedPreUtils().setOutUserInfo(getApplicationContext());
                            Toast.makeText(getApplicationContext(), "退出成功了", Toast.LENGTH_LONG).show();
                            finish();
                        }
                    });
                } else {
                    UTLIS.show("未登录，请先登录");

                }
            }
        });
        mishezhis_tc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShezhiActivity.this.finish();
            }
        });
        mi_info_updata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the feedback and password rows, a logged-out tap here also opens
                // LoginActivity after the notice.
                if (CustomApplication.USERLOGIN) {
                    Intent intent = new Intent(getApplicationContext(), UserInfoActivity.class);
                    startActivity(intent);
                } else {
                    UTLIS.show("未登录，请先登录");
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        yiji_fankun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CustomApplication.USERLOGIN) {
                    Intent intent = new Intent(getApplicationContext(), YijianActivity.class);
                    startActivity(intent);
                } else {
                    UTLIS.show("未登录，请先登录");
                }
            }
        });
        mi_vis_updata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVersion(getApplicationContext());
                Toast.makeText(ShezhiActivity.this, "已经是最新版本", Toast.LENGTH_SHORT).show();
            }
        });
        updata_mima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CustomApplication.USERLOGIN) {
                    Intent intent = new Intent(getApplicationContext(), UpdataNewPassword.class);
                    startActivity(intent);
                } else {
                    UTLIS.show("未登录，请先登录");
                }
            }
        });

    }

    /**
     * Builds and shows the update dialog. url is the APK location passed to downloadApk when the
     * user confirms; cancel only shows a toast and dismisses the dialog.
     */
    private void showTwo(final String url) {
        builder = new AlertDialog.Builder(this).setIcon(R.mipmap.ic_launcher).setTitle("版本更新").setMessage("当前版本不是最新版本，请下载更新为最新版")
                .setPositiveButton("下载更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // downloadApk declares NameNotFoundException, so the call has to be
                        // caught. If it is thrown, it is only printed.
                        try {
                            downloadApk(url);

                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(ShezhiActivity.this, "取消了更新", Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Returns a two-element array holding versionName and then versionCode as text, e.g. {"1.2",
     * "12"}. Any exception is printed and null is returned, so a caller that reads the array must
     * check for null first.
     */
    private static String[] getVersion(Context context) {
        String[] version = new String[2];
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version[0] = packageInfo.versionName;
            version[1] = packageInfo.versionCode + "";
            return version;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Queues the APK download with the system DownloadManager, which carries it out in the
     * background. This method returns as soon as the request is queued.
     */
    private void downloadApk(String url) throws PackageManager.NameNotFoundException {
        // 删除现有文件
        deleteLocal(new File(APK_PATH_ABSOULT + "edbc.apk"));
        Uri uri = Uri.parse(url);
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        //允许在wifi和gprs下进行下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        // 允许在漫游状态下下载
        request.setAllowedOverRoaming(true);
        // The MIME type is looked up from the URL's file extension. An extension MimeTypeMap does
        // not know gives null, which leaves the type unset.
        request.setMimeType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url)));
        //下载中和下载完成后都在通知栏显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // 显示的名字
        request.setTitle("正在下载");
        // 在系统下载界面中显示
        request.setVisibleInDownloadsUi(true);
        // The file is saved as hnlx/gt/apk/edbc.apk under the public external root. This is the
        // same file deleteLocal removes at the start, so every download reuses one path.
        request.setDestinationInExternalPublicDir(APK_PATH, "edbc.apk");
        downloadManager.enqueue(request);
    }
    /**
     * Deletes a file, or deletes a directory after recursively deleting its contents. It returns
     * true if the path existed beforehand and false otherwise; the results of delete are not
     * checked.
     */
    private boolean deleteLocal(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (File file1 : files) {
                    deleteLocal(file1);
                }
            }
            // A directory can only be deleted once it is empty, which is why its children are
            // removed first. For a plain file this repeats the earlier delete.
            file.delete();
            return true;
        } else {
            return false;
        }
    }
    @Override
    public void Destroys() {
        // Drops the builder when the base activity tears down.
        builder = null;
    }
}
