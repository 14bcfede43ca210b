/*
 * Binds SonTypeDataActivity's single XRecyclerView field to the view with id recyclerView, using
 * the decor view when no source is given, and sets it back to null on unbind. A missing view or a
 * wrong type throws during binding, and a second unbind throws IllegalStateException.
 */
package cn.com.jalvevex.activity;

import android.view.View;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SonTypeDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SonTypeDataActivity target;

  public SonTypeDataActivity_ViewBinding(SonTypeDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SonTypeDataActivity_ViewBinding(SonTypeDataActivity target, View source) {
    super(target, source);

    this.target = target;

    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    SonTypeDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;

    super.unbind();
  }
}
