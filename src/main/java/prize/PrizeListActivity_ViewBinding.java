/*
 * Butter Knife binding for PrizeListActivity: the constructor fills the tab bar, pager, regular
 * button and back icon fields from the root view, and unbind nulls them before letting the base
 * binding clear its own. Each lookup throws if the id is missing or the view has another type, so
 * the activity's layout must contain all four.
 */
package prize;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class PrizeListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PrizeListActivity target;

  public PrizeListActivity_ViewBinding(PrizeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrizeListActivity_ViewBinding(PrizeListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tbMonetary = Utils.findRequiredViewAsType(source, R.id.tab_top_yz, "field 'tbMonetary'", TabLayout.class);
    target.noScroll = Utils.findRequiredViewAsType(source, R.id.No_scroll_yz, "field 'noScroll'", ViewPager.class);
    target.regular = Utils.findRequiredViewAsType(source, R.id.regular_btn, "field 'regular'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back2, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    PrizeListActivity target = this.target;
    // A second unbind fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMonetary = null;
    target.noScroll = null;
    target.regular = null;
    target.iv_back = null;

    super.unbind();
  }
}
