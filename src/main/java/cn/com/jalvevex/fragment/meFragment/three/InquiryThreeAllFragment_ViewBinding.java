/*
 * Butter Knife binding for InquiryThreeAllFragment. The constructor finds the required view with
 * id recyclerView in the source view and stores it in xrecyclerView. unbind nulls that field and
 * forgets the target, so a second unbind throws IllegalStateException.
 */
package cn.com.jalvevex.fragment.meFragment.three;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class InquiryThreeAllFragment_ViewBinding implements Unbinder {
  private InquiryThreeAllFragment target;

  public InquiryThreeAllFragment_ViewBinding(InquiryThreeAllFragment target, View source) {
    this.target = target;

    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    InquiryThreeAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
  }
}
