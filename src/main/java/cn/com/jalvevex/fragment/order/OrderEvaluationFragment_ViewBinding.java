/*
 * Binds OrderEvaluationFragment's xrecyclerView to the view with id recyclerView in the source
 * view; findRequiredViewAsType fails at once if that view is missing or of another type.
 */
package cn.com.jalvevex.fragment.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrderEvaluationFragment_ViewBinding implements Unbinder {
  private OrderEvaluationFragment target;

  public OrderEvaluationFragment_ViewBinding(OrderEvaluationFragment target, View source) {
    this.target = target;

    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderEvaluationFragment target = this.target;
    // unbind works only once: it clears the target and the field, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
  }
}
