/*
 * Binds the single button of MeDoctorsStatusActivity to its login_reg_but field and clears it on
 * unbind.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class MeDoctorsStatusActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeDoctorsStatusActivity target;

  public MeDoctorsStatusActivity_ViewBinding(MeDoctorsStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeDoctorsStatusActivity_ViewBinding(MeDoctorsStatusActivity target, View source) {
    super(target, source);

    this.target = target;

    // The certification layout uses the same ID, but each binding looks it up only within its own
    // activity's view tree.
    target.login_reg_but = Utils.findRequiredViewAsType(source, R.id.login_reg_but, "field 'login_reg_but'", Button.class);
  }

  @Override
  public void unbind() {
    MeDoctorsStatusActivity target = this.target;
    // A repeated unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_reg_but = null;

    super.unbind();
  }
}
