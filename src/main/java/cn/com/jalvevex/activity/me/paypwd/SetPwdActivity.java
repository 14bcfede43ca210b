/*
 * First step of setting a withdrawal password: the user enters a six-digit password, which is
 * passed on, together with any old password received as PAY_PWD_OUD, to SetPwdAgeActivity for
 * confirmation. The static instance field lets SetPwdAgeActivity finish this screen once the new
 * password is saved. The field is set in initData and cleared in onDestroy only if it still points
 * at this activity.
 */
package cn.com.jalvevex.activity.me.paypwd;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.view.CodeEditText;

/**
 * 支付提现密码设置
 */
public class SetPwdActivity extends BaseActivity {
    @BindView(R.id.et_sms_code)
    CodeEditText et_sms_code;
    @BindView(R.id.save_btn)
    Button save_btn;
    /**
     * Old password passed in from SetPwdOudActivity. It is null when the flow starts without one,
     * and it is passed on unchanged.
     */
    private String oudPwd;
    /**
     * Last live instance of this screen, read by SetPwdAgeActivity to close it.
     */
    public static SetPwdActivity instance = null;

    @Override
    public int getContentViewId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    protected String initTitle() {
        return "提现密码设置";
    }

    @Override
    protected void initEvent() {
        oudPwd = getIntent().getStringExtra("PAY_PWD_OUD");
        et_sms_code.setPwd();
        showSoftInputFromWindow(SetPwdActivity.this, et_sms_code);

        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly six characters are required. Shorter or longer input shows a toast, and
                // the user stays on this screen.
                if (et_sms_code.getText().toString().length() != 6) {
                    MyToast.showToast("请输入完整提现密码");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("PAY_PWD", et_sms_code.getText().toString());
                bundle.putString("PAY_PWD_OUD", oudPwd);
                Log.e("提现密码", "第一次设置提现密码");
                toOtherActivity(SetPwdAgeActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        instance = this;
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced the field, so it is cleared only when it
        // still refers to this one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Makes the field focusable before requestFocus, which is ignored for a view that cannot take
     * focus, then asks the window to keep the soft keyboard visible.
     */
    public static void showSoftInputFromWindow(Activity activity, CodeEditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
