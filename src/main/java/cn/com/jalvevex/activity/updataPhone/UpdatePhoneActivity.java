/*
 * Runs a two-step screen for changing the account phone number. The user types the new number in
 * lev_edit. next_but requests a verification code and, on success, swaps the first panel for the
 * second and shows the masked number. send_code requests a code again without changing panels.
 * next_but_ok sends the new number and the code from et_sms_code, together with the old number and
 * old code taken from the intent, and closes the screen on success. Both requests show the loading
 * indicator before the call and hide it on either a response or an error.
 */
package cn.com.jalvevex.activity.updataPhone;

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

public class UpdatePhoneActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.lev_edit)
    EditText lev_edit;
    @BindView(R.id.next_but)
    Button next_but;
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
     * Both values come from intent extras in initEvent and are read only when the change is
     * submitted. They stay null if the extras are missing and are then sent as null.
     */
    private String oldPhone;
    private String oldCode;
    // 验证码倒计时相关
    private CountDown mCountDown;

    @Override
    protected void updateTheme() {
        // Both buttons get the same themed colour for fill and stroke.
        next_but_ok.setBackground(CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_c3a971),
                ThemeHelper.getColor(R.color.color_c3a971),4));
        next_but.setBackground(CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_c3a971),
                ThemeHelper.getColor(R.color.color_c3a971),4));
    }

    @Override
    protected String initTitle() {
        return "修改手机号";
    }

    @Override
    protected void initEvent() {
        oldPhone=getIntent().getStringExtra("phone_old");
        oldCode=getIntent().getStringExtra("code_old");
        allOnclick();
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_update_phone;
    }
    private void allOnclick(){
        next_but.setOnClickListener(this);
        send_code.setOnClickListener(this);
        next_but_ok.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Checks only that the number is non-empty and at least 11 characters, so longer input
            // passes. Passing true makes a successful reply move to the code panel.
            case R.id.next_but://获取验证码
                String phoneNumb = lev_edit.getText().toString();
                if (TextUtils.isEmpty(phoneNumb)) {
                    MyToast.showToast("请填写手机号");
                    return;
                }
                if (phoneNumb.length() < 11) {
                    MyToast.showToast("请填写正确手机号");
                    return;
                }
                getPhoneCode(phoneNumb,true);
                break;
            // Runs the same checks as next_but, but false keeps the current panel, so this only
            // resends the code.
            case R.id.send_code://获取验证码
                String phoneNumb_1 = lev_edit.getText().toString();
                if (TextUtils.isEmpty(phoneNumb_1)) {
                    MyToast.showToast("请填写手机号");
                    return;
                }
                if (phoneNumb_1.length() < 11) {
                    MyToast.showToast("请填写正确手机号");
                    return;
                }
                getPhoneCode(phoneNumb_1,false);
                break;
            // Only the code is checked for emptiness here. The phone number is read from lev_edit
            // again without the length checks used when the code was requested.
            case R.id.next_but_ok://确认点击
                String codeStr = et_sms_code.getText().toString();
                String newPhone=lev_edit.getText().toString();
                if (TextUtils.isEmpty(codeStr)){
                    MyToast.showToast("请填写验证码");
                    return;
                }
                modifyTelephone(newPhone,codeStr);
                break;
        }
        
    }

    /**
     * showCodeStep tells the success branch whether to switch panels. A non-zero reply code goes
     * to NetCodeUtils.handleCode and starts no countdown.
     */
    private void getPhoneCode(final String phoneNumb, final boolean showCodeStep){
        RefrushUtil.setLoading(this,true);
        ApiOne.GetVerifyCodeData("LoginAndRegisteredActivity", phoneNumb, new NetCallback<BaseResponseBean<VerifyCodeBean>>() {
            @Override
            public BaseResponseBean<VerifyCodeBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, VerifyCodeBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A failed request only hides the loading indicator and shows no message.
                RefrushUtil.setLoading(UpdatePhoneActivity.this,false);
            }

            @Override
            public void onResponse(BaseResponseBean<VerifyCodeBean> verifyCodeBeanBaseNetResponse) {
                RefrushUtil.setLoading(UpdatePhoneActivity.this,false);
                if (verifyCodeBeanBaseNetResponse.getCode()==0){
                    if (showCodeStep){
                        ViewUtils.hide(ll_chane_one);
                        ViewUtils.show(ll_chane_two);
                        // Masking applies only to exactly 11 characters: replacing indices 3 to 6
                        // turns 12345678901 into 123****8901. Numbers of any other length are
                        // shown as typed.
                        if (phoneNumb.length()==11){
                            StringBuilder sb = new StringBuilder(phoneNumb);
                            // 掩盖第4到第7位数字
                            sb.replace(3, 7, "****");

                            String delString = sb.substring(7, 11);
                            send_phone.setText("验证码已发送至"+sb.toString());
                        }else {
                            send_phone.setText("验证码已发送至"+phoneNumb);
                        }
                    }
                    MyToast.showToast("验证码发送成功");
                    // The countdown on send_code is built on the first successful send and
                    // restarted on each later one, so both buttons share one instance.
                    if (mCountDown == null) {
                        mCountDown = new CountDown(UpdatePhoneActivity.this, 60000, 1000, send_code,
                                0, R.string.djs, R.string.cxfs);
                    }
                    mCountDown.start();
                }else {
                    NetCodeUtils.handleCode(verifyCodeBeanBaseNetResponse);
                }
            }
        });

    }
    //修改
    private void modifyTelephone(String newTelephone,String mcodeStr) {
        RefrushUtil.setLoading(UpdatePhoneActivity.this, true);
        // Puts the new number and code next to the old ones under four fixed keys.
        HashMap<String, Object> map = new HashMap<>();
        map.put("newTelephone", newTelephone);
        map.put("newVerifyCode", mcodeStr);
        map.put("oldTelephone", oldPhone);
        map.put("oldVerifyCode", oldCode);
        ApiOne.modifyTelephone("",map, new NetCallback<BaseResponseBean>() {

            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }
            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(UpdatePhoneActivity.this, false);
                // Unlike the code request, a network error here shows a message to the user.
                MyToast.showToast("修改失败，请检查网络");
            }
            @Override
            public void onResponse(BaseResponseBean baseNetResponse) {
                RefrushUtil.setLoading(UpdatePhoneActivity.this, false);
                // Code 0 means success and closes this screen. Any other code goes to
                // NetCodeUtils.handleCode.
                if (baseNetResponse.getCode() == 0) {
                    MyToast.showToast("修改成功");
                    finish();
                } else {
                    NetCodeUtils.handleCode(baseNetResponse);
                }
            }

        });
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown, which exists only if a code was sent successfully, before the
        // base teardown.
        if (mCountDown != null) {
            mCountDown.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
