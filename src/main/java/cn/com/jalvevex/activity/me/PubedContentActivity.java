/*
 * Shows a tab bar above a four-page pager and keeps the two in step in both directions. Picking a
 * tab moves the pager, and swiping the pager selects the matching tab. The pages come from
 * PubedPagerAdapter, and both widgets are bound fields that must be set before initEvent uses
 * them.
 */
package cn.com.jalvevex.activity.me;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;

import com.google.android.material.tabs.TabLayout;

public class PubedContentActivity extends BaseActivity {

    @BindView(R.id.pubed_content_tab_Layout)
    TabLayout pubed_content_tab_Layout;

    @BindView(R.id.view_pager)
    ViewPager view_pager;

    @Override
    protected void initEvent() {

        pubed_content_tab_Layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the tab's index is used, so the tab order must match the page order.
                view_pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // With this behavior only the visible page's fragment reaches the resumed state.
        // Neighbouring pages kept in memory stay at most started.
        view_pager.setAdapter(new PubedPagerAdapter(getSupportFragmentManager(),FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // getTabAt returns null for a position that has no tab, so the layout needs a tab for
            // each of the four pages. Selecting the tab fires onTabSelected, which then calls
            // setCurrentItem with the page that is already shown.
            @Override
            public void onPageSelected(int position) {
                //页面切换时，tab联动
                pubed_content_tab_Layout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_pubed_content;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected String initTitle() {
        return "已发布内容";
    }

    @Override
    protected void updateTheme() {

    }
}
