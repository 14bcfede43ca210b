/*
 * Renders text into a QR-code bitmap with ZXing, saves bitmaps as JPEG files under a shared
 * folder, and asks the media scanner to index them. It also classifies scanned strings. A string
 * can be tested against a fixed URL pattern, split into a batch part and an optional code after
 * "?c=", or parsed as a two-key JSON object carrying a userId. Every method is static, and no
 * state is kept between calls.
 */
package cn.com.jalvevex.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class QRCodeUtils {

    /**
     * These are the two suffixes that getBatchAndTicket strips or turns into a separator when it
     * splits a matched URL.
     */
    private static final String PRIZE_POSTFIX = ".html";
    private static final String PRIZE_LINKER = ".html?c=";

    /**
     * 生成二维码Bitmap
     *
     * @param content          内容
     * @param widthPix         图片宽度
     * @param heightPix        图片高度
     * @param characterSet     字符集/字符转码格式，为空时不设置
     * @param errorCorrection  容错级别，为空时不设置
     * @param margin           空白边距，为空时不设置
     * @param colorBlack       黑色色块的自定义颜色值
     * @param colorWhite       白色色块的自定义颜色值
     * @return 生成的Bitmap，失败时为null
     */
    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix, String characterSet, String errorCorrection, String margin, int colorBlack, int colorWhite) {
        /** 1.合法性判断 */
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // 宽和高>=0
        if (widthPix < 0 || heightPix < 0) {
            return null;
        }

        try {
            /** 2.设置二维码相关配置,生成BitMatrix(位矩阵)对象 */
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();
            // 字符转码格式
            if (!TextUtils.isEmpty(characterSet)) {
                hst.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            // 容错级别
            if (!TextUtils.isEmpty(errorCorrection)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            }
            // 空白边距
            if (!TextUtils.isEmpty(margin)) {
                hst.put(EncodeHintType.MARGIN, margin);
            }

            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hst);

            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (matrix.get(x, y)) {
                        //判断是否需要黑色色块
                        pixels[y * widthPix + x] = colorBlack;          //黑色色块像素设置
                    } else {
                        pixels[y * widthPix + x] = colorWhite;    //白色色块像素设置
                    }
                }
            }

            //创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,并返回Bitmap对象
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            // The stride equals widthPix, which matches the row-major array filled above.
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;

        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Picks a folder named "edbc" under external storage, trying the Pictures directory first and
     * then Downloads. It returns the first one that exists or can be made, or null when both fail.
     * mkdir creates only the last path segment, so the parent directory has to exist already.
     */
    private static String getStorePath() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "edbc";

        // 首选存在pictures文件夹中
        File dir1 = new File(path);
        if (dir1.exists()) {
            return path;
        } else {
            if (dir1.mkdir()) {
                return path;
            }
        }

        // 如果没有，则在Download中存
        String path2 = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_DOWNLOADS + File.separator + "edbc";
        File dir2 = new File(path2);
        if (dir2.exists()) {
            return path2;
        } else {
            if (dir2.mkdir()) {
                return path2;
            }
        }

        return null;
    }

    /**
     * 保存图片到相册
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp, String fileName) {
        // A null folder means neither directory was usable, so nothing is written.
        String path = getStorePath();
        if (path == null) {
            return false;
        }

        // 1.首先保存图片
        File appDir = new File(path);
        File file = new File(appDir, fileName);
        boolean isSuccess;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting. The method returns this compress result,
            // while an IOException gives false instead.
            isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            // 2.发送图片已更新广播，通知系统相册刷新
            Uri uri = Uri.fromFile(file);
            // Asks the media scanner to pick up the new file so that it shows in the gallery.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closes the stream when the try block left before reaching its own close call; any
            // error from that close is ignored.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }

        return isSuccess;
    }

    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // Names the file from the current time in milliseconds plus ".jpg", so calls made in
        // different milliseconds get different names.
        String fileName = System.currentTimeMillis() + ".jpg";
        return saveImageToGallery(context, bmp, fileName);
    }

    // 兑奖二维码
    public static boolean isPrize(String url) {
        // Because of the ^ and $ anchors, find needs the whole string to match. The string must be
        // the fixed host prefix, then a digits-only page name ending in ".html", then optionally
        // "?c=" followed by letters, digits or spaces.
        String regex = "^https://p.vendor.example/[\\d]+\\.html(\\?c=[\\d a-z A-Z]+)?$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(url);
        return matcher.find();
    }

    public static String[] getBatchAndTicket(String url) {
        // When a ticket part is present, the prefix is removed and ".html?c=" becomes "|" before
        // the split, so a URL ending "123.html?c=ab12" gives {"123", "ab12"}. Without it, only
        // ".html" is stripped and a one-element array such as {"123"} comes back.
        if (url.contains(PRIZE_LINKER)) {
            return url.replaceAll("https://p.vendor.example/", "").replace(PRIZE_LINKER, "|").split("\\|");
        } else {
            return new String[]{url.replaceAll("https://p.vendor.example/", "").replace(PRIZE_POSTFIX, "")};
        }
    }

    /**
     * Returns the userId when the text is a JSON object with exactly the two keys type and userId,
     * in either iteration order. In every other case, including text that is not JSON, it returns
     * 0.
     */
    public static long isGuideQrcode(String result) {
        // 判断是否为导购id
        try {
            JSONObject object = new JSONObject(result);
            Iterator<String> iter = object.keys();
            // The keys are copied into a list so that the count and the first two names can be
            // checked.
            List<String> keys = new ArrayList<>();
            while (iter.hasNext()) {
                String key = iter.next();
                keys.add(key);
            }
            if (keys.size() == 2) {
                if (TextUtils.equals("type", keys.get(0)) && TextUtils.equals("userId", keys.get(1))) {
                    // optLong yields 0 when userId is not numeric, so that case also ends in 0;
                    // for example, {"type":1,"userId":42} gives 42.
                    return object.optLong("userId");
                } else if (TextUtils.equals("userId", keys.get(0)) && TextUtils.equals("type", keys.get(1))) {
                    return object.optLong("userId");
                }
            }
        } catch (JSONException e) {
        }

        return 0;
    }
}
