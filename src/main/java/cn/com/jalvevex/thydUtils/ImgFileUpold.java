/*
 * Downloads an image over HTTP into a Bitmap, and writes a Bitmap as a JPEG file in the PAPER_FILE
 * directory. If a failed download's null is passed to savePicture, nothing is written.
 */
package cn.com.jalvevex.thydUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.com.jalvevex.thydBaseActivity.BaseContextData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 引导页图片：按地址下载为 Bitmap，存到 BaseContextData.PAPER_FILE 目录（GuidePagerActivity 从那里读）
 */
public class ImgFileUpold {

    /**
     * @return 下载失败时为 null
     */
    public static Bitmap getHttpBitmap(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Ten-second connect and read timeouts limit how long the calling thread blocks. This
            // is network I/O, so it cannot run on the Android main thread.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            InputStream is = conn.getInputStream();
            // decodeStream returns null for data that is not an image, and callers see that the
            // same way as a failed download.
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            is.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                // disconnect runs on both the success and the failure path.
                conn.disconnect();
            }
        }
    }

    /**
     * 存为 PAPER_FILE/fileName（JPEG）；bitmap 为 null 时不写
     */
    public static void savePicture(Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return;
        }
        File dir = new File(BaseContextData.PAPER_FILE);
        if (!dir.exists()) {
            // Creates any missing directories. An existing file with the same name is overwritten
            // below.
            dir.mkdirs();
        }
        try (FileOutputStream fos = new FileOutputStream(new File(dir, fileName))) {
            // Quality 100 keeps the most detail at the largest file size.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
