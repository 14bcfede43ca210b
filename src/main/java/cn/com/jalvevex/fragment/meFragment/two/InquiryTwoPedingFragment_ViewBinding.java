/*
 * Stores the view with id recycler under the given root into the fragment's recycler field, and
 * nulls it on unbind. A missing or wrongly typed view fails in the constructor. Calling unbind a
 * second time throws IllegalStateException.
 */
package cn.com.jalvevex.fragment.meFragment.two;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class InquiryTwoPedingFragment_ViewBinding implements Unbinder {
  private InquiryTwoPedingFragment target;

  public InquiryTwoPedingFragment_ViewBinding(InquiryTwoPedingFragment target, View source) {
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    InquiryTwoPedingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
