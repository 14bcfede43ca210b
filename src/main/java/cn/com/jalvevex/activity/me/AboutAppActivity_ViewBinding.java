/*
 * Binds the about screen's two text views to AboutAppActivity's fields, using the window decor
 * view as the search root when no root is given. unbind nulls the fields again and may be called
 * only once.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class AboutAppActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AboutAppActivity target;

  public AboutAppActivity_ViewBinding(AboutAppActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutAppActivity_ViewBinding(AboutAppActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if either id is absent from the layout or its view is not a TextView.
    target.text_app_version = Utils.findRequiredViewAsType(source, R.id.text_app_version, "field 'text_app_version'", TextView.class);
    target.text_icp_number = Utils.findRequiredViewAsType(source, R.id.text_icp_number, "field 'text_icp_number'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutAppActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_app_version = null;
    target.text_icp_number = null;

    super.unbind();
  }
}
