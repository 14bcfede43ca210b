/*
 * Binds MutuallyActivity's recycleList field to its layout id after the base binding runs, and
 * clears it on unbind. The one-argument constructor searches from the window's decor view. unbind
 * may run only once, and a second call throws IllegalStateException because target is already
 * null.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MutuallyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MutuallyActivity target;

  @UiThread
  public MutuallyActivity_ViewBinding(MutuallyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MutuallyActivity_ViewBinding(MutuallyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recycleList = Utils.findRequiredViewAsType(source, R.id.recycleList, "field 'recycleList'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MutuallyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleList = null;

    super.unbind();
  }
}
