/*
 * Supplies a fixed list of BaseFragment pages to a ViewPager through FragmentStatePagerAdapter,
 * which may destroy off-screen page fragments and save their state.
 */
package cn.com.jalvevex.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.jalvevex.thydBaseActivity.BaseFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class MainVpAdapter extends FragmentStatePagerAdapter {
    private List<BaseFragment> mBasePagers = new ArrayList<BaseFragment>();

    public MainVpAdapter(FragmentManager fm, List<BaseFragment> fragmentLists) {
        super(fm);
        // The caller's list replaces the default empty one, so getCount and getItem read that list
        // directly.
        mBasePagers = fragmentLists;
    }

    @Override
        public Fragment getItem(int i) {
            return mBasePagers.get(i);
        }

    @Override
    public int getCount() {
        return mBasePagers.size();
    }


}
