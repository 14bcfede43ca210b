/*
 * Account settings screen. One click handler sends four rows to: logout, the password screen, the
 * phone-number screen, and account cancellation shown as a web page at NetConstant.outAccount.
 * Logout calls the server with a loading indicator shown. On code 0 it logs out of the TUIKit IM
 * and live modules, clears the stored user data, returns RESULT_OK and closes. onResume closes the
 * screen whenever the inherited isLogin flag is false.
 */
package cn.com.jalvevex.activity.me;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.WebViewActivity;
import cn.com.jalvevex.activity.updataPhone.UpdatePhoneOldActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.UserSpUtils;

import com.apkfuns.logutils.LogUtils;
import com.tencent.qcloud.tim.tuikit.live.TUIKitLive;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.HashMap;

import okhttp3.Call;

/*账户设置*/
public class MeAccountSetActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_zh)
    RelativeLayout rl_zh;//修改账号密码
    @BindView(R.id.rl_zh_phone)
    RelativeLayout rl_zh_phone;//修改手机号
    @BindView(R.id.rl_zhuxiao)
    RelativeLayout rl_zhuxiao;//注销账号
    @BindView(R.id.out)
    TextView out;//退出

    @Override
    protected void initEvent() {
        // The activity itself is the listener for all four views, and onClick tells them apart by
        // view id.
        out.setOnClickListener(this);
        rl_zh.setOnClickListener(this);
        rl_zh_phone.setOnClickListener(this);
        rl_zhuxiao.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.out:
                loginOut();//退出登录
                break;
            case R.id.rl_zh://修改账号密码
                toOtherActivity(WePasswordActivity.class);
                break;
            case R.id.rl_zh_phone://修改手机号
                toOtherActivity(UpdatePhoneOldActivity.class);

                break;
            // Cancellation is not done by a request here: the web page at NetConstant.outAccount
            // is opened, with the URL under "WEB_VIEW_ID" and the title under "WEB_VIEW_TITLE".
            case R.id.rl_zhuxiao:
                //注销账号
                Bundle bundle = new Bundle();
                String url = NetConstant.outAccount;
                Log.e("注销账号","注销账号:"+url);
                bundle.putString("WEB_VIEW_ID",url);
                bundle.putString("WEB_VIEW_TITLE","注销账号");
                toOtherActivity(WebViewActivity.class,bundle);
                break;
        }
    }

    @Override
    protected String initTitle() {
        return "账号设置";
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_me_account_set;
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Closes this screen when the user is no longer logged in, for example on returning from
        // another screen after a logout.
        if (isLogin == false) {
            finish();
        }
    }

    /* 退出*/
    private void loginOut() {
        //添加loading
        RefrushUtil.setLoading(MeAccountSetActivity.this, true);
        // The loading indicator shown just above is hidden in both callbacks, so it cannot stay on
        // after a failure or a reply.
        ApiOne.logout("", new NetCallback<BaseResponseBean>() {

            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(MeAccountSetActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean result) {
                RefrushUtil.setLoading(MeAccountSetActivity.this, false);
                if (result.getCode() == 0) {
                    // IM logout runs asynchronously and only logs its outcome. The live module is
                    // logged out only after IM logout succeeds, and local state below is cleared
                    // without waiting for either.
                    TUIKit.logout(new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            TUIKitLive.logout();
                            LogUtils.d("Im退出成功");
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            LogUtils.d("Im退出失败");
                        }
                    });
                    // Marks the user logged out and then clears the rest of the stored user data.
                    UserSpUtils.setIsLogin(false);
                    UserSpUtils.clear();
                    // RESULT_OK tells the calling screen that logout happened.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // A non-zero code is handed to NetCodeUtils, and the user stays logged in.
                    NetCodeUtils.handleCode(result);
                }
            }
        });
    }

    /* 注销账号 */
    private void isAccountDelete() {
        //添加loading
        RefrushUtil.setLoading(MeAccountSetActivity.this, true);
        // Sends the stored user id under "id".
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", UserSpUtils.getUserId());
        ApiOne.isAccountDelete("", map, new NetCallback<BaseResponseBean>() {

            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                // Parsing always yields null, so onResponse gets a null result; it only hides the
                // loading indicator and never reads that result.
                return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(MeAccountSetActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean result) {
                RefrushUtil.setLoading(MeAccountSetActivity.this, false);
            }
        });
    }

}
