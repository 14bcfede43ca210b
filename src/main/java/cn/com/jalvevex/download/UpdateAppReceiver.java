/*
 * Reacts to the system's download-complete broadcast for the update package whose id is held in
 * DownloadAppUtils.downloadUpdateApkId. It queries DownloadManager for that id. A failed download
 * is removed. A successful one, if a file path has been recorded, is opened in the package
 * installer. Any exception is printed, and the cursor is closed in finally once it has been
 * opened.
 */
package cn.com.jalvevex.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

public class UpdateAppReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Cursor cursor = null;
        try {
            String action = intent.getAction();
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                long downloadApkId = DownloadAppUtils.downloadUpdateApkId;
                // A negative id means no update download is being tracked, so the broadcast is
                // ignored.
                if (downloadApkId < 0) {
                    return;
                }
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadApkId);
                DownloadManager dManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                cursor = dManager.query(query);
                if (cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    if (status == DownloadManager.STATUS_FAILED) {
                        dManager.remove(downloadApkId);
                    } else if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        if(DownloadAppUtils.downloadUpdateApkFilePath != null) {
                            Intent install = new Intent(Intent.ACTION_VIEW);
                            Uri apkUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                    ? dManager.getUriForDownloadedFile(downloadApkId)
                                    : Uri.parse("file://" + DownloadAppUtils.downloadUpdateApkFilePath);
                            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
                            // NEW_TASK is needed because a receiver's context is not an activity,
                            // and the read grant lets the installer open the content URI.
                            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            context.startActivity(install);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
