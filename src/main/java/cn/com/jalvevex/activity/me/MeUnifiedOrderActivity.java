/*
 * Shows orders in nine tabs. Each tab is a UnifiedOrderFragment built with the status code at the
 * same index in typeList, e.g. tab 1 (待付款) gets 0 and tab 4 (待使用) gets 6. A ViewPager2 with a
 * FragmentStateAdapter creates the fragments on demand and caches them in fragmentList.
 * TabLayoutMediator sets each tab's text from titles and keeps tabs and pages in step. All setup
 * happens in initEvent.
 */
package cn.com.jalvevex.activity.me;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.fragment.order.UnifiedOrderFragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class MeUnifiedOrderActivity extends BaseActivity {

    @BindView(R.id.No_scroll_yz)
    ViewPager2 noScroll;
    @BindView(R.id.tab_top_yz)
    TabLayout tbMonetary;

    private String[] titles = new String[]{"全部", "待付款", "待发货", "待收货", "待使用", "处理中", "待评价", "已完成", "退款售后"};
    /**
     * titles and typeList must keep the same length and order, because both are read with the same
     * position and getItemCount uses typeList.length.
     */
    private int typeList[] = new int[]{-1, 0, 1, 2, 6, 17, 4, 5, 7};
    //缓存fragment的集合
    private List<UnifiedOrderFragment> fragmentList = new ArrayList<>(9);


    @Override
    public int getContentViewId() {
        return R.layout.activity_me_all_order;
    }

    @Override
    protected String initTitle() {
        return "全部订单";
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void initEvent() {
        // Nine null slots are added so createFragment can call set(position, ...); set on an empty
        // ArrayList would throw IndexOutOfBoundsException.
        fragmentList.add(null);
        fragmentList.add(null);
        fragmentList.add(null);
        fragmentList.add(null);
        fragmentList.add(null);
        fragmentList.add(null);
        fragmentList.add(null);
        fragmentList.add(null);
        fragmentList.add(null);
        noScroll.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                UnifiedOrderFragment fragment;
                // Returns the cached fragment for this position, or creates one with that
                // position's status code and stores it in the slot.
                if (position < fragmentList.size()) {
                    fragment = fragmentList.get(position);
                } else {
                    fragment = null;
                }
                if (fragment == null) {
                    fragment = new UnifiedOrderFragment(typeList[position]);
                    fragmentList.set(position, fragment);
                }
                return fragment;
            }

            @Override
            public int getItemCount() {
                return typeList.length;
            }
        });
        // Pages within nine of the current one are kept, which covers all nine tabs.
        noScroll.setOffscreenPageLimit(9);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tbMonetary, noScroll, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles[position]);
            }
        });
        tabLayoutMediator.attach();

        initListener();
    }

    @Override
    protected void initData() {

    }

    private void initListener() {
        // Selecting a tab moves the pager to the same position; reselecting one is only logged.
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
}
