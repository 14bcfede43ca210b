/*
 * Binds MeScoreActivity's recycler view and releases it again. The one-argument constructor finds
 * it from the window's decor view and the two-argument one from a given root. unbind clears the
 * field and then lets the base binding release its own views.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MeScoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeScoreActivity target;

  public MeScoreActivity_ViewBinding(MeScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeScoreActivity_ViewBinding(MeScoreActivity target, View source) {
    super(target, source);

    this.target = target;

    // Looks the view up by id and casts it to XRecyclerView.
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MeScoreActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;

    super.unbind();
  }
}
