/*
 * Supplies five pages to a pager. Page 0 is an AppointItemFragment, and pages 1 to 4 are
 * PatientItemFragments made with their position. getItem builds a new fragment on every call,
 * which FragmentStatePagerAdapter may make again for pages it has destroyed.
 */
package cn.com.jalvevex.activity.me;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.jalvevex.fragment.AppointItemFragment;
import cn.com.jalvevex.fragment.PatientItemFragment;

public class PatientPagerAdapter extends FragmentStatePagerAdapter {
    public PatientPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new AppointItemFragment();
        }
        return PatientItemFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 5;
    }
}
