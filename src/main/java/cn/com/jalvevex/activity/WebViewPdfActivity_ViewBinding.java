/*
 * Binds pdfShowWebView from the view_web id into WebViewPdfActivity after checking that it is a
 * WebView, and nulls it in unbind. The single-argument constructor roots the lookup at the decor
 * view, and the superclass binds first and unbinds last.
 */
package cn.com.jalvevex.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class WebViewPdfActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebViewPdfActivity target;

  public WebViewPdfActivity_ViewBinding(WebViewPdfActivity target) {
    // The decor view must already hold the layout, or the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewPdfActivity_ViewBinding(WebViewPdfActivity target, View source) {
    super(target, source);

    this.target = target;

    target.pdfShowWebView = Utils.findRequiredViewAsType(source, R.id.view_web, "field 'pdfShowWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewPdfActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfShowWebView = null;

    super.unbind();
  }
}
