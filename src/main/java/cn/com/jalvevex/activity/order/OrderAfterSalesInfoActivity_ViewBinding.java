/*
 * Connects each bound view field of OrderAfterSalesInfoActivity to its view and releases those
 * fields on unbind. ButterKnife's findRequiredViewAsType fails when a view is missing or has the
 * wrong type, so every view id listed here must be present in the layout. The base binding handles
 * the fields declared in BaseActivity.
 */
package cn.com.jalvevex.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class OrderAfterSalesInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind. A null value means the bindings have already been
   * cleared.
   */
  private OrderAfterSalesInfoActivity target;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  public OrderAfterSalesInfoActivity_ViewBinding(OrderAfterSalesInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderAfterSalesInfoActivity_ViewBinding(OrderAfterSalesInfoActivity target, View source) {
    // Binds the base class fields first, before this class assigns its own.
    super(target, source);

    this.target = target;

    target.but_cx = Utils.findRequiredViewAsType(source, R.id.but_cx, "field 'but_cx'", TextView.class);
    target.ord_type = Utils.findRequiredViewAsType(source, R.id.ord_type, "field 'ord_type'", TextView.class);
    target.ord_type_content = Utils.findRequiredViewAsType(source, R.id.ord_type_content, "field 'ord_type_content'", TextView.class);
    target.fu_wu_tv = Utils.findRequiredViewAsType(source, R.id.fu_wu_tv, "field 'fu_wu_tv'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.name_gg = Utils.findRequiredViewAsType(source, R.id.name_gg, "field 'name_gg'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.fu_wu_type = Utils.findRequiredViewAsType(source, R.id.fu_wu_type, "field 'fu_wu_type'", TextView.class);
    target.money_text = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'money_text'", TextView.class);
    target.name_user = Utils.findRequiredViewAsType(source, R.id.name_user, "field 'name_user'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.ju_jue_ll = Utils.findRequiredViewAsType(source, R.id.ju_jue_ll, "field 'ju_jue_ll'", LinearLayout.class);
    target.text_ju_jue = Utils.findRequiredViewAsType(source, R.id.text_ju_jue, "field 'text_ju_jue'", TextView.class);
    target.org_name = Utils.findRequiredViewAsType(source, R.id.org_name, "field 'org_name'", TextView.class);
    target.org_phone = Utils.findRequiredViewAsType(source, R.id.org_phone, "field 'org_phone'", TextView.class);
    target.org_adderss = Utils.findRequiredViewAsType(source, R.id.org_adderss, "field 'org_adderss'", TextView.class);
    target.kd_ll = Utils.findRequiredViewAsType(source, R.id.kd_ll, "field 'kd_ll'", LinearLayout.class);
    target.express_org = Utils.findRequiredViewAsType(source, R.id.express_org, "field 'express_org'", TextView.class);
    target.express = Utils.findRequiredViewAsType(source, R.id.express, "field 'express'", EditText.class);
    // The layout id login_reg_but maps to the field named button; renaming either side means
    // changing this mapping as well.
    target.button = Utils.findRequiredViewAsType(source, R.id.login_reg_but, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    OrderAfterSalesInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so an exception part-way through still leaves this
    // binding marked as unbound.
    this.target = null;

    target.but_cx = null;
    target.ord_type = null;
    target.ord_type_content = null;
    target.fu_wu_tv = null;
    target.img = null;
    target.name = null;
    target.name_gg = null;
    target.time = null;
    target.fu_wu_type = null;
    target.money_text = null;
    target.name_user = null;
    target.phone = null;
    target.content = null;
    target.ju_jue_ll = null;
    target.text_ju_jue = null;
    target.org_name = null;
    target.org_phone = null;
    target.org_adderss = null;
    target.kd_ll = null;
    target.express_org = null;
    target.express = null;
    target.button = null;

    // The base fields are released last, mirroring the constructor, which bound them first.
    super.unbind();
  }
}
