/*
 * Assigns PrizeFragment's recycler and note views from the inflated layout when constructed and
 * clears them in unbind. It can write those fields directly because both classes share a package
 * and the fields are not private.
 */
package prize.framgent;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PrizeFragment_ViewBinding implements Unbinder {
  private PrizeFragment target;

  public PrizeFragment_ViewBinding(PrizeFragment target, View source) {
    this.target = target;

    // A missing or mistyped view makes this throw, with the quoted field description in the
    // message.
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
    target.note_text = Utils.findRequiredViewAsType(source, R.id.note_text, "field 'note_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrizeFragment target = this.target;
    // Calling unbind a second time raises IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
    // Clearing both fields lets the fragment drop its view references after unbinding.
    target.note_text = null;
  }
}
