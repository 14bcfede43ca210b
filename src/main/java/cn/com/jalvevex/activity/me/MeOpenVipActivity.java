/*
 * Shows the membership application page: on start it fetches the price, shows it in two labels,
 * stores it in the shared order bean and loads the returned web page with the user token appended.
 * Tapping the apply button or the layout around it fills the rest of that order bean, hands it to
 * the payment settlement screen and finishes. Both the title's back button and the hardware back
 * key show a VipDialog instead of leaving, and only its confirm action finishes the activity. The
 * agreement checkbox starts ticked and gates only the link that opens the agreement text.
 */
package cn.com.jalvevex.activity.me;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.UserProtocolActivity;
import cn.com.jalvevex.activity.pay.PaySettlementActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.OrderBean;
import cn.com.jalvevex.bean.me.OpenVipInfoBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;
import cn.com.jalvevex.view.dialog.VipDialog;

import okhttp3.Call;

public class MeOpenVipActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.open_vio_but)
    Button open_vio_but;

    @BindView(R.id.below_price)
    TextView below_price;
    @BindView(R.id.top_price)
    TextView top_price;


    @BindView(R.id.protocol_checkbox)
    CheckBox protocol_checkbox;
    @BindView(R.id.vip_protocol)
    TextView vip_protocol;


    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.ll_opne_vip)
    LinearLayout ll_opne_vip;


    @Override
    protected String initTitle() {
        return "申请中医健康传播大使";
    }

    @Override
    protected void initEvent() {
        ll_opne_vip.setOnClickListener(this);
        open_vio_but.setOnClickListener(this);
        protocol_checkbox.setChecked(true);
        vip_protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unticked box blocks opening the agreement page and shows a toast.
                if (!protocol_checkbox.isChecked()) {
                    MyToast.showToast("请阅读并同意《中医健康传播大使服务协议》才可申请!");
                    return;
                }
                // Passes the agreement title and the type vip as extras to the protocol screen.
                Bundle bundle = new Bundle();
                bundle.putString("PRIVACY_NAME", "中医健康传播大使服务协议");
                bundle.putString("PRIVACY_TYPE", "vip");
                toOtherActivity(UserProtocolActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        selectVipPrice();
    }

    @Override
    protected void updateTheme() {
        ll_opne_vip.setBackground(CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_c3a971), ThemeHelper.getColor(R.color.color_c3a971), 4));
        // Replaces the title bar's default back action; cancel and dismiss leave the user on this
        // screen.
        etitle.setBackBtnClickListener(view -> new VipDialog(this).setInvoiceDialogListener(new VipDialog.InvoiceDialogListener() {
            @Override
            public void onConfirm(View v, VipDialog dialog) {
                finish();
            }

            @Override
            public void onCancel(View v, VipDialog dialog) {

            }

            @Override
            public void onDismiss(VipDialog dialog) {

            }
        }).show());
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_me_open_vip;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The layout and the button share one action.
            case R.id.ll_opne_vip:
            case R.id.open_vio_but:
                setVipData();
                break;
        }
    }

    /**
     * Shared between selectVipPrice, which sets the actual pay price, and setVipData, which fills
     * the remaining fields and sends the bean on; the price is set only after the price request
     * succeeds.
     */
    private OrderBean orderBean = new OrderBean();

    private void setVipData() {
        Bundle bundle = new Bundle();
        // Count 1, order type 2 and numb 1 are sent as given to the settlement screen inside
        // ORDER_BEAN.
        orderBean.setCount(1);
        orderBean.setOrderType(2);
        orderBean.setNumb(1);
        bundle.putSerializable("ORDER_BEAN", orderBean);
        toOtherActivity(PaySettlementActivity.class, bundle);
        // Finishing here removes this page from the back stack, so backing out of payment does not
        // return to it.
        finish();
    }

    private void selectVipPrice() {
        RefrushUtil.setLoading(this, true);
        ApiOne.openVipPrice(TAG_ACTIVITY, new NetCallback<BaseResponseBean<OpenVipInfoBean>>() {
            @Override
            public BaseResponseBean<OpenVipInfoBean> parseNetworkResponse(String value) throws Exception {
                return GsonUtils.GsonToNetObject(value, OpenVipInfoBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(MeOpenVipActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<OpenVipInfoBean> response) {
                RefrushUtil.setLoading(MeOpenVipActivity.this, false);
                if (response.getCode() == 0) {
                    OpenVipInfoBean openVipInfoBean = response.getData();
                    if (openVipInfoBean != null) {
                        double price = 0;
                        // The cast happens before the division, so the result keeps decimals: 9900
                        // gives 99.0 and 1999 gives 19.99.
                        price = (double) openVipInfoBean.getPrice() / 100;
                        top_price.setText("" + price);
                        below_price.setText("" + price);
                        orderBean.setActualPayPrice(price);
                        // The user token is appended as the ut query parameter with a leading
                        // question mark, so the returned URL is expected to carry no query string
                        // of its own.
                        loadUrl(openVipInfoBean.getUrl() + "?ut=" + UserSpUtils.getUserToken());
                    }

                } else {
                    // A non-zero code goes to NetCodeUtils.handleCode, and the labels and the web
                    // page stay empty.
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }


    //物理按键(返回)的处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity stays open until the dialog's
        // confirm calls finish; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new VipDialog(this).setInvoiceDialogListener(new VipDialog.InvoiceDialogListener() {
                @Override
                public void onConfirm(View v, VipDialog dialog) {
                    finish();
                }

                @Override
                public void onCancel(View v, VipDialog dialog) {

                }

                @Override
                public void onDismiss(VipDialog dialog) {

                }
            }).show();

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    // WebSettings属性
    private void loadUrl(String mUrl) {
        // Turns on JavaScript, fits wide pages to the screen width and turns off file access from
        // the page.
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);     // 缩放至屏幕的大小
        settings.setLoadsImagesAutomatically(true); // 加载图片
        settings.setDefaultTextEncodingName("utf-8");// 设置编码格式
        // A later line overwrites this mode with LOAD_NO_CACHE, so the page is always fetched from
        // the network.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        settings.setAllowFileAccess(false); // 禁止访问文件数据
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        //取消缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webview.getSettings().setDefaultTextEncodingName("utf-8");
        // Keeps the loading indicator shown while the page loads and hides it when progress
        // reaches 100.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    RefrushUtil.setLoading(MeOpenVipActivity.this, false);
                } else {
                    RefrushUtil.setLoading(MeOpenVipActivity.this, true);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        webview.loadUrl(mUrl);
    }


}
