/*
 * Butter Knife binding for the hospital list. The constructor looks up the required XRecyclerView
 * by id, in the window's decor view by default, and assigns it to the activity. unbind nulls that
 * field before the base binding clears its own.
 */
package cn.com.jalvevex.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AllHospitalActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AllHospitalActivity target;

  @UiThread
  public AllHospitalActivity_ViewBinding(AllHospitalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllHospitalActivity_ViewBinding(AllHospitalActivity target, View source) {
    super(target, source);

    this.target = target;

    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    AllHospitalActivity target = this.target;
    // Calling unbind a second time throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;

    super.unbind();
  }
}
