/*
 * Connects the fragment's xrecyclerView and textview_this_data fields to the views with ids
 * recyclerView and textview_this_data inside the source view. unbind sets both fields back to
 * null.
 */
package cn.com.jalvevex.fragment.yzfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class YzThreeFragment_ViewBinding implements Unbinder {
  private YzThreeFragment target;

  public YzThreeFragment_ViewBinding(YzThreeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or has the wrong type, so the layout
    // must contain both ids.
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
    target.textview_this_data = Utils.findRequiredViewAsType(source, R.id.textview_this_data, "field 'textview_this_data'", TextView.class);
  }

  @Override
  public void unbind() {
    YzThreeFragment target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
    target.textview_this_data = null;
  }
}
