/*
 * Connects OrderNoShipFragment's xrecyclerView field to the R.id.recyclerView view of a given view
 * tree and clears it again in unbind, under ButterKnife's Unbinder contract.
 */
package cn.com.jalvevex.fragment.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrderNoShipFragment_ViewBinding implements Unbinder {
  private OrderNoShipFragment target;

  public OrderNoShipFragment_ViewBinding(OrderNoShipFragment target, View source) {
    this.target = target;

    // Looks the view up in source and fails if it is missing or is not an XRecyclerView.
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderNoShipFragment target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
  }
}
