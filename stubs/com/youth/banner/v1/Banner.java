/* Stand-in for Banner 1.x's Banner (com.youth.banner.Banner in 1.x; the build has the real Banner 2.2.3
 * under that name, with another API): the 1.x calls on top of the real 2.2.3 banner. setImages and
 * setImageLoader give the images and how to show them, start() puts them in (when they changed since; the
 * 2.2.3 banner calls start() itself too, e.g. after a touch) and starts the loop. */
package com.youth.banner.v1;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends com.youth.banner.Banner<Object, BannerImageAdapter<Object>> {

    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener onBannerListener;
    private boolean changed;

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        changed = true;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        changed = true;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager2.PageTransformer> transformer) {
        try {
            setPageTransformer(transformer.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("page transformer " + transformer, e);
        }
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        setLoopTime(delayTime);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        onBannerListener = listener;
        applyListener();
        return this;
    }

    @Override
    public Banner start() {
        if (changed) {
            changed = false;
            final ImageLoader loader = imageLoader;
            setAdapter(new BannerImageAdapter<Object>(new ArrayList<>(images)) {
                @Override
                public void onBindView(BannerImageHolder holder, Object data, int position, int size) {
                    if (loader != null) {
                        loader.displayImage(holder.itemView.getContext(), data, holder.imageView);
                    }
                }
            });
            applyListener();
        }
        super.start();
        return this;
    }

    private void applyListener() {
        if (onBannerListener != null) {
            final OnBannerListener listener = onBannerListener;
            super.setOnBannerListener(new com.youth.banner.listener.OnBannerListener<Object>() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    listener.OnBannerClick(position);
                }
            });
        }
    }
}
