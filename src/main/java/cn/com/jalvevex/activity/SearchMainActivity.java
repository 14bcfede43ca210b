/*
 * Search entry screen. It reads a search type from the intent, opens the keyboard on the input
 * field, and starts SearchMainResultActivity with the typed text and the type. A search is
 * submitted either by the keyboard's Enter key or by tapping close_key. Touching outside the input
 * can hide the keyboard. updateTheme gives the search bar a rounded background.
 */
package cn.com.jalvevex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.view.CommonDrawableHelper;

public class SearchMainActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.search_main)
    LinearLayout search_main;
    @BindView(R.id.search_main_et)
    EditText search_main_et;
    @BindView(R.id.close_key)
    TextView close_key;

    /**
     * SEARCH_TYPE from the intent, 0 when absent; it is passed on unchanged to the result screen.
     */
    private int type;

    @Override
    public int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected String initTitle() {
        return "搜索";
    }

    @Override
    protected void initEvent() {
        type = getIntent().getIntExtra("SEARCH_TYPE", 0);
        EditTextUtils.showSoftInputFromWindow(this, search_main_et);
        close_key.setOnClickListener(this);
        search_main_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Actions that arrive without a KeyEvent, where event is null, return false so
                // default handling continues.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    String search = search_main_et.getText().toString();
                    // Enter events are consumed by returning true, but a search starts only on
                    // ACTION_DOWN, so one press opens the result screen once. Empty text starts
                    // nothing, while spaces alone still count as text.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && !TextUtils.isEmpty(search)) {
                        Bundle b = new Bundle();
                        b.putString("SEARCH_TEXT", search);
                        b.putInt("SEARCH_TYPE", type);
                        toOtherActivity(SearchMainResultActivity.class, b);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    protected void updateTheme() {
        // The same color is used for the fill and the stroke, with a corner radius argument of 50.
        search_main.setBackground(CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_F4F5F9), ThemeHelper.getColor(R.color.color_F4F5F9), 50));
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on touch-down. The event is still passed to super, so the tapped view also
        // receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtils.isShouldHideKeyBord(v, ev)) {
                EditTextUtils.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        // Only close_key has this listener. It submits the same way as the Enter key, including
        // skipping empty text.
        switch (v.getId()) {
            case R.id.close_key:
                String search = search_main_et.getText().toString();
                if (!TextUtils.isEmpty(search)) {
                    Bundle b = new Bundle();
                    b.putString("SEARCH_TEXT", search);
                    b.putInt("SEARCH_TYPE", type);
                    toOtherActivity(SearchMainResultActivity.class, b);
                }
                break;
        }
    }
}
