/*
 * Feeds a view pager with four order-list pages, building each page once and then reusing it from
 * a map keyed by position.
 */
package cn.com.jalvevex.fragment.meFragment.lnquiryAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.jalvevex.fragment.meFragment.two.InquiryTwoAllFragment;
import cn.com.jalvevex.fragment.meFragment.two.InquiryTwoCompletedFragment;
import cn.com.jalvevex.fragment.meFragment.two.InquiryTwoEvaluateFragment;
import cn.com.jalvevex.fragment.meFragment.two.InquiryTwoPedingFragment;

import java.util.HashMap;

/**
 * Precision-medicine order pages of MeinTwoFragment, in its tab order: 0 "全部" all,
 * 1 "待处理" pending, 2 "已完成" completed, 3 "待评价" to evaluate.
 */
public class MeInTwoAdapter extends FragmentStatePagerAdapter {

    /**
     * Page count from the constructor, returned as is by getCount.
     */
    private int num;
    /**
     * Caches pages by position, so repeated getItem calls for one position return the same
     * instance.
     */
    private HashMap<Integer, Fragment> mFragmentHashMap = new HashMap<>();

    public MeInTwoAdapter(FragmentManager fm, int num) {
        super(fm);
        this.num = num;
    }

    @Override
    public Fragment getItem(int position) {
        // Delegates to createFragment so the pager gets the cached page when there is one.
        return createFragment(position);
    }

    @Override
    public int getCount() {
        return num;
    }

    /**
     * Looks up the map first and only builds on a miss; e.g. the first call for position 2 creates
     * InquiryTwoCompletedFragment and stores it, and a later call for 2 returns that same object.
     */
    private Fragment createFragment(int position) {
        Fragment fragment = mFragmentHashMap.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new InquiryTwoAllFragment();
                    break;
                case 1:
                    fragment = new InquiryTwoPedingFragment();
                    break;
                case 2:
                    fragment = new InquiryTwoCompletedFragment();
                    break;
                case 3:
                    fragment = new InquiryTwoEvaluateFragment();
                    break;
            }
            // Storing the new page is what lets the next lookup for this position skip
            // construction.
            mFragmentHashMap.put(position, fragment);
        }
        return fragment;
    }
}
