/*
 * Connects MultimediaColumnFragment's xrecyclerView field to the view with id recyclerView in the
 * source view and clears it again on unbind.
 */
package cn.com.jalvevex.fragment.meFragment.multimedia;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MultimediaColumnFragment_ViewBinding implements Unbinder {
  private MultimediaColumnFragment target;

  public MultimediaColumnFragment_ViewBinding(MultimediaColumnFragment target, View source) {
    this.target = target;

    // Fails when the view is missing or is not an XRecyclerView.
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MultimediaColumnFragment target = this.target;
    // Unbinding a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
  }
}
