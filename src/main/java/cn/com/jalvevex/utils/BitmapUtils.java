/*
 * Decodes image files at reduced size and saves or loads JPEG bitmaps in an "edbc" folder under
 * the app's external Pictures directory. saveBitmapToFile, loadBitmapFromFile, getFullPath and
 * removeFile all resolve names through getBitmapDir, so they share that one folder.
 */
package cn.com.jalvevex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    public static Bitmap decodeSampledBitmapFromFile(String pathName, int w, int h) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight, without allocating pixels, so
        // calculateInSampleSize can pick a factor before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        options.inSampleSize = calculateInSampleSize(options, w, h);
        options.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);
        return createScaleBitmap(bitmap, w, h);
    }

    /**
     * The source bitmap is recycled whenever a new one is returned, so callers must not use it
     * afterwards. With a width or height of 0 or less it returns null and leaves the source
     * untouched.
     */
    public static Bitmap createScaleBitmap(Bitmap bitmap, int dstWidth, int dstHeight) {
        if (dstHeight > 0 && dstWidth > 0) {
            Bitmap result = Bitmap.createScaledBitmap(bitmap, dstWidth, dstHeight, false);
            if (bitmap != result) {
                bitmap.recycle();
            }
            return result;
        } else {
            return null;
        }
    }

    /**
     * Doubles the factor while both halved dimensions still exceed the target, so the decoded size
     * stays at or above the target. Example: 4000x3000 into 1000x750 gives halves 2000x1500;
     * factor 2 passes, then 1000 > 1000 fails, so the result is 2 and the decode is 2000x1500.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int w, int h) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > h|| width > w) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) > h && (halfWidth / inSampleSize) > w) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    // 保存图片到本地，并且返回该文件的absolutePath
    public static String saveBitmapToFile(String fileName, Bitmap bitmap, Context context) {
        Log.d("Save Bitmap", "Ready to save picture");
        //输出图片路径
        String targetPath = getBitmapDir(context);
        Log.d("Save Bitmap", "Save Path=" + targetPath);
        boolean fileSucc = FileUtils.checkAndCreateDirectory(targetPath);
        if (!fileSucc) {
            Log.d("Save Bitmap", "TargetPath isn't exist");
            return null;
        }
        File f = new File(targetPath, fileName);
        try (FileOutputStream fos = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            Log.d("Save Bitmap", "The picture is save to your phone!");
            return f.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Bitmap loadBitmapFromFile(String fileName, Context context) {
        String path = getBitmapDir(context);
        File file = new File(path, fileName);
        // A missing file returns null before opening. Decode failures are also reported as null.
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String getBitmapDir(Context context) {
        return context.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES) + "/edbc";
    }

    public static String getFullPath(String fileName, Context context) {
        String path = getBitmapDir(context);
        File file = new File(path, fileName);
        return file.getPath();
    }

    /**
     * Returns false when the file does not exist or cannot be deleted.
     */
    public static boolean removeFile(String fileName, Context context) {
        String path = getBitmapDir(context);
        File file = new File(path, fileName);
        return file.delete();
    }
}
