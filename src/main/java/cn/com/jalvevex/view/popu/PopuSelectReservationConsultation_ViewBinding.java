/*
 * ButterKnife binding for the consultation popup. It looks up the recyclerView id in the content
 * view, assigns it to the popup's field, and nulls the field again on unbind.
 */
package cn.com.jalvevex.view.popu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PopuSelectReservationConsultation_ViewBinding implements Unbinder {
  private PopuSelectReservationConsultation target;

  public PopuSelectReservationConsultation_ViewBinding(PopuSelectReservationConsultation target,
      View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this id or the view is not an XRecyclerView.
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    PopuSelectReservationConsultation target = this.target;
    // The target is cleared after the first unbind, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
  }
}
