/*
 * Looks up each view of the pay-settlement screen by its resource id and stores it in the matching
 * field of PaySettlementActivity, after the base binding has set up its own fields. Binding
 * happens in the two-argument constructor. unbind later clears the same fields in the same order
 * and then calls the base unbind, so the activity must not touch these views after unbinding.
 */
package cn.com.jalvevex.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class PaySettlementActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind. It becomes null there, which is how a second unbind call is detected.
   */
  private PaySettlementActivity target;

  /**
   * Searches the activity's whole window, starting from its decor view, for the bound ids.
   */
  public PaySettlementActivity_ViewBinding(PaySettlementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source or the view is not of the expected class,
   * and the quoted field name appears in that error. The parent constructor runs first, so base
   * fields are bound before these.
   */
  public PaySettlementActivity_ViewBinding(PaySettlementActivity target, View source) {
    super(target, source);

    this.target = target;

    target.goto_pay = Utils.findRequiredViewAsType(source, R.id.goto_pay, "field 'goto_pay'", Button.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.main_radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.maney = Utils.findRequiredViewAsType(source, R.id.maney, "field 'maney'", TextView.class);
    target.maney_yue = Utils.findRequiredViewAsType(source, R.id.maney_yue, "field 'maney_yue'", TextView.class);
    target.tv_view = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tv_view'", TextView.class);
    target.main_radiobutton_yue = Utils.findRequiredViewAsType(source, R.id.main_radiobutton_yue, "field 'main_radiobutton_yue'", RadioButton.class);
    target.money_type_one = Utils.findRequiredViewAsType(source, R.id.money_type_one, "field 'money_type_one'", TextView.class);
    target.money_type_two = Utils.findRequiredViewAsType(source, R.id.money_type_two, "field 'money_type_two'", TextView.class);
    target.discount_ll = Utils.findRequiredViewAsType(source, R.id.discount_ll, "field 'discount_ll'", LinearLayout.class);
    target.maxxiane = Utils.findRequiredViewAsType(source, R.id.maxxiane, "field 'maxxiane'", TextView.class);
    target.jifenyue = Utils.findRequiredViewAsType(source, R.id.jifenyue, "field 'jifenyue'", TextView.class);
    target.edebiyue = Utils.findRequiredViewAsType(source, R.id.edebiyue, "field 'edebiyue'", TextView.class);
    target.dk_1_rg = Utils.findRequiredViewAsType(source, R.id.dk_1_rg, "field 'dk_1_rg'", RadioGroup.class);
    target.dk_1_rb = Utils.findRequiredViewAsType(source, R.id.dk_1_rb, "field 'dk_1_rb'", RadioButton.class);
    target.dk_2_rb = Utils.findRequiredViewAsType(source, R.id.dk_2_rb, "field 'dk_2_rb'", RadioButton.class);
    target.rl_yue = Utils.findRequiredViewAsType(source, R.id.rl_yue, "field 'rl_yue'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field cleared before any view is nulled, so calling unbind
    // twice throws IllegalStateException instead of running again. The base class is unbound last.
    PaySettlementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goto_pay = null;
    target.radioGroup = null;
    target.maney = null;
    target.maney_yue = null;
    target.tv_view = null;
    target.main_radiobutton_yue = null;
    target.money_type_one = null;
    target.money_type_two = null;
    target.discount_ll = null;
    target.maxxiane = null;
    target.jifenyue = null;
    target.edebiyue = null;
    target.dk_1_rg = null;
    target.dk_1_rb = null;
    target.dk_2_rb = null;
    target.rl_yue = null;

    super.unbind();
  }
}
