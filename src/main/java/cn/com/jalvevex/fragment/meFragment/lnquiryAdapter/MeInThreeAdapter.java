/*
 * Supplies a ViewPager with inquiry list fragments, one per tab, and tells each one which order
 * status to show through its arguments. createFragment builds a fragment on the first request for
 * a position and keeps it in a map keyed by that position. Later getItem calls for the same
 * position return the same instance. Positions 0 to 3 map to status -1, 15, 20 and 20, stored
 * under the argument key "statu".
 */
package cn.com.jalvevex.fragment.meFragment.lnquiryAdapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.jalvevex.fragment.meFragment.three.InquiryThreeAllFragment;

import java.util.HashMap;

public class MeInThreeAdapter extends FragmentStatePagerAdapter {

    /**
     * Page count returned by getCount; createFragment builds fragments only for positions 0 to 3.
     */
    private int num;
    private HashMap<Integer, Fragment> mFragmentHashMap = new HashMap<>();

    public MeInThreeAdapter(FragmentManager fm, int num) {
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


    private Fragment createFragment(int position) {
        Fragment fragment = mFragmentHashMap.get(position);
        if (fragment == null) {
            if (position == 0) {
                fragment = new InquiryThreeAllFragment();
                setOrderListStatu(-1, fragment);
            } else if (position == 1) {
                fragment = new InquiryThreeAllFragment();
                setOrderListStatu(15, fragment);
            } else if (position == 2) {
                fragment = new InquiryThreeAllFragment();
                setOrderListStatu(20, fragment);
            } else if (position == 3) {
                fragment = new InquiryThreeAllFragment();
                setOrderListStatu(20, fragment);
            }
            mFragmentHashMap.put(position, fragment);
        }
        return fragment;
    }

    /**
     * Called right after construction, so the status argument is in place before the pager adds
     * the fragment to the FragmentManager.
     */
    private void setOrderListStatu(int statu, Fragment fragment) {
        Bundle b = new Bundle();
        b.putInt("statu", statu);
        fragment.setArguments(b);
    }

}
