/*
 * Supplies the pages of a fragment pager whose page count and page kinds are fixed at
 * construction. getItem delegates to createFragment, which returns the cached fragment for a
 * position if there is one. Otherwise it builds one by position, choosing between two orderings
 * depending on whether type equals YGNR, and stores it in the map. With YGNR, position 0 is a
 * local page with empty arguments and five other kinds follow; without YGNR, those same five kinds
 * start at 0 and a sixth kind sits at 5.
 */
package cn.com.jalvevex.fragment.meFragment.multimediAadapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.jalvevex.fragment.meFragment.multimedia.JZYLFragment;
import cn.com.jalvevex.fragment.meFragment.multimedia.MultimediaArticleFragment;
import cn.com.jalvevex.fragment.meFragment.multimedia.MultimediaAudioFragment;
import cn.com.jalvevex.fragment.meFragment.multimedia.MultimediaColumnFragment;
import cn.com.jalvevex.fragment.meFragment.multimedia.MultimediaCommodityFragment;
import cn.com.jalvevex.fragment.meFragment.multimedia.MultimediaLocalFragment;
import cn.com.jalvevex.fragment.meFragment.multimedia.MultimediaVideoFragment;

import java.util.HashMap;

public class MeMultimediaAdapter extends FragmentStatePagerAdapter {

    /**
     * Cache keyed by page position. It holds a strong reference to each page it creates, so
     * getItem hands back the same instance after the pager has dropped that page's state.
     */
    private HashMap<Integer, Fragment> mFragmentHashMap;
    private int num;
    /**
     * Must not be null, since createFragment calls equals on it. It also goes into every page's
     * arguments except those of the local page.
     */
    private String type;
    public MeMultimediaAdapter(FragmentManager fragmentManager, int num, String type) {
        super(fragmentManager);
        this.num=num;
        this.type=type;
        mFragmentHashMap = new HashMap<>();
    }

    @Override
    public Fragment getItem(int i) {
        return createFragment(i);
    }

    @Override
    public int getCount() {
        // Only positions 0 to 5 build a page in createFragment.
        return num;
    }
    private Fragment createFragment(int position) {
        Fragment fragment = mFragmentHashMap.get(position);
        // A fresh Bundle is built on each call, even when the cached fragment is returned and the
        // bundle goes unused.
        Bundle bundle = new Bundle();
        if (fragment == null) {
            // The comparison is exact and case-sensitive, and any other value takes the else
            // ordering.
            if (type.equals("YGNR")){
                switch (position){
                    case 0:
                        //本地
                        fragment = new MultimediaLocalFragment();
                        fragment.setArguments(bundle);
                        break;
                    case 1:
                        fragment = new MultimediaArticleFragment();
                        // Every page except the local one receives type under the key TYPE_ITEM.
                        bundle.putSerializable("TYPE_ITEM", type);
                        fragment.setArguments(bundle);
                        break;
                    case 2:
                        fragment = new MultimediaVideoFragment();
                        bundle.putSerializable("TYPE_ITEM", type);
                        fragment.setArguments(bundle);
                        break;
                    case 3:
                        fragment = new MultimediaAudioFragment();
                        bundle.putSerializable("TYPE_ITEM", type);
                        fragment.setArguments(bundle);
                        break;
                    case 4:
                        fragment = new MultimediaColumnFragment();
                        bundle.putSerializable("TYPE_ITEM", type);
                        fragment.setArguments(bundle);
                        break;
                    case 5:
                        fragment = new MultimediaCommodityFragment();
                        bundle.putSerializable("TYPE_ITEM", type);
                        fragment.setArguments(bundle);
                        break;
                }
            }else {
                // Without YGNR the local page is absent, each shared page moves down one position,
                // and JZYLFragment fills position 5.
                switch (position){
                    case 0:
                        fragment = new MultimediaArticleFragment();
                        bundle.putSerializable("TYPE_ITEM", type);
                        fragment.setArguments(bundle);
                        break;
                    case 1:
                        fragment = new MultimediaVideoFragment();
                        bundle.putSerializable("TYPE_ITEM", type);
                        fragment.setArguments(bundle);
                        break;
                    case 2:
                        fragment = new MultimediaAudioFragment();
                        bundle.putSerializable("TYPE_ITEM", type);
                        fragment.setArguments(bundle);
                        break;
                    case 3:
                        fragment = new MultimediaColumnFragment();
                        bundle.putSerializable("TYPE_ITEM", type);
                        fragment.setArguments(bundle);
                        break;
                    case 4:
                        fragment = new MultimediaCommodityFragment();
                        bundle.putSerializable("TYPE_ITEM", type);
                        fragment.setArguments(bundle);
                        break;
                    case 5:
                        fragment = new JZYLFragment();
                        bundle.putSerializable("TYPE_ITEM", type);
                        fragment.setArguments(bundle);
                        break;
                }
            }
            // The result is stored even when no case matched, so a later call for that position
            // finds null and runs the switch again.
            mFragmentHashMap.put(position, fragment);
        }
        return fragment;
    }
}
