/*
 * Connects MeIntegralActivity's two annotated fields to views in its layout with ButterKnife and
 * clears them again on unbind. The single-argument constructor searches from the window's decor
 * view. The base binding is set up first and torn down last.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class MeIntegralActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeIntegralActivity target;

  public MeIntegralActivity_ViewBinding(MeIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeIntegralActivity_ViewBinding(MeIntegralActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so the
    // layout and the field types must match.
    target.integral_tv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integral_tv'", TextView.class);
    target.integral_jl = Utils.findRequiredViewAsType(source, R.id.integral_jl, "field 'integral_jl'", TextView.class);
  }

  @Override
  public void unbind() {
    MeIntegralActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integral_tv = null;
    target.integral_jl = null;

    super.unbind();
  }
}
