/*
 * Builds a tabbed home screen whose pages live in a ViewPager, with tab titles taken from stored
 * settings. The first tab is always present and named after the stored city. Up to three more tabs
 * appear only for non-empty stored names, and the pager gets one page per tab. Two listeners keep
 * tab taps and page swipes in step. The fragment also receives String events from the default
 * EventBus that rename the first tab; it registers in initData and unregisters in onDestroy. It
 * forwards its own hidden changes to whichever child was last set as current.
 */
package cn.com.jalvevex.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.SonTypeDataActivity;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.fragmentutils.TabFragmentAdapter;
import cn.com.jalvevex.utils.SP_System_Util;

import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {
    private static final String TAG = "HomeFragment";

    @BindView(R.id.tab_top)
    TabLayout tbMonetary;
    @BindView(R.id.No_scroll)
    ViewPager noScroll;
    @BindView(R.id.all_show_tv)
    TextView alltv;

    /**
     * The child last passed to setCurrentChild; while it is null, hidden changes are not
     * forwarded.
     */
    private BaseFragment curChild = null;

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    protected String initTitle() {
        return "";
    }

    public void setCurrentChild(BaseFragment baseFragment) {
        // Switching to a different child tells the old one it is hidden. Passing the same child
        // again, or setting the first child, hides nothing.
        if (null != curChild && curChild != baseFragment) {
            curChild.onHiddenChanged(true);
        }
        curChild = baseFragment;
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (null != curChild) {
            // The current child is told before the base class handles the change.
            curChild.onHiddenChanged(hidden);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void initEvent() {
        initView();
        alltv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toOtherActivity(SonTypeDataActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    private void initView() {
        String userCity = SP_System_Util.getUserCity();
        String topItemOne = SP_System_Util.getTopItemOne();
        String topItemTwo = SP_System_Util.getTopItemTwo();
        String topItemThree = SP_System_Util.getTopItemThree();

        /**
        * 添加标题*/
        tbMonetary.addTab(tbMonetary.newTab().setText("医养"+userCity));
        // Example: city "X", topItemOne "A", topItemTwo empty and topItemThree "C" give the tabs
        // "医养X", "A" and "C", and the adapter below is built with a count of 3.
        if (!TextUtils.isEmpty(topItemOne)) {tbMonetary.addTab(tbMonetary.newTab().setText(topItemOne));}
        if (!TextUtils.isEmpty(topItemTwo)) {tbMonetary.addTab(tbMonetary.newTab().setText(topItemTwo));}
        if (!TextUtils.isEmpty(topItemThree)) {tbMonetary.addTab(tbMonetary.newTab().setText(topItemThree));}

        // The page count is read after all tabs are added, so it matches the number of tabs.
        noScroll.setAdapter(new TabFragmentAdapter(getChildFragmentManager(), tbMonetary.getTabCount(), this));
        // Swiping the pager selects the matching tab; the tab listener in initListener does the
        // reverse.
        noScroll.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tbMonetary));

        initListener();
    }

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

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        Log.e(TAG, "onFragmentStartLazy: Home显示");
    }

    /**
     * TabLayout改变布局
     * @param tab
     * @param isSelect 是否替换为加粗模式
     */
    public void changeTabTextView(TabLayout.Tab tab, boolean isSelect) {
        // The tab's own text is read first so the custom view shows the same label.
        String data = tab.getText().toString();
        // The custom view is inflated only the first time; later calls reuse it and just reapply
        // the text and style.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_text);
        }
        View customView = tab.getCustomView();
        TextView textView = customView.findViewById(R.id.text_tab_item);
        if (isSelect) {
            textView.setText(data);
            textView.setTextAppearance(getContext(),
                    R.style.TabLayoutBoldTextSize);
        } else {
            textView.setText(data);
            textView.setTextAppearance(getContext(),
                    R.style.TabLayoutNormalTextSize);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode =ThreadMode.MAIN)
    public void onEvent(String data) {
        if (!TextUtils.isEmpty(data)) {
            // Only the first tab is renamed, and it keeps its prefix; empty event strings are
            // ignored.
            tbMonetary.getTabAt(0).setText("医养"+data);
        }
    }
}
