/* Stand-in for Banner 1.x's OnBannerListener (com.youth.banner.listener in 1.x; the build has the real
 * Banner 2.2.3, whose listener of that name takes the item too): told the position of a tapped image.
 * Used with com.youth.banner.v1.Banner. */
package com.youth.banner.v1;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
