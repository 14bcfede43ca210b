/*
 * Binds the balance label, submit button, help label and amount field of MeRechargeActivity from
 * its layout, and nulls all four on unbind. Without an explicit root it searches the window's
 * decor view. Each lookup is required and typed, so a missing id or a view of the wrong class
 * fails at bind time. A second unbind throws because the target is already cleared.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class MeRechargeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeRechargeActivity target;

  public MeRechargeActivity_ViewBinding(MeRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeRechargeActivity_ViewBinding(MeRechargeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.user_edb = Utils.findRequiredViewAsType(source, R.id.user_edb, "field 'user_edb'", TextView.class);
    target.select_type = Utils.findRequiredViewAsType(source, R.id.select_type, "field 'select_type'", Button.class);
    target.text_heip = Utils.findRequiredViewAsType(source, R.id.text_heip, "field 'text_heip'", TextView.class);
    // Field editText is bound to id ed_money, so the field and the id do not share a name.
    target.editText = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    MeRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_edb = null;
    target.select_type = null;
    target.text_heip = null;
    target.editText = null;

    super.unbind();
  }
}
