/*
 * Binds the single continue_btn field of a PubStatusActivity by id and widget type, on top of the
 * base binding, and nulls it on unbind before the base class clears its own bindings; unbind may
 * run only once.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class PubStatusActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PubStatusActivity target;

  public PubStatusActivity_ViewBinding(PubStatusActivity target) {
    // Roots the lookup at the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PubStatusActivity_ViewBinding(PubStatusActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if continue_btn is missing or is not a Button.
    target.continue_btn = Utils.findRequiredViewAsType(source, R.id.continue_btn, "field 'continue_btn'", Button.class);
  }

  @Override
  public void unbind() {
    PubStatusActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continue_btn = null;

    super.unbind();
  }
}
