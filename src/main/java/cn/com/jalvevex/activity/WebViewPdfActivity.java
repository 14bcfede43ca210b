/*
 * Shows a PDF through the bundled pdf.js viewer page. initEvent reads the document path from the
 * WEB_VIEW_ID extra and, when the path is non-empty, Base64-encodes its UTF-8 bytes. The result is
 * passed as the file query parameter of the asset viewer, with the settings that viewer needs
 * switched on. The title is always the same fixed text.
 */
package cn.com.jalvevex.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.utils.viewonlinepdf.util.BASE64Encoder;

import com.just.agentweb.WebViewClient;

import java.io.UnsupportedEncodingException;

public class WebViewPdfActivity extends BaseActivity {

    @BindView(R.id.view_web)
    WebView pdfShowWebView;

    String docPath = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_web_pdf_view;
    }

    @Override
    protected void updateTheme() {

    }


    @Override
    protected void initData() {

    }


    @Override
    protected String initTitle() {
        return "体检报告详情";
    }

    @Override
    protected void initEvent() {
        docPath = getIntent().getStringExtra("WEB_VIEW_ID");
        // Every navigated URL is loaded in this same webview, and returning true tells the
        // framework the load was handled here.
        pdfShowWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });
        WebSettings settings = pdfShowWebView.getSettings();
        settings.setSavePassword(false);
        settings.setJavaScriptEnabled(true);
        // pdf.js 需要通过 file URL 读取本地资源
        settings.setAllowFileAccessFromFileURLs(true);
        // Universal access lets the viewer, served from a file URL, read documents from any
        // origin.
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setBuiltInZoomControls(true);
        // A plain WebChromeClient is set so the page gets standard browser-side handling such as
        // JavaScript dialogs.
        pdfShowWebView.setWebChromeClient(new WebChromeClient());
        // An empty path skips encoding, so the viewer receives an empty file parameter.
        if (!"".equals(docPath)) {
            byte[] buffer = null;
            try {
                // UTF-8 is always available on Android, so buffer stays null only if this throws.
                // In that case the raw path is sent unencoded.
                buffer = docPath.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (buffer != null) {
                BASE64Encoder encoder = new BASE64Encoder();
                docPath = encoder.encode(buffer);
            }
        }
        pdfShowWebView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + docPath);
    }
}
