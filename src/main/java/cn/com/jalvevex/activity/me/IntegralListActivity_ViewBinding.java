/*
 * Binds IntegralListActivity's list and month button, found by id in the source view, onto its
 * fields after the base class binds its own views. unbind clears both before the base class
 * unbinds, and a second call throws because the target is already gone.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class IntegralListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IntegralListActivity target;

  public IntegralListActivity_ViewBinding(IntegralListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralListActivity_ViewBinding(IntegralListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
    target.timePickerBtn = Utils.findRequiredViewAsType(source, R.id.time_picker_btn, "field 'timePickerBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
    target.timePickerBtn = null;

    super.unbind();
  }
}
