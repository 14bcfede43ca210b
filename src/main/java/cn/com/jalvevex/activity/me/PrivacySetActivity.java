/*
 * Privacy settings screen: five bound rows share one click handler. Each tap either opens a
 * document screen with a Bundle of extras or, for the fifth row, asks for confirmation and then
 * sends a request to clear the user's history. initEvent dereferences the bound rows, so it must
 * run after view binding has filled those fields. The clear request turns on a loading indicator,
 * and both network callbacks turn it off again.
 */
package cn.com.jalvevex.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.UserProtocolActivity;
import cn.com.jalvevex.activity.WebViewActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.view.dialog.ShoppingDialog;

import okhttp3.Call;

/**
 * 隐私设置
 */
public class PrivacySetActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_privacy_1)
    RelativeLayout rl_privacy_1;
    @BindView(R.id.rl_privacy_2)
    RelativeLayout rl_privacy_2;
    @BindView(R.id.rl_privacy_3)
    RelativeLayout rl_privacy_3;
    @BindView(R.id.rl_privacy_4)
    RelativeLayout rl_privacy_4;
    @BindView(R.id.rl_privacy_5)
    RelativeLayout rl_privacy_5;

    @Override
    public int getContentViewId() {
        return R.layout.activity_privacy_set;
    }

    @Override
    protected String initTitle() {
        return "隐私管理";
    }

    @Override
    protected void initData() {

    }

    /**
     * Registering this activity as the listener on every row routes all five taps into the single
     * switch in onClick.
     */
    @Override
    protected void initEvent() {
        rl_privacy_1.setOnClickListener(this);
        rl_privacy_2.setOnClickListener(this);
        rl_privacy_3.setOnClickListener(this);
        rl_privacy_4.setOnClickListener(this);
        rl_privacy_5.setOnClickListener(this);
    }

    @Override
    protected void updateTheme() {
    }

    /**
     * A fresh Bundle is built per tap, so extras from one row never carry into another. Row 1
     * sends a name and type pair to the protocol screen. Rows 2 to 4 send a page address and title
     * to the web view screen. Row 5 opens no screen.
     */
    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_privacy_1:
                bundle.putString("PRIVACY_NAME", "隐私政策");
                bundle.putString("PRIVACY_TYPE", "pp");
                toOtherActivity(UserProtocolActivity.class, bundle);
                break;
            case R.id.rl_privacy_2:
                bundle.putString("WEB_VIEW_ID", "http://static.app.example/ua/collect_list.html");
                bundle.putString("WEB_VIEW_TITLE", "个人信息收集清单");
                toOtherActivity(WebViewActivity.class, bundle);
                break;
            case R.id.rl_privacy_3:
                bundle.putString("WEB_VIEW_ID", "http://static.app.example/ua/app_permisions.html");
                bundle.putString("WEB_VIEW_TITLE", "应用权限申请与情况说明");
                toOtherActivity(WebViewActivity.class, bundle);
                break;
            case R.id.rl_privacy_4:
                bundle.putString("WEB_VIEW_ID", "http://static.app.example/ua/share_list.html");
                bundle.putString("WEB_VIEW_TITLE", "个人信息共享清单");
                toOtherActivity(WebViewActivity.class, bundle);
                break;
            case R.id.rl_privacy_5:
                // Only onConfirm leads to clearHistory; onCancel and onDismiss are empty, so
                // closing the dialog any other way leaves the history untouched.
                ShoppingDialog dialog = new ShoppingDialog(this);
                dialog.setCustomTopText("重要提示");
                dialog.setCustomText("将清除全部在app上的历史行为，请谨慎操作。\n清除成功后登录");
                dialog.setConfirmText("确定清除");
                dialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                    @Override
                    public void onConfirm(View v, ShoppingDialog dialog) {
                        clearHistory();
                    }

                    @Override
                    public void onCancel(View v, ShoppingDialog dialog) {

                    }

                    @Override
                    public void onDismiss(ShoppingDialog dialog) {

                    }
                }).show();
                break;
        }
    }

    /**
     * Turns the loading indicator on before the request starts. parseNetworkResponse turns the raw
     * body into a BaseResponseBean before onResponse receives it.
     */
    private void clearHistory() {
        RefrushUtil.setLoading(this, true);
        ApiOne.clearHistory("", new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String data) throws Exception {
                return GsonUtils.GsonToNetObject(data, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // On a transport failure the only effect is hiding the loading indicator; no
                // message is shown to the user.
                RefrushUtil.setLoading(PrivacySetActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                // Loading is cleared before the code is checked, so the indicator goes away on
                // success and on server-side errors alike.
                RefrushUtil.setLoading(PrivacySetActivity.this, false);
                // A code of 0 counts as success and shows a toast; every other code is handed to
                // NetCodeUtils.handleCode.
                if (response.getCode() == 0) {
                    MyToast.showToast("清除成功");
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }
}
