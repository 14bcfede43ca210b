/*
 * Supplies four consultation-order pages to a view pager, creating each page once per adapter and
 * remembering it under its position.
 */
package cn.com.jalvevex.fragment.meFragment.lnquiryAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.jalvevex.fragment.meFragment.Inquiry.InquiryAllFragment;
import cn.com.jalvevex.fragment.meFragment.Inquiry.InquiryCompletedFragment;
import cn.com.jalvevex.fragment.meFragment.Inquiry.InquiryEvaluateFragment;
import cn.com.jalvevex.fragment.meFragment.Inquiry.InquiryPendingFragment;

import java.util.HashMap;

/**
 * Consultation order pages of MeinOneFragment, in its tab order: 0 "全部" all (status 100),
 * 1 "待处理" pending (15), 2 "已完成" completed (20), 3 "待评价" to evaluate (19).
 */
public class MeInquiryAdapter extends FragmentStatePagerAdapter {

    /**
     * Number of pages the pager shows, fixed when the adapter is built.
     */
    private int num;
    /**
     * Caches pages by position, so repeated getItem calls for one position return the same
     * instance.
     */
    private HashMap<Integer, Fragment> mFragmentHashMap = new HashMap<>();

    public MeInquiryAdapter(FragmentManager fm, int num) {
        super(fm);
        this.num = num;
    }

    @Override
    public Fragment getItem(int position) {
        // Routes through createFragment, so getItem never builds a second page for a position
        // already cached.
        return createFragment(position);
    }

    @Override
    public int getCount() {
        return num;
    }

    private Fragment createFragment(int position) {
        // A hit returns at once; on a miss the switch picks the page class, e.g. position 3 yields
        // a new InquiryEvaluateFragment.
        Fragment fragment = mFragmentHashMap.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new InquiryAllFragment();
                    break;
                case 1:
                    fragment = new InquiryPendingFragment();
                    break;
                case 2:
                    fragment = new InquiryCompletedFragment();
                    break;
                case 3:
                    fragment = new InquiryEvaluateFragment();
                    break;
            }
            // Caching here ties each page instance to this adapter; a new adapter starts with an
            // empty map and builds fresh pages.
            mFragmentHashMap.put(position, fragment);
        }
        return fragment;
    }
}
