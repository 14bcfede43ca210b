/*
 * Binds the eight views of UpdatePhoneActivity by resource id after the base binding, with the
 * code field bound as CodeEditText. unbind clears them before the base unbind runs.
 */
package cn.com.jalvevex.activity.updataPhone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;
import cn.com.jalvevex.view.CodeEditText;

public class UpdatePhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UpdatePhoneActivity target;

  /**
   * Searches from the window's decor view, so the ids must exist somewhere in the activity's
   * layout.
   */
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another class throws, with the quoted
   * field name in the error. The layout must therefore declare all eight ids with matching view
   * types.
   */
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lev_edit = Utils.findRequiredViewAsType(source, R.id.lev_edit, "field 'lev_edit'", EditText.class);
    target.next_but = Utils.findRequiredViewAsType(source, R.id.next_but, "field 'next_but'", Button.class);
    target.ll_chane_one = Utils.findRequiredViewAsType(source, R.id.ll_chane_one, "field 'll_chane_one'", LinearLayout.class);
    target.ll_chane_two = Utils.findRequiredViewAsType(source, R.id.ll_chane_two, "field 'll_chane_two'", LinearLayout.class);
    target.send_phone = Utils.findRequiredViewAsType(source, R.id.send_phone, "field 'send_phone'", TextView.class);
    target.et_sms_code = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'et_sms_code'", CodeEditText.class);
    target.send_code = Utils.findRequiredViewAsType(source, R.id.send_code, "field 'send_code'", TextView.class);
    target.next_but_ok = Utils.findRequiredViewAsType(source, R.id.next_but_ok, "field 'next_but_ok'", Button.class);
  }

  @Override
  public void unbind() {
    // Nulling target first means a second unbind throws IllegalStateException rather than clearing
    // the fields again.
    UpdatePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lev_edit = null;
    target.next_but = null;
    target.ll_chane_one = null;
    target.ll_chane_two = null;
    target.send_phone = null;
    target.et_sms_code = null;
    target.send_code = null;
    target.next_but_ok = null;

    super.unbind();
  }
}
