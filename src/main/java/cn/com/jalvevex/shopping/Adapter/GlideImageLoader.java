/*
 * Lets the banner library load each banner image with Glide: whatever path object the banner
 * passes goes to Glide.load and into the given ImageView.
 */
package cn.com.jalvevex.shopping.Adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * banner 使用的图片加载器
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
    }
}
