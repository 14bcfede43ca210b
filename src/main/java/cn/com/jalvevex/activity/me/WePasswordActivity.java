/*
 * Screen for changing the login password. One entry row opens the in-place form and the other
 * opens ChangePasswordActivity. Commit checks that the new password and its repeat are filled and
 * equal, SHA-encodes them and sends the change. On success it shows the done panel and logs out on
 * the server, in IM and locally. The login button clears local state and goes to the login screen.
 */
package cn.com.jalvevex.activity.me;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.ChangePasswordActivity;
import cn.com.jalvevex.activity.LoginAndRegisteredActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.utils.ViewUtils;

import com.tencent.qcloud.tim.tuikit.live.TUIKitLive;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import okhttp3.Call;

//修改密码
public class WePasswordActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.up_out_ll)
    LinearLayout up_out_ll;
    @BindView(R.id.up_out_ll_phone)
    LinearLayout up_out_ll_phone;
    @BindView(R.id.up_ll_all)
    LinearLayout up_ll_all;
    @BindView(R.id.ll_chane_three)
    LinearLayout ll_chane_three;

    @BindView(R.id.pass_et_out)
    EditText pass_et_out;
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

    @Override
    public int getContentViewId() {
        return R.layout.activity_we_password;
    }

    @Override
    protected String initTitle() {
        return "修改密码";
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void initEvent() {
        up_out_ll.setOnClickListener(this);
        up_out_ll_phone.setOnClickListener(this);
        next_but_ok_commit.setOnClickListener(this);
        go_login.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.up_out_ll:
                // Swaps the chooser for the three-field form on the same screen rather than
                // opening a new activity.
                ViewUtils.hide(up_ll_all);
                ViewUtils.show(ll_chane_three);
                break;
            case R.id.up_out_ll_phone:
                toOtherActivity(ChangePasswordActivity.class);
                break;
            case R.id.next_but_ok_commit:
                getPwd();
                break;
            case R.id.go_login:
                // Local login state is cleared before opening the login screen, and RESULT_OK
                // tells the caller that the session ended.
                UserSpUtils.setIsLogin(false);
                UserSpUtils.clear();
                setResult(RESULT_OK);
                toOtherActivity(LoginAndRegisteredActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    private void getPwd() {

        String pwd_out = pass_et_out.getText().toString();
        String pwd_new = pass_et.getText().toString();
        String pwd_same = pass_et_same.getText().toString();

        // Only the new and repeated fields are required; an empty old password is sent as an empty
        // string.
        if (TextUtils.isEmpty(pwd_new)) {
            MyToast.showToast("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(pwd_same)) {
            MyToast.showToast("请输入重复新密码");
            return;
        }
        if (!pwd_same.equals(pwd_new)) {
            MyToast.showToast("两次新密码不相同");
            return;
        }

        try {

            // The old password is hashed only when non-empty, and the new one always, so both
            // reach the server in the same encoded form.
            if (!TextUtils.isEmpty(pwd_out)) {
                pwd_out = EditTextUtils.shaEncode(pwd_out);
            }

            pwd_new = EditTextUtils.shaEncode(pwd_new);

        } catch (Exception e) {
            e.printStackTrace();
        }

        RefrushUtil.setLoading(this, true);
        ApiOne.modifyPassword("", pwd_out, pwd_new, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(WePasswordActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(WePasswordActivity.this, false);
                // On success, shows the done panel so the user can tap go_login, then ends the
                // session through loginOut.
                if (response.getCode() == 0) {
                    ViewUtils.hide(ll_chane_three);
                    ViewUtils.show(ll_up_ok);
                    loginOut();

                } else {
                    NetCodeUtils.handleCode(response);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the screen on resume whenever the inherited isLogin flag is false.
        if (!isLogin) {

            finish();
        }

    }


    /**
     * Logs out on the server. On success it also logs out of IM, clears local user data and sets
     * RESULT_OK; any other code goes to NetCodeUtils.
     */
    private void loginOut() {
        RefrushUtil.setLoading(this, true);
        ApiOne.logout("", new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(WePasswordActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                RefrushUtil.setLoading(WePasswordActivity.this, false);
                if (response.getCode() == 0) {
                    //退出IM
                    TUIKit.logout(new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            TUIKitLive.logout();
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {

                        }
                    });
                    // Local state is cleared right after IM logout starts, without waiting for its
                    // result.
                    UserSpUtils.setIsLogin(false);
                    UserSpUtils.clear();
                    setResult(RESULT_OK);


                } else {
                    NetCodeUtils.handleCode(response);
                }

            }
        });
    }
}
