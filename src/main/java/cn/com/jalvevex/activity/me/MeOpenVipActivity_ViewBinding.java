/*
 * Binds seven fields of MeOpenVipActivity to views found by id under a root view, on top of
 * whatever BaseActivity_ViewBinding binds, and nulls them again in unbind(). The constructor must
 * finish before the activity uses those fields, and unbind() may run only once.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class MeOpenVipActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeOpenVipActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups below fail.
   */
  public MeOpenVipActivity_ViewBinding(MeOpenVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeOpenVipActivity_ViewBinding(MeOpenVipActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.ll_opne_vip = Utils.findRequiredViewAsType(source, R.id.ll_opne_vip, "field 'll_opne_vip'", LinearLayout.class);
    target.open_vio_but = Utils.findRequiredViewAsType(source, R.id.open_vio_but, "field 'open_vio_but'", Button.class);
    target.top_price = Utils.findRequiredViewAsType(source, R.id.top_price, "field 'top_price'", TextView.class);
    target.below_price = Utils.findRequiredViewAsType(source, R.id.below_price, "field 'below_price'", TextView.class);
    target.vip_protocol = Utils.findRequiredViewAsType(source, R.id.vip_protocol, "field 'vip_protocol'", TextView.class);
    target.protocol_checkbox = Utils.findRequiredViewAsType(source, R.id.protocol_checkbox, "field 'protocol_checkbox'", CheckBox.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    MeOpenVipActivity target = this.target;
    // A second unbind() on the same binding fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_opne_vip = null;
    target.open_vio_but = null;
    target.top_price = null;
    target.below_price = null;
    target.vip_protocol = null;
    target.protocol_checkbox = null;
    target.webview = null;

    // The subclass fields are cleared first, then the base binding releases its own.
    super.unbind();
  }
}
