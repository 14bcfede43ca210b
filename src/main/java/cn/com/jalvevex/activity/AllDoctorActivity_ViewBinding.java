/*
 * Butter Knife binding for the doctor list. It finds the required XRecyclerView by id in the given
 * view, or in the window's decor view when only the activity is passed, and stores it in the
 * activity. unbind nulls that field and then lets the base binding clear its own.
 */
package cn.com.jalvevex.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AllDoctorActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AllDoctorActivity target;

  @UiThread
  public AllDoctorActivity_ViewBinding(AllDoctorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllDoctorActivity_ViewBinding(AllDoctorActivity target, View source) {
    super(target, source);

    this.target = target;

    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    AllDoctorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;

    super.unbind();
  }
}
