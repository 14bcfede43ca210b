/*
 * Connects the views of LoginAndRegisteredActivity's layout to that activity's fields and later
 * disconnects them. The one-argument constructor searches the window's decor view. The
 * two-argument constructor lets the superclass bind first, then looks up each id in the source
 * view and casts it to the field's declared type. unbind works only once: it drops the stored
 * target, so a second call throws IllegalStateException. It then nulls every field it set and
 * finally lets the superclass clear its own bindings.
 */
package cn.com.jalvevex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;
import cn.com.jalvevex.view.MLabelEditText;

public class LoginAndRegisteredActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields were filled in; a null value here means unbind has already run.
   */
  private LoginAndRegisteredActivity target;

  public LoginAndRegisteredActivity_ViewBinding(LoginAndRegisteredActivity target) {
    // The decor view is the window's root, so any id inside the activity's content can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public LoginAndRegisteredActivity_ViewBinding(LoginAndRegisteredActivity target, View source) {
    // The superclass binds the fields it knows about against the same source before this class
    // fills in its own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails instead of returning null when the id is absent or the view has
    // another type; the quoted text names the field in that error.
    target.login_reg_close = Utils.findRequiredViewAsType(source, R.id.login_reg_close, "field 'login_reg_close'", TextView.class);
    target.login_top = Utils.findRequiredViewAsType(source, R.id.login_top, "field 'login_top'", TextView.class);
    target.login_below = Utils.findRequiredViewAsType(source, R.id.login_below, "field 'login_below'", TextView.class);
    target.login_reg_phone = Utils.findRequiredViewAsType(source, R.id.login_reg_phone, "field 'login_reg_phone'", MLabelEditText.class);
    target.login_reg_phone_log = Utils.findRequiredViewAsType(source, R.id.login_reg_phone_log, "field 'login_reg_phone_log'", TextView.class);
    target.login_reg_yzm = Utils.findRequiredViewAsType(source, R.id.login_reg_yzm, "field 'login_reg_yzm'", EditText.class);
    target.login_reg_yzm_log = Utils.findRequiredViewAsType(source, R.id.login_reg_yzm_log, "field 'login_reg_yzm_log'", TextView.class);
    target.login_reg_but = Utils.findRequiredViewAsType(source, R.id.login_reg_but, "field 'login_reg_but'", Button.class);
    target.below_txt = Utils.findRequiredViewAsType(source, R.id.below_txt, "field 'below_txt'", TextView.class);
    target.reg_top = Utils.findRequiredViewAsType(source, R.id.reg_top, "field 'reg_top'", TextView.class);
    target.reg_below = Utils.findRequiredViewAsType(source, R.id.reg_below, "field 'reg_below'", TextView.class);
    target.user_privacy = Utils.findRequiredViewAsType(source, R.id.user_privacy, "field 'user_privacy'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.user_zhuce = Utils.findRequiredViewAsType(source, R.id.user_zhuce, "field 'user_zhuce'", TextView.class);
    target.user_yinsi = Utils.findRequiredViewAsType(source, R.id.user_yinsi, "field 'user_yinsi'", TextView.class);
    target.login_reg_yqm = Utils.findRequiredViewAsType(source, R.id.login_reg_yqm, "field 'login_reg_yqm'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before the views are nulled, so a
    // repeated call hits the exception above.
    LoginAndRegisteredActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_reg_close = null;
    target.login_top = null;
    target.login_below = null;
    target.login_reg_phone = null;
    target.login_reg_phone_log = null;
    target.login_reg_yzm = null;
    target.login_reg_yzm_log = null;
    target.login_reg_but = null;
    target.below_txt = null;
    target.reg_top = null;
    target.reg_below = null;
    target.user_privacy = null;
    target.checkbox = null;
    target.user_zhuce = null;
    target.user_yinsi = null;
    target.login_reg_yqm = null;

    // The superclass is cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
