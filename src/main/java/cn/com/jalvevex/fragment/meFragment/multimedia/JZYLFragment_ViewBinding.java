/*
 * Fills JZYLFragment's xrecyclerView with the view whose id is recyclerView in the inflated
 * layout. unbind nulls the field and throws IllegalStateException on a second call.
 */
package cn.com.jalvevex.fragment.meFragment.multimedia;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class JZYLFragment_ViewBinding implements Unbinder {
  private JZYLFragment target;

  public JZYLFragment_ViewBinding(JZYLFragment target, View source) {
    this.target = target;

    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    JZYLFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
  }
}
