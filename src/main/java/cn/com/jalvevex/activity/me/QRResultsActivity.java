/*
 * Shows the text read from a QR code, passed in the QRCODE_TEXT intent extra. If the text is a
 * valid URL, the text view is hidden and the page loads in an AgentWeb browser inside container.
 * Otherwise the raw text is shown. The back key steps back through the web history before it
 * leaves the screen.
 */
package cn.com.jalvevex.activity.me;

import android.net.http.SslError;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.AndroidInterface;
import cn.com.jalvevex.utils.ViewUtils;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;

//二维码扫码结果
public class QRResultsActivity extends BaseActivity {

    /**
     * Stays null unless loadUrl ran; onKeyDown checks this before using it.
     */
    AgentWeb mAgentWeb;

    String WEB_URL="";

    @BindView(R.id.name_tv)
    TextView name_tv;

    @BindView(R.id.container)
    LinearLayout container;

    @Override
    public int getContentViewId() {
        return R.layout.activity_q_r_results;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        WEB_URL=this.getIntent().getStringExtra("QRCODE_TEXT");
        if (URLUtil.isValidUrl(WEB_URL)){
            //是网址则加载网页，不显示二维码结果
            ViewUtils.hide(name_tv);
            loadUrl();
        }else{
            //不是网址，则直接显示二维码原始内容
            name_tv.setText(""+WEB_URL);
        }
    }

    private void loadUrl() {
        // The web view fills container through match-parent (-1) layout params in both directions,
        // and the params class must match the parent's type.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                .useDefaultIndicator()// 使用默认进度条
                .setWebViewClient(new WebViewClient() {
                    // Only defers to the superclass, so history tracking is unchanged and back()
                    // can still walk it.
                    @Override
                    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                        super.doUpdateVisitedHistory(view, url, isReload);
                    }
                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        handler.cancel(); // 证书无效时拒绝加载
                    }
                })
                .createAgentWeb()
                .ready()
                .go(WEB_URL);
        // The bridge hands the page the user's token: only the app's own pages (its share links)
        // get it.
        if (WEB_URL.startsWith(NetConstant.ANONYMOUS_USER_ROOT + "/")) {
            // The trailing slash in the prefix test matches only URLs under that root path, not
            // ones that merely continue the root string without a slash. The object is exposed to
            // page scripts under the name androidJS.
            mAgentWeb.getJsInterfaceHolder().addJavaObject("androidJS",new AndroidInterface(mAgentWeb,this));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        //监听返回键
        if (mAgentWeb != null && keyCode == KeyEvent.KEYCODE_BACK) {
            // back() returns true when it went back a page, and only then is the key consumed.
            // Otherwise the default handling runs.
            if (mAgentWeb.back()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    protected String initTitle() {
        return "扫描结果";
    }

    @Override
    protected void updateTheme() {

    }
}
