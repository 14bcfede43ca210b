/*
 * Shows an order screen as a ViewPager of pages driven by a TabLayout with seven status tabs.
 * initEvent adds the tabs, builds the adapter from the tab count and wires both directions:
 * swiping a page moves the tab indicator through TabLayoutOnPageChangeListener, and tapping a tab
 * moves the pager through initListener. The tabs must be added before the adapter is built, since
 * the page count comes from getTabCount().
 */
package cn.com.jalvevex.activity.me;

import android.util.Log;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.fragment.order.adapter.OrderFragmentAdapter;

import com.google.android.material.tabs.TabLayout;

public class MeOrderActivity extends BaseActivity {


    @BindView(R.id.tab_top_yz)
    TabLayout tbMonetary;
    @BindView(R.id.No_scroll_yz)
    ViewPager noScroll;


    @Override
    protected void initEvent() {
        // The tabs are, in order: all, awaiting payment, awaiting shipment, shipped, awaiting
        // review, completed, and refund or after-sales.
        tbMonetary.addTab(tbMonetary.newTab().setText("全部"));
        tbMonetary.addTab(tbMonetary.newTab().setText("待付款"));
        tbMonetary.addTab(tbMonetary.newTab().setText("待发货"));
        tbMonetary.addTab(tbMonetary.newTab().setText("已发货"));
        tbMonetary.addTab(tbMonetary.newTab().setText("待评价"));
        tbMonetary.addTab(tbMonetary.newTab().setText("已完成"));
        tbMonetary.addTab(tbMonetary.newTab().setText("退款售后"));
        // At this point getTabCount() is 7, so the adapter is given seven pages.
        noScroll.setAdapter(new OrderFragmentAdapter(getSupportFragmentManager(), tbMonetary.getTabCount()));
        final TabLayout.TabLayoutOnPageChangeListener listener = new TabLayout.TabLayoutOnPageChangeListener(tbMonetary);
        noScroll.addOnPageChangeListener(listener);
        initListener();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected String initTitle() {
        return "商品订单";
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_me_order;
    }




    private void initListener() {
        //为Tab绑定监听事件
        tbMonetary.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        Log.e("initListener", "onTabSelected");
                        // Selecting tab 3 shows page 3. Reselecting the current tab only logs and
                        // does not move the pager.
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
     * Replaces the tab's label with the tab_text layout and styles it bold when selected, normal
     * otherwise. The custom view is inflated on the first call and reused after that. The title is
     * read before the custom view is set, so the tab must have text or toString() throws.
     */
    public void changeTabTextView(TabLayout.Tab tab, boolean isSelect) {

        String tabTitle = tab.getText().toString();
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_text);
        }
        TextView tvItem = (TextView) tab.getCustomView().findViewById(R.id.text_tab_item);
        if (isSelect) {
            tvItem.setText(tabTitle);
            tvItem.setTextAppearance(this, R.style.TabLayoutBoldTextSize);
        } else {
            tvItem.setText(tabTitle);
            tvItem.setTextAppearance(this, R.style.TabLayoutNormalTextSizeTwo);
        }

    }

    @Override
    protected void updateTheme() {

    }


}
