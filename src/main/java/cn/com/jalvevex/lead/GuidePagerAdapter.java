/*
 * Hands the guide screen's prebuilt ImageViews to a ViewPager, one page per list entry. Each view
 * is added to the container when its page is created and removed when the page is destroyed.
 * Because the view itself is returned as the page key, isViewFromObject compares by identity.
 */
package cn.com.jalvevex.lead;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 类描述：引导页图片
 */
public class GuidePagerAdapter extends PagerAdapter {

    private List<ImageView> mGuids;

    public GuidePagerAdapter(Context context, List<ImageView> guids) {
        mGuids = guids;

    }

    @Override
    public int getCount() {
        return mGuids.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    /**
     * 删除条目方法
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    /**
     * 初始化条目方法
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position)
    { //position :条目的位置
        // The modulo keeps the index inside the list.
        position %= mGuids.size();

        if (position == mGuids.size()) {
            return null;
        }

        ImageView imageView = mGuids.get(position);
        container.addView(imageView);
        return imageView;
    }


}
