/*
 * Binds YzFragment's TabLayout and ViewPager by resource id when constructed and clears both
 * fields in unbind. Utils.findRequiredViewAsType fails if either view is missing or has the wrong
 * type.
 */
package cn.com.jalvevex.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.google.android.material.tabs.TabLayout;

public class YzFragment_ViewBinding implements Unbinder {
  private YzFragment target;

  public YzFragment_ViewBinding(YzFragment target, View source) {
    this.target = target;

    target.tbMonetary = Utils.findRequiredViewAsType(source, R.id.tab_top_yz, "field 'tbMonetary'", TabLayout.class);
    target.noScroll = Utils.findRequiredViewAsType(source, R.id.No_scroll_yz, "field 'noScroll'", ViewPager.class);
  }

  @Override
  public void unbind() {
    YzFragment target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMonetary = null;
    target.noScroll = null;
  }
}
