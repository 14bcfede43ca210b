/*
 * Shows a patient screen whose tabs and pager pages mirror each other. The title adds the count
 * passed in the intent extra patient_num when that count is non-zero. initEvent links both
 * directions: picking a tab moves the pager, and paging selects the matching tab. The loop stops
 * because selecting the tab or page that is already current does not fire the select callback
 * again.
 */
package cn.com.jalvevex.activity.me;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;

import com.google.android.material.tabs.TabLayout;

public class MyPatientActivity extends BaseActivity {

    @BindView(R.id.patient_tab_Layout)
    TabLayout patient_tab_Layout;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_patient;
    }

    @Override
    protected String initTitle() {
        // Without the extra, the count defaults to 0 and the plain title is used; a count of 12
        // gives 我的病患(12).
        int patient_num = getIntent().getIntExtra("patient_num", 0);
        if (patient_num==0){
            return "我的病患";
        }else {
            return "我的病患("+patient_num+")";
        }

    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void initEvent() {

        patient_tab_Layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                view_pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches the
        // resumed state, and the others stay started.
        view_pager.setAdapter(new PatientPagerAdapter(getSupportFragmentManager(),FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // getTabAt returns null for a position that has no tab, so the tab count must
                // cover every page the adapter supplies.
                patient_tab_Layout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void initData() {
    }
}
