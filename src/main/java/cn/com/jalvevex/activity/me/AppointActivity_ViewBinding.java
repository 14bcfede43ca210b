/*
 * Binds the appointment screen's radio group and its three buttons to AppointActivity's fields,
 * searching the window decor view when no root is passed. The constructor hands the base binding
 * the same target and root, and unbind nulls the fields again.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class AppointActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AppointActivity target;

  public AppointActivity_ViewBinding(AppointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppointActivity_ViewBinding(AppointActivity target, View source) {
    super(target, source);

    this.target = target;

    // radioGroup is found under R.id.me_in_rg; an absent id or a view that is not a RadioGroup
    // throws here.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.me_in_rg, "field 'radioGroup'", RadioGroup.class);
    target.rd_home_1 = Utils.findRequiredViewAsType(source, R.id.rd_home_1, "field 'rd_home_1'", RadioButton.class);
    target.rd_home_2 = Utils.findRequiredViewAsType(source, R.id.rd_home_2, "field 'rd_home_2'", RadioButton.class);
    target.rd_home_3 = Utils.findRequiredViewAsType(source, R.id.rd_home_3, "field 'rd_home_3'", RadioButton.class);
  }

  @Override
  public void unbind() {
    AppointActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.rd_home_1 = null;
    target.rd_home_2 = null;
    target.rd_home_3 = null;

    super.unbind();
  }
}
