/*
 * ButterKnife-style binding for UserProtocolActivity. It finds the webview by id under the source
 * view, checks its type, assigns it to the activity, and nulls it again in unbind. The
 * one-argument constructor uses the window's decor view as the root, so the layout must already be
 * set.
 */
package cn.com.jalvevex.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class UserProtocolActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserProtocolActivity target;

  public UserProtocolActivity_ViewBinding(UserProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserProtocolActivity_ViewBinding(UserProtocolActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a WebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    UserProtocolActivity target = this.target;
    // Unbinding is allowed once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;

    super.unbind();
  }
}
