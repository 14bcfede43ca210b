/*
 * Connects ColumnActivity's two view fields to views in its layout and releases them again. The
 * constructor looks up each id under the given root and stores the typed view in the matching
 * field. unbind nulls both fields and clears its target, so a second call throws, and then lets
 * the base binding release its own views.
 */
package cn.com.jalvevex.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ColumnActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ColumnActivity target;

  public ColumnActivity_ViewBinding(ColumnActivity target) {
    // Without an explicit root, the views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ColumnActivity_ViewBinding(ColumnActivity target, View source) {
    super(target, source);

    this.target = target;

    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textview_this_data, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    ColumnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
    target.textView = null;

    super.unbind();
  }
}
