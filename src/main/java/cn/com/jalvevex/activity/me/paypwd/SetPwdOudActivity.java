/*
 * Entry step for changing an existing withdrawal password. The user types the current six-digit
 * password, which is checked with the server in two calls before moving on. getPayCheckPassword
 * sends a new 15-character random string and gets back a check string and a target.
 * HashKitTerminal builds a check value from these together with the user id, the password and that
 * random string, and verifyPayPassword then sends the check value. On success, the plain old
 * password is passed to SetPwdActivity as PAY_PWD_OUD, and the static instance field lets
 * SetPwdAgeActivity close this screen when the change completes.
 */
package cn.com.jalvevex.activity.me.paypwd;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PayCheckBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.HashKitTerminal;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.view.CodeEditText;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 支付提现密码设置
 */
public class SetPwdOudActivity extends BaseActivity {
    @BindView(R.id.et_sms_code)
    CodeEditText et_sms_code;
    @BindView(R.id.save_btn)
    Button save_btn;
    /**
     * Set in initData and cleared in onDestroy only when it still points at this activity.
     */
    public static SetPwdOudActivity instance = null;

    @Override
    public int getContentViewId() {
        return R.layout.activity_set_pwd_oud;
    }

    @Override
    protected String initTitle() {
        return "旧密码";
    }

    @Override
    protected void initEvent() {
        showSoftInputFromWindow(SetPwdOudActivity.this, et_sms_code);
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same six-character rule as on the new-password screens.
                if (et_sms_code.getText().toString().length() != 6) {
                    MyToast.showToast("请输入完整提现密码");
                    return;
                }
                String pwd = et_sms_code.getText().toString();
                // A new random string is made on each click. It is kept in the callback's closure
                // because building the check value needs the same string that was sent.
                String ranString = EditTextUtils.getRandomString(15);
                getPayCheckPassword(pwd, ranString);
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
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public static void showSoftInputFromWindow(Activity activity, CodeEditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * 密码加密
     * 用随机字符串向接口获取校验参数，
     * 再由用户ID、密码、随机字符串和校验参数生成校验串
     */
    private void getPayCheckPassword(String pwd, String ranString) {
        // Each call shows the loading indicator, and both callbacks hide it again.
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> map = new HashMap<>();
        // The random string is sent under the key "id".
        map.put("id", ranString);
        ApiOne.getPayCheckPassword("", map, new NetCallback<BaseResponseBean<PayCheckBean>>() {
            @Override
            public BaseResponseBean<PayCheckBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, PayCheckBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(SetPwdOudActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<PayCheckBean> response) {
                RefrushUtil.setLoading(SetPwdOudActivity.this, false);
                if (response.getCode() == 0) {
                    PayCheckBean data = response.getData();
                    // A success with no data ends here: the indicator is already hidden and no
                    // second request is sent.
                    if (data != null) {
                        String payCheck = HashKitTerminal.generatePayCheckStringWithoutRSA(UserSpUtils.getUserId(),pwd,ranString,data.getCheckString(),data.getTarget());
                        // The second request starts only after the first one succeeds, because it
                        // needs the server's check string and target.
                        verifyPayPassword(payCheck);
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * 对比密码是否一致
     */
    private void verifyPayPassword(String pwd) {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> map = new HashMap<>();
        // The derived check value, not the plain password, is sent as oldPassWord.
        map.put("oldPassWord", pwd);
        ApiOne.verifyPayPassword("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(SetPwdOudActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(SetPwdOudActivity.this, false);
                if (response.getCode() == 0) {
                    Bundle bundle = new Bundle();
                    // The password is read from the field again rather than taken from the checked
                    // value, so it is whatever the field holds when the response arrives.
                    bundle.putString("PAY_PWD_OUD", et_sms_code.getText().toString());
                    toOtherActivity(SetPwdActivity.class, bundle);
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }
}
