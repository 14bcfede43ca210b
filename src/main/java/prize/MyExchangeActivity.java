package prize;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;

import com.google.android.material.tabs.TabLayout;

import prize.framgent.MyExchangeFragment;

/**
 * My prize exchanges: a tab row over a pager of MyExchangeFragment pages, one page per tab. The
 * exchange list takes no filter, so there is a single "全部" tab.
 */
public class MyExchangeActivity extends BaseActivity {

    @BindView(R.id.tab_top_yz)
    TabLayout tbMonetary;
    @BindView(R.id.No_scroll_yz)
    ViewPager noScroll;

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_exchange;
    }

    @Override
    protected String initTitle() {
        return "我的兑换";
    }

    @Override
    protected void initEvent() {
        tbMonetary.addTab(tbMonetary.newTab().setText("全部"));
        // One page per tab; the page's argument is its position.
        final int count = tbMonetary.getTabCount();
        noScroll.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return new MyExchangeFragment(position);
            }

            @Override
            public int getCount() {
                return count;
            }
        });
        // Swipes select the tab, tab taps move the pager.
        noScroll.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tbMonetary));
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
    protected void initData() {
    }

    @Override
    protected void updateTheme() {
    }
}
