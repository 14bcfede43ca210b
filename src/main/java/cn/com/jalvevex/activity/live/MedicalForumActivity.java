/*
 * Shows a three-tab screen whose TabLayout and ViewPager are kept in sync in both directions.
 * Swiping the pager moves the tab highlight through the stock TabLayoutOnPageChangeListener, and
 * tapping a tab moves the pager through the listener added in initListener. The pager adapter is
 * sized from the tab count, so the tabs must exist before it is created. Both fields are injected
 * by the matching ViewBinding and must be set before initEvent runs.
 */
package cn.com.jalvevex.activity.live;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.fragment.live.adapter.MedicalForumAdapter;

import com.google.android.material.tabs.TabLayout;

public class MedicalForumActivity extends BaseActivity {
    @BindView(R.id.tab_top_yz)
    TabLayout tbMonetary;
    @BindView(R.id.No_scroll_yz)
    ViewPager noScroll;

    @Override
    protected void initEvent() {
        tbMonetary.addTab(tbMonetary.newTab().setText("报名中"));
        tbMonetary.addTab(tbMonetary.newTab().setText("直播"));
        tbMonetary.addTab(tbMonetary.newTab().setText("回放"));

        // The tabs are added first, so getTabCount() returns 3 here; building the adapter before
        // adding them would pass 0 pages.
        noScroll.setAdapter(new MedicalForumAdapter(getSupportFragmentManager(),tbMonetary.getTabCount()));
        // This covers only the pager-to-tab direction; tab taps would not move the pager without
        // the listener registered in initListener.
        noScroll.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tbMonetary));
        initListener();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_medical_forum;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected String initTitle() {
        return "杏林讲坛";
    }

    @Override
    protected void updateTheme() {

    }

    /**
     * Covers the tab-to-pager direction, where the tab position is used directly as the page
     * index; unselect and reselect events are ignored.
     */
    private void initListener() {
        tbMonetary.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                noScroll.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }
}
