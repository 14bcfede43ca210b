/*
 * Binds PopuEditext's input field, publish button and remaining-count label from source by id,
 * throwing if any is missing or of another type. unbind clears them, and a second unbind throws
 * IllegalStateException.
 */
package cn.com.jalvevex.view.popu;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

public class PopuEditext_ViewBinding implements Unbinder {
  private PopuEditext target;

  public PopuEditext_ViewBinding(PopuEditext target, View source) {
    this.target = target;

    target.et_isme = Utils.findRequiredViewAsType(source, R.id.et_isme, "field 'et_isme'", EditText.class);
    target.but_fb = Utils.findRequiredViewAsType(source, R.id.but_fb, "field 'but_fb'", Button.class);
    target.tvLeftNum = Utils.findRequiredViewAsType(source, R.id.tv_left_num, "field 'tvLeftNum'", TextView.class);
  }

  @Override
  public void unbind() {
    PopuEditext target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the null check above rejects any later call.
    this.target = null;

    target.et_isme = null;
    target.but_fb = null;
    target.tvLeftNum = null;
  }
}
