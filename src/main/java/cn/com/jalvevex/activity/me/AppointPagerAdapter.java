/*
 * Feeds a pager with exactly two pages, each a new AppointItemFragment built from its position, 0
 * or 1; FragmentStatePagerAdapter manages fragment state as pages come and go.
 */
package cn.com.jalvevex.activity.me;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.jalvevex.fragment.AppointItemFragment;

public class AppointPagerAdapter extends FragmentStatePagerAdapter {
    public AppointPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        return AppointItemFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
