/*
 * Shows purchased content as five labelled tabs over a ViewPager whose pages come from a
 * MeMultimediaAdapter. initEvent adds the tabs, sizes the adapter by the tab count and makes page
 * swipes move the tab strip. initListener then makes tab taps move the pager and selects the start
 * tab given by the intent. changeTabTextView gives that tab a custom text view in a bold style.
 */
package cn.com.jalvevex.activity.me;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.fragment.meFragment.multimediAadapter.MeMultimediaAdapter;

import com.google.android.material.tabs.TabLayout;

public class MePurchasedActivity extends BaseActivity {
    @BindView(R.id.tab_top_yz)
    TabLayout tbMonetary;
    @BindView(R.id.No_scroll_yz)
    ViewPager noScroll;
    /**
     * Index of the tab selected on open, read from the "pos" extra; it stays 0 when there is no
     * intent or extra. Valid values are 0 to 4, the indexes of the five tabs.
     */
    int curPos = 0;

    @Override
    protected void initEvent() {
        tbMonetary.addTab(tbMonetary.newTab().setText("服务"));
        tbMonetary.addTab(tbMonetary.newTab().setText("杏林讲坛"));
        tbMonetary.addTab(tbMonetary.newTab().setText("视频"));
        tbMonetary.addTab(tbMonetary.newTab().setText("音频"));
        tbMonetary.addTab(tbMonetary.newTab().setText("专栏"));
        // The tabs must be added before this line because getTabCount, here 5, sets how many pages
        // the adapter offers.
        noScroll.setAdapter(new MeMultimediaAdapter(getSupportFragmentManager(), tbMonetary.getTabCount(),"YGNR"));
        // Covers swipe to tab only; tab to page is wired in initListener.
        noScroll.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tbMonetary));
        initListener();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_me_purchased;
    }

    @Override
    protected String initTitle() {
        return "已购内容";
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void updateTheme() {

    }

    private void initListener() {
        Intent intent = getIntent();
        if (intent != null) {
            curPos = intent.getIntExtra("pos", 0);
        }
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

        // Called after the listener is attached, so for a pos such as 2 the select() inside moves
        // the pager too; for pos 0 the first tab is already selected, so only onTabReselected
        // fires and the pager stays on page 0.
        changeTabTextView(tbMonetary.getTabAt(curPos), true);
    }

    //修改顶部tablayout文字
    public void changeTabTextView(TabLayout.Tab tab, boolean isSelect) {
        tab.select();
        String customTA = tab.getText().toString();
        // The custom view is inflated only when the tab has none, so repeated calls reuse it and
        // only restyle it.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_text);
        }
        // The tab's own text was read before the custom view was set, and it is copied into the
        // custom view's text item.
        TextView view = tab.getCustomView().findViewById(R.id.text_tab_item);

        if (isSelect) {
            view.setText(customTA);
            view.setTextAppearance(this, R.style.TabLayoutBoldTextSize);
        } else {
            view.setText(customTA);
            view.setTextAppearance(this, R.style.TabLayoutNormalTextSizeTwo);
        }
    }
}
