/*
 * Drives a sign-in screen with two modes on one form: phone plus SMS code, and account plus
 * password. The tab taps swap hints, input masking and the footer link. Once the agreement box is
 * checked, the submit button sends the request that matches the mode. A response with code 0 and a
 * non-empty token starts three follow-ups: storing the token and fetching the profile (which then
 * requests an IM token and signs in to the IM SDK), loading the media server domains, and
 * recording protocol consent if it has not been given yet. A progress indicator goes on before
 * each login or profile request and off in both of its callbacks, and the screen closes when the
 * profile response arrives, whatever its code.
 */
package cn.com.jalvevex.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.ProtocolItem;
import cn.com.jalvevex.bean.ServerBean;
import cn.com.jalvevex.bean.userloginregistered.PerInfoBean;
import cn.com.jalvevex.bean.userloginregistered.VerifyCodeBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.SP_System_Util;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;
import cn.com.jalvevex.view.MLabelEditText;

import com.apkfuns.logutils.LogUtils;
import com.mob.MobSDK;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class LoginAndRegisteredActivity extends BaseActivity implements View.OnClickListener, MLabelEditText.IRightClickListener {


    private static final String TAG = "LoginAndRegisteredActivity";
    @BindView(R.id.login_reg_close)
    TextView login_reg_close;
    @BindView(R.id.login_reg_phone_log)
    TextView login_reg_phone_log;
    @BindView(R.id.login_reg_phone)
    MLabelEditText login_reg_phone;
    @BindView(R.id.login_top)
    TextView login_top;
    @BindView(R.id.reg_top)
    TextView reg_top;
    @BindView(R.id.login_below)
    TextView login_below;
    @BindView(R.id.reg_below)
    TextView reg_below;
    @BindView(R.id.login_reg_yzm)
    EditText login_reg_yzm;
    @BindView(R.id.below_txt)
    TextView below_txt;
    @BindView(R.id.login_reg_yzm_log)
    TextView login_reg_yzm_log;
    @BindView(R.id.login_reg_yqm)
    EditText login_reg_yqm;
    @BindView(R.id.login_reg_but)
    Button login_reg_but;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.user_privacy)
    TextView user_privacy;
    @BindView(R.id.user_zhuce)
    TextView user_zhuce;
    @BindView(R.id.user_yinsi)
    TextView user_yinsi;
    /**
     * Set only by onRightClick; loginAndReg reads the phone field again rather than using this
     * value.
     */
    String phoneNumb;
    /** A failed IM login is sent again once, not in a loop. */
    private boolean imLoginRetried;
    /**
     * Besides naming the layout, this applies the bottom-in enter animation each time the layout
     * id is requested.
     */
    @Override
    public int getContentViewId() {
        //设置进入退出动画效果
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        return R.layout.activity_login_and_registered;
    }

    @Override
    protected void initEvent() {
        allOnclick();
    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected void initData() {

        // The agreement box is reset to unchecked here, so it must be ticked again on each visit
        // before submit does anything.
        setProtocolUser();

    }

    @Override
    protected void updateTheme() {
        // Fill and stroke share one color, so the button shows as a solid rounded shape with
        // corner value 4.
        this.login_reg_but.setBackground(CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_c3a971),
                ThemeHelper.getColor(R.color.color_c3a971), 4));
    }

    /**
     * Only these five views report to onClick; the phone field's right-side tap goes to
     * onRightClick, and user_zhuce, user_yinsi and below_txt get their own listeners elsewhere.
     */
    private void allOnclick() {
        login_reg_close.setOnClickListener(this);
        login_top.setOnClickListener(this);
        reg_top.setOnClickListener(this);
        login_reg_phone.setRightClickListener(this);
        login_reg_but.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_reg_close:
                finish();
                break;
            // Switches to SMS-code mode: the login tab is bolded and underlined, the other tab is
            // reset, both inputs and both log labels are cleared, and the code is shown as plain
            // text.
            case R.id.login_top:
                reg_top.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ViewUtils.hide(reg_below);
                login_top.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ViewUtils.show(login_below);
                login_reg_phone.setEditText("");
                login_reg_yzm.setText("");
                login_reg_phone.setEditHint("输入手机号码");
                login_reg_phone.setViewGandV(false);
                login_reg_yzm.setHint("输入短信验证码");
                login_reg_phone_log.setText("");
                ViewUtils.show(login_reg_phone_log);
                login_reg_yzm_log.setText("");
                ViewUtils.show(login_reg_yzm_log);
                ViewUtils.show(login_reg_yqm);
                below_txt.setText("未注册的手机号将自动注册");
                // Removing the listener drops the password-reset link that the other tab installs,
                // so the footer here is only text.
                below_txt.setOnClickListener(null);
                login_reg_yzm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                break;
            // Switches to account and password mode. It clears the same fields as the other tab,
            // so nothing typed in one mode carries over.
            case R.id.reg_top:
                login_top.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ViewUtils.hide(login_below);
                reg_top.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ViewUtils.show(reg_below);
                login_reg_phone.setEditText("");
                login_reg_yzm.setText("");
                login_reg_phone.setEditHint("输入帐号");
                login_reg_phone.setViewGandV(true);
                login_reg_yzm.setHint("输入密码");
                login_reg_phone_log.setText("");
                ViewUtils.show(login_reg_phone_log);
                login_reg_yzm_log.setText("");
                ViewUtils.show(login_reg_yzm_log);
                ViewUtils.show(login_reg_yqm);
                below_txt.setText("忘记密码？");
                below_txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toOtherActivity(ChangePasswordActivity.class);
                    }
                });
                // Masks the second input, since it now holds a password rather than a code.
                login_reg_yzm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            case R.id.login_reg_but:
                //登录
                if (!checkbox.isChecked()) {
                    MyToast.showToast("请阅读并同意用户隐私协议才可登录");
                    return;
                }
                // The mode is read from reg_below's status, which only the two tab handlers
                // change. Flag 1 sends the SMS-code request and flag 2 sends the password request.
                if (!ViewUtils.getViewStatus(reg_below)) {
                    loginAndReg(1);
                } else {
                    loginAndReg(2);
                }
                break;
        }
    }

    /**
     * activity退出动画效果
     */
    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that this close uses the bottom-out exit animation, whether
        // it comes from the close button or from a finished login.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    public void onRightClick() {
        // An empty number stops here with a toast and sends no request. Network errors are
        // ignored, so the user sees nothing in that case.
        phoneNumb =  login_reg_phone.getText();
        if (TextUtils.isEmpty(phoneNumb)) {
            MyToast.showToast("请输入手机号");
            return;
        }
        ApiOne.GetVerifyCodeData(TAG, phoneNumb, new NetCallback<BaseResponseBean<VerifyCodeBean>>() {
            @Override
            public BaseResponseBean<VerifyCodeBean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, VerifyCodeBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(BaseResponseBean<VerifyCodeBean> baseResponseBean) {
                // Code 0 means the code was sent; any other code is passed to
                // NetCodeUtils.handleCode.
                if (baseResponseBean.getCode() == 0) {
                    MyToast.showToast("发送成功");
                } else {
                    NetCodeUtils.handleCode(baseResponseBean);
                }
            }
        });
    }

    //登录注册请求
    public void loginAndReg(int flag) {
        //手机号
        String telePhone = login_reg_phone.getText();
        // The invite code is read and sent in both modes, even though only the code login mentions
        // automatic registration.
        login_reg_phone_log.setText("");
        //验证码
        String phoneDy = login_reg_yzm.getText().toString();
        //邀请码
        String invirteCode = login_reg_yqm.getText().toString();
        // clear() runs before the request goes out, so it happens whatever the request's outcome.
        UserSpUtils.clear();
        if (flag == 1) {
            // The indicator shown here is hidden again in both onError and onResponse.
            RefrushUtil.setLoading(this, true);
            //登录
            ApiOne.LoginTelephoneData(TAG, telePhone, phoneDy, invirteCode, new NetCallback<BaseResponseBean<VerifyCodeBean>>() {
                @Override
                public BaseResponseBean<VerifyCodeBean> parseNetworkResponse(String s) throws Exception {
                    return GsonUtils.GsonToNetObject(s, VerifyCodeBean.class);
                }

                @Override
                public void onError(Call call, Exception e) {
                    RefrushUtil.setLoading(LoginAndRegisteredActivity.this, false);
                }

                @Override
                public void onResponse(BaseResponseBean<VerifyCodeBean> baseResponseBean) {
                    RefrushUtil.setLoading(LoginAndRegisteredActivity.this, false);
                    // A code of 0 with an empty token does nothing further; the indicator is
                    // already off at that point.
                    if (baseResponseBean.getCode() == 0) {
                        if (!TextUtils.isEmpty(baseResponseBean.getData().getToken())) {
                            // The three calls start independent requests. Only getThisSet touches
                            // the indicator and closes the screen.
                            getThisSet(baseResponseBean);
                            getServer();
                            agreeUserPrivacy();
                        }
                    } else {
                        NetCodeUtils.handleCode(baseResponseBean);
                    }
                }
            });
        } else {
            //密码登录
            RefrushUtil.setLoading(this, true);
            //密码加密
            try {
                // The password is encoded with EditTextUtils.shaEncode before sending; the code
                // login sends its code as typed.
                phoneDy = EditTextUtils.shaEncode(phoneDy);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ApiOne.LoginTelePhonePasswordData(TAG, telePhone, phoneDy, invirteCode, new NetCallback<BaseResponseBean<VerifyCodeBean>>() {
                @Override
                public BaseResponseBean<VerifyCodeBean> parseNetworkResponse(String s) throws Exception {
                    return GsonUtils.GsonToNetObject(s, VerifyCodeBean.class);
                }

                @Override
                public void onError(Call call, Exception e) {

                    RefrushUtil.setLoading(LoginAndRegisteredActivity.this, false);
                    // Unlike the code login, a network failure here also shows a toast.
                    MyToast.showToast("网络错误，请检查网络后重试！");
                }

                @Override
                public void onResponse(BaseResponseBean<VerifyCodeBean> baseResponseBean) {
                    RefrushUtil.setLoading(LoginAndRegisteredActivity.this, false);
                    if (baseResponseBean.getCode() == 0) {
                        if (!TextUtils.isEmpty(baseResponseBean.getData().getToken())) {
                            getThisSet(baseResponseBean);
                            getServer();
                            agreeUserPrivacy();
                        }
                    } else {
                        NetCodeUtils.handleCode(baseResponseBean);
                    }
                }
            });
        }
    }

    private void getThisSet(BaseResponseBean<VerifyCodeBean> baseResponseBean) {
        // Token and login flag are stored before the profile request is issued, and that request
        // turns the indicator back on.
        UserSpUtils.setUserToken(baseResponseBean.getData().getToken());
        UserSpUtils.setIsLogin(true);
        RefrushUtil.setLoading(this, true);
        ApiOne.getUserInfo("LoginAndRegisteredActivity", new NetCallback<BaseResponseBean<PerInfoBean>>() {
            @Override
            public BaseResponseBean<PerInfoBean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, PerInfoBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(LoginAndRegisteredActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<PerInfoBean> perInfoBeanBaseResponseBean) {
                RefrushUtil.setLoading(LoginAndRegisteredActivity.this, false);
                if (perInfoBeanBaseResponseBean.getCode() == 0) {
                    // A msgPushStatus of 1 turns the notice flag on; any other value, 0 included,
                    // turns it off.
                    if (perInfoBeanBaseResponseBean.getData().getMsgPushStatus() == 1) {
                        UserSpUtils.setTzShow(true);
                    } else {
                        UserSpUtils.setTzShow(false);
                    }
                    UserSpUtils.setUserType(perInfoBeanBaseResponseBean.getData().getType());
                    // The user type and the VIP flag are both taken from the same getType() value.
                    UserSpUtils.setIsVip(perInfoBeanBaseResponseBean.getData().getType());
                    UserSpUtils.setUserCode(perInfoBeanBaseResponseBean.getData().getInviteCode());
                    UserSpUtils.setUserId(perInfoBeanBaseResponseBean.getData().getId());
                    UserSpUtils.setUserPayPwd(perInfoBeanBaseResponseBean.getData().isHavePayPassword());
                    // Starts the IM token request. The phone is then saved and the screen closed
                    // without waiting for its response.
                    getUserImToken(perInfoBeanBaseResponseBean.getData().getNickName(), String.valueOf(perInfoBeanBaseResponseBean.getData().getId()),perInfoBeanBaseResponseBean.getData().getPicture(),perInfoBeanBaseResponseBean.getData().getSelfExpress());
                    UserSpUtils.setUserPhone(perInfoBeanBaseResponseBean.getData().getTelephoneNumber());
                    MyToast.showToast("登录成功");
                    finish();
                } else {
                    // On a non-zero code the screen still closes, and only then is the code
                    // handled.
                    finish();
                    NetCodeUtils.handleCode(perInfoBeanBaseResponseBean);
                }
            }
        });
    }

    /**
     * Sends the user id under "id". On code 0, the "token" entry of the returned map becomes the
     * IM login signature, and null is passed on if the entry is absent. Errors are ignored.
     */
    private void getUserImToken(final String username, final String userId, final String urlImg, final String selfExpress) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", userId);
        ApiOne.getUserImToken("", paramsMap, new NetCallback<BaseResponseBean<HashMap>>() {
            @Override
            public BaseResponseBean<HashMap> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, HashMap.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean<HashMap> objectBaseResponseBean) {
                if (objectBaseResponseBean.getCode() == 0) {
                    LoginIm(username,userId,(String) objectBaseResponseBean.getData().get("token"),urlImg,selfExpress);


                } else {
                    NetCodeUtils.handleCode(objectBaseResponseBean);
                }
            }
        });
    }

    /**
     * The request is tagged "SplashActivity" here; its errors are ignored, so the domains set
     * earlier stay in place.
     */
    private void getServer() {
        //获取服务器地址
        ApiOne.getServerInfo("SplashActivity", new NetCallback<BaseResponseBean<List<ServerBean>>>() {
            @Override
            public BaseResponseBean<List<ServerBean>> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetList(s, ServerBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean<List<ServerBean>> listBaseResponseBean) {
                if (listBaseResponseBean.getCode() == 0) {
                    List<ServerBean> listData = listBaseResponseBean.getData();
                    // Null entries are skipped and type ids outside 9 to 12 are ignored. Each
                    // match writes the domain both to preferences and to NetConstant, so if two
                    // entries share type 9, the later one wins.
                    if (listData != null && listData.size() > 0) {
                        for (int i = 0; i < listData.size(); i++) {
                            if (listData.get(i) != null) {
                                String domain = listData.get(i).getServerDomain();
                                switch (listData.get(i).getServerTypeId()) {
                                    //9是图片服务器 10是音频服务器 11是视频服务器  12是文件服务器（文本文件）
                                    case 9:
                                        SP_System_Util.setFileServer(domain);
                                        NetConstant.setImageHomeUr(domain);
                                        break;
                                    case 10:
                                        SP_System_Util.setAudioServer(domain);
                                        NetConstant.setRootAudioUrl(domain);
                                        break;
                                    case 11:
                                        SP_System_Util.setVideoServer(domain);
                                        NetConstant.setRootVideoUrl(domain);
                                        break;
                                    case 12:
                                        SP_System_Util.setTextServer(domain);
                                        NetConstant.setRootTextUrl(domain);
                                        break;
                                }
                            }
                        }
                    } else {
                        // A null or empty list only shows a toast and changes no stored domain.
                        MyToast.showToast("服务器信息错误");
                    }
                } else {
                    NetCodeUtils.handleCode(listBaseResponseBean);
                }

            }
        });
    }

    /**
     * The two links pass "up" for the registration agreement and "pp" for the privacy agreement,
     * the same type codes that agreeUserPrivacy sends.
     */
    private void setProtocolUser() {
        ViewUtils.show(checkbox);
        checkbox.setChecked(false);

        user_privacy.setText("登录前请阅读并同意");

        //注册协议
        user_zhuce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("PRIVACY_NAME", "用户注册协议");
                bundle.putString("PRIVACY_TYPE", "up");
                toOtherActivity(UserProtocolActivity.class, bundle);
            }
        });
        //隐私政策
        user_yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("PRIVACY_NAME", "用户隐私协议");
                bundle.putString("PRIVACY_TYPE", "pp");
                toOtherActivity(UserProtocolActivity.class, bundle);
            }
        });
    }

    private void agreeUserPrivacy() {
        //是否同意过用户隐私
        if (!SP_System_Util.getUserProtocol()) {
            // Both items carry the stored user version parsed with Integer.valueOf, which throws
            // NumberFormatException if that value is not a decimal integer.
            HashMap<String, Object> params = new HashMap<>();
            List<ProtocolItem> protocolItems = new ArrayList<>();
            protocolItems.add(new ProtocolItem(Integer.valueOf(SP_System_Util.getUserVersion()), "pp"));
            protocolItems.add(new ProtocolItem(Integer.valueOf(SP_System_Util.getUserVersion()), "up"));
            params.put("agree", true);
            params.put("protocolItems", protocolItems);
            ApiOne.agreeUserPrivacy("", params, new NetCallback<BaseResponseBean>() {
                @Override
                public BaseResponseBean parseNetworkResponse(String s) throws Exception {
                    return GsonUtils.GsonToNetObject(s, BaseResponseBean.class);
                }

                @Override
                public void onResponse(BaseResponseBean baseResponseBean) {
                    // Consent is recorded locally only on code 0, so after a failed request
                    // getUserProtocol stays false and the next login sends it again.
                    if (baseResponseBean.getCode() == 0) {
                        //同意隐私政策
                        SP_System_Util.seUserProtocol(true);
                        //关闭弹窗
                        SP_System_Util.setVisibilityDialog(false);
                        //MobSDK接口
                        MobSDK.submitPolicyGrantResult(true, null);
                    } else {
                        NetCodeUtils.handleCode(baseResponseBean);
                    }
                }

                @Override
                public void onError(Call call, Exception e) {

                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, to hide the keyboard when EditTextUtils approves for the
        // focused view. Every event still goes on to super, so taps reach their views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (EditTextUtils.isShouldHideKeyBord(view, ev)) {
                EditTextUtils.hideSoftInput(this, view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * On success, the IM profile gets the image server prefix joined with the picture path, and
     * the user's own signature (selfExpress) as the self signature; the login signature stays
     * private. The result of setSelfInfo is ignored. On error, the same login is sent again once.
     */
    private void LoginIm(String nickName, String imID, String signature,String urlImg,String selfExpress) {
        LogUtils.d(nickName);
        // imID is the numeric user id as a string, and signature is the token fetched by
        // getUserImToken.
        TUIKit.login(imID, signature, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtils.d("登录IM成功");
                V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                // Plain concatenation with no separator added: a prefix P and a path a.png give
                // Pa.png, and a null path is appended as "null".
                info.setFaceUrl(NetConstant.IMAGE_HOME_UR +urlImg);
                // Allow type, gender, level and role are all set to 0, whatever the profile held.
                info.setAllowType(0);
                info.setGender(0);
                info.setLevel(0);
                info.setNickname(nickName);
                info.setRole(0);
                info.setSelfSignature(selfExpress);
                V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int code, String desc) {

                    }
                });
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // imLoginRetried is never reset in this class, so there is one retry per activity
                // instance, not per login. Each failure is still logged, including the one that
                // triggers the retry.
                if (!imLoginRetried) {
                    imLoginRetried = true;
                    LoginIm(nickName,imID,signature,urlImg,selfExpress);
                }
                LogUtils.d("登录IM失败" + "    errCode:" + errCode + "      module:" + module + "   errMsg:" + errMsg);
            }
        });
    }
}
