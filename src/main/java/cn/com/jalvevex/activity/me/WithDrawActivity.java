/*
 * Shows the activity_with_draw layout with a null title and leaves every event, data and theme
 * hook empty.
 */
package cn.com.jalvevex.activity.me;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;

/**
 * 提现界面
 */
public class WithDrawActivity extends BaseActivity {
    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_with_draw;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }
}
