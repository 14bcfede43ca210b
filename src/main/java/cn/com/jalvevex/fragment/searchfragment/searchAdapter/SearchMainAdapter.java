/*
 * Supplies a ViewPager with up to six search result fragments, one per position, all given the
 * same search text. Fragments are created once per position and cached in mFragmentHashMap; each
 * getItem call sets fresh arguments carrying the current text under "STRING_TEXT", and setText
 * swaps the text and asks the pager to refresh.
 */
package cn.com.jalvevex.fragment.searchfragment.searchAdapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.jalvevex.fragment.searchfragment.search.SearchArticleFragment;
import cn.com.jalvevex.fragment.searchfragment.search.SearchAudioFragment;
import cn.com.jalvevex.fragment.searchfragment.search.SearchColumnFragment;
import cn.com.jalvevex.fragment.searchfragment.search.SearchCommodityFragment;
import cn.com.jalvevex.fragment.searchfragment.search.SearchDoctorFragment;
import cn.com.jalvevex.fragment.searchfragment.search.SearchVideoFragment;

import java.util.HashMap;

public class SearchMainAdapter extends FragmentStatePagerAdapter {

    /**
     * Page count supplied by the caller; only positions 0 to 5 have a fragment type.
     */
    private int num;
    private String text;
    private HashMap<Integer, Fragment> mFragmentHashMap = new HashMap<>();

    public SearchMainAdapter(@NonNull FragmentManager fm, int num,String text) {
        super(fm);
        this.num =num;
        this.text =text;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    @Override
    public int getCount() {
        return num;
    }


    private Fragment createFragment(int position) {
        // A cached fragment is reused, so repeated calls for one position return the same instance
        // with new arguments.
        Fragment fragment = mFragmentHashMap.get(position);
        if (null == fragment) {
            switch (position) {
                case 0:
                    fragment = new SearchArticleFragment();
                    break;
                case 1:
                    fragment = new SearchVideoFragment();
                    break;
                case 2:
                    fragment = new SearchAudioFragment();
                    break;
                case 3:
                    fragment= new SearchColumnFragment();
                    break;
                case 4:
                    fragment= new SearchDoctorFragment();
                    break;
                case 5:
                    fragment= new SearchCommodityFragment();
                    break;
            }
            mFragmentHashMap.put(position, fragment);
        }

        Bundle bundle = new Bundle();
        bundle.putString("STRING_TEXT", text);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The new text reaches a fragment only through the arguments set the next time getItem runs
     * for its position.
     */
    public void setText(String text) {
        this.text = text;
        notifyDataSetChanged();
    }
}
