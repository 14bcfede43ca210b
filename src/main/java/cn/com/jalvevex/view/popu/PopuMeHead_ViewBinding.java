/*
 * Attaches three buttons from an inflated view to the fields of a PopuMeHead, and later detaches
 * them. The constructor looks each button up by id and checks its type, and unbind sets the fields
 * back to null, so the two run in that order.
 */
package cn.com.jalvevex.view.popu;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

public class PopuMeHead_ViewBinding implements Unbinder {
  private PopuMeHead target;

  public PopuMeHead_ViewBinding(PopuMeHead target, View source) {
    this.target = target;

    target.but_Album = Utils.findRequiredViewAsType(source, R.id.but_Album, "field 'but_Album'", Button.class);
    target.but_camera = Utils.findRequiredViewAsType(source, R.id.but_camera, "field 'but_camera'", Button.class);
    target.but_close = Utils.findRequiredViewAsType(source, R.id.but_close, "field 'but_close'", Button.class);
  }

  @Override
  public void unbind() {
    PopuMeHead target = this.target;
    // A second unbind finds target already null and throws, so the fields are cleared at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.but_Album = null;
    target.but_camera = null;
    target.but_close = null;
  }
}
