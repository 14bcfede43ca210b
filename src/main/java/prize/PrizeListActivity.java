/*
 * Prize list screen: initEvent makes the status bar translucent, adds one tab, attaches a
 * MyPrizeFragmentAdapter pager and links tab and pager both ways, then wires the back icon and the
 * regular button. The regular button opens a dialog built from regular_layout that closes when its
 * image is tapped. The views come from the generated binding, so initEvent relies on them being
 * bound before it runs.
 */
package prize;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;

import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;

import prize.adapter.MyPrizeFragmentAdapter;

public class PrizeListActivity extends BaseActivity {

    /**
     * Holds the most recent dialog; each click on regular replaces it, so the dismiss listener
     * closes whichever dialog was opened last.
     */
    AlertDialog dlg;
    @BindView(R.id.iv_back2)
    ImageView iv_back;
    @BindView(R.id.tab_top_yz)/**顶部tab**/
    TabLayout tbMonetary;
    @BindView(R.id.No_scroll_yz)
    ViewPager noScroll;
    @BindView(R.id.regular_btn)
    TextView regular;

    @Override
    public int getContentViewId() {
        return R.layout.activity_prize_list;
    }

    @Override
    protected String initTitle() {
        // Returns the four-character string "null", not a null reference.
        return "null";
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        StatusBarUtil.setTranslucent(this);//透明状态栏方法
        tbMonetary.addTab(tbMonetary.newTab().setText(""));
        FragmentManager fm = getSupportFragmentManager();
        MyPrizeFragmentAdapter pagerAdapter = new MyPrizeFragmentAdapter(fm);
        noScroll.setAdapter(pagerAdapter);//绑定适配器
        // Pager swipes move the selected tab; the listener added in initListener does the reverse.
        noScroll.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tbMonetary));
        initListener();
        initRegualrView();
    }

    private void initListener() {
        tbMonetary.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {//设置tab监听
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
        iv_back.setOnClickListener(v -> finish());
    }
    private void initRegualrView() {
        regular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg = new AlertDialog.Builder(PrizeListActivity.this).create();
                // Touches outside do not close the dialog; tapping regular_img inside it does.
                dlg.setCanceledOnTouchOutside(false);
                dlg.show();
                Window window = dlg.getWindow();
                // The content is set after show(), once the dialog has created its own view, so
                // regular_layout replaces that view instead of being overwritten by it.
                window.setContentView(R.layout.regular_layout);
                View view = window.findViewById(R.id.regular_img);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dlg.dismiss();
                    }
                });
            }
        });
    }

    @Override
    protected void updateTheme() {

    }
}
