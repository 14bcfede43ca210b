/*
 * Binds the close label and the two buttons of LoginQRCodeActivity from its layout, and clears
 * them again in unbind. The one-argument constructor searches the window's decor view. unbind
 * throws IllegalStateException if it is called twice, because the stored target is cleared first.
 */
package cn.com.jalvevex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class LoginQRCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginQRCodeActivity target;

  public LoginQRCodeActivity_ViewBinding(LoginQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginQRCodeActivity_ViewBinding(LoginQRCodeActivity target, View source) {
    // The superclass binds its fields before this class looks up the three views.
    super(target, source);

    this.target = target;

    target.login_reg_close = Utils.findRequiredViewAsType(source, R.id.login_reg_close, "field 'login_reg_close'", TextView.class);
    target.login_reg_but = Utils.findRequiredViewAsType(source, R.id.login_reg_but, "field 'login_reg_but'", Button.class);
    target.login_reg_but_close = Utils.findRequiredViewAsType(source, R.id.login_reg_but_close, "field 'login_reg_but_close'", Button.class);
  }

  @Override
  public void unbind() {
    LoginQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_reg_close = null;
    target.login_reg_but = null;
    target.login_reg_but_close = null;

    // The superclass bindings are cleared after this class's own fields.
    super.unbind();
  }
}
