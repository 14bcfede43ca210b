/*
 * Binds the fragment's view: the constructor finds the required R.id.recyclerView in source and
 * assigns it to xrecyclerView, and unbind clears that field and the target; a second unbind call
 * throws IllegalStateException.
 */
package cn.com.jalvevex.fragment.yzfragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class YzOrgFragment_ViewBinding implements Unbinder {
  private YzOrgFragment target;

  public YzOrgFragment_ViewBinding(YzOrgFragment target, View source) {
    this.target = target;

    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    YzOrgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
  }
}
