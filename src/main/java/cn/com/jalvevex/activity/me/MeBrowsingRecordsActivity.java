/*
 * Shows browsing records split into five tabs, each backed by a page from MeMultimediaAdapter. The
 * tabs are added first so their count can size the adapter. Tabs and pager are then kept in step
 * in both directions: a page change updates the selected tab through
 * TabLayoutOnPageChangeListener, and a tab selection moves the pager through initListener.
 */
package cn.com.jalvevex.activity.me;

import android.util.Log;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.fragment.meFragment.multimediAadapter.MeMultimediaAdapter;

import com.google.android.material.tabs.TabLayout;

public class MeBrowsingRecordsActivity extends BaseActivity {

    @BindView(R.id.tab_top_yz)
    TabLayout tbMonetary;
    @BindView(R.id.No_scroll_yz)
    ViewPager noScroll;

    @Override
    public int getContentViewId() {
        return R.layout.activity_me_browsing_records;
    }

    @Override
    protected String initTitle() {
        return "浏览记录";
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void initEvent() {
        tbMonetary.addTab(tbMonetary.newTab().setText("图文"));
        tbMonetary.addTab(tbMonetary.newTab().setText("视频"));
        tbMonetary.addTab(tbMonetary.newTab().setText("音频"));
        tbMonetary.addTab(tbMonetary.newTab().setText("专栏"));
        tbMonetary.addTab(tbMonetary.newTab().setText("商品"));
        // The tab count, 5 here, is read after all tabs are added, so adding or removing a tab
        // above changes the page count passed to the adapter.
        MeMultimediaAdapter doublePageAdapter = new MeMultimediaAdapter(getSupportFragmentManager(), tbMonetary.getTabCount(), "LLJL");
        noScroll.setAdapter(doublePageAdapter);
        noScroll.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tbMonetary));
        initListener();
    }

    private void initListener() {
        tbMonetary.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //设置当前条目为选中条目
                Log.e("initListener","onTabSelected");
                // Tab positions match page indexes, so selecting tab 2 shows page 2.
                noScroll.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.e("initListener","onTabReselected");
            }
        });
    }

    /**
     * Gives a tab a custom tab_text view if it has none yet. It then shows the tab's own title in
     * that view, with the bold style when checked and the normal style when not.
     */
    public void changeTabTextView(TabLayout.Tab tab, boolean isChecked) {
        String tabTitle = tab.getText().toString();
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_text);
        }
        TextView textTabItem = tab.getCustomView().findViewById(R.id.text_tab_item);
        if (isChecked) {
            textTabItem.setText(tabTitle);
            textTabItem.setTextAppearance(this, R.style.TabLayoutBoldTextSize);

        } else {
            textTabItem.setText(tabTitle);
            textTabItem.setTextAppearance(this, R.style.TabLayoutNormalTextSizeTwo);

        }
    }

    @Override
    protected void initData() {

    }

}
