/*
 * Looks up the password field and save button in the given root view and assigns them to
 * SetPwdActivity's fields. unbind sets both to null and then releases the base binding. The
 * one-argument constructor searches the window's decor view.
 */
package cn.com.jalvevex.activity.me.paypwd;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;
import cn.com.jalvevex.view.CodeEditText;

public class SetPwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetPwdActivity target;

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdActivity_ViewBinding(SetPwdActivity target, View source) {
    super(target, source);
    this.target = target;

    // Both lookups throw if the id is missing or belongs to another view type, so a layout change
    // fails at bind time rather than leaving a null field.
    target.et_sms_code = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'et_sms_code'", CodeEditText.class);
    target.save_btn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'save_btn'", Button.class);
  }

  @Override
  public void unbind() {
    SetPwdActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_sms_code = null;
    target.save_btn = null;

    super.unbind();
  }
}
