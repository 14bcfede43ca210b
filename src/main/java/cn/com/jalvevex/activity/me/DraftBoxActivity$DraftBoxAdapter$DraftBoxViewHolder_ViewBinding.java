/*
 * Binds a draft row's check box and three labels, found by id inside the row view, onto the view
 * holder's fields, and unbind sets them back to null. It implements Unbinder directly and has no
 * superclass binding to call first or last.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

public class DraftBoxActivity$DraftBoxAdapter$DraftBoxViewHolder_ViewBinding implements Unbinder {
  private DraftBoxActivity.DraftBoxAdapter.DraftBoxViewHolder target;

  public DraftBoxActivity$DraftBoxAdapter$DraftBoxViewHolder_ViewBinding(
      DraftBoxActivity.DraftBoxAdapter.DraftBoxViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: the row layout must contain these ids with matching view types, or
    // binding fails when the holder is created.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.radio, "field 'checkBox'", CheckBox.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.zltitle_text, "field 'title_text'", TextView.class);
    target.type_text = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'type_text'", TextView.class);
    target.time_text = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'time_text'", TextView.class);
  }

  @Override
  public void unbind() {
    DraftBoxActivity.DraftBoxAdapter.DraftBoxViewHolder target = this.target;
    // Throws on a second unbind because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.title_text = null;
    target.type_text = null;
    target.time_text = null;
  }
}
