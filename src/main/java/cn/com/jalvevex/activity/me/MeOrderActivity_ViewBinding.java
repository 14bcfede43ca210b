/*
 * Binds MeOrderActivity's tab bar and pager fields by id from a root view, in addition to the base
 * binding's views, and nulls them in unbind(). The one-argument constructor uses the window's
 * decor view as that root.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class MeOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeOrderActivity target;

  public MeOrderActivity_ViewBinding(MeOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeOrderActivity_ViewBinding(MeOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tbMonetary = Utils.findRequiredViewAsType(source, R.id.tab_top_yz, "field 'tbMonetary'", TabLayout.class);
    target.noScroll = Utils.findRequiredViewAsType(source, R.id.No_scroll_yz, "field 'noScroll'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MeOrderActivity target = this.target;
    // Calling unbind() twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMonetary = null;
    target.noScroll = null;

    super.unbind();
  }
}
