/*
 * Creates four labelled tabs and a ViewPager backed by MeInTwoAdapter, then wires them together so
 * swiping updates the selected tab and tapping a tab moves the pager. Everything is set up in
 * initEvent, while initData stays empty.
 */
package cn.com.jalvevex.fragment.meinquir;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.fragment.meFragment.lnquiryAdapter.MeInTwoAdapter;

import com.google.android.material.tabs.TabLayout;

public class MeinTwoFragment extends BaseFragment {

    @BindView(R.id.tab_top_yz)
    TabLayout tbMonetary;
    @BindView(R.id.No_scroll_yz)
    ViewPager noScroll;

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        // The tabs come first, because the adapter below is sized from getTabCount(), giving 4
        // pages.
        tbMonetary.addTab(tbMonetary.newTab().setText("全部"));
        tbMonetary.addTab(tbMonetary.newTab().setText("待处理"));
        tbMonetary.addTab(tbMonetary.newTab().setText("已完成"));
        tbMonetary.addTab(tbMonetary.newTab().setText("待评价"));

        // The pages are managed by this fragment's child fragment manager, not the activity's.
        noScroll.setAdapter(new MeInTwoAdapter(getChildFragmentManager(),tbMonetary.getTabCount()));
        noScroll.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tbMonetary));
        initListener();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    private void initListener() {
        tbMonetary.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab's position is also its page index.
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

    @Override
    protected void updateTheme() {

    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_mein_two;
    }
}
