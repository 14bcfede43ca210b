/*
 * Starts Glide image loads into an ImageView from a URL string or an int resource id, either
 * plain, size-bounded, with rounded corners or cropped to a circle. Each method builds one request
 * and returns at once. Glide.with, given a Context or View, decides which lifecycle the request
 * follows.
 */
package cn.com.jalvevex.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {
    /**
     * 加载静图
     */

    public static void load(Context context, String url, ImageView imageView) {
        // No options are set, so Glide sizes the load to the target view.
        Glide.with(context).load(url).into(imageView);
    }

    public static void load(Context context, String url, ImageView imageView,int width,int height) {
        // override asks Glide to decode at width by height pixels, and fitCenter scales the image
        // to fit inside that box while keeping its aspect ratio.
        Glide.with(context).load(url).override(width,height).fitCenter().into(imageView);
    }

    public static void load(Context context, int res, ImageView imageView) {
        Glide.with(context).load(res).into(imageView);
    }

    /**
     * The first ImageView only scopes the request through Glide.with; the resource is drawn into
     * the third argument despite its name.
     */
    public static void load(ImageView imageView,int res, ImageView context) {
        Glide.with(imageView).load(res).into(context);
    }

    public static void load(View context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载带圆角的图片
     *
     */
    public static void loadFillet(View context, String url, ImageView imageView) {
        // RoundedCorners takes its radius in pixels, so 50 rounds the decoded bitmap by 50 pixels
        // whatever the screen density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(50));
        Glide.with(context).load(url).apply(options).into(imageView);
    }
    public static void loadFillet(View context, int url, ImageView imageView) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(50));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadFillet(Context context, String url, ImageView imageView) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(50));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Same as loadFillet but with a 20-pixel corner radius.
     */
    public static void loadFillet20(Context context, String url, ImageView imageView) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadFillet20(Context context, int url, ImageView imageView) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Context overload for resource ids, with radius 50 like the other loadFillet methods.
     */
    public static void loadFillet(Context context, int url, ImageView imageView) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(50));
        Glide.with(context).load(url).apply(options).into(imageView);
    }


    /**
     * CircleCrop crops the bitmap to a circle within its centered square; the View and Context
     * overloads differ only in what Glide.with binds to.
     */
    public static void loadRound(View view, String url, ImageView imageView) {
        RequestOptions options = RequestOptions.bitmapTransform(
                new CircleCrop());
        Glide.with(view).load(url).apply(options).into(imageView);
    }

    public static void loadRound(View view, int url, ImageView imageView) {
        RequestOptions options = RequestOptions.bitmapTransform(
                new CircleCrop());
        Glide.with(view).load(url).apply(options).into(imageView);
    }


    public static void loadRound(Context view, String url, ImageView imageView) {
        RequestOptions options = RequestOptions.bitmapTransform(
                new CircleCrop());
        Glide.with(view).load(url).apply(options).into(imageView);
    }

    public static void loadRound(Context view, int url, ImageView imageView) {
        RequestOptions options = RequestOptions.bitmapTransform(
                new CircleCrop());
        Glide.with(view).load(url).apply(options).into(imageView);
    }


}
