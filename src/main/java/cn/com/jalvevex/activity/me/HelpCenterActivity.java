/*
 * Shows the help-center layout under its title. The theme, event and data hooks are all empty, so
 * this screen loads nothing and handles no input itself.
 */
package cn.com.jalvevex.activity.me;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;

/**
 * 描述：帮助中心
 */
public class HelpCenterActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected String initTitle() {
        return "帮助中心";
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }
}
