/*
 * Binds ll_opne_vip and below_price from the source view into VipActivity, checking that each view
 * has its declared type, and nulls both in unbind. The superclass binding is set up before these
 * two fields and released after them.
 */
package cn.com.jalvevex.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class VipActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VipActivity target;

  public VipActivity_ViewBinding(VipActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public VipActivity_ViewBinding(VipActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ll_opne_vip = Utils.findRequiredViewAsType(source, R.id.ll_opne_vip, "field 'll_opne_vip'", LinearLayout.class);
    target.below_price = Utils.findRequiredViewAsType(source, R.id.below_price, "field 'below_price'", TextView.class);
  }

  @Override
  public void unbind() {
    VipActivity target = this.target;
    // Unbinding is allowed once; a repeated call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_opne_vip = null;
    target.below_price = null;

    super.unbind();
  }
}
