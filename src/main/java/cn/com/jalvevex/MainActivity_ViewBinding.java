/*
 * Binds MainActivity's tab layout out of its view tree and clears it again on unbind, on top of
 * the bindings the base activity class makes.
 */
package cn.com.jalvevex;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's layout
    // must already be set or the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mainTabs = Utils.findRequiredViewAsType(source, R.id.main_tabs, "field 'mainTabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws; target is nulled before the field is cleared and the base bindings
    // are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTabs = null;

    super.unbind();
  }
}
