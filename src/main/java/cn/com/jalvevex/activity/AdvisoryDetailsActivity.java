/*
 * Screen for consultation details that gives the base activity its title and layout; its data,
 * event and theme hooks do nothing, so it shows only the static layout.
 */
package cn.com.jalvevex.activity;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;

public class AdvisoryDetailsActivity extends BaseActivity {
    @Override
    protected String initTitle() {
        return "咨询详情";
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_advisory_details;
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
