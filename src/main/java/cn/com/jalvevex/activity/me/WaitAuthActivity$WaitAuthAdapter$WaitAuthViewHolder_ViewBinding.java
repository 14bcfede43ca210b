/*
 * Fills the four text fields of a WaitAuthViewHolder from its row view and clears them on unbind.
 * It implements Unbinder directly, with no base bindings to add or release. It is built with an
 * explicit row view rather than a window.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

public class WaitAuthActivity$WaitAuthAdapter$WaitAuthViewHolder_ViewBinding implements Unbinder {
  private WaitAuthActivity.WaitAuthAdapter.WaitAuthViewHolder target;

  @UiThread
  public WaitAuthActivity$WaitAuthAdapter$WaitAuthViewHolder_ViewBinding(WaitAuthActivity.WaitAuthAdapter.WaitAuthViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only under source, the row view, and throws IllegalStateException if
    // the id is absent or the view is not a TextView.
    target.type_text = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'type_text'", TextView.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.auth_status = Utils.findRequiredViewAsType(source, R.id.auth_status, "field 'auth_status'", TextView.class);
    target.refuse_text = Utils.findRequiredViewAsType(source, R.id.refuse_text, "field 'refuse_text'", TextView.class);
  }

  @Override
  public void unbind() {
    WaitAuthActivity.WaitAuthAdapter.WaitAuthViewHolder target = this.target;
    // Fails on a second unbind, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type_text = null;
    target.title_text = null;
    target.auth_status = null;
    target.refuse_text = null;
  }
}
