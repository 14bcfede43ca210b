/*
 * Binds MyPatientActivity's tab layout and pager fields to their layout ids after the base binding
 * runs, and clears both on unbind. The one-argument constructor searches from the window's decor
 * view. findRequiredViewAsType throws if an id is missing or names a view of another type. unbind
 * may run only once, and a second call throws IllegalStateException.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class MyPatientActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyPatientActivity target;

  @UiThread
  public MyPatientActivity_ViewBinding(MyPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPatientActivity_ViewBinding(MyPatientActivity target, View source) {
    super(target, source);

    this.target = target;

    target.patient_tab_Layout = Utils.findRequiredViewAsType(source, R.id.patient_tab_Layout, "field 'patient_tab_Layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyPatientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.patient_tab_Layout = null;
    target.view_pager = null;

    super.unbind();
  }
}
