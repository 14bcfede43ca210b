/*
 * Binds SortListActivity's textview_this_data view from the given root view when constructed and
 * clears it on unbind, calling the base binding at both steps.
 */
package cn.com.jalvevex.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class SortListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SortListActivity target;

  public SortListActivity_ViewBinding(SortListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SortListActivity_ViewBinding(SortListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.textview_this_data = Utils.findRequiredViewAsType(source, R.id.textview_this_data, "field 'textview_this_data'", TextView.class);
  }

  @Override
  public void unbind() {
    SortListActivity target = this.target;
    // Unbinding twice throws here, because the first call nulls target before clearing the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textview_this_data = null;

    super.unbind();
  }
}
