/*
 * Exposes a method to JavaScript running in a WebView: the page passes the tapped image URL
 * together with every image URL on the page, and the method opens them all in the picture
 * selector's full-screen preview, starting at the tapped one. The Activity given to the
 * constructor is the one the preview is launched from.
 */
package cn.com.jalvevex.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.webkit.JavascriptInterface;

import cn.com.jalvevex.R;
import cn.com.jalvevex.adapter.menounadapter.GlideEngine;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * js交互, jsBridge
 * 给图片加监听事件
 */

public class MJavascriptInterface {
    private Activity context;

    public MJavascriptInterface(Activity context) {
        this.context = context;
    }

    /**
     * 注意不要混淆这个方法
     */
    @JavascriptInterface
    public void openImage(String img, String[] imgs) {
        List<LocalMedia> selectList = new ArrayList<>();
        // which stays 0 when img matches none of the URLs, so the preview opens at the first
        // image; if img occurs more than once the last match wins, e.g. equal to imgs[1] and
        // imgs[3] gives 3. Both arguments must be non-null.
        int which = 0;
        for (int i = 0; i < imgs.length; i++) {
            String imgUrl = imgs[i];
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(imgUrl);
            selectList.add(localMedia);

            if (img.equals(imgUrl)) {
                which = i;
            }
        }
        //图片预览
        PictureSelector.create(context)
                .themeStyle(R.style.picture_default_style) // xml设置主题
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向，不设置默认使用系统
                .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .openExternalPreview(which, selectList);
    }

}
