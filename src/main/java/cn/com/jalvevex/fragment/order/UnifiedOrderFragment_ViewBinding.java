/*
 * Binds the order fragment's list view to its field and releases it again: the constructor looks
 * up the recyclerView id in the given root view and assigns it as an XRecyclerView, and unbind
 * clears that field.
 */
package cn.com.jalvevex.fragment.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class UnifiedOrderFragment_ViewBinding implements Unbinder {
  private UnifiedOrderFragment target;

  public UnifiedOrderFragment_ViewBinding(UnifiedOrderFragment target, View source) {
    this.target = target;

    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    UnifiedOrderFragment target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
  }
}
