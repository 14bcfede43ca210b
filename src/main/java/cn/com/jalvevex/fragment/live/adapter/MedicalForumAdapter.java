/*
 * Supplies the pages of a FragmentStatePagerAdapter: position 0, 1 and 2 give the enroll, live and
 * playback fragments. Each fragment is created once and cached in a map, so a repeated getItem for
 * a position returns the same instance. The page count is the number given to the constructor.
 */
package cn.com.jalvevex.fragment.live.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.jalvevex.fragment.live.EnrollFragment;
import cn.com.jalvevex.fragment.live.LiveingFragment;
import cn.com.jalvevex.fragment.live.PlayBackFragment;

import java.util.HashMap;

public class MedicalForumAdapter extends FragmentStatePagerAdapter {
    private int num;
    private HashMap<Integer, Fragment> mFragmentHashMap = new HashMap<>();

    public MedicalForumAdapter(FragmentManager fm, int num) {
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

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    /**
     * Any position other than 0 to 2 matches no case, so null is stored in the map and returned.
     */
    private Fragment createFragment(int position) {
        Fragment fragment = mFragmentHashMap.get(position);
        if (null == fragment) {
            switch (position) {
                case 0:
                    fragment = new EnrollFragment();
                    break;
                case 1:
                    fragment = new LiveingFragment();
                    break;
                case 2:
                    fragment = new PlayBackFragment();
                    break;
            }
            mFragmentHashMap.put(position, fragment);
        }
        return fragment;
    }
}
