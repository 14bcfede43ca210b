package cn.com.jalvevex.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import cn.com.jalvevex.thydBaseActivity.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that serves fragments straight from the list passed in.
 */
@SuppressWarnings("all")
public class MainVpAdapter extends FragmentStatePagerAdapter {
    private List<BaseFragment> mBasePagers = new ArrayList<BaseFragment>();

    /**
     * Keeps the caller's list itself, not a copy, so edits to it change getCount and need
     * notifyDataSetChanged.
     */
    public MainVpAdapter(FragmentManager fm, List<BaseFragment> fragmentLists) {
        super(fm);
        mBasePagers = fragmentLists;
    }

    @Override
        public Fragment getItem(int i) {
            BaseFragment baseFragment = mBasePagers.get(i);
            return baseFragment;
        }

    @Override
    public int getCount() {
        return mBasePagers.size();
    }


}
