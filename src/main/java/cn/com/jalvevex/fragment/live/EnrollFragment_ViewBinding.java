/*
 * Binds EnrollFragment's recyclerView from its layout into the fragment's field, and unbind clears
 * it again.
 */
package cn.com.jalvevex.fragment.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class EnrollFragment_ViewBinding implements Unbinder {
  private EnrollFragment target;

  @UiThread
  public EnrollFragment_ViewBinding(EnrollFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the field in the message, if source has no view with
    // R.id.recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnrollFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call hit the check above and throw.
    this.target = null;

    target.recyclerView = null;
  }
}
