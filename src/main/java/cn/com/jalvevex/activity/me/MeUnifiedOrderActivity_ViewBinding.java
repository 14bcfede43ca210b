/*
 * Binds MeUnifiedOrderActivity's tab bar and pager by id, from the window's decor view or from a
 * given root view. unbind sets both fields to null and then calls the base unbind. A second call
 * throws, because target is set to null on the first.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class MeUnifiedOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeUnifiedOrderActivity target;

  public MeUnifiedOrderActivity_ViewBinding(MeUnifiedOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeUnifiedOrderActivity_ViewBinding(MeUnifiedOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // Looks up each view by id and casts it to TabLayout or ViewPager2.
    target.tbMonetary = Utils.findRequiredViewAsType(source, R.id.tab_top_yz, "field 'tbMonetary'", TabLayout.class);
    target.noScroll = Utils.findRequiredViewAsType(source, R.id.No_scroll_yz, "field 'noScroll'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    MeUnifiedOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMonetary = null;
    target.noScroll = null;

    super.unbind();
  }
}
