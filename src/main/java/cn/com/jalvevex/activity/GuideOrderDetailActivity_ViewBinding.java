/*
 * Looks up the order detail screen's views by resource id and assigns them to fields of the
 * activity, then clears them again. The one-argument constructor uses the window's decor view as
 * the root for every lookup. The two-argument constructor lets the base binding run first and then
 * fills eleven fields, each a required view checked against its expected type. unbind() nulls
 * those fields and the stored target before handing off to the base class, so a second call throws
 * IllegalStateException.
 */
package cn.com.jalvevex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class GuideOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GuideOrderDetailActivity target;

  public GuideOrderDetailActivity_ViewBinding(GuideOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideOrderDetailActivity_ViewBinding(GuideOrderDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another type;
    // the quoted description names the field in that error.
    target.orderStatu = Utils.findRequiredViewAsType(source, R.id.order_statu, "field 'orderStatu'", TextView.class);
    target.action = Utils.findRequiredViewAsType(source, R.id.statu_action_btn, "field 'action'", Button.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.patient_name, "field 'name'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.phoNum = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoNum'", TextView.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.patient_introduce, "field 'introduce'", TextView.class);
    target.picNum = Utils.findRequiredViewAsType(source, R.id.pic_num, "field 'picNum'", TextView.class);
    target.picNumClick = Utils.findRequiredViewAsType(source, R.id.click_see_pics, "field 'picNumClick'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.orderCreateTime = Utils.findRequiredViewAsType(source, R.id.create_order_time, "field 'orderCreateTime'", TextView.class);
    target.picShow = Utils.findRequiredViewAsType(source, R.id.pic_show_view, "field 'picShow'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GuideOrderDetailActivity target = this.target;
    // target doubles as the bound flag: it is nulled before the fields, so the base unbind runs at
    // most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderStatu = null;
    target.action = null;
    target.name = null;
    target.gender = null;
    target.phoNum = null;
    target.introduce = null;
    target.picNum = null;
    target.picNumClick = null;
    target.price = null;
    target.orderCreateTime = null;
    target.picShow = null;

    super.unbind();
  }
}
