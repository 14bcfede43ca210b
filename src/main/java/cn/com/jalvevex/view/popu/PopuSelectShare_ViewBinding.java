/*
 * Binds four views of a PopuSelectShare to its fields by id, and clears them on unbind. The
 * constructor assigns the fields. unbind nulls the same four fields and forgets the target, after
 * which another unbind throws.
 */
package cn.com.jalvevex.view.popu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

public class PopuSelectShare_ViewBinding implements Unbinder {
  private PopuSelectShare target;

  /**
   * Each lookup throws if its id is absent from source or the view has another type, and the field
   * name appears in the message.
   */
  public PopuSelectShare_ViewBinding(PopuSelectShare target, View source) {
    this.target = target;

    target.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'wx'", TextView.class);
    target.wxpyq = Utils.findRequiredViewAsType(source, R.id.wxpyq, "field 'wxpyq'", TextView.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", TextView.class);
    target.below_ll = Utils.findRequiredViewAsType(source, R.id.below_ll, "field 'below_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PopuSelectShare target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wx = null;
    target.wxpyq = null;
    target.qq = null;
    target.below_ll = null;
  }
}
