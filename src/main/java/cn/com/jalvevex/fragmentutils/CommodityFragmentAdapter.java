/*
 * Gives the pager one fragment per tab position, building it on the first request and returning
 * that same instance afterwards from a map keyed by position. The tab count is fixed in the
 * constructor and reported through getCount.
 */
package cn.com.jalvevex.fragmentutils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.jalvevex.fragment.commodityfragment.CommFourFragment;
import cn.com.jalvevex.fragment.commodityfragment.CommOneFragment;
import cn.com.jalvevex.fragment.commodityfragment.CommThreeFragment;
import cn.com.jalvevex.fragment.commodityfragment.CommTwoFragment;

import java.util.HashMap;

/**
 * Pages of the all-products screen, one per commodity category tab: positions 0 to 3 are
 * CommOne to CommFourFragment, matching the categories 1 to 4 that YcFragment maps to tabs 0 to 3.
 */
public class CommodityFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * Number of pages the pager asks for; positions 0 to num minus 1 are requested through
     * getItem.
     */
    private int num;
    /**
     * Pages built so far, by position; once a position has an entry, every later getItem for it
     * returns that object.
     */
    private HashMap<Integer, Fragment> mFragmentHashMap = new HashMap<>();

    public CommodityFragmentAdapter(FragmentManager fm, int num) {
        super(fm);
        this.num = num;
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    @Override
    public int getCount() {
        return num;
    }

    /**
     * The map is checked first, so two requests for position 2 return one CommThreeFragment rather
     * than two.
     */
    private Fragment createFragment(int position) {
        Fragment fragment = mFragmentHashMap.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new CommOneFragment();
                    break;
                case 1:
                    fragment = new CommTwoFragment();
                    break;
                case 2:
                    fragment = new CommThreeFragment();
                    break;
                case 3:
                    fragment = new CommFourFragment();
                    break;
            }
            mFragmentHashMap.put(position, fragment);
        }
        return fragment;
    }
}
