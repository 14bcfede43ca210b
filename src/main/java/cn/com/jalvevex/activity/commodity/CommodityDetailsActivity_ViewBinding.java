/*
 * Binds the product detail layout's views to CommodityDetailsActivity. Each required id under the
 * source view is found, checked against the expected widget class and assigned to the matching
 * activity field. BaseActivity_ViewBinding binds its part of the same tree before this constructor
 * sets anything. unbind reverses that order, nulling these fields before the base class releases
 * its own. The saved target allows unbind to run only once per binding.
 */
package cn.com.jalvevex.activity.commodity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.youth.banner.Banner;

public class CommodityDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CommodityDetailsActivity target;

  /**
   * Binds straight to an activity by using the whole decor view as the search root, so ids in both
   * the base layout and the content layout can be reached.
   */
  public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of a different class throws here, naming the field. A layout edit
    // that drops any of these ids therefore fails at bind time rather than at first use.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.sales_tv = Utils.findRequiredViewAsType(source, R.id.sales_tv, "field 'sales_tv'", TextView.class);
    target.this_money_tv = Utils.findRequiredViewAsType(source, R.id.this_money_tv, "field 'this_money_tv'", TextView.class);
    target.original_money_tv = Utils.findRequiredViewAsType(source, R.id.original_money_tv, "field 'original_money_tv'", TextView.class);
    target.vip_money_tv = Utils.findRequiredViewAsType(source, R.id.vip_money_tv, "field 'vip_money_tv'", TextView.class);
    target.select_rl = Utils.findRequiredViewAsType(source, R.id.select_rl, "field 'select_rl'", RelativeLayout.class);
    target.format_tv = Utils.findRequiredViewAsType(source, R.id.format_tv, "field 'format_tv'", TextView.class);
    target.gouwuche_tv = Utils.findRequiredViewAsType(source, R.id.gouwuche_tv, "field 'gouwuche_tv'", TextView.class);
    target.is_buy_tv = Utils.findRequiredViewAsType(source, R.id.is_buy_tv, "field 'is_buy_tv'", TextView.class);
    // The WebView is only stored here; this binding neither loads content into it nor attaches
    // listeners.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.gwc_img = Utils.findRequiredViewAsType(source, R.id.gwc_img, "field 'gwc_img'", ImageView.class);
    target.gwc_ll = Utils.findRequiredViewAsType(source, R.id.gwc_ll, "field 'gwc_ll'", LinearLayout.class);
    target.gwc_tv = Utils.findRequiredViewAsType(source, R.id.gwc_tv, "field 'gwc_tv'", TextView.class);
    target.sc_ll = Utils.findRequiredViewAsType(source, R.id.sc_ll, "field 'sc_ll'", LinearLayout.class);
    target.img_sc = Utils.findRequiredViewAsType(source, R.id.img_sc, "field 'img_sc'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.all_evaluate = Utils.findRequiredViewAsType(source, R.id.all_evaluate, "field 'all_evaluate'", RelativeLayout.class);
    target.kefu_ll = Utils.findRequiredViewAsType(source, R.id.kefu_ll, "field 'kefu_ll'", LinearLayout.class);
    target.is_tuihuo = Utils.findRequiredViewAsType(source, R.id.is_tuihuo, "field 'is_tuihuo'", TextView.class);
    target.is_baoyou = Utils.findRequiredViewAsType(source, R.id.is_baoyou, "field 'is_baoyou'", TextView.class);
    target.fx_ll = Utils.findRequiredViewAsType(source, R.id.fx_ll, "field 'fx_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommodityDetailsActivity target = this.target;
    // A null target means unbind has already run, and the exception stops a second call from
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds views from a layout that has been
    // released.
    target.banner = null;
    target.title_tv = null;
    target.address_tv = null;
    target.sales_tv = null;
    target.this_money_tv = null;
    target.original_money_tv = null;
    target.vip_money_tv = null;
    target.select_rl = null;
    target.format_tv = null;
    target.gouwuche_tv = null;
    target.is_buy_tv = null;
    target.webview = null;
    target.gwc_img = null;
    target.gwc_ll = null;
    target.gwc_tv = null;
    target.sc_ll = null;
    target.img_sc = null;
    target.recyclerView = null;
    target.all_evaluate = null;
    target.kefu_ll = null;
    target.is_tuihuo = null;
    target.is_baoyou = null;
    target.fx_ll = null;

    super.unbind();
  }
}
