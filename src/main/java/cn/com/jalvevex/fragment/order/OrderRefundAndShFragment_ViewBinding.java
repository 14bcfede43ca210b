/*
 * Binds the fragment's xrecyclerView to the view with id recyclerView inside source, and Butter
 * Knife fails if that view is missing or of another type. unbind clears the field once and throws
 * if it is called again.
 */
package cn.com.jalvevex.fragment.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrderRefundAndShFragment_ViewBinding implements Unbinder {
  private OrderRefundAndShFragment target;

  public OrderRefundAndShFragment_ViewBinding(OrderRefundAndShFragment target, View source) {
    this.target = target;

    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderRefundAndShFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
  }
}
