/*
 * Binds the single button of OrderIsOKActivity and releases it again; the field reg_but is bound
 * to the view with id login_reg_but.
 */
package cn.com.jalvevex.activity.order;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class OrderIsOKActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderIsOKActivity target;

  public OrderIsOKActivity_ViewBinding(OrderIsOKActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderIsOKActivity_ViewBinding(OrderIsOKActivity target, View source) {
    super(target, source);

    this.target = target;

    target.reg_but = Utils.findRequiredViewAsType(source, R.id.login_reg_but, "field 'reg_but'", Button.class);
  }

  @Override
  public void unbind() {
    OrderIsOKActivity target = this.target;
    // unbind may run only once per instance; the nulled target makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reg_but = null;

    super.unbind();
  }
}
