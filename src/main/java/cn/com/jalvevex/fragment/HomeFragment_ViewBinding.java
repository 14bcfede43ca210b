/*
 * Finds the home fragment's tab bar, pager and "show all" text view by id when bound, and nulls
 * them again on unbind. A second unbind throws IllegalStateException.
 */
package cn.com.jalvevex.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.google.android.material.tabs.TabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has another type.
    target.tbMonetary = Utils.findRequiredViewAsType(source, R.id.tab_top, "field 'tbMonetary'", TabLayout.class);
    target.noScroll = Utils.findRequiredViewAsType(source, R.id.No_scroll, "field 'noScroll'", ViewPager.class);
    target.alltv = Utils.findRequiredViewAsType(source, R.id.all_show_tv, "field 'alltv'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMonetary = null;
    target.noScroll = null;
    target.alltv = null;
  }
}
