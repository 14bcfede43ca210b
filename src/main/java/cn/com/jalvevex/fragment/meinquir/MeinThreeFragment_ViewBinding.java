/*
 * Finds the tab layout and pager by id under the given root and assigns them to the fragment, then
 * clears both on unbind. A missing or wrongly typed view fails in the constructor. A second unbind
 * throws IllegalStateException.
 */
package cn.com.jalvevex.fragment.meinquir;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.google.android.material.tabs.TabLayout;

public class MeinThreeFragment_ViewBinding implements Unbinder {
  private MeinThreeFragment target;

  public MeinThreeFragment_ViewBinding(MeinThreeFragment target, View source) {
    this.target = target;

    target.tbMonetary = Utils.findRequiredViewAsType(source, R.id.tab_top_yz, "field 'tbMonetary'", TabLayout.class);
    target.noScroll = Utils.findRequiredViewAsType(source, R.id.No_scroll_yz, "field 'noScroll'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MeinThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMonetary = null;
    target.noScroll = null;
  }
}
