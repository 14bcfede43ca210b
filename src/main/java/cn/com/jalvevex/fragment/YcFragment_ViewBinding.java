/*
 * Binds three views of a YcFragment by resource id when constructed and clears those fields again
 * in unbind. The constructor fails inside Utils.findRequiredViewAsType if a view is missing or has
 * the wrong type.
 */
package cn.com.jalvevex.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class YcFragment_ViewBinding implements Unbinder {
  private YcFragment target;

  public YcFragment_ViewBinding(YcFragment target, View source) {
    this.target = target;

    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewAll, "field 'xrecyclerView'", XRecyclerView.class);
    target.gwc_img = Utils.findRequiredViewAsType(source, R.id.gwc_img, "field 'gwc_img'", ImageView.class);
    target.gwc_ll = Utils.findRequiredViewAsType(source, R.id.gwc_ll, "field 'gwc_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YcFragment target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
    target.gwc_img = null;
    target.gwc_ll = null;
  }
}
