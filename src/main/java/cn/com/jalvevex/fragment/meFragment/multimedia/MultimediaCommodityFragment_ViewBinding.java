/*
 * Connects MultimediaCommodityFragment's xrecyclerView field to the view with id recyclerView in
 * the source view and clears it again on unbind.
 */
package cn.com.jalvevex.fragment.meFragment.multimedia;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MultimediaCommodityFragment_ViewBinding implements Unbinder {
  private MultimediaCommodityFragment target;

  public MultimediaCommodityFragment_ViewBinding(MultimediaCommodityFragment target, View source) {
    this.target = target;

    // Fails when that view is absent or is not an XRecyclerView.
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MultimediaCommodityFragment target = this.target;
    // A repeated unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
  }
}
