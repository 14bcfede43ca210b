/*
 * Shows search results as six tabbed pages in a pager and lets the user start new searches from an
 * edit box. The first query and the starting tab come from the launching intent, and the query is
 * saved through UserSpUtils and handed to SearchMainAdapter. Later queries come from the Enter key
 * or from a three-second pause in typing. They are saved the same way and posted as a plain String
 * on the default EventBus. Listeners keep tab selection and page swipes in step in both
 * directions.
 */
package cn.com.jalvevex.activity;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.fragment.searchfragment.searchAdapter.SearchMainAdapter;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;

import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

public class SearchMainResultActivity extends BaseActivity {

    @BindView(R.id.No_scroll_yz)
    ViewPager noScroll;
    @BindView(R.id.tab_top_yz)
    TabLayout tbMonetary;
    SearchMainAdapter searchMainAdapter;
    @BindView(R.id.search_main_et)
    EditText search_main_et;
    @BindView(R.id.search_main)
    LinearLayout search_main;
    String text;
    /**
     * Time of the latest text edit. Each delayed search compares its own copy against this, so
     * only the last edit in a burst runs a search.
     */
    private long textChangeTimestamp = 0L;

    @Override
    public int getContentViewId() {
        return R.layout.activity_search_main_result;
    }

    @Override
    protected void initData() {

    }

    // 第一次搜索类型
    private int type;
    @Override
    protected void initEvent() {
        // A missing SEARCH_TYPE defaults to 0, the first tab. The text is saved before the adapter
        // and its pages are created, so they start from the same query.
        text = getIntent().getStringExtra("SEARCH_TEXT");
        type = getIntent().getIntExtra("SEARCH_TYPE",0);
        Log.e("SEARCH_TYPE", "type:"+type );
        UserSpUtils.setSearchText(text);

        tbMonetary.addTab(tbMonetary.newTab().setText("图文"));
        tbMonetary.addTab(tbMonetary.newTab().setText("视频"));
        tbMonetary.addTab(tbMonetary.newTab().setText("音频"));
        tbMonetary.addTab(tbMonetary.newTab().setText("专栏"));
        tbMonetary.addTab(tbMonetary.newTab().setText("医生"));
        tbMonetary.addTab(tbMonetary.newTab().setText("商品"));
        //给viewpager添加一个适配器
        searchMainAdapter = new SearchMainAdapter(getSupportFragmentManager(), tbMonetary.getTabCount(),text);
        noScroll.setAdapter(searchMainAdapter);
        //联动用法
        noScroll.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tbMonetary));
        // Runs only after the tabs exist and the adapter is set, because it selects a tab and that
        // selection moves the pager to the matching page.
        initListener();
        // Set before the TextWatcher is added further down, so filling in the first query does not
        // start a delayed search of its own.
        search_main_et.setText(text);
        searchMainAdapter.notifyDataSetChanged();
        search_main_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                // Editor actions delivered without a KeyEvent return false, so the default IME
                // handling applies to them.
                if (event != null) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        String inputStr = String.valueOf(search_main_et.getText());
                        // Enter is consumed on both key down and key up, but the search runs only
                        // on ACTION_DOWN, so one press posts once. Empty input is consumed without
                        // searching.
                        if (event.getAction() == KeyEvent.ACTION_DOWN && !TextUtils.isEmpty(inputStr)) {
                            UserSpUtils.setSearchText(inputStr);
                            EventBus.getDefault().post(inputStr);
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        search_main_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: edits at t=0 and t=1000 ms post two runnables. The first runs at 3000
                // ms, sees its saved 0 differ from 1000 and returns. The second runs at 4000 ms
                // and searches.
                textChangeTimestamp = System.currentTimeMillis();
                // 输入停止3秒后再发起搜索
                new Handler().postDelayed(new Runnable() {
                    // The field initializer copies the timestamp at the moment the runnable is
                    // posted, not when it runs.
                    private long timestamp = textChangeTimestamp;
                    @Override
                    public void run() {
                        if (timestamp != textChangeTimestamp) {
                            return;
                        }
                        String inputStr = String.valueOf(search_main_et.getText());
                        if (!TextUtils.isEmpty(inputStr)) {
                            UserSpUtils.setSearchText(inputStr);
                            EventBus.getDefault().post(inputStr);
                        }
                    }
                }, 3000);
            }
        });
    }
    @Override
    protected void updateTheme() {
        // Fill and stroke use the same light color, with a corner radius of 50, giving a rounded
        // search bar.
        search_main.setBackground(CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_F4F5F9),
                ThemeHelper.getColor(R.color.color_F4F5F9), 50));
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

        // For a type above 0 this fires onTabSelected, which moves the pager to that page. For 0
        // the first tab is already selected, so only onTabReselected fires and the pager stays on
        // page 0.
        tbMonetary.getTabAt(type).select();
    }
    /**
     * Replaces the tab's label with R.layout.tab_text, inflated once per tab. The text is bold
     * when boo is true and normal otherwise. The tab's own text is read first so the custom view
     * shows the same label.
     */
    public void changeTabTextView(TabLayout.Tab tab, boolean boo) {
        String tabStr =  tab.getText().toString();
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.tab_text);
        }
        TextView textView = tab.getCustomView().findViewById(R.id.text_tab_item);
        if (boo) {//选中的样式
            textView.setText(tabStr);
            textView.setTextAppearance(this, R.style.TabLayoutBoldTextSize);
        } else {
            textView.setText(tabStr);
            textView.setTextAppearance(this, R.style.TabLayoutNormalTextSizeTwo);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 点击的是输入框区域，保留点击EditText的事件
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // On touch-down, hides the soft keyboard when EditTextUtils decides the touch calls
            // for it. The event is still passed to super, so the touch itself is handled as usual.
            if (EditTextUtils.isShouldHideKeyBord(v, ev)) {
                EditTextUtils.hideSoftInput(this,v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected String initTitle() {
        return "搜索结果";
    }
}
