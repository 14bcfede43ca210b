/*
 * Shows the coupons screen with only a layout and a title; initEvent, initData and updateTheme do
 * nothing, so no data is loaded.
 */
package cn.com.jalvevex.activity.me;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;

/**
 * 我的卡券
 */
public class MeCouponsActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_me_coupons;
    }

    @Override
    protected String initTitle() {
        return "我的卡券";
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
