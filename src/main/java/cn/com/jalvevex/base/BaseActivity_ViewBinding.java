/*
 * Binds BaseActivity's etitle by finding R.id.e_title as an ETitleBar under the given view, which
 * is the decor view by default. unbind clears the field and the target.
 */
package cn.com.jalvevex.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.view.ETitleBar;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.etitle = Utils.findRequiredViewAsType(source, R.id.e_title, "field 'etitle'", ETitleBar.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // Because target is cleared below, a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etitle = null;
  }
}
