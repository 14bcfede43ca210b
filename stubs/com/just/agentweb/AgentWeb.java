/* Stand-in for the AgentWeb library (not served): an android.webkit.WebView (JavaScript and DOM
 * storage on) put into a parent view, with an optional thin progress bar on top, built by
 * AgentWeb.with(activity).setAgentWebParent(..).useDefaultIndicator().setWebViewClient(..)
 * .createAgentWeb().ready().go(url). */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {

    private final WebView webView;
    private final JsInterfaceHolder jsInterfaceHolder;
    private final IUrlLoader urlLoader;

    private AgentWeb(WebView webView) {
        this.webView = webView;
        this.jsInterfaceHolder = new JsInterfaceHolder() {
            @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
            @Override
            public JsInterfaceHolder addJavaObject(String name, Object object) {
                AgentWeb.this.webView.addJavascriptInterface(object, name);
                return this;
            }
        };
        this.urlLoader = new IUrlLoader() {
            @Override
            public void loadUrl(final String url) {
                runOnWebView(new Runnable() {
                    @Override
                    public void run() {
                        AgentWeb.this.webView.loadUrl(url);
                    }
                });
            }

            @Override
            public void reload() {
                runOnWebView(new Runnable() {
                    @Override
                    public void run() {
                        AgentWeb.this.webView.reload();
                    }
                });
            }
        };
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    public IUrlLoader getUrlLoader() {
        return urlLoader;
    }

    /** Goes back in the page history; false when there is nothing to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** Clears the WebView's cache (JavaScript interfaces call this off the main thread). */
    public void clearWebCache() {
        runOnWebView(new Runnable() {
            @Override
            public void run() {
                webView.clearCache(true);
            }
        });
    }

    /** WebView methods must run on its thread; JavaScript interface calls arrive on another. */
    private void runOnWebView(Runnable runnable) {
        if (webView.getHandler() == null || webView.getHandler().getLooper().getThread() == Thread.currentThread()) {
            runnable.run();
        } else {
            webView.post(runnable);
        }
    }

    public static class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(activity, parent, layoutParams);
        }
    }

    public static class IndicatorBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams layoutParams;

        IndicatorBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        /** A thin horizontal progress bar over the page while it loads. */
        public CommonBuilder useDefaultIndicator() {
            return new CommonBuilder(activity, parent, layoutParams);
        }
    }

    public static class CommonBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams layoutParams;
        private android.webkit.WebViewClient webViewClient;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.activity = activity;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        public CommonBuilder setWebViewClient(android.webkit.WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        @SuppressLint("SetJavaScriptEnabled")
        public PreAgentWeb createAgentWeb() {
            FrameLayout frame = new FrameLayout(activity);
            WebView webView = new WebView(activity);
            WebSettings settings = webView.getSettings();
            // Only JavaScript and DOM storage are switched on in this stub; the AgentWeb library's
            // default settings set many more WebSettings options on the WebView.
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            // The given client, or a plain platform client, goes straight onto the WebView here,
            // whereas the AgentWeb library puts its own default client in front of the one passed
            // in.
            webView.setWebViewClient(webViewClient != null ? webViewClient : new android.webkit.WebViewClient());
            frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            final ProgressBar indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, activity.getResources().getDisplayMetrics());
            frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    indicator.setProgress(newProgress);
                    indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            });

            parent.addView(frame, layoutParams);
            return new PreAgentWeb(new AgentWeb(webView));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /**
         * ready() does nothing in this stub because all setup already happened in createAgentWeb,
         * whereas the AgentWeb library does its WebView setup in ready().
         */
        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            agentWeb.getUrlLoader().loadUrl(url);
            return agentWeb;
        }
    }
}
