/*
 * Connects SearchMainResultActivity's four view fields to views found by id under a source view,
 * and clears them on unbind. The one-argument constructor uses the window's decor view as the
 * source. findRequiredViewAsType throws if a view is absent or of another type, naming the field
 * in its message. A second unbind throws IllegalStateException because target is already null.
 */
package cn.com.jalvevex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class SearchMainResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchMainResultActivity target;

  public SearchMainResultActivity_ViewBinding(SearchMainResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchMainResultActivity_ViewBinding(SearchMainResultActivity target, View source) {
    super(target, source);

    this.target = target;

    target.search_main = Utils.findRequiredViewAsType(source, R.id.search_main, "field 'search_main'", LinearLayout.class);
    target.search_main_et = Utils.findRequiredViewAsType(source, R.id.search_main_et, "field 'search_main_et'", EditText.class);
    target.tbMonetary = Utils.findRequiredViewAsType(source, R.id.tab_top_yz, "field 'tbMonetary'", TabLayout.class);
    target.noScroll = Utils.findRequiredViewAsType(source, R.id.No_scroll_yz, "field 'noScroll'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SearchMainResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_main = null;
    target.search_main_et = null;
    target.tbMonetary = null;
    target.noScroll = null;

    // The base class releases its own bindings only after this class has cleared its fields.
    super.unbind();
  }
}
