/*
 * Binds the tab strip and view pager of MePurchasedActivity from its layout and clears both fields
 * on unbind, which throws if called a second time. Without an explicit root it searches the
 * window's decor view. Each lookup is required and typed, so a missing id or a view of another
 * class fails at bind time.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class MePurchasedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MePurchasedActivity target;

  public MePurchasedActivity_ViewBinding(MePurchasedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MePurchasedActivity_ViewBinding(MePurchasedActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tbMonetary = Utils.findRequiredViewAsType(source, R.id.tab_top_yz, "field 'tbMonetary'", TabLayout.class);
    // Field noScroll is bound to id No_scroll_yz, so the field and the id do not share a name.
    target.noScroll = Utils.findRequiredViewAsType(source, R.id.No_scroll_yz, "field 'noScroll'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MePurchasedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMonetary = null;
    target.noScroll = null;

    super.unbind();
  }
}
