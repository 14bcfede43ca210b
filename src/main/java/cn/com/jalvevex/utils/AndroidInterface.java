/*
 * Bridge object whose @JavascriptInterface methods let pages in an AgentWeb view read the stored
 * user token, reload the page, clear web caches and close the WebViewActivity. It keeps the
 * AgentWeb and Context given at construction.
 */
package cn.com.jalvevex.utils;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import cn.com.jalvevex.activity.WebViewActivity;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;

public class AndroidInterface {

    private Context context;
    private AgentWeb agent;


    public AndroidInterface(AgentWeb agent, Context context) {
        this.agent = agent;
        this.context = context;

    }

    @JavascriptInterface
    public String getUserToken() {
        // When no token is stored, the page receives the fixed "用户未登录" text instead of an empty
        // string.
        if (TextUtils.isEmpty(UserSpUtils.getUserToken())) {
            return "用户未登录";
        } else {
            return UserSpUtils.getUserToken();
        }
    }

    @JavascriptInterface
    public void getRefresh() {
        agent.getUrlLoader().reload();
    }

    /**
     * 清除html 网页缓存
     */
    @JavascriptInterface
    public void clearWebCache(){
        agent.clearWebCache();
        AgentWebConfig.clearDiskCache(context);

    }

    @JavascriptInterface
    public void finishWebView() {
        // The static instance may be null when no WebViewActivity exists, and then the call does
        // nothing.
        WebViewActivity activity = WebViewActivity.instance;
        if (activity != null) {
            activity.finish();
        }
    }
}
