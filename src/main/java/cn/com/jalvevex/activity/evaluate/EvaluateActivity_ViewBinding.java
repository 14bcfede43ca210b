/*
 * Binds EvaluateActivity's xrecyclerView field to the view with id recyclerView through
 * ButterKnife, searching the decor view or a given root, and clears it on unbind. target is nulled
 * on the first unbind, so a second one throws IllegalStateException.
 */
package cn.com.jalvevex.activity.evaluate;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class EvaluateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EvaluateActivity target;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if recyclerView is missing from the layout or is not an XRecyclerView.
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    EvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;

    super.unbind();
  }
}
