/*
 * Binds the views of a LocalOrderActivity layout to that activity's fields, and clears them again
 * on unbind. The constructor lets the base binding run first, then looks up each required view by
 * id under the source view and casts it to the field's type. Unbind nulls those same fields, then
 * hands off to the base class. The binding keeps its target only until unbind, so unbinding a
 * second time throws.
 */
package cn.com.jalvevex.activity.local;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class LocalOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LocalOrderActivity target;

  public LocalOrderActivity_ViewBinding(LocalOrderActivity target) {
    // The one-argument form uses the window's decor view as the root, so every lookup searches the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public LocalOrderActivity_ViewBinding(LocalOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.this_money_tv = Utils.findRequiredViewAsType(source, R.id.this_money_tv, "field 'this_money_tv'", TextView.class);
    target.this_money_tv2 = Utils.findRequiredViewAsType(source, R.id.this_money_tv2, "field 'this_money_tv2'", TextView.class);
    target.all_money = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'all_money'", TextView.class);
    // This field and userName are bound to ids that differ from their field names.
    target.moneytv = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneytv'", TextView.class);
    target.rl_fp = Utils.findRequiredViewAsType(source, R.id.rl_fp, "field 'rl_fp'", RelativeLayout.class);
    target.fp_info = Utils.findRequiredViewAsType(source, R.id.fp_info, "field 'fp_info'", TextView.class);
    target.goto_pay = Utils.findRequiredViewAsType(source, R.id.goto_pay, "field 'goto_pay'", Button.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", EditText.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.name_sub = Utils.findRequiredViewAsType(source, R.id.name_sub, "field 'name_sub'", TextView.class);
  }

  @Override
  public void unbind() {
    LocalOrderActivity target = this.target;
    // The target field doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
    target.this_money_tv = null;
    target.this_money_tv2 = null;
    target.all_money = null;
    target.moneytv = null;
    target.rl_fp = null;
    target.fp_info = null;
    target.goto_pay = null;
    target.beizhu = null;
    target.userName = null;
    target.phone = null;
    target.name_sub = null;

    // Fields here are cleared before the base class clears its own, the reverse of the
    // constructor's order.
    super.unbind();
  }
}
