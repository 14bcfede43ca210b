/*
 * Assigns the button, text view and image view of a PopuShangHuSee from a view tree by id, and
 * nulls them on unbind.
 */
package cn.com.jalvevex.view.popu;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

public class PopuShangHuSee_ViewBinding implements Unbinder {
  private PopuShangHuSee target;

  /**
   * A missing id, or a view of the wrong class, throws with the quoted field name in the message.
   */
  public PopuShangHuSee_ViewBinding(PopuShangHuSee target, View source) {
    this.target = target;

    target.lreg_but = Utils.findRequiredViewAsType(source, R.id.lreg_but, "field 'lreg_but'", Button.class);
    target.text_tv = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'text_tv'", TextView.class);
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
  }

  @Override
  public void unbind() {
    PopuShangHuSee target = this.target;
    // unbind works only once, because the cleared target makes any repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lreg_but = null;
    target.text_tv = null;
    target.img_bg = null;
  }
}
