/*
 * Butter Knife binding that, for MyExchangeActivity, looks up the tab bar and pager in the given
 * root view and assigns them to the activity's fields, then nulls them again on unbind. The
 * one-argument constructor uses the window's decor view as that root.
 */
package prize;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class MyExchangeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyExchangeActivity target;

  public MyExchangeActivity_ViewBinding(MyExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyExchangeActivity_ViewBinding(MyExchangeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tbMonetary = Utils.findRequiredViewAsType(source, R.id.tab_top_yz, "field 'tbMonetary'", TabLayout.class);
    target.noScroll = Utils.findRequiredViewAsType(source, R.id.No_scroll_yz, "field 'noScroll'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyExchangeActivity target = this.target;
    // Because target is cleared before the fields, a second unbind call fails here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMonetary = null;
    target.noScroll = null;

    super.unbind();
  }
}
