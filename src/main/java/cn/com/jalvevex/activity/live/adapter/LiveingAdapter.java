/*
 * Supplies a view pager with a fragment per position: position 0 gets a LiveInfoFragment and
 * position 1 a LiveImFragment, each given the id under "BAO_MING_ID", and the chat one also the
 * name under "ZHI_BO_NAME". getItem delegates to createFragment, which caches each fragment by
 * position so later calls reuse the same instance, and destroyItem does nothing, so the base class
 * never removes pages.
 */
package cn.com.jalvevex.activity.live.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.jalvevex.fragment.live.LiveImFragment;
import cn.com.jalvevex.fragment.live.LiveInfoFragment;

import java.util.HashMap;

public class LiveingAdapter extends FragmentStatePagerAdapter {
    /**
     * Position-to-fragment cache; an entry is filled the first time getItem asks for that
     * position.
     */
    private HashMap<Integer, Fragment> mFragmentHashMap = new HashMap<>();

    private int num;
    private int id;
    private String name;

    public LiveingAdapter(FragmentManager fm, int num, int id) {
        super(fm);
        this.num = num;
        this.id = id;
    }
    public LiveingAdapter(FragmentManager fm, int num, int id,String name) {
        super(fm);
        this.num = num;
        this.id = id;
        this.name = name;
    }
    public void setName(String name) {
        this.name = name;
    }
    /**
     * The pager calls this for each position below getCount(), so num decides how many of the two
     * cases are reached.
     */
    @Override
    public Fragment getItem(int i) {
        return createFragment(i);
    }
    @Override
    public int getCount() {
        return num;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    private Fragment createFragment(int i) {
        Fragment fragment = mFragmentHashMap.get(i);
        Bundle bundle = new Bundle();
        // A fresh bundle is built on every call but is only attached when the fragment is newly
        // created below.
        bundle.putInt("BAO_MING_ID", id);
        // 如果fragment为空，则创建一个并添加到集合中
        if (fragment == null) {
            switch (i) {
                case 0://直播内容
                {
                    fragment = new LiveInfoFragment();
                    fragment.setArguments(bundle);
                }
                break;
                case 1://直播聊天室
                {
                    // The name is read at creation time, so a later setName() does not reach a
                    // chat fragment that is already cached.
                    bundle.putString("ZHI_BO_NAME",name);
                    fragment = new LiveImFragment();
                    fragment.setArguments(bundle);
                }
                break;
            }
            // A position other than 0 or 1 leaves fragment null, and that null is stored and
            // returned.
            mFragmentHashMap.put(i, fragment);
        }
        return fragment;
    }
}
