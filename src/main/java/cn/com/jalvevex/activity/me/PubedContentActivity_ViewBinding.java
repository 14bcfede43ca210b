/*
 * Binds PubedContentActivity's tab layout and pager by id after the base class binds its own
 * views. On unbind it clears both before the base fields are cleared.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class PubedContentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PubedContentActivity target;

  @UiThread
  public PubedContentActivity_ViewBinding(PubedContentActivity target) {
    // The window's decor view serves as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PubedContentActivity_ViewBinding(PubedContentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException if either id is missing or has another type, so the layout must
    // hold a TabLayout and a ViewPager under these ids.
    target.pubed_content_tab_Layout = Utils.findRequiredViewAsType(source, R.id.pubed_content_tab_Layout, "field 'pubed_content_tab_Layout'", TabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PubedContentActivity target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pubed_content_tab_Layout = null;
    target.view_pager = null;

    super.unbind();
  }
}
