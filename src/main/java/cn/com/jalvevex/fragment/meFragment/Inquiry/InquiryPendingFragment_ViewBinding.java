/*
 * Finds the fragment's XRecyclerView by R.id.recyclerView in the inflated view and assigns it to
 * the fragment's field. unbind clears that field, and a second call throws IllegalStateException
 * because target is already null.
 */
package cn.com.jalvevex.fragment.meFragment.Inquiry;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class InquiryPendingFragment_ViewBinding implements Unbinder {
  private InquiryPendingFragment target;

  public InquiryPendingFragment_ViewBinding(InquiryPendingFragment target, View source) {
    this.target = target;

    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    InquiryPendingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
  }
}
