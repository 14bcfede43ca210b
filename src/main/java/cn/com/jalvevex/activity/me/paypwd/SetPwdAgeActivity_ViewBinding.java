/*
 * Binds the six views of SetPwdAgeActivity from the given root view: the password field, the first
 * save button, the two panels, the confirm button and the SMS-code field. unbind sets all of them
 * to null before releasing the base binding. The one-argument constructor searches the window's
 * decor view. Each lookup throws if the id is absent or has the wrong view type, so the layout
 * must contain all six.
 */
package cn.com.jalvevex.activity.me.paypwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;
import cn.com.jalvevex.view.CodeEditText;

public class SetPwdAgeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetPwdAgeActivity target;

  @UiThread
  public SetPwdAgeActivity_ViewBinding(SetPwdAgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPwdAgeActivity_ViewBinding(SetPwdAgeActivity target, View source) {
    super(target, source);
    // target is kept so unbind can clear the same activity's fields; setting it to null marks the
    // binding as released.
    this.target = target;

    target.et_sms_code = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'et_sms_code'", CodeEditText.class);
    target.save_btn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'save_btn'", Button.class);
    target.top_ll = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'top_ll'", LinearLayout.class);
    target.ll_chane_one = Utils.findRequiredViewAsType(source, R.id.ll_chane_one, "field 'll_chane_one'", LinearLayout.class);
    target.save_ok_btn = Utils.findRequiredViewAsType(source, R.id.save_ok_btn, "field 'save_ok_btn'", Button.class);
    target.set_pwd_yzm = Utils.findRequiredViewAsType(source, R.id.set_pwd_yzm, "field 'set_pwd_yzm'", EditText.class);
  }

  @Override
  public void unbind() {
    SetPwdAgeActivity target = this.target;
    // A second unbind throws instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_sms_code = null;
    target.save_btn = null;
    target.top_ll = null;
    target.ll_chane_one = null;
    target.save_ok_btn = null;
    target.set_pwd_yzm = null;

    // Base fields are released only after this class's own fields.
    super.unbind();
  }
}
