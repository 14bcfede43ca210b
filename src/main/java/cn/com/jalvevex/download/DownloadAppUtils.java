package cn.com.jalvevex.download;

/**
 * 系统下载器下载更新包的记录，UpdateAppReceiver 在下载完成时读取
 */
public class DownloadAppUtils {

    /**
     * DownloadManager 返回的下载 id，-1 表示没有正在进行的更新下载
     */
    public static long downloadUpdateApkId = -1;

    /**
     * 更新包保存的本地路径
     */
    public static String downloadUpdateApkFilePath;
}
