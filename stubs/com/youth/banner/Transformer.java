/* Stand-in for Banner 1.x's Transformer (com.youth.banner; the build has the real Banner 2.2.3, which has
 * no such type): page animations by name, each one of Banner 2.2.3's own page transformers. */
package com.youth.banner;

import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.transformer.ZoomOutPageTransformer;

public class Transformer {
    public static final Class<? extends ViewPager2.PageTransformer> ZoomOutSlide = ZoomOutPageTransformer.class;
}
