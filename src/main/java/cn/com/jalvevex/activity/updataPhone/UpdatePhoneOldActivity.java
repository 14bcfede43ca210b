/*
 * Runs the first step of a phone number change, where the old number is confirmed by SMS. The user
 * enters the number and taps next_but, which asks the server for a code and, on success, hides the
 * entry panel and shows the code panel with a masked number. send_code asks for a code again
 * without switching panels, and both paths start a shared 60-second countdown. next_but_ok sends
 * the typed code to the server; on success it opens UpdatePhoneActivity with the old number and
 * code and closes this screen.
 */
package cn.com.jalvevex.activity.updataPhone;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.userloginregistered.VerifyCodeBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.CountDown;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CodeEditText;
import cn.com.jalvevex.view.CommonDrawableHelper;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 更改手机号-验证旧手机号
 */

public class UpdatePhoneOldActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The phone field is read again on every tap, so each request uses whatever it holds at that
     * moment, not a stored copy.
     */
    @BindView(R.id.lev_edit)
    EditText lev_edit;
    @BindView(R.id.next_but)
    Button next_but;
    /**
     * The entry panel is hidden and the code panel shown only after a successful send from
     * next_but; no code path switches them back.
     */
    @BindView(R.id.ll_chane_one)
    LinearLayout ll_chane_one;
    @BindView(R.id.ll_chane_two)
    LinearLayout ll_chane_two;
    @BindView(R.id.send_phone)
    TextView send_phone;
    @BindView(R.id.et_sms_code)
    CodeEditText et_sms_code;
    @BindView(R.id.send_code)
    TextView send_code;
    @BindView(R.id.next_but_ok)
    Button next_but_ok;
    /**
     * Created on the first successful send and reused for every later one; onDestroy cancels it.
     */
    private CountDown mCountDown;

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        allOnclick();
    }

    @Override
    protected void updateTheme() {
        // Both buttons get the same colour for fill and stroke, with a corner size of 4.
        next_but_ok.setBackground(CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_c3a971), ThemeHelper.getColor(R.color.color_c3a971), 4));
        next_but.setBackground(CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_c3a971), ThemeHelper.getColor(R.color.color_c3a971), 4));
    }

    /**
     * The activity itself handles all three taps; until this runs, none of the buttons respond.
     */
    private void allOnclick() {
        next_but.setOnClickListener(this);
        send_code.setOnClickListener(this);
        next_but_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_code:
                // Only emptiness and length are checked: "1381234567" (10 characters) is rejected,
                // while any text of 11 or more characters, even 12, is sent.
                String phoneNumb = lev_edit.getText().toString();
                if (TextUtils.isEmpty(phoneNumb)) {
                    MyToast.showToast("请填写手机号");
                    return;
                }
                if (phoneNumb.length() < 11) {
                    MyToast.showToast("请填写正确手机号");
                    return;
                }
                // false means resend: a code is requested but the panels stay as they are.
                getPhoneCode(phoneNumb, false);
                break;
            case R.id.next_but_ok:
                // Only the code is checked for emptiness here; the phone value is passed on
                // without being validated again.
                String code = et_sms_code.getText().toString();
                String phone = lev_edit.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    MyToast.showToast("请填写验证码");
                    return;
                }
                checkVerifyCode(phone,code);
                break;
            case R.id.next_but:
                String phoneNumb_ = lev_edit.getText().toString();
                if (TextUtils.isEmpty(phoneNumb_)) {
                    MyToast.showToast("请填写手机号");
                    return;
                }
                if (phoneNumb_.length() < 11) {
                    MyToast.showToast("请填写正确手机号");
                    return;
                }
                // true means the first send: on success the view moves on to the code panel.
                getPhoneCode(phoneNumb_, true);
                break;
        }
    }

    /**
     * Shows the loading indicator, requests a code for phoneNumb, and parses the reply into
     * BaseResponseBean<VerifyCodeBean>. Each callback hides the indicator first. A failed call
     * gives the user no message.
     */
    private void getPhoneCode(final String phoneNumb, final boolean isOk) {
        RefrushUtil.setLoading(UpdatePhoneOldActivity.this, true);
        ApiOne.GetVerifyCodeData("LoginAndRegisteredActivity", phoneNumb, new NetCallback<BaseResponseBean<VerifyCodeBean>>() {
            @Override
            public BaseResponseBean<VerifyCodeBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, VerifyCodeBean.class);

            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(UpdatePhoneOldActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<VerifyCodeBean> response) {
                RefrushUtil.setLoading(UpdatePhoneOldActivity.this, false);
                // Code 0 is success; any other code is passed to NetCodeUtils.handleCode.
                if (response.getCode() == 0) {
                    if (isOk) {
                        ViewUtils.hide(ll_chane_one);
                        ViewUtils.show(ll_chane_two);
                        // An 11-character number is masked in positions 3 to 6, so "13812345678"
                        // is shown as "138****5678"; other lengths are shown in full.
                        if (phoneNumb.length() == 11) {
                            StringBuilder builder = new StringBuilder(phoneNumb);
                            builder.replace(3, 7, "****");
                            builder.substring(7, 11);
                            send_phone.setText("验证码已发送至" + builder.toString());
                        } else {
                            send_phone.setText("验证码已发送至" + phoneNumb);
                        }
                    }
                    MyToast.showToast("验证码发送成功");
                    // Counts 60 seconds in 1-second steps on send_code, using the djs and cxfs
                    // string resources.
                    if (mCountDown == null) {
                        mCountDown = new CountDown(UpdatePhoneOldActivity.this, 60 * 1000L, 1000, send_code, 0, R.string.djs, R.string.cxfs);
                    }
                    mCountDown.start();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }



    /**
     * 验证旧手机验证码
     * */
    private void checkVerifyCode(final String phone, final String verify) {
        // Only the code goes into the request map; the phone is not sent here but is handed to the
        // next screen.
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> param = new HashMap<>();
        param.put("code", verify);
        ApiOne.checkVerifyCode("", param, new NetCallback<BaseResponseBean>() {

            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(UpdatePhoneOldActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean baseResponse) {
                RefrushUtil.setLoading(UpdatePhoneOldActivity.this, false);
                // On code 0 the old number and code are passed under "phone_old" and "code_old",
                // and finish() removes this screen so going back skips it.
                if (baseResponse.getCode() == 0) {
                    Bundle bundle=new Bundle();
                    bundle.putString("phone_old",phone);
                    bundle.putString("code_old",verify);
                    toOtherActivity(UpdatePhoneActivity.class,bundle);
                    finish();
                } else {
                    NetCodeUtils.handleCode(baseResponse);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // The countdown is stopped before the activity is torn down; it is null if no code was
        // ever sent.
        if (mCountDown != null) {
            mCountDown.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected String initTitle() {
        return "旧手机号";
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_update_phone_old;
    }
}
