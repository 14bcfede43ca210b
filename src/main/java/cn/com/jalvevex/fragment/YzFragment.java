/*
 * Hosts a four-tab section made of a TabLayout and a ViewPager kept in step with each other.
 * initEvent builds the tabs and the pager, initData registers the fragment with EventBus, and
 * onDestroy unregisters it. A String posted on EventBus renames the first tab, whose label starts
 * with the user's stored city.
 */
package cn.com.jalvevex.fragment;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.fragmentutils.YzFragmentAdapter;
import cn.com.jalvevex.utils.SP_System_Util;

import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YzFragment extends BaseFragment {
    @BindView(R.id.tab_top_yz)
    TabLayout tbMonetary;
    @BindView(R.id.No_scroll_yz)
    ViewPager noScroll;

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_yz;
    }

    @Override
    protected String initTitle() {
        return "医知";
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void initEvent() {
        initView();
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    private void initView() {
        String nickCity = SP_System_Util.getUserCity();
        // The first tab's label joins a fixed prefix with the city from SP_System_Util; onEvent
        // later rebuilds it with the same prefix.
        tbMonetary.addTab(tbMonetary.newTab().setText("医养" + nickCity));
        tbMonetary.addTab(tbMonetary.newTab().setText("杏林讲坛"));
        tbMonetary.addTab(tbMonetary.newTab().setText("视频"));
        tbMonetary.addTab(tbMonetary.newTab().setText("音频"));
        // The pager adapter is sized from the tab count, so adding a tab here also adds a page.
        noScroll.setAdapter(new YzFragmentAdapter(getChildFragmentManager(), tbMonetary.getTabCount()));
        // This listener moves the selected tab when the user swipes, while initListener moves the
        // pager when a tab is picked, so both directions stay in step.
        noScroll.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tbMonetary));

        /********************监听事件********************/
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

    public void changeTabTextView(TabLayout.Tab tab, boolean isSelected) {
        // The text is read before the custom view is set, so the tab keeps its label once the
        // tab_text layout replaces the default view.
        String text = tab.getText().toString();
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_text);
        }
        TextView textView = tab.getCustomView().findViewById(R.id.text_tab_item);
        if (isSelected) {
            textView.setText(text);
            textView.setTextAppearance(getContext(), R.style.TabLayoutBoldTextSize);
        } else {
            textView.setText(text);
            textView.setTextAppearance(getContext(), R.style.TabLayoutNormalTextSize);
        }
    }

    /**
     * Jumps the pager to index 2, the third tab.
     */
    public void onNextFragment() {
        noScroll.setCurrentItem(2);
    }

    @Override
    public void onDestroy() {
        // Balances the register call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so the tab text can be changed directly; a null or empty string
     * leaves the label as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String result) {
        if (!TextUtils.isEmpty(result)) {
            tbMonetary.getTabAt(0).setText("医养" + result);
        }
    }
}
