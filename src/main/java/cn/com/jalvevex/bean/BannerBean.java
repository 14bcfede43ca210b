/*
 * Carries one banner entry whose three public fields are set by the constructor and can still be
 * reassigned afterwards.
 */
package cn.com.jalvevex.bean;

/**
 * 轮播图条目：viewType 1 图片，2 视频；调用方直接读字段
 */
public class BannerBean {
    public String imageUrl;
    public String title;
    public int viewType;

    public BannerBean(String imageUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
    }
}
