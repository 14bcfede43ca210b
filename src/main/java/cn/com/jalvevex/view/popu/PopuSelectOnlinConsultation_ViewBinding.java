/*
 * Attaches the XRecyclerView with id recyclerView to the xrecyclerView field of a
 * PopuSelectOnlinConsultation and fails if that view is absent or has another type. unbind clears
 * the field once and throws if it is called again.
 */
package cn.com.jalvevex.view.popu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PopuSelectOnlinConsultation_ViewBinding implements Unbinder {
  private PopuSelectOnlinConsultation target;

  public PopuSelectOnlinConsultation_ViewBinding(PopuSelectOnlinConsultation target,
      View source) {
    this.target = target;

    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    PopuSelectOnlinConsultation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
  }
}
