package cn.com.jalvevex.activity;

import android.net.http.SslError;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.utils.AndroidInterface;
import cn.com.jalvevex.utils.MyToast;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.container)
    LinearLayout container;

    AgentWeb mAgentWeb;

    /**
     * Holds the URL as finally loaded, including any added prefix.
     */
    String WEB_URL = "";

    String title = "";

    /**
     * Static reference to the current activity, cleared only in onDestroy and only when it still
     * points to this object.
     */
    public static WebViewActivity instance = null;

    @Override
    protected String initTitle() {
        title = getIntent().getStringExtra("WEB_VIEW_TITLE");
        if (!TextUtils.isEmpty(title)) {
            return title;
        }

        return "";
    }

    @Override
    protected void initEvent() {
        WEB_URL = getIntent().getStringExtra("WEB_VIEW_ID");
        if (URLUtil.isValidUrl(WEB_URL)) {
            loadUrl();
            return;
        } else {
            if (!WEB_URL.contains("https://")) {
                WEB_URL = "https://" + WEB_URL;
                if (URLUtil.isValidUrl(WEB_URL)) {
                    loadUrl();
                    return;
                } else {
                    MyToast.showToast("网址链接错误");
                    finish();
                }
            } else {
                MyToast.showToast("网址链接错误");
                finish();
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void updateTheme() {

    }


    @Override
    protected void initData() {
        instance = this;
    }

    @Override
    protected void onDestroy() {
        // The identity check stops an older activity's destruction from clearing a newer one's
        // reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void loadUrl() {
        // The AgentWeb view fills container, since -1 is MATCH_PARENT for both dimensions, and it
        // shows the default progress indicator.
        mAgentWeb = AgentWeb.with(this)//
                .setAgentWebParent(container, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件。
                .useDefaultIndicator()// 使用默认进度条
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                        super.doUpdateVisitedHistory(view, url, isReload);
                    }

                    @Override
                    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                        // Any certificate error cancels the load instead of proceeding.
                        sslErrorHandler.cancel();
                    }
                })
                .createAgentWeb()//
                .ready()//
                .go(WEB_URL);
        // Registered after go(), this exposes an AndroidInterface to page scripts under the name
        // androidJS. The interface is given both the AgentWeb and this activity.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("androidJS", new AndroidInterface(mAgentWeb, this));
    }


    //当前的回退策略就是当有页面需要回退的时候，mAgentWeb.back() 返回true,否则返回false.
    //然后我们就回退当前Activity.回退网页或者退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // mAgentWeb.back() returns true when it moved back in the page history, which consumes the
        // key. Otherwise default handling closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mAgentWeb.back()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
