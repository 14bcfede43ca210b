/*
 * Looks up the view with id recyclerView in source and assigns it to the fragment's xrecyclerView,
 * failing through Butter Knife if it is absent or of another type. unbind nulls the field and
 * throws on a second call.
 */
package cn.com.jalvevex.fragment.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrderShipFragment_ViewBinding implements Unbinder {
  private OrderShipFragment target;

  public OrderShipFragment_ViewBinding(OrderShipFragment target, View source) {
    this.target = target;

    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderShipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
  }
}
