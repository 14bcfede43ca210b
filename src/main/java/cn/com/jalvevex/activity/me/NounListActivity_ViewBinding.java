/*
 * Binds NounListActivity's list view by id and clears it on unbind, with the base binding handling
 * its own part through super.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class NounListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NounListActivity target;

  public NounListActivity_ViewBinding(NounListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NounListActivity_ViewBinding(NounListActivity target, View source) {
    super(target, source);

    this.target = target;

    // The field name differs from the id: R.id.recyclerView goes into xrecyclerView. The view is
    // required and must be an XRecyclerView.
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    NounListActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;

    super.unbind();
  }
}
