/*
 * Fills each view field of ExchangeCommodityDetailActivity from its layout id when constructed and
 * sets them all back to null in unbind. The constructor must run after the content view is set,
 * because every lookup requires the view to exist with the declared type.
 */
package prize.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class ExchangeCommodityDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only between construction and unbind; a null value marks the bindings as already cleared.
   */
  private ExchangeCommodityDetailActivity target;

  /**
   * Uses the window decor view as the search root, so any view in the activity layout can be
   * found.
   */
  public ExchangeCommodityDetailActivity_ViewBinding(ExchangeCommodityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The base class binds its own views first, then this class binds the fields declared by the
   * activity.
   */
  public ExchangeCommodityDetailActivity_ViewBinding(ExchangeCommodityDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another class; the quoted
    // field name appears in that error message.
    target.express_ll = Utils.findRequiredViewAsType(source, R.id.express_ll, "field 'express_ll'", LinearLayout.class);
    target.express_ll_status = Utils.findRequiredViewAsType(source, R.id.express_ll_status, "field 'express_ll_status'", TextView.class);
    target.express_ll_text = Utils.findRequiredViewAsType(source, R.id.express_ll_text, "field 'express_ll_text'", TextView.class);
    // The field goods_image is bound to the layout id godds_image, so renaming either requires
    // changing this line too.
    target.goods_image = Utils.findRequiredViewAsType(source, R.id.godds_image, "field 'goods_image'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.priceLable = Utils.findRequiredViewAsType(source, R.id.price_label, "field 'priceLable'", TextView.class);
    target.goodCount = Utils.findRequiredViewAsType(source, R.id.godds_count, "field 'goodCount'", TextView.class);
    target.name_address_ll = Utils.findRequiredViewAsType(source, R.id.name_address_ll, "field 'name_address_ll'", LinearLayout.class);
    target.name_address = Utils.findRequiredViewAsType(source, R.id.name_address, "field 'name_address'", TextView.class);
    target.phone_address = Utils.findRequiredViewAsType(source, R.id.phone_address, "field 'phone_address'", TextView.class);
    target.address_all = Utils.findRequiredViewAsType(source, R.id.address_all, "field 'address_all'", TextView.class);
    target.order_tv_1 = Utils.findRequiredViewAsType(source, R.id.order_tv_1, "field 'order_tv_1'", TextView.class);
    target.order_tv_2 = Utils.findRequiredViewAsType(source, R.id.order_tv_2, "field 'order_tv_2'", TextView.class);
    target.order_time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'order_time'", TextView.class);
    target.order_id = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'order_id'", TextView.class);
    target.bellow_ll = Utils.findRequiredViewAsType(source, R.id.bellow_ll, "field 'bellow_ll'", LinearLayout.class);
    target.goods_info = Utils.findRequiredViewAsType(source, R.id.goods_info, "field 'goods_info'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeCommodityDetailActivity target = this.target;
    // A second call to unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so this binding holds no reference to the activity
    // after unbind.
    this.target = null;

    target.express_ll = null;
    target.express_ll_status = null;
    target.express_ll_text = null;
    target.goods_image = null;
    target.goodsName = null;
    target.price = null;
    target.priceLable = null;
    target.goodCount = null;
    target.name_address_ll = null;
    target.name_address = null;
    target.phone_address = null;
    target.address_all = null;
    target.order_tv_1 = null;
    target.order_tv_2 = null;
    target.order_time = null;
    target.order_id = null;
    target.bellow_ll = null;
    target.goods_info = null;

    // The base class clears its own bindings last, after this subclass has released its fields.
    super.unbind();
  }
}
