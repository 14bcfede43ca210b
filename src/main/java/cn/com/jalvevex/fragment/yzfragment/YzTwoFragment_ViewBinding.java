/*
 * Sets the fragment's xrecyclerView field from the view with id recyclerView in the source view,
 * and unbind sets it back to null.
 */
package cn.com.jalvevex.fragment.yzfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class YzTwoFragment_ViewBinding implements Unbinder {
  private YzTwoFragment target;

  public YzTwoFragment_ViewBinding(YzTwoFragment target, View source) {
    this.target = target;

    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    YzTwoFragment target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
  }
}
