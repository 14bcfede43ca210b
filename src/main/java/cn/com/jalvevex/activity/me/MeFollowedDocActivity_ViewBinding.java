/*
 * Binds MeFollowedDocActivity's XRecyclerView by id on construction and releases it on unbind.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MeFollowedDocActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeFollowedDocActivity target;

  @UiThread
  public MeFollowedDocActivity_ViewBinding(MeFollowedDocActivity target) {
    // Falls back to the activity window's decor view as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeFollowedDocActivity_ViewBinding(MeFollowedDocActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails at bind time if R.id.recyclerView is absent or is not an XRecyclerView.
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MeFollowedDocActivity target = this.target;
    // The first unbind nulls target, so calling it again throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;

    super.unbind();
  }
}
