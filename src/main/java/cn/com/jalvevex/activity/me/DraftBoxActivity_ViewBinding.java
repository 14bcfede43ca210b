/*
 * Binds DraftBoxActivity's list view, found by id in the source view, onto its recyclerView field
 * after the base class binds its own views. unbind clears the field before passing on to the base
 * class, and it throws if called twice.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DraftBoxActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DraftBoxActivity target;

  public DraftBoxActivity_ViewBinding(DraftBoxActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public DraftBoxActivity_ViewBinding(DraftBoxActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleList, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    DraftBoxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
