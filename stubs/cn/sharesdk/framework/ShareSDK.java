/* Stand-in for ShareSDK (MobTech share SDK, not served): hands out the known platforms (Wechat,
 * WechatMoments, QQ; null for any other name) and keeps the last share for tests to read. */
package cn.sharesdk.framework;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    private static String lastSharePlatform;
    private static Platform.ShareParams lastShareParams;

    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name) || WechatMoments.NAME.equals(name) || QQ.NAME.equals(name)) {
            return new Platform(name);
        }
        return null;
    }

    static synchronized void recordShare(Platform platform, Platform.ShareParams params) {
        lastSharePlatform = platform.getName();
        lastShareParams = params;
    }

    /** For tests: the platform name of the last share() in this process, or null. */
    public static synchronized String getLastSharePlatformForTest() {
        return lastSharePlatform;
    }

    /** For tests: the params of the last share() in this process, or null. */
    public static synchronized Platform.ShareParams getLastShareParamsForTest() {
        return lastShareParams;
    }
}
