/*
 * Attaches the lreg_but button of a PopuSee from an inflated view, looked up by id and type;
 * unbind clears that field and throws if it was already cleared.
 */
package cn.com.jalvevex.view.popu;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

public class PopuSee_ViewBinding implements Unbinder {
  private PopuSee target;

  public PopuSee_ViewBinding(PopuSee target, View source) {
    this.target = target;

    target.lreg_but = Utils.findRequiredViewAsType(source, R.id.lreg_but, "field 'lreg_but'", Button.class);
  }

  @Override
  public void unbind() {
    PopuSee target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lreg_but = null;
  }
}
