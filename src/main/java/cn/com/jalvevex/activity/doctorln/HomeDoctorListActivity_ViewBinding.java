/*
 * Binds the three views HomeDoctorListActivity marks with @BindView, looking each up by id under a
 * root view, and clears them again in unbind before the base binding releases its own.
 */
package cn.com.jalvevex.activity.doctorln;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HomeDoctorListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HomeDoctorListActivity target;

  public HomeDoctorListActivity_ViewBinding(HomeDoctorListActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeDoctorListActivity_ViewBinding(HomeDoctorListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
    target.search_main = Utils.findRequiredViewAsType(source, R.id.search_main, "field 'search_main'", LinearLayout.class);
    target.search_main_et = Utils.findRequiredViewAsType(source, R.id.search_main_et, "field 'search_main_et'", EditText.class);
  }

  @Override
  public void unbind() {
    HomeDoctorListActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
    target.search_main = null;
    target.search_main_et = null;

    super.unbind();
  }
}
