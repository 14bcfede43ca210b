/*
 * Health-record screen that supplies only its title and layout; its event, data and theme hooks do
 * nothing.
 */
package cn.com.jalvevex.activity.me;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;

public class MeHealthActivity extends BaseActivity {


    @Override
    protected String initTitle() {
        return "我的健康档案";
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_me_health;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void updateTheme() {

    }
}
