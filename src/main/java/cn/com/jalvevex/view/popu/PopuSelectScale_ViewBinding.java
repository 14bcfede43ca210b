/*
 * ButterKnife binding for the scale popup. It assigns the picker and both text buttons from the
 * content view and clears them on unbind.
 */
package cn.com.jalvevex.view.popu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.bigkoo.pickerview.lib.WheelView;

public class PopuSelectScale_ViewBinding implements Unbinder {
  private PopuSelectScale target;

  public PopuSelectScale_ViewBinding(PopuSelectScale target, View source) {
    this.target = target;

    // Each lookup fails at bind time if its id is missing from the layout or has an unexpected
    // view type.
    target.wheelview = Utils.findRequiredViewAsType(source, R.id.wheelview, "field 'wheelview'", WheelView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
  }

  @Override
  public void unbind() {
    PopuSelectScale target = this.target;
    // A second unbind throws because the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views while the popup object itself may still be referenced.
    target.wheelview = null;
    target.tv_no = null;
    target.tv_ok = null;
  }
}
