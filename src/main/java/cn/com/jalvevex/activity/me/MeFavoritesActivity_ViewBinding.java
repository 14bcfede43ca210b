/*
 * Binds MeFavoritesActivity's tab layout and pager to views found by id, and clears them again on
 * unbind.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class MeFavoritesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeFavoritesActivity target;

  @UiThread
  public MeFavoritesActivity_ViewBinding(MeFavoritesActivity target) {
    // With no source view given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeFavoritesActivity_ViewBinding(MeFavoritesActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing from the layout or the view
    // is not of the stated type.
    target.tbMonetary = Utils.findRequiredViewAsType(source, R.id.tab_top_yz, "field 'tbMonetary'", TabLayout.class);
    target.noScroll = Utils.findRequiredViewAsType(source, R.id.No_scroll_yz, "field 'noScroll'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MeFavoritesActivity target = this.target;
    // target is nulled after the first unbind, so a second call throws here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMonetary = null;
    target.noScroll = null;

    super.unbind();
  }
}
