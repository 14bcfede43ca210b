/*
 * Runs a three-step password change. The user enters a phone number and requests an SMS code, then
 * enters the code, then types the new password twice. The hashed password is submitted with the
 * number and code, and after success the session is logged out. Each step is a LinearLayout shown
 * or hidden in turn (ll_chane_one, ll_chane_two, ll_chane_three, then ll_up_ok). A single
 * CountDown in mCountDown drives the resend label and is cancelled in onDestroy. Every network
 * call turns the loading indicator on, and both onError and onResponse turn it off before the
 * response code is checked, where 0 means success.
 */
package cn.com.jalvevex.activity;

import android.os.Handler;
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
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CodeEditText;
import cn.com.jalvevex.view.CommonDrawableHelper;

import com.tencent.qcloud.tim.tuikit.live.TUIKitLive;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import okhttp3.Call;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.lev_edit)
    EditText lev_edit;
    @BindView(R.id.next_but)
    Button next_but;
    @BindView(R.id.ll_chane_one)
    LinearLayout ll_chane_one;
    @BindView(R.id.ll_chane_two)
    LinearLayout ll_chane_two;
    @BindView(R.id.ll_chane_three)
    LinearLayout ll_chane_three;
    @BindView(R.id.send_phone)
    TextView send_phone;
    @BindView(R.id.et_sms_code)
    CodeEditText et_sms_code;
    @BindView(R.id.send_code)
    TextView send_code;
    @BindView(R.id.next_but_ok)
    Button next_but_ok;

    @BindView(R.id.pass_et)
    EditText pass_et;
    @BindView(R.id.pass_et_same)
    EditText pass_et_same;
    @BindView(R.id.next_but_ok_commit)
    Button next_but_ok_commit;
    @BindView(R.id.ll_up_ok)
    LinearLayout ll_up_ok;
    @BindView(R.id.go_login)
    Button go_login;

    /**
     * Created on the first successful code request and reused for every later one; it is null
     * until then and again after onDestroy.
     */
    private CountDown mCountDown;

    @Override
    public int getContentViewId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected String initTitle() {
        return "修改密码";
    }

    @Override
    protected void initEvent() {
        allOnclick();
    }

    @Override
    protected void updateTheme() {
        // Each button gets its own drawable, built from the same theme colour for fill and stroke
        // with a corner value of 4.
        next_but_ok.setBackground(CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_c3a971), ThemeHelper.getColor(R.color.color_c3a971), 4));
        next_but.setBackground(CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_c3a971), ThemeHelper.getColor(R.color.color_c3a971), 4));
        next_but_ok_commit.setBackground(CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_c3a971), ThemeHelper.getColor(R.color.color_c3a971), 4));
        go_login.setBackground(CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_c3a971), ThemeHelper.getColor(R.color.color_c3a971), 4));
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown started by getPhoneCode; the null check covers the case where no
        // code was ever sent.
        if (mCountDown != null) {
            mCountDown.cancel();
            mCountDown = null;
        }
        super.onDestroy();
    }

    private void allOnclick() {
        // Only these five controls route to onClick; the text fields have no listener.
        next_but.setOnClickListener(this);
        send_code.setOnClickListener(this);
        next_but_ok.setOnClickListener(this);
        next_but_ok_commit.setOnClickListener(this);
        go_login.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_but:
                // Step one: requests a code and, on success, moves to step two and shows the
                // masked number.
                getPhoneCode(lev_edit.getText().toString(), true);
                break;
            case R.id.send_code:
                // Resend from step two: the same request with showPhone false, so neither the
                // visible step nor the number text changes.
                getPhoneCode(lev_edit.getText().toString(), false);
                break;
            case R.id.next_but_ok:
                // Shows loading for 2000 ms and then switches to step three; the entered code is
                // not sent here but read later in the commit case, together with the new password.
                RefrushUtil.setLoading(this, true);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        RefrushUtil.setLoading(ChangePasswordActivity.this, false);
                        ViewUtils.hide(ll_chane_one);
                        ViewUtils.hide(ll_chane_two);
                        ViewUtils.show(ll_chane_three);
                    }
                }, 2000);

                break;
            case R.id.next_but_ok_commit:

                String pass = pass_et.getText().toString();
                String same_pass = pass_et_same.getText().toString();

                // The checks run in order (first field empty, second field empty, mismatch) and
                // each stops with its own toast, so only the first failing rule is reported.
                if (TextUtils.isEmpty(pass)) {
                    MyToast.showToast("请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(same_pass)) {
                    MyToast.showToast("请再次输入新密码");
                    return;
                }

                if (!same_pass.equals(pass)) {
                    MyToast.showToast("两次密码不相同，请重新输入");
                    return;
                }

                //加密
                try {
                    // getCodeAndPwd receives the hashed value, not the typed text.
                    pass = EditTextUtils.shaEncode(pass);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String code = et_sms_code.getText().toString();
                // The phone number is read again from lev_edit, so the number submitted is
                // whatever that field holds at commit time.
                getCodeAndPwd(lev_edit.getText().toString(), code, pass);
                break;
            case R.id.go_login:
                // Clears the login flag and stored user data, then closes with RESULT_OK.
                UserSpUtils.setIsLogin(false);
                UserSpUtils.clear();
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * @param moblie  手机号
     * @param showPhone 是否显示手机号
     */
    private void getPhoneCode(final String moblie, final boolean showPhone) {
        RefrushUtil.setLoading(this, true);
        ApiOne.GetVerifyCodeData("LoginAndRegisteredActivity", moblie, new NetCallback<BaseResponseBean<VerifyCodeBean>>() {
            @Override
            public BaseResponseBean<VerifyCodeBean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, VerifyCodeBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(ChangePasswordActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<VerifyCodeBean> baseResponseBean) {
                RefrushUtil.setLoading(ChangePasswordActivity.this, false);
                // Any non-zero code goes to NetCodeUtils.handleCode; no step change happens and
                // the countdown is not started.
                if (baseResponseBean.getCode() == 0) {
                    if (showPhone) {
                        ViewUtils.hide(ll_chane_one);
                        ViewUtils.hide(ll_chane_three);
                        ViewUtils.show(ll_chane_two);
                        // Only numbers of exactly 11 characters are masked, over indices 3 to 6:
                        // 12345678901 becomes 123****8901. Numbers of other lengths are shown as
                        // typed.
                        if (moblie.length() == 11) {
                            StringBuilder builder = new StringBuilder(moblie);
                            builder.replace(3, 7, "****");
                            builder.substring(7, 11);
                            send_phone.setText("验证码已发送至" + builder.toString());
                        } else {
                            send_phone.setText("验证码已发送至" + moblie);
                        }
                    }
                    MyToast.showToast("发送成功");
                    // Reused across resends so that only one countdown object exists; it is built
                    // with 60000 and 1000 and drives the send_code label.
                    if (mCountDown == null) {
                        mCountDown = new CountDown(ChangePasswordActivity.this, 60000, 1000, send_code, 0, R.string.djs, R.string.cxfs);
                    }
                    mCountDown.start();
                } else {
                    NetCodeUtils.handleCode(baseResponseBean);
                }
            }
        });
    }

    /**
     * Submits the number, the SMS code and the already hashed password; on success it shows the
     * finished panel and starts loginOut.
     */
    private void getCodeAndPwd(String phoneNumb, String code, final String passs) {
        RefrushUtil.setLoading(this, true);
        ApiOne.modifyPasswordByVerifyCode("ChangePasswordActivity", phoneNumb, code, passs, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(ChangePasswordActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean baseResponseBean) {
                RefrushUtil.setLoading(ChangePasswordActivity.this, false);
                if (baseResponseBean.getCode() == 0) {
                    ViewUtils.hide(ll_chane_three);
                    ViewUtils.show(ll_up_ok);
                    loginOut();//退出

                } else {
                    NetCodeUtils.handleCode(baseResponseBean);
                }
            }
        });
    }

    /**
     * Ends the session after a successful change by calling the logout API. On code 0 it logs out
     * of TUIKit, and out of TUIKitLive only if that succeeds, then clears the local login flag and
     * stored user data.
     */
    private void loginOut() {
        RefrushUtil.setLoading(this, true);
        ApiOne.logout("", new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(ChangePasswordActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean baseResponseBean) {
                RefrushUtil.setLoading(ChangePasswordActivity.this, false);
                if (baseResponseBean.getCode() == 0) {
                    // The local flags below are cleared right after this call, without waiting for
                    // either callback; a TUIKit onError does nothing.
                    TUIKit.logout(new IUIKitCallBack() {
                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                        }

                        @Override
                        public void onSuccess(Object data) {
                            TUIKitLive.logout();
                        }
                    });
                    UserSpUtils.setIsLogin(false);
                    UserSpUtils.clear();
                    // RESULT_OK is set but the activity stays open; pressing go_login is what
                    // finishes it.
                    setResult(RESULT_OK);
                } else {
                    NetCodeUtils.handleCode(baseResponseBean);
                }
            }
        });
    }
}
