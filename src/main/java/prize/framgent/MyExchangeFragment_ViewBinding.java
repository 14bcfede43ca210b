/*
 * Connects MyExchangeFragment's two @BindView fields to views in its inflated layout and releases
 * them on unbind. The constructor needs the layout to exist already, and unbind may run only once
 * per binder.
 */
package prize.framgent;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyExchangeFragment_ViewBinding implements Unbinder {
  private MyExchangeFragment target;

  public MyExchangeFragment_ViewBinding(MyExchangeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is missing or
    // the view has another type.
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
    target.note_text = Utils.findRequiredViewAsType(source, R.id.note_text, "field 'note_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyExchangeFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that are no longer in use.
    target.xrecyclerView = null;
    target.note_text = null;
  }
}
