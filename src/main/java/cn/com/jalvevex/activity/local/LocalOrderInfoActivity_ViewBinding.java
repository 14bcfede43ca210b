/*
 * Binds the order detail screen's views to fields of LocalOrderInfoActivity and clears them again.
 * The one-argument constructor passes the activity's window decor view as the root to search, so
 * it must run after the activity's content view is set. The two-argument constructor hands the
 * same target and root to the base binding, then looks up each view by id. unbind may be called
 * only once: it drops the stored target first, nulls every field it set, and then lets the base
 * binding release its own part.
 */
package cn.com.jalvevex.activity.local;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class LocalOrderInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only between construction and unbind; a null value afterwards marks the binding as
   * cleared.
   */
  private LocalOrderInfoActivity target;

  public LocalOrderInfoActivity_ViewBinding(LocalOrderInfoActivity target) {
    // The decor view is the root of the whole window, so any view inflated into the activity's
    // layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public LocalOrderInfoActivity_ViewBinding(LocalOrderInfoActivity target, View source) {
    // The base binding receives the same target and root before this class binds its own fields.
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent from the
    // layout or the view is not of the given type. A layout change that drops or retypes one of
    // these views therefore fails here, at binding time, rather than later through a null field.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.gg = Utils.findRequiredViewAsType(source, R.id.gg, "field 'gg'", TextView.class);
    target.this_money_tv = Utils.findRequiredViewAsType(source, R.id.this_money_tv, "field 'this_money_tv'", TextView.class);
    target.order_tv_2 = Utils.findRequiredViewAsType(source, R.id.order_tv_2, "field 'order_tv_2'", TextView.class);
    target.quan_ll = Utils.findRequiredViewAsType(source, R.id.quan_ll, "field 'quan_ll'", LinearLayout.class);
    target.quanma = Utils.findRequiredViewAsType(source, R.id.quanma, "field 'quanma'", TextView.class);
    target.img_ll = Utils.findRequiredViewAsType(source, R.id.img_ll, "field 'img_ll'", LinearLayout.class);
    target.img_tv = Utils.findRequiredViewAsType(source, R.id.img_tv, "field 'img_tv'", TextView.class);
    target.img_tiaoxingma = Utils.findRequiredViewAsType(source, R.id.img_tiaoxingma, "field 'img_tiaoxingma'", ImageView.class);
    target.img_ereima = Utils.findRequiredViewAsType(source, R.id.img_ereima, "field 'img_ereima'", ImageView.class);
    target.md_title = Utils.findRequiredViewAsType(source, R.id.md_title, "field 'md_title'", TextView.class);
    target.md_address = Utils.findRequiredViewAsType(source, R.id.md_address, "field 'md_address'", TextView.class);
    // The invoice groups are looked up the same way as the rest and are all required. Each id must
    // exist in the layout whatever the screen shows at runtime.
    target.ll_fp = Utils.findRequiredViewAsType(source, R.id.ll_fp, "field 'll_fp'", LinearLayout.class);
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
    target.dd_ll = Utils.findRequiredViewAsType(source, R.id.dd_ll, "field 'dd_ll'", LinearLayout.class);
    target.money_ll = Utils.findRequiredViewAsType(source, R.id.money_ll, "field 'money_ll'", LinearLayout.class);
    target.sjmoney = Utils.findRequiredViewAsType(source, R.id.sjmoney, "field 'sjmoney'", TextView.class);
    target.order_id = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'order_id'", TextView.class);
    target.order_time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'order_time'", TextView.class);
    target.order_name = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'order_name'", TextView.class);
    target.order_phone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'order_phone'", TextView.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
  }

  @Override
  public void unbind() {
    LocalOrderInfoActivity target = this.target;
    // A second unbind finds the target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above trips on any later call.
    this.target = null;

    // Nulling the activity's fields lets the views, and the window they belong to, be collected
    // even if the activity object itself stays referenced.
    target.img = null;
    target.name = null;
    target.gg = null;
    target.this_money_tv = null;
    target.order_tv_2 = null;
    target.quan_ll = null;
    target.quanma = null;
    target.img_ll = null;
    target.img_tv = null;
    target.img_tiaoxingma = null;
    target.img_ereima = null;
    target.md_title = null;
    target.md_address = null;
    target.ll_fp = null;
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
    target.dd_ll = null;
    target.money_ll = null;
    target.sjmoney = null;
    target.order_id = null;
    target.order_time = null;
    target.order_name = null;
    target.order_phone = null;
    target.beizhu = null;
    target.phone = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
