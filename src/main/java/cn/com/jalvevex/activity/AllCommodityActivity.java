/*
 * Shows a tabbed product screen. A category list and a starting index arrive in the launching
 * intent, and four tabs are labelled from the first four categories. A pager with one page per tab
 * is kept in step with the tabs in both directions: swipes move the tab indicator through the
 * page-change listener, and tab selection moves the pager through the selection listener. initView
 * adds the tabs and the adapter before initListener selects the starting tab, so that selection
 * can move the pager.
 */
package cn.com.jalvevex.activity;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.yc.YcBaseBean;
import cn.com.jalvevex.fragmentutils.CommodityFragmentAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * 全部商品
 */
public class AllCommodityActivity extends BaseActivity {
    @BindView(R.id.tab_top_yz)
    TabLayout tbMonetary;
    @BindView(R.id.No_scroll_yz)
    ViewPager noScroll;

    List<YcBaseBean.Ctype> ctype;

    private int type;

    @Override
    protected String initTitle() {
        return "全部商品";
    }

    @Override
    protected void initEvent() {
        // The CTYPE extra must hold a list of at least four categories; a missing extra leaves
        // ctype null and the tab setup below fails.
        ctype = (List<YcBaseBean.Ctype>) getIntent().getSerializableExtra("CTYPE");
        // TYPE picks the tab shown first and defaults to 0, the first tab; it must be between 0
        // and 3, because getTabAt returns null for any other index.
        type = getIntent().getIntExtra("TYPE",0);
        initView();
    }

    private void initView() {
        tbMonetary.addTab(tbMonetary.newTab().setText(ctype.get(0).getName()));
        tbMonetary.addTab(tbMonetary.newTab().setText(ctype.get(1).getName()));
        tbMonetary.addTab(tbMonetary.newTab().setText(ctype.get(2).getName()));
        tbMonetary.addTab(tbMonetary.newTab().setText(ctype.get(3).getName()));
        // The tab count, four at this point, is passed to the adapter, so the tabs must be added
        // before this line.
        CommodityFragmentAdapter homeAdapter = new CommodityFragmentAdapter(getSupportFragmentManager(), tbMonetary.getTabCount());
        noScroll.setAdapter(homeAdapter);
        noScroll.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tbMonetary));
        initListener();
    }

    private void initListener(){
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
        // Selecting the starting tab fires onTabSelected, which moves the pager, so the listener
        // is added first; when type is 0 the first tab is already selected, so the call goes to
        // onTabReselected and the pager stays on page 0.
        tbMonetary.getTabAt(type).select();
    }

    /**
     * 设置tab的样式
     *
     * @param tab
     * @param selected
     */
    public void changeTabTextView(TabLayout.Tab tab, boolean selected) {
        // The title is read from the tab's own text before any custom view is attached.
        String title = tab.getText().toString();
        // The custom tab view is inflated on the first call and reused on later calls.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_text);
        }
        TextView tabItemTextView = (TextView) tab.getCustomView().findViewById(R.id.text_tab_item);
        // Both branches set the same title; the selected flag only chooses the bold or the normal
        // text style.
        if (selected) {
            tabItemTextView.setText(title);
            tabItemTextView.setTextAppearance(this, R.style.TabLayoutBoldTextSize);
        } else {
            tabItemTextView.setText(title);
            tabItemTextView.setTextAppearance(this, R.style.TabLayoutNormalTextSize);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_all_commodity;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void updateTheme() {

    }
}
