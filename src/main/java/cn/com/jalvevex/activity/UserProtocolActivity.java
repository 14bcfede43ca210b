/*
 * Shows a protocol document fetched from the server in the bound webview. initTitle reads the name
 * and type extras from the launching intent, and initData then requests the protocol for that
 * type. On success, loadUrl configures the webview settings and loads the returned protocol URL.
 * privacy_type is set only in initTitle, so the request carries a real type only if initTitle has
 * already run; otherwise the field is sent as null. The loading indicator is switched on before
 * the request and switched off again in both the error and the response callbacks.
 */
package cn.com.jalvevex.activity;

import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PrivacyBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.SP_System_Util;

import java.util.HashMap;

import okhttp3.Call;

public class UserProtocolActivity  extends BaseActivity{

    @BindView(R.id.webview)
    WebView webview;

    /**
     * Both values come from intent extras and stay null when the launching intent lacks them.
     */
    String privacy_name,privacy_type;

    @Override
    protected void initEvent() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_user_protocol;
    }

    @Override
    protected String initTitle() {
        privacy_name = getIntent().getStringExtra("PRIVACY_NAME");
        privacy_type = getIntent().getStringExtra("PRIVACY_TYPE");
        // A missing or empty name extra gives an empty title rather than null.
        if (!TextUtils.isEmpty(privacy_name)){
            return privacy_name;
        }
        return "";
    }

    @Override
    protected void initData() {
        getUserPrivacyProtocol();
    }


    @Override
    protected void updateTheme() {

    }

    //用户隐私  隐私协议
    private void getUserPrivacyProtocol(){
        RefrushUtil.setLoading(this,true);
        HashMap<String, Object> map = new HashMap<>();
        // The app id is the package name as a fixed string, and timeStamp is the current time in
        // milliseconds, taken when the request is built.
        map.put("appId","cn.com.jalvevex");
        map.put("protocolVersion", SP_System_Util.getUserVersion());   //是协议版本号
        map.put("type",privacy_type);
        map.put("timeStamp",System.currentTimeMillis());
        // parseNetworkResponse turns the raw JSON into the typed wrapper through GsonUtils, and
        // onResponse then receives that wrapper.
        ApiOne.getUserPrivacyProtocol("",map, new NetCallback<BaseResponseBean<PrivacyBean>>() {
            @Override
            public BaseResponseBean<PrivacyBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, PrivacyBean.class);
            }
            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(UserProtocolActivity.this,false);
                Toast.makeText(UserProtocolActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResponseBean<PrivacyBean> response) {
                RefrushUtil.setLoading(UserProtocolActivity.this,false);
                // Code 0 means success. A success with null data leaves the page blank, with
                // loading already hidden. Any other code is passed to NetCodeUtils.
                if (response.getCode() == 0) {
                    PrivacyBean privacyBean = response.getData();
                    if (privacyBean!=null) {
                        loadUrl(privacyBean.getProtocolUrl());
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    // 设置网页地址
    private void loadUrl(String loadUrl) {
        // JavaScript is enabled for the protocol page, while file access and access from file URLs
        // stay off.
        WebSettings webSetting = webview.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDisplayZoomControls(false);//隐藏webview缩放按钮
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        webSetting.setLoadsImagesAutomatically(true);
        //设置编码格式
        webSetting.setDefaultTextEncodingName("utf-8")  ;
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSetting.setAllowFileAccess(false);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        // This call replaces the LOAD_CACHE_ELSE_NETWORK mode set a few lines above, so the page
        // is loaded from the network without using the cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //定义处理页面布局使用算法（例如，在显示页面时触发重新布局）
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置编码格式
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        getHtmlData(loadUrl);

        // The webview loads the URL exactly as the server returned it.
        webview.loadUrl(loadUrl);
    }

    /**
     * Wraps a body fragment in a full HTML document. The head sets a device-width viewport with
     * user scaling disabled and caps images at 100% width with auto height, so wide images fit the
     * screen. For example, "<p>x</p>" becomes "<html><head>…</head><body><div
     * style=…><p>x</p></div></body></html>", with 1px side margins on the div.
     */
    private String getHtmlData(String bodyHtml) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; height:auto;margin:0 " +
                "auto;}</style></head>";

        return "<html>" + head + "<body><div style='margin-left:1px;margin-right:1px'>" +
                bodyHtml + "</div></body></html>";
    }
}
