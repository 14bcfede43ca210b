/*
 * Supplies four PubedItemFragment pages, each built from its position 0 to 3.
 */
package cn.com.jalvevex.activity.me;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.jalvevex.fragment.PubedItemFragment;

//发布内容适配器
public class PubedPagerAdapter extends FragmentStatePagerAdapter {

    public PubedPagerAdapter(FragmentManager fm, int behavior) {
        super(fm,behavior);
    }

    /**
     * Called whenever a page needs a fragment. The state adapter destroys fragments that leave the
     * kept range, saves their state, and calls this again when they return.
     */
    @Override
    public Fragment getItem(int position) {
        //pageritem跳转，加入一个状态（当前页）
        return PubedItemFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        //pageritem数量
        return 4;
    }

}
