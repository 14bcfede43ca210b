/*
 * Feeds a fixed list of fragments to a ViewPager through FragmentPagerAdapter: the page count is
 * the list size, and page i is the list's i-th fragment.
 */
package cn.com.jalvevex.tabhelper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CusAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    public CusAdapter(FragmentManager fm,List<Fragment> mFragments) {
        super(fm);
        this.mFragments = mFragments;

    }

    @Override
    public Fragment getItem(int position) {
        // Positions past the end of the list return null instead of throwing.
        if(position < mFragments.size()){
            return mFragments.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

}
