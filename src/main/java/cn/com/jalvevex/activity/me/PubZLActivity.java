/*
 * Screen with a fixed layout and title whose data, event and theme hooks do nothing, so it shows
 * only what its layout declares.
 */
package cn.com.jalvevex.activity.me;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;

public class PubZLActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_pub_z_l_acticty;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected String initTitle() {
        return "发布音频类容";
    }

    @Override
    protected void updateTheme() {

    }
}
