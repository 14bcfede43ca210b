/*
 * Binds the ranking screen's header layout, header icon and list into the @BindView fields of
 * CommodityRankingActivity, after the base binding has bound its own views. unbind nulls the
 * fields before the base class releases its views.
 */
package cn.com.jalvevex.activity.commodity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CommodityRankingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommodityRankingActivity target;

  public CommodityRankingActivity_ViewBinding(CommodityRankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommodityRankingActivity_ViewBinding(CommodityRankingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.com_ran_main_ll = Utils.findRequiredViewAsType(source, R.id.com_ran_main_ll, "field 'com_ran_main_ll'", LinearLayout.class);
    target.com_ran_img = Utils.findRequiredViewAsType(source, R.id.com_ran_img, "field 'com_ran_img'", ImageView.class);
    // The list field is named xrecyclerView but is bound from the recyclerView id.
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CommodityRankingActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.com_ran_main_ll = null;
    target.com_ran_img = null;
    target.xrecyclerView = null;

    super.unbind();
  }
}
