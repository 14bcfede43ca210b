/*
 * Shows a two-tab screen whose ViewPager2 pages are an all-orders list and a write-off record
 * list, with a TabLayout kept in step with the pager. The parallel arrays titles and typeList
 * define the pages by position, so index 0 is the all-orders page and index 1 is the write-off
 * page in both arrays. initEvent fills fragmentList with placeholders, installs an adapter that
 * builds and caches each page's fragment on first request, attaches the tab mediator and then adds
 * a tab listener.
 */
package offline.activity;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.base.BaseFragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

import offline.enumation.OfflineInfoTypeEnum;
import offline.fragment.OfflineAllOrderFragment;
import offline.fragment.OfflineWriteOffRecordFragment;

public class OfflineInfoActivity extends BaseActivity {
    @BindView(R.id.tab_top_yz)
    TabLayout tbMonetary;
    @BindView(R.id.No_scroll_yz)
    ViewPager2 noScroll;
    /**
     * Tab labels by page position; this array must keep the same length and order as typeList,
     * since onConfigureTab indexes it with the pager position.
     */
    private String[] titles = new String[]{OfflineInfoTypeEnum.ALL_ORDER.getName(), OfflineInfoTypeEnum.WRITE_OFF_RECORD.getName()};
    private int[] typeList = new int[]{OfflineInfoTypeEnum.ALL_ORDER.getCode(), OfflineInfoTypeEnum.WRITE_OFF_RECORD.getCode()};
    /**
     * Holds one fragment per page once it is created; createFragment overwrites the entry at the
     * page's position instead of appending.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>(3);

    @Override
    public int getContentViewId() {
        return R.layout.activity_offline_info;
    }

    @Override
    protected String initTitle() {
        return "诊疗明查";
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        //占位，便于随机访问 fragment
        fragmentList.add(null);
        fragmentList.add(null);
        noScroll.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the cached fragment when one exists; otherwise it picks the class by
                // matching typeList[position] against the enum codes, e.g. position 1 holds
                // WRITE_OFF_RECORD's code and gets an OfflineWriteOffRecordFragment.
                BaseFragment baseFragment = position < fragmentList.size() ? fragmentList.get(position) : null;
                if (baseFragment == null) {
                    if (OfflineInfoTypeEnum.ALL_ORDER.getCode() == typeList[position]) {
                        baseFragment = new OfflineAllOrderFragment();
                        fragmentList.set(position, baseFragment);
                    } else if (OfflineInfoTypeEnum.WRITE_OFF_RECORD.getCode() == typeList[position]) {
                        // Built with a null first argument and 1L, whereas
                        // OfflinePhysioOrderRecordActivity passes an order id and null to the same
                        // constructor.
                        baseFragment = new OfflineWriteOffRecordFragment(null,1L);
                        fragmentList.set(position, baseFragment);
                    }
                }
                return baseFragment;
            }

            @Override
            public int getItemCount() {
                // The page count comes from typeList, so adding a page means extending typeList,
                // titles and the placeholders together.
                return typeList.length;
            }
        });
        // With only two pages, a limit of 9 keeps every page attached instead of recreating it
        // when it is swiped out of view.
        noScroll.setOffscreenPageLimit(9);
        // The adapter must already be set at this point, because TabLayoutMediator.attach throws
        // when the ViewPager2 has no adapter.
        TabLayoutMediator mediator = new TabLayoutMediator(tbMonetary, noScroll, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles[position]); //设置 Tab 的标题文本
            }
        });
        mediator.attach(); //将 TabLayout 和 ViewPager2 关联起来
        initListener();
    }

    @Override
    protected void updateTheme() {

    }

    private void initListener() {
        tbMonetary.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("initListener", "onTabSelected");
                // Moves the pager to the tapped tab's position; reselecting the current tab only
                // logs.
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
