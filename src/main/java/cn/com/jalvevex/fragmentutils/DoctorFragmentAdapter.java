/*
 * Supplies the pages of a doctor's detail pager: positions 0 to 5 get the introduction, article,
 * video, audio, column and square fragments in that order. getItem delegates to createFragment,
 * which builds a position's fragment with its arguments once and keeps it in mFragmentHashMap.
 * Later requests for that position return the same instance. The page count is the num given to
 * the constructor, and destroyItem is left empty.
 */
package cn.com.jalvevex.fragmentutils;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.jalvevex.bean.doctor.DoctorBean;
import cn.com.jalvevex.fragment.doctorfragment.DoctorArticleFragment;
import cn.com.jalvevex.fragment.doctorfragment.DoctorAudioFragment;
import cn.com.jalvevex.fragment.doctorfragment.DoctorColumnFragment;
import cn.com.jalvevex.fragment.doctorfragment.DoctorIntroductionFragment;
import cn.com.jalvevex.fragment.doctorfragment.DoctorSquareFragment;
import cn.com.jalvevex.fragment.doctorfragment.DoctorVideoFragment;

import java.util.HashMap;

public class DoctorFragmentAdapter extends FragmentStatePagerAdapter {
    private int num;
    private DoctorBean doctorBean;
    /**
     * Caches each page's fragment by position. Entries are never removed, so every fragment built
     * stays referenced for as long as the adapter lives.
     */
    private HashMap<Integer, Fragment> mFragmentHashMap = new HashMap<Integer, Fragment>();

    public DoctorFragmentAdapter(FragmentManager fm, int num, DoctorBean doctorBean) {
        super(fm);
        this.num = num;
        this.doctorBean = doctorBean;
    }

    /**
     * The empty body skips FragmentStatePagerAdapter's own destroyItem, so pages the pager drops
     * are not removed through this adapter.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    @Override
    public int getCount() {
        return num;
    }

    /**
     * Positions outside 0 to 5 match no case, so null is stored and returned. num therefore has to
     * stay at most 6 for every page to get a fragment.
     */
    private Fragment createFragment(int pos) {
        Fragment fragment = mFragmentHashMap.get(pos);
        if (fragment == null) {
            Bundle bundle = new Bundle();
            switch (pos) {
                case 0:
                    fragment = new DoctorIntroductionFragment();
                    // Only the introduction page receives the whole DoctorBean, serialized under
                    // DOCTOR_Bean. The other pages get just its id as DOCTOR_ID.
                    bundle.putSerializable("DOCTOR_Bean", doctorBean);
                    fragment.setArguments(bundle);
                    break;
                case 1:
                    fragment = new DoctorArticleFragment();
                    bundle.putInt("DOCTOR_ID", doctorBean.getId());
                    fragment.setArguments(bundle);
                    break;
                case 2:
                    fragment = new DoctorVideoFragment();
                    bundle.putInt("DOCTOR_ID", doctorBean.getId());
                    fragment.setArguments(bundle);
                    break;
                case 3:
                    fragment = new DoctorAudioFragment();
                    bundle.putInt("DOCTOR_ID", doctorBean.getId());
                    fragment.setArguments(bundle);
                    break;
                case 4:
                    fragment = new DoctorColumnFragment();
                    bundle.putInt("DOCTOR_ID", doctorBean.getId());
                    fragment.setArguments(bundle);
                    break;
                case 5:
                    fragment = new DoctorSquareFragment();
                    bundle.putInt("DOCTOR_ID", doctorBean.getId());
                    fragment.setArguments(bundle);
                    break;
            }
            mFragmentHashMap.put(pos, fragment);
        }
        return fragment;
    }
}
