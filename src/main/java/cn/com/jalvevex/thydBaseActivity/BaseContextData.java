/*
 * Shared constants: an external-storage folder path and the server base URL, from which the
 * browsing-record endpoint is built.
 */
package cn.com.jalvevex.thydBaseActivity;

import android.os.Environment;

import java.io.File;

public interface BaseContextData {
    public static final String PAPER_FILE = Environment.getExternalStorageDirectory() + File.separator + "guids";// 存储在sd卡的文件夹
    public static final String BASEURL = "http://www.app.example/";
    public static final String ADD_BROW_URL = BASEURL + "userEnter/addBrowsing";
}
