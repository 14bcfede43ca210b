/*
 * Static about-us screen that gives the base activity a fixed title and the about-us layout, and
 * leaves the data, event and theme hooks empty, so only the layout is shown.
 */
package cn.com.jalvevex.activity;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;

/**
 * @describe 关于我们
 */
public class AboutUsActivity extends BaseActivity {
    @Override
    protected String initTitle() {
        return "关于我们";
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void updateTheme() {

    }
}
