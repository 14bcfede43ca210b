/*
 * Supplies PrizeFragment pages to a pager, creating each page on first request and keeping it in a
 * map keyed by position. A later getItem call for the same position returns the same instance.
 * Positions 0 to 2 map to PrizeFragment(0) to PrizeFragment(2), but getCount reports 1, so the
 * pager has a single page.
 */
package prize.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.HashMap;

import prize.framgent.PrizeFragment;

public class MyPrizeFragmentAdapter extends FragmentStatePagerAdapter {

    private HashMap<Integer, Fragment> mFragmentHashMap = new HashMap<>();
    public MyPrizeFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return createFragment(i);
    }

    /**
     * A position outside 0 to 2 matches no case, so null is stored in the map and returned.
     */
    private Fragment createFragment(int position){
        Fragment fragment  = mFragmentHashMap.get(position);
        if (fragment == null){
            switch (position) {
                case 0:
                    fragment = new PrizeFragment(0);
                    break;
                case 1:
                    fragment = new PrizeFragment(1);
                    break;
                case 2:
                    fragment = new PrizeFragment(2);
                    break;
            }
            mFragmentHashMap.put(position, fragment);
        }
        return  fragment;
    }

    @Override
    public int getCount() {
        return 1;
    }
}
