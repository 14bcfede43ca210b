/*
 * Connects the views of the live order screen's layout to fields of LiveOrderActivity through
 * ButterKnife's lookup helpers. Building a binding from the activity and a root view resolves
 * every field at once. Calling unbind later clears those same fields, then the parent binding's
 * fields. It may run only once per binding, because the stored target serves as the guard.
 */
package cn.com.jalvevex.activity.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class LiveOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as already
   * cleared.
   */
  private LiveOrderActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  public LiveOrderActivity_ViewBinding(LiveOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveOrderActivity_ViewBinding(LiveOrderActivity target, View source) {
    // Lets the base binding resolve its own fields on the same target and root before this class
    // adds the order screen's views.
    super(target, source);

    this.target = target;

    // Each lookup searches source by id and casts the result to the given class. ButterKnife
    // throws, naming the quoted field, if the id is absent or the view has another type. A layout
    // missing any of these ids therefore fails here at construction rather than later through a
    // null field.
    target.is_hexiao = Utils.findRequiredViewAsType(source, R.id.is_hexiao, "field 'is_hexiao'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.address_ll = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'address_ll'", LinearLayout.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.phone_ll = Utils.findRequiredViewAsType(source, R.id.phone_ll, "field 'phone_ll'", LinearLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.sjmoney = Utils.findRequiredViewAsType(source, R.id.sjmoney, "field 'sjmoney'", TextView.class);
    target.order_time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'order_time'", TextView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'user_phone'", TextView.class);
    target.user_work = Utils.findRequiredViewAsType(source, R.id.user_work, "field 'user_work'", TextView.class);
    target.order_tv_2 = Utils.findRequiredViewAsType(source, R.id.order_tv_2, "field 'order_tv_2'", TextView.class);
    target.quanma = Utils.findRequiredViewAsType(source, R.id.quanma, "field 'quanma'", TextView.class);
    target.img_ll = Utils.findRequiredViewAsType(source, R.id.img_ll, "field 'img_ll'", LinearLayout.class);
    target.img_ereima = Utils.findRequiredViewAsType(source, R.id.img_ereima, "field 'img_ereima'", ImageView.class);
    target.rl_1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.quan_ll = Utils.findRequiredViewAsType(source, R.id.quan_ll, "field 'quan_ll'", LinearLayout.class);
    target.this_money_tv = Utils.findRequiredViewAsType(source, R.id.this_money_tv, "field 'this_money_tv'", TextView.class);
    target.title_live_ll = Utils.findRequiredViewAsType(source, R.id.title_live_ll, "field 'title_live_ll'", LinearLayout.class);
    target.pay_type_tv = Utils.findRequiredViewAsType(source, R.id.pay_type_tv, "field 'pay_type_tv'", TextView.class);
    target.below_ll = Utils.findRequiredViewAsType(source, R.id.below_ll, "field 'below_ll'", LinearLayout.class);
    target.user_name_ll = Utils.findRequiredViewAsType(source, R.id.user_name_ll, "field 'user_name_ll'", LinearLayout.class);
    target.user_phone_ll = Utils.findRequiredViewAsType(source, R.id.user_phone_ll, "field 'user_phone_ll'", LinearLayout.class);
    target.user_work_ll = Utils.findRequiredViewAsType(source, R.id.user_work_ll, "field 'user_work_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the views are cleared; a second call
    // then sees null and throws instead of clearing twice.
    LiveOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references stops the activity's fields from holding views after unbind, so
    // any later access fails visibly as null.
    target.is_hexiao = null;
    target.title_tv = null;
    target.address_ll = null;
    target.address_tv = null;
    target.time_tv = null;
    target.phone_ll = null;
    target.phone = null;
    target.sjmoney = null;
    target.order_time = null;
    target.user_name = null;
    target.user_phone = null;
    target.user_work = null;
    target.order_tv_2 = null;
    target.quanma = null;
    target.img_ll = null;
    target.img_ereima = null;
    target.rl_1 = null;
    target.ll_2 = null;
    target.quan_ll = null;
    target.this_money_tv = null;
    target.title_live_ll = null;
    target.pay_type_tv = null;
    target.below_ll = null;
    target.user_name_ll = null;
    target.user_phone_ll = null;
    target.user_work_ll = null;

    // Parent fields are cleared last, after this class's own, reversing the order used in the
    // constructor.
    super.unbind();
  }
}
