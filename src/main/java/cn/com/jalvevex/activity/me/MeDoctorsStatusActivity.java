/*
 * Shows the review status screen with a single button that closes it; the button gets a rounded
 * background that uses color_c3a971 for both fill and stroke.
 */
package cn.com.jalvevex.activity.me;

import android.widget.Button;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.view.CommonDrawableHelper;

/**
 * 医生状态信息
 */
public class MeDoctorsStatusActivity extends BaseActivity {
    @BindView(R.id.login_reg_but)
    Button login_reg_but;

    @Override
    protected void initEvent() {
        // finish() closes only this screen and returns to whatever lies below it in the back
        // stack.
        login_reg_but.setOnClickListener(view -> finish());
    }

    @Override
    protected void updateTheme() {
        login_reg_but.setBackground(CommonDrawableHelper.
                commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_c3a971),
                        ThemeHelper.getColor(R.color.color_c3a971),
                        4));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_me_doctors_status;
    }

    @Override
    protected String initTitle() {
        return "审核状态";
    }

    /**
     * Nothing is loaded; the screen shows only its layout.
     */
    @Override
    protected void initData() {

    }

}
