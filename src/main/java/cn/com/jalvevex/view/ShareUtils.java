/*
 * Static helpers that share text, images, audio, video, web pages or a mini-program card through
 * ShareSDK. Every helper looks up a platform, either by the name the caller gives or QQ for
 * shareQQWabUrl. It returns if ShareSDK gives back no platform, otherwise fills a fresh
 * ShareParams with the arguments and a share type, and calls share on that platform. No state is
 * kept between calls, and none of the helpers registers a callback or returns a result.
 */
package cn.com.jalvevex.view;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

/**
 * 分享的工具类
 */

public class ShareUtils {

    public static void shareText(String platformName, String text, String title) {
        Platform mPlatform = ShareSDK.getPlatform(platformName);
        // A null platform ends the call silently, so the caller gets no sign that nothing was
        // shared.
        if (mPlatform == null)
            return;
        Platform.ShareParams mShareParams = new Platform.ShareParams();
        mShareParams.setText(text);
        mShareParams.setTitle(title);
        mShareParams.setShareType(Platform.SHARE_TEXT);
        mPlatform.share(mShareParams);
    }

    /**
     * Unlike the other helpers, an image share sets no title, only the text and the image URL.
     */
    public static void shareImage(String platformName, String text, String imageUrl) {
        Platform mPlatform = ShareSDK.getPlatform(platformName);
        if (mPlatform == null)
            return;
        Platform.ShareParams mShareParams = new Platform.ShareParams();
        mShareParams.setText(text);
        mShareParams.setImageUrl(imageUrl);
        mShareParams.setShareType(Platform.SHARE_IMAGE);
        mPlatform.share(mShareParams);
    }

    public static void shareAudio(String platformName, String text, String title, String imageUrl, String musicUrl, String url) {
        Platform mPlatform = ShareSDK.getPlatform(platformName);
        if (mPlatform == null)
            return;
        Platform.ShareParams mShareParams = new Platform.ShareParams();
        mShareParams.setText(text);
        mShareParams.setTitle(title);
        mShareParams.setImageUrl(imageUrl);
        // An audio share carries both the music URL and a separate page url.
        mShareParams.setMusicUrl(musicUrl);
        mShareParams.setUrl(url);
        mShareParams.setShareType(Platform.SHARE_MUSIC);
        mPlatform.share(mShareParams);
    }

    public static void shareVideo(String platformName, String text, String title, String imageUrl, String videoUrl) {
        Platform mPlatform = ShareSDK.getPlatform(platformName);
        if (mPlatform == null)
            return;
        Platform.ShareParams mShareParams = new Platform.ShareParams();
        mShareParams.setText(text);
        mShareParams.setTitle(title);
        // The video address goes through setUrl, the same field shareWabUrl uses for the page
        // link.
        mShareParams.setUrl(videoUrl);
        mShareParams.setImageUrl(imageUrl);
        mShareParams.setShareType(Platform.SHARE_VIDEO);
        mPlatform.share(mShareParams);
    }

    public static void shareWabUrl(String platformName, String text, String title, String imageUrl, String titleUrl) {
        Platform mPlatform = ShareSDK.getPlatform(platformName);
        if (mPlatform == null)
            return;
        Platform.ShareParams mShareParams = new Platform.ShareParams();
        // Web page shares here pass an image and send the link through setUrl, unlike the QQ
        // variant below.
        mShareParams.setImageUrl(imageUrl);
        mShareParams.setUrl(titleUrl);
        mShareParams.setTitle(title);
        mShareParams.setText(text);
        mShareParams.setShareType(Platform.SHARE_WEBPAGE);
        mPlatform.share(mShareParams);
    }

    /**
     * Always targets QQ, whatever platform the other helpers use. The link is set with setTitleUrl
     * instead of setUrl, and no image is attached.
     */
    public static void shareQQWabUrl(String text, String title, String titleUrl) {
        Platform mPlatform = ShareSDK.getPlatform(QQ.NAME);
        if (mPlatform == null)
            return;
        Platform.ShareParams mShareParams = new Platform.ShareParams();
        mShareParams.setTitle(title);
        mShareParams.setText(text);
        mShareParams.setTitleUrl(titleUrl);
        mShareParams.setShareType(Platform.SHARE_WEBPAGE);
        mPlatform.share(mShareParams);
    }

    public static void shareWXX(String platformName, String text, String title, String imageUrl, String url, String wxPath) {
        Platform mPlatform = ShareSDK.getPlatform(platformName);
        if (mPlatform == null)
            return;
        // The fields match shareWabUrl, plus wxPath and a numeric share type.
        Platform.ShareParams mShareParams = new Platform.ShareParams();
        mShareParams.setImageUrl(imageUrl);
        mShareParams.setTitle(title);
        mShareParams.setText(text);
        mShareParams.setUrl(url);
        mShareParams.setWxPath(wxPath);
        // 微信小程序分享类型
        mShareParams.setShareType(11);
        mPlatform.share(mShareParams);
    }

}
