/*
 * Connects the order detail views to the matching fields of an OrderInfoActivity and releases them
 * later. The constructor lets the base binding run first. It then finds each view by resource id
 * under one root view, casts it to the field's type and stores it on the activity. unbind forgets
 * the activity, nulls each field it set and then hands over to the base binding. The stored target
 * also records whether unbind has already run.
 */
package cn.com.jalvevex.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class OrderInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. It is non-null from construction until unbind, and once it is null a
   * second unbind fails.
   */
  private OrderInfoActivity target;

  /**
   * Searches under the window's decor view, so the activity's content view must already be set or
   * the required lookups below find nothing.
   */
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderInfoActivity_ViewBinding(OrderInfoActivity target, View source) {
    // Hands the same target and root to the base binding before any field here is assigned.
    super(target, source);

    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class. ButterKnife
    // throws an exception naming the quoted field if the id is absent or the view has another
    // type, so every id here must exist in the layout.
    target.order_type_text = Utils.findRequiredViewAsType(source, R.id.order_type_text, "field 'order_type_text'", TextView.class);
    target.dfk_ll = Utils.findRequiredViewAsType(source, R.id.dfk_ll, "field 'dfk_ll'", LinearLayout.class);
    target.time_text = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'time_text'", TextView.class);
    target.dd_text_ts = Utils.findRequiredViewAsType(source, R.id.dd_text_ts, "field 'dd_text_ts'", TextView.class);
    target.express_ll = Utils.findRequiredViewAsType(source, R.id.express_ll, "field 'express_ll'", LinearLayout.class);
    target.express_ll_text = Utils.findRequiredViewAsType(source, R.id.express_ll_text, "field 'express_ll_text'", TextView.class);
    target.name_address = Utils.findRequiredViewAsType(source, R.id.name_address, "field 'name_address'", TextView.class);
    target.phone_address = Utils.findRequiredViewAsType(source, R.id.phone_address, "field 'phone_address'", TextView.class);
    target.address_all = Utils.findRequiredViewAsType(source, R.id.address_all, "field 'address_all'", TextView.class);
    // Only the RecyclerView itself is bound here; nothing in this class gives it an adapter or
    // layout manager.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
    target.money_text_1 = Utils.findRequiredViewAsType(source, R.id.money_text_1, "field 'money_text_1'", TextView.class);
    target.money_text = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'money_text'", TextView.class);
    target.money_type_one = Utils.findRequiredViewAsType(source, R.id.money_type_one, "field 'money_type_one'", TextView.class);
    target.order_tv_1 = Utils.findRequiredViewAsType(source, R.id.order_tv_1, "field 'order_tv_1'", TextView.class);
    target.order_tv_2 = Utils.findRequiredViewAsType(source, R.id.order_tv_2, "field 'order_tv_2'", TextView.class);
    // Both the ll_fp group and the ll_fp_qiye group are looked up unconditionally, so the layout
    // must contain all of their ids.
    target.ll_fp = Utils.findRequiredViewAsType(source, R.id.ll_fp, "field 'll_fp'", LinearLayout.class);
    target.tv_fp = Utils.findRequiredViewAsType(source, R.id.tv_fp, "field 'tv_fp'", TextView.class);
    target.tv_fp_type = Utils.findRequiredViewAsType(source, R.id.tv_fp_type, "field 'tv_fp_type'", TextView.class);
    target.tv_fp_type1 = Utils.findRequiredViewAsType(source, R.id.tv_fp_type1, "field 'tv_fp_type1'", TextView.class);
    target.tv_fp_conten = Utils.findRequiredViewAsType(source, R.id.tv_fp_conten, "field 'tv_fp_conten'", TextView.class);
    target.ll_fp_qiye = Utils.findRequiredViewAsType(source, R.id.ll_fp_qiye, "field 'll_fp_qiye'", LinearLayout.class);
    target.tv_fp_type_qy = Utils.findRequiredViewAsType(source, R.id.tv_fp_type_qy, "field 'tv_fp_type_qy'", TextView.class);
    target.tv_fp_conten_qy = Utils.findRequiredViewAsType(source, R.id.tv_fp_conten_qy, "field 'tv_fp_conten_qy'", TextView.class);
    target.tv_fp_type1_qy = Utils.findRequiredViewAsType(source, R.id.tv_fp_type1_qy, "field 'tv_fp_type1_qy'", TextView.class);
    target.tv_fp_numb = Utils.findRequiredViewAsType(source, R.id.tv_fp_numb, "field 'tv_fp_numb'", TextView.class);
    target.tv_fp_address_qy = Utils.findRequiredViewAsType(source, R.id.tv_fp_address_qy, "field 'tv_fp_address_qy'", TextView.class);
    target.tv_fp_phone_qy = Utils.findRequiredViewAsType(source, R.id.tv_fp_phone_qy, "field 'tv_fp_phone_qy'", TextView.class);
    target.tv_fp_bank_qy = Utils.findRequiredViewAsType(source, R.id.tv_fp_bank_qy, "field 'tv_fp_bank_qy'", TextView.class);
    target.tv_fp_bank_zh_qy = Utils.findRequiredViewAsType(source, R.id.tv_fp_bank_zh_qy, "field 'tv_fp_bank_zh_qy'", TextView.class);
    target.order_time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'order_time'", TextView.class);
    target.order_id = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'order_id'", TextView.class);
    // order_shouho_rl is the only RelativeLayout bound here. If its type changes in the layout,
    // both the field and this class argument must change with it.
    target.order_shouho_rl = Utils.findRequiredViewAsType(source, R.id.order_shouho_rl, "field 'order_shouho_rl'", RelativeLayout.class);
    target.order_shouho = Utils.findRequiredViewAsType(source, R.id.order_shouho, "field 'order_shouho'", TextView.class);
    target.fapiao = Utils.findRequiredViewAsType(source, R.id.fapiao, "field 'fapiao'", TextView.class);
    target.bellow_ll = Utils.findRequiredViewAsType(source, R.id.bellow_ll, "field 'bellow_ll'", LinearLayout.class);
  }

  /**
   * Drops every view reference this binding gave the activity.
   */
  @Override
  public void unbind() {
    OrderInfoActivity target = this.target;
    // A repeat call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding is already marked as released if a
    // later step throws.
    this.target = null;

    // Nulls each field the constructor assigned, one for one. A new binding above needs its
    // matching reset here.
    target.order_type_text = null;
    target.dfk_ll = null;
    target.time_text = null;
    target.dd_text_ts = null;
    target.express_ll = null;
    target.express_ll_text = null;
    target.name_address = null;
    target.phone_address = null;
    target.address_all = null;
    target.recyclerView = null;
    target.beizhu = null;
    target.money_text_1 = null;
    target.money_text = null;
    target.money_type_one = null;
    target.order_tv_1 = null;
    target.order_tv_2 = null;
    target.ll_fp = null;
    target.tv_fp = null;
    target.tv_fp_type = null;
    target.tv_fp_type1 = null;
    target.tv_fp_conten = null;
    target.ll_fp_qiye = null;
    target.tv_fp_type_qy = null;
    target.tv_fp_conten_qy = null;
    target.tv_fp_type1_qy = null;
    target.tv_fp_numb = null;
    target.tv_fp_address_qy = null;
    target.tv_fp_phone_qy = null;
    target.tv_fp_bank_qy = null;
    target.tv_fp_bank_zh_qy = null;
    target.order_time = null;
    target.order_id = null;
    target.order_shouho_rl = null;
    target.order_shouho = null;
    target.fapiao = null;
    target.bellow_ll = null;

    // Called last, so the base binding clears its own fields after this class's fields.
    super.unbind();
  }
}
