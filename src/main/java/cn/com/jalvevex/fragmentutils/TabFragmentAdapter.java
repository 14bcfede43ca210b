package cn.com.jalvevex.fragmentutils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.jalvevex.fragment.HomeFragment;
import cn.com.jalvevex.fragment.homefragment.TabFourFragment;
import cn.com.jalvevex.fragment.homefragment.TabOneFragment;
import cn.com.jalvevex.fragment.homefragment.TabThreeFragment;
import cn.com.jalvevex.fragment.homefragment.TabTwoFragment;

import java.util.HashMap;

/**
 * Pages of the home tab. Position 0 is the city page (TabOneFragment), 1 to 3 are the label pages
 * TabTwo, TabThree and TabFourFragment, which load the saved top items one, two and three. Each
 * page gets the HomeFragment so it can report itself as the current child.
 */
public class TabFragmentAdapter extends FragmentStatePagerAdapter {

    private int num;
    private HomeFragment homeFragment;
    /**
     * Caches pages by position, so repeated getItem calls for one position return the same
     * instance.
     */
    private HashMap<Integer, Fragment> mFragmentHashMap = new HashMap<>();

    /**
     * num is the tab count, 1 to 4; positions above 3 have no page.
     */
    public TabFragmentAdapter(FragmentManager fm, int num, HomeFragment homeFragment) {
        super(fm);
        this.num = num;
        this.homeFragment = homeFragment;
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    @Override
    public int getCount() {
        return num;
    }

    private Fragment createFragment(int position) {
        Fragment fragment = mFragmentHashMap.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = new TabOneFragment(homeFragment);
                    break;
                case 1:
                    fragment = new TabTwoFragment(homeFragment);
                    break;
                case 2:
                    fragment = new TabThreeFragment(homeFragment);
                    break;
                case 3:
                    fragment = new TabFourFragment(homeFragment);
                    break;
            }
            mFragmentHashMap.put(position, fragment);
        }
        return fragment;
    }
}
