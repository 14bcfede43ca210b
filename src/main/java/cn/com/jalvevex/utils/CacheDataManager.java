/*
 * Measures and clears the app's internal cache directory, plus the external cache directory while
 * external storage is mounted. Sizes are summed recursively and formatted as megabytes. Deletion
 * removes children depth-first before each directory.
 */
package cn.com.jalvevex.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/*
 * 缓存管理工具类
 *
 */
public class CacheDataManager {

    //获取应用总缓存大小
    public static String getTotalCacheSize(Context context) throws Exception {

        long cacheSize = getFolderSize(context.getCacheDir());

        //判断SD卡是否存在 ,存在则获取储存器存储文件
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //获取外部存储器缓存大小
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    //获取文件的大小
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for(int i = 0; i < fileList.length; i++) {
                //判断是否为文件夹
                if(fileList[i].isDirectory()) {
                    //重调此方法 返回文件夹大小
                    size += getFolderSize(fileList[i]);
                } else{
                    //直接获取文件大小
                    size += fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    //格式化单位
    public static String getFormatSize(long size) {
        // Truncates to KB, then builds a two-digit fraction of a megabyte without rounding.
        // Example: 3,670,016 bytes gives 3584 KB; 3584 % 1024 = 512, 512*100/1024 = 50, so the
        // result is "3.50M". A fraction below 10 is zero-padded, as in "1.05M".
        size /= 1024;
        long fraction = (size % 1024) * 100 / 1024;
        return ((int) (size / 1024) + "." + (fraction < 10 ? "0" : "") + fraction + "M");
    }

    //清除所有缓存
    public static boolean clearAllCache(Context context) {
        //清除缓存
        boolean deleteDir = deleteDir(context.getCacheDir());

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // deleteDir runs before the && so the external cache is cleared even when the internal
            // one failed. The result is true only if both succeed.
            deleteDir = deleteDir(context.getExternalCacheDir()) && deleteDir;
        }
        return deleteDir;
    }

    /**
     * Stops at the first child it cannot delete and returns false, leaving the directory in place.
     * For a plain file it deletes the file directly.
     */
    private static boolean deleteDir(final File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }
}
