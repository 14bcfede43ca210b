/* Stand-in for Banner 1.x's ImageLoader (com.youth.banner.loader; the build has the real Banner 2.2.3,
 * which has no such type): puts one banner image (a path, url or resource) into an ImageView. Used by
 * com.youth.banner.v1.Banner. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
