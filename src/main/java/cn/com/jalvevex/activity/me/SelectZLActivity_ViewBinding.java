/*
 * Binds SelectZLActivity's recycler view by id after the base bindings. On unbind it nulls that
 * field before the base class is unbound.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SelectZLActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectZLActivity target;

  @UiThread
  public SelectZLActivity_ViewBinding(SelectZLActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectZLActivity_ViewBinding(SelectZLActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException if recycleList is missing from the layout or is not an
    // XRecyclerView.
    target.recycleList = Utils.findRequiredViewAsType(source, R.id.recycleList, "field 'recycleList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectZLActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleList = null;

    super.unbind();
  }
}
