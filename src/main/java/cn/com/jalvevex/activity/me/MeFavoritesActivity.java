/*
 * Shows the favorites screen as six labeled tabs (image-text, video, audio, column, goods,
 * precision medicine) over a pager whose pages come from MeMultimediaAdapter, which is built with
 * the tab count and the "WDSC" key. Tabs and pager stay in step both ways: a page swipe moves the
 * selected tab through TabLayoutOnPageChangeListener, and a tab selection moves the pager through
 * initListener. The tabs must be added before the adapter is built, because the page count is read
 * from the tab count.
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

public class MeFavoritesActivity extends BaseActivity {
    @BindView(R.id.tab_top_yz)
    TabLayout tbMonetary;
    @BindView(R.id.No_scroll_yz)
    ViewPager noScroll;

    @Override
    protected void initEvent() {
        tbMonetary.addTab(tbMonetary.newTab().setText("图文"));
        tbMonetary.addTab(tbMonetary.newTab().setText("视频"));
        tbMonetary.addTab(tbMonetary.newTab().setText("音频"));
        tbMonetary.addTab(tbMonetary.newTab().setText("专栏"));
        tbMonetary.addTab(tbMonetary.newTab().setText("商品"));
        tbMonetary.addTab(tbMonetary.newTab().setText("精准医疗"));
        noScroll.setAdapter(new MeMultimediaAdapter(getSupportFragmentManager(), tbMonetary.getTabCount(), "WDSC"));
        noScroll.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tbMonetary));
        initListener();

    }

    /**
     * Selecting a tab sets the pager to that tab's position, which relies on tab order matching
     * the adapter's page order; reselecting a tab only logs.
     */
    private void initListener() {
        tbMonetary.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("initListener", "onTabSelected");
                noScroll.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.e("initListener", "onTabReselected");
            }
        });
    }

    /**
     * Restyles one tab label. The tab's text is read first, a custom view from R.layout.tab_text
     * is inflated only if the tab has none, and its text view gets the bold style when b is true
     * or the normal style otherwise.
     */
    public void changeTabTextView(TabLayout.Tab tab, boolean b) {
        String text = tab.getText().toString();
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_text);
        }
        TextView tv = tab.getCustomView().findViewById(R.id.text_tab_item);
        if (b) {
            tv.setText(text);
            tv.setTextAppearance(this, R.style.TabLayoutBoldTextSize);
        } else {
            tv.setText(text);
            tv.setTextAppearance(this, R.style.TabLayoutNormalTextSizeTwo);
        }
    }


    @Override
    protected String initTitle() {
        return "我的收藏";
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_me_favorites;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void updateTheme() {

    }

}
