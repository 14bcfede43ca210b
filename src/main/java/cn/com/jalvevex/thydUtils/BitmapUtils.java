/*
 * Downsamples an image by powers of two, re-encodes it as JPEG into one fixed cache file, and
 * returns that file's path. The file name never changes, so each call overwrites the previous
 * output. One upload must therefore finish before the next compress call.
 */
package cn.com.jalvevex.thydUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片：缩到长边不超过 1280 像素，JPEG 质量 80，存为缓存目录里的一个文件；
 * 上传结束后用 deleteCacheFile 删掉。
 */
public class BitmapUtils {

    private static final int MAX_SIDE = 1280;
    private static final String CACHE_NAME = "upload_compress.jpg";

    /**
     * @param path 去掉开头 "/" 的图片路径（调用方传 path.substring(1)）
     * @return 压缩后文件的路径；图片读不出或写不下时返回原路径
     */
    public static String compressImageUpload(String path) {
        String source = "/" + path;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only decode reads the width and height without allocating any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source, options);
        int sample = 1;
        // Doubles the factor until the long side divided by it (integer division) is at most 1280.
        // For a 4000x3000 image: 4000/1 and 4000/2=2000 are too large, 4000/4=1000 fits, so sample
        // is 4.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source, options);
        // A file that cannot be decoded returns null here, and the method falls back to the source
        // path.
        if (bitmap == null) {
            return source;
        }
        File out = cacheFile();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } catch (IOException e) {
            e.printStackTrace();
            return source;
        } finally {
            // Recycled whether the write succeeded or failed, so the bitmap must not be used after
            // this point.
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }

    public static void deleteCacheFile() {
        File file = cacheFile();
        if (file.exists()) {
            file.delete();
        }
    }

    private static File cacheFile() {
        return new File(UIUtils.getContext().getCacheDir(), CACHE_NAME);
    }
}
