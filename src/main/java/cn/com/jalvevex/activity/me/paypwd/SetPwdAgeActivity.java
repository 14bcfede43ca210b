/*
 * Second step of the flow. The user retypes the new password, which is checked against PAY_PWD
 * from SetPwdActivity; the screen then switches to an SMS-code panel and requests a code. The
 * confirm button hashes the confirmed password with the user id, and modifyPayPassword sends it
 * with the SMS code and, when one is present, a hashed old password. On success it marks the pay
 * password as set, closes SetPwdOudActivity and SetPwdActivity through their static instance
 * fields, and finishes itself. Any failure leaves the user on this screen.
 */
package cn.com.jalvevex.activity.me.paypwd;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.HashKitTerminal;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CodeEditText;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 支付提现密码设置
 */
public class SetPwdAgeActivity extends BaseActivity {
    @BindView(R.id.et_sms_code)
    CodeEditText et_sms_code;
    @BindView(R.id.save_btn)
    Button save_btn;
    @BindView(R.id.top_ll)
    LinearLayout top_ll;
    @BindView(R.id.ll_chane_one)
    LinearLayout ll_chane_one;
    @BindView(R.id.save_ok_btn)
    Button save_ok_btn;
    @BindView(R.id.set_pwd_yzm)
    EditText set_pwd_yzm;
    private String pwd;//第一次密码
    private String agePwd;//第二次密码
    private String oudPwd;//旧的提现密码
    @Override
    public int getContentViewId() {
        return R.layout.activity_set_pwd_age;
    }

    @Override
    protected String initTitle() {
        return "确认密码";
    }

    @Override
    protected void initEvent() {
        pwd = getIntent().getStringExtra("PAY_PWD");
        // oudPwd is null or empty when the flow started without an old password, so the request
        // later carries no oldPassWord.
        oudPwd = getIntent().getStringExtra("PAY_PWD_OUD");
        et_sms_code.setPwd();
        showSoftInputFromWindow(SetPwdAgeActivity.this, et_sms_code);
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agePwd = et_sms_code.getText().toString();
                // The comparison runs only when a first password was passed in. If PAY_PWD is
                // missing or empty, any typed value is accepted as confirmed.
                if (!TextUtils.isEmpty(pwd)) {
                    if (!pwd.equals(agePwd)) {
                        MyToast.showToast("两次密码不一致，请重新输入");
                        return;
                    }
                }
                // Hides the entry area and its button and shows the SMS panel. This click is also
                // the only place agePwd is set, so the confirm button below depends on it having
                // run.
                ViewUtils.hide(top_ll);
                ViewUtils.show(ll_chane_one);
                ViewUtils.hide(save_btn);
                // The panel asks for an SMS code, so one is sent to the user's phone now.
                ApiOne.GetVerifyCodeData("", UserSpUtils.getUserPhone(), null);
            }
        });

        save_ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hash uses agePwd as captured at the first click and the stored user id.
                // Edits made to the field after that click are not picked up.
                String sha512=HashKitTerminal.generatePasswordHashForAndroid(UserSpUtils.getUserId(),agePwd);
                Log.e("提现密码","加密后的密码sha512");
                String sms = set_pwd_yzm.getText().toString();
                // The SMS code must not be empty. It is passed as the token argument of
                // modifyPayPassword.
                if (TextUtils.isEmpty(sms)) {
                    MyToast.showToast("请填写验证码");
                    return;
                }
                modifyPayPassword(sha512, oudPwd, sms);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void updateTheme() {

    }

    /**
     * Same keyboard helper as in SetPwdActivity: focus on the field, then keep the soft keyboard
     * visible.
     */
    public static void showSoftInputFromWindow(Activity activity, CodeEditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * 修改密码
     */
    private void modifyPayPassword(String newPassword, String oldPassword, String token) {
        // The loading indicator shown here is hidden again in both callbacks.
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("newPassWord", newPassword);
        // The old password arrives in plain form and is hashed the same way as the new one before
        // sending. Without it, the request has no oldPassWord key.
        if (!TextUtils.isEmpty(oldPassword)) {
            String oldPas = HashKitTerminal.generatePasswordHashForAndroid(UserSpUtils.getUserId(),oldPassword);
            map.put("oldPassWord", oldPas);
        }
        // The SMS code is sent to the server under the key verifyCode.
        map.put("verifyCode", token);
        ApiOne.modifyPayPassword("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(SetPwdAgeActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(SetPwdAgeActivity.this, false);
                if (response.getCode() == 0) {
                    // Records locally that the user now has a pay password.
                    UserSpUtils.setUserPayPwd(true);
                    MyToast.showToast("提现密码设置成功");
                    // SetPwdOudActivity is part of the flow only when an old password was given,
                    // so it is closed only in that case. Each null check covers a screen that has
                    // already been destroyed.
                    if (!TextUtils.isEmpty(oldPassword) && SetPwdOudActivity.instance != null) {
                        SetPwdOudActivity.instance.finish();
                    }
                    if (SetPwdActivity.instance != null) {
                        SetPwdActivity.instance.finish();
                    }
                    // Finishing this screen last removes the remaining step of the flow.
                    finish();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }
}
