/*
 * Butter Knife binding for the product screen: the constructor finds the tab bar and the pager in
 * the given view, or in the window's decor view when only the activity is passed, and stores them
 * in the activity's fields, failing if either is missing or of the wrong type; unbind clears those
 * fields and then the base bindings.
 */
package cn.com.jalvevex.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class AllCommodityActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AllCommodityActivity target;

  @UiThread
  public AllCommodityActivity_ViewBinding(AllCommodityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCommodityActivity_ViewBinding(AllCommodityActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tbMonetary = Utils.findRequiredViewAsType(source, R.id.tab_top_yz, "field 'tbMonetary'", TabLayout.class);
    target.noScroll = Utils.findRequiredViewAsType(source, R.id.No_scroll_yz, "field 'noScroll'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AllCommodityActivity target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMonetary = null;
    target.noScroll = null;

    super.unbind();
  }
}
