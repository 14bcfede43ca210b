/*
 * Butter Knife binding for InquiryTwoCompletedFragment. The constructor looks up the required
 * XRecyclerView with id recycler in the source view and stores it in xRecyclerView. unbind nulls
 * that field and the target, so a repeated unbind throws IllegalStateException.
 */
package cn.com.jalvevex.fragment.meFragment.two;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class InquiryTwoCompletedFragment_ViewBinding implements Unbinder {
  private InquiryTwoCompletedFragment target;

  public InquiryTwoCompletedFragment_ViewBinding(InquiryTwoCompletedFragment target, View source) {
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    InquiryTwoCompletedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
