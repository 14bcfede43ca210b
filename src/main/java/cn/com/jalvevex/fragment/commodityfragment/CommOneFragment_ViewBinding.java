/*
 * Sets the fragment's xrecyclerView field to the required view with id recyclerView from the
 * inflated source, and clears it on unbind so the view is no longer referenced.
 */
package cn.com.jalvevex.fragment.commodityfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CommOneFragment_ViewBinding implements Unbinder {
  private CommOneFragment target;

  public CommOneFragment_ViewBinding(CommOneFragment target, View source) {
    this.target = target;

    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CommOneFragment target = this.target;
    // The first unbind nulls target, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
  }
}
