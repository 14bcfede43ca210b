/*
 * Binds the six buttons and panels of WalkActivity from source by resource id, after the base
 * binding, and clears them again in unbind.
 */
package cn.com.jalvevex.activity.pay.payok;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class WalkActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WalkActivity target;

  /**
   * Uses the window's decor view, so the ids are searched across the whole activity layout.
   */
  public WalkActivity_ViewBinding(WalkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent or its view has another class, and the error names the
   * field.
   */
  public WalkActivity_ViewBinding(WalkActivity target, View source) {
    super(target, source);

    this.target = target;

    target.go_but = Utils.findRequiredViewAsType(source, R.id.go_but, "field 'go_but'", Button.class);
    target.go_order = Utils.findRequiredViewAsType(source, R.id.go_order, "field 'go_order'", Button.class);
    target.go_but_1 = Utils.findRequiredViewAsType(source, R.id.go_but_1, "field 'go_but_1'", Button.class);
    target.go_order_1 = Utils.findRequiredViewAsType(source, R.id.go_order_1, "field 'go_order_1'", Button.class);
    target.comm_rl = Utils.findRequiredViewAsType(source, R.id.comm_rl, "field 'comm_rl'", RelativeLayout.class);
    target.sercie_rl = Utils.findRequiredViewAsType(source, R.id.sercie_rl, "field 'sercie_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw. The base unbind runs only after the
    // fields are nulled.
    WalkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.go_but = null;
    target.go_order = null;
    target.go_but_1 = null;
    target.go_order_1 = null;
    target.comm_rl = null;
    target.sercie_rl = null;

    super.unbind();
  }
}
