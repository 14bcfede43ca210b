/*
 * Shows the private doctor screen by giving BaseActivity only its layout and a fixed title, while
 * the data, event and theme hooks do nothing.
 */
package cn.com.jalvevex.activity.me;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;

public class MePrivateDoctorActivity extends BaseActivity {
    @Override
    public int getContentViewId() {
        return R.layout.activity_me_private_doctor;
    }

    @Override
    protected String initTitle() {
        return "私人医生";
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
