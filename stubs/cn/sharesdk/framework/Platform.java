/* Stand-in for ShareSDK (MobTech share SDK, not served): a share target. There is no network or
 * share app here, so share() completes locally: it only records what was shared (see
 * ShareSDK.getLastShareParamsForTest) and logs it. */
package cn.sharesdk.framework;

import android.util.Log;

public class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_MUSIC = 5;
    public static final int SHARE_VIDEO = 6;

    private final String name;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Unlike ShareSDK, which reports success, failure or cancellation to a PlatformActionListener,
     * this stub offers no listener, so callers are never told how a share ended.
     */
    public void share(ShareParams params) {
        ShareSDK.recordShare(this, params);
        Log.i("ShareSDK", "share to " + name + " recorded locally (nothing is sent here): " + params);
    }

    public static class ShareParams {
        private int shareType;
        private String text;
        private String title;
        private String titleUrl;
        private String url;
        private String imageUrl;
        private String musicUrl;
        private String wxPath;

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getMusicUrl() {
            return musicUrl;
        }

        public void setMusicUrl(String musicUrl) {
            this.musicUrl = musicUrl;
        }

        public String getWxPath() {
            return wxPath;
        }

        public void setWxPath(String wxPath) {
            this.wxPath = wxPath;
        }

        @Override
        public String toString() {
            return "ShareParams{shareType=" + shareType + ", title=" + title + ", text=" + text
                    + ", url=" + url + ", titleUrl=" + titleUrl + ", imageUrl=" + imageUrl
                    + ", musicUrl=" + musicUrl + ", wxPath=" + wxPath + "}";
        }
    }
}
