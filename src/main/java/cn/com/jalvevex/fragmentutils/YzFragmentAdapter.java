/*
 * Serves the pager one fragment per tab position, creating it lazily and then reusing it from a
 * map keyed by position. The page count comes from the constructor and is what getCount reports.
 */
package cn.com.jalvevex.fragmentutils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.jalvevex.fragment.yzfragment.YzFiveFragment;
import cn.com.jalvevex.fragment.yzfragment.YzFourFragment;
import cn.com.jalvevex.fragment.yzfragment.YzOneFragment;
import cn.com.jalvevex.fragment.yzfragment.YzThreeFragment;

import java.util.HashMap;

/**
 * Pages of the "医知" tab, in the order of YzFragment's tabs: 0 the region page (doctors, hospitals,
 * YzOneFragment), 1 "杏林讲坛" the forum meetings (YzFiveFragment), 2 "视频" videos
 * (YzThreeFragment), 3 "音频" audio (YzFourFragment).
 */
public class YzFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * Count of tabs handed in by the caller; the pager asks for positions 0 to num minus 1.
     */
    private int num;
    /**
     * Cache of created pages; a position is filled on its first getItem and reused on every later
     * one.
     */
    private HashMap<Integer, Fragment> mFragmentHashMap = new HashMap<>();

    public YzFragmentAdapter(FragmentManager fm, int num) {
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
     * For example, getItem(1) first builds a YzFiveFragment, and any later getItem(1) returns that
     * same object.
     */
    private Fragment createFragment(int position) {
        Fragment fragment = mFragmentHashMap.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new YzOneFragment();
                    break;
                case 1:
                    fragment = new YzFiveFragment();
                    break;
                case 2:
                    fragment = new YzThreeFragment();
                    break;
                case 3:
                    fragment = new YzFourFragment();
                    break;
            }
            mFragmentHashMap.put(position, fragment);
        }
        return fragment;
    }
}
