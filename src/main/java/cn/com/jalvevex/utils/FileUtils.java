/*
 * Checks whether a file exists and makes sure a directory exists, using java.io.File.
 */
package cn.com.jalvevex.utils;

import android.text.TextUtils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * 文件是否存在；null 或空路径为 false
     */
    public static boolean fileIsExist(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return new File(path).exists();
    }

    /**
     * 目录不存在时创建（含上级目录），返回目录是否存在
     */
    public static boolean checkAndCreateDirectory(String path) {
        File dir = new File(path);
        if (dir.isDirectory()) {
            return true;
        }
        // mkdirs returns false if the directory appeared meanwhile, so isDirectory is checked
        // again; an existing plain file at the path still yields false.
        return dir.mkdirs() || dir.isDirectory();
    }
}
