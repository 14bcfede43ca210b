/*
 * Binds the views of ConfirmOrderActivity. The constructor first runs the base binding, then looks
 * up each view by id in the given root and stores it in the matching activity field. unbind nulls
 * the same fields before calling the base unbind. Because the stored target is cleared at that
 * point, a second unbind throws.
 */
package cn.com.jalvevex.activity.commodity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class ConfirmOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConfirmOrderActivity target;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the window's decor view as the root, so the views are found only if the content layout
    // is already in that window.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // field text serves only that error message.
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.ll_click = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'll_click'", LinearLayout.class);
    target.name_address = Utils.findRequiredViewAsType(source, R.id.name_address, "field 'name_address'", TextView.class);
    target.phone_address = Utils.findRequiredViewAsType(source, R.id.phone_address, "field 'phone_address'", TextView.class);
    target.address_all = Utils.findRequiredViewAsType(source, R.id.address_all, "field 'address_all'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.gg = Utils.findRequiredViewAsType(source, R.id.gg, "field 'gg'", TextView.class);
    target.this_money_tv = Utils.findRequiredViewAsType(source, R.id.this_money_tv, "field 'this_money_tv'", TextView.class);
    target.numb_all = Utils.findRequiredViewAsType(source, R.id.numb_all, "field 'numb_all'", TextView.class);
    target.this_money_tv2 = Utils.findRequiredViewAsType(source, R.id.this_money_tv2, "field 'this_money_tv2'", TextView.class);
    target.all_money = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'all_money'", TextView.class);
    // The view with id money goes into moneytv, the only field whose name differs from its id.
    target.moneytv = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneytv'", TextView.class);
    target.rl_fp = Utils.findRequiredViewAsType(source, R.id.rl_fp, "field 'rl_fp'", RelativeLayout.class);
    target.fp_info = Utils.findRequiredViewAsType(source, R.id.fp_info, "field 'fp_info'", TextView.class);
    target.goto_pay = Utils.findRequiredViewAsType(source, R.id.goto_pay, "field 'goto_pay'", Button.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", EditText.class);
    target.rl_vip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rl_vip'", RelativeLayout.class);
    target.vip_money_tv = Utils.findRequiredViewAsType(source, R.id.vip_money_tv, "field 'vip_money_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address_tv = null;
    target.ll_click = null;
    target.name_address = null;
    target.phone_address = null;
    target.address_all = null;
    target.img = null;
    target.name = null;
    target.gg = null;
    target.this_money_tv = null;
    target.numb_all = null;
    target.this_money_tv2 = null;
    target.all_money = null;
    target.moneytv = null;
    target.rl_fp = null;
    target.fp_info = null;
    target.goto_pay = null;
    target.beizhu = null;
    target.rl_vip = null;
    target.vip_money_tv = null;

    // The base binding's fields are released after this class's own fields.
    super.unbind();
  }
}
