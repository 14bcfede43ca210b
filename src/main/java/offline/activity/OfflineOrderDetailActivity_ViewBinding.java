/*
 * Binds each of OfflineOrderDetailActivity's view fields to the view with the matching id under a
 * root view, and releases all of them in unbind. The single-argument constructor takes the
 * activity window's decor view as that root, and the superclass constructor runs first. Every
 * lookup is required: findRequiredViewAsType throws, naming the field in its message, when an id
 * is missing or its view has another class, so the layout must contain all nineteen ids.
 */
package offline.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.bin.david.form.core.SmartTable;

public class OfflineOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are bound; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private OfflineOrderDetailActivity target;

  public OfflineOrderDetailActivity_ViewBinding(OfflineOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfflineOrderDetailActivity_ViewBinding(OfflineOrderDetailActivity target, View source) {
    super(target, source);
    this.target = target;

    // Each string serves only as the description in the error message; the assignments reach the
    // activity's fields directly because those fields are package-visible.
    target.patient_name = Utils.findRequiredViewAsType(source, R.id.patient_name, "field 'patient_name'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.phone_number = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phone_number'", TextView.class);
    target.orderStatu = Utils.findRequiredViewAsType(source, R.id.order_statu_tv, "field 'orderStatu'", TextView.class);
    target.order_type_tv = Utils.findRequiredViewAsType(source, R.id.order_type_tv, "field 'order_type_tv'", TextView.class);
    target.medical_name = Utils.findRequiredViewAsType(source, R.id.medical_name, "field 'medical_name'", TextView.class);
    target.doctor_name = Utils.findRequiredViewAsType(source, R.id.doctor_name, "field 'doctor_name'", TextView.class);
    target.patient_introduce = Utils.findRequiredViewAsType(source, R.id.patient_introduce, "field 'patient_introduce'", TextView.class);
    target.diagnose_result = Utils.findRequiredViewAsType(source, R.id.diagnose_result, "field 'diagnose_result'", TextView.class);
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.refund_info_ll = Utils.findRequiredViewAsType(source, R.id.refund_info_ll, "field 'refund_info_ll'", LinearLayout.class);
    target.refund_status_tv = Utils.findRequiredViewAsType(source, R.id.refund_status_tv, "field 'refund_status_tv'", TextView.class);
    target.refund_price = Utils.findRequiredViewAsType(source, R.id.refund_price, "field 'refund_price'", TextView.class);
    target.orderCreateTime = Utils.findRequiredViewAsType(source, R.id.create_order_time, "field 'orderCreateTime'", TextView.class);
    target.ll_physio_info = Utils.findRequiredViewAsType(source, R.id.ll_physio_info, "field 'll_physio_info'", LinearLayout.class);
    target.ll_physio_residue = Utils.findRequiredViewAsType(source, R.id.ll_physio_residue, "field 'll_physio_residue'", LinearLayout.class);
    // The check uses the raw SmartTable class, so the row type OrderResidueSmartTableBean is not
    // verified at runtime.
    target.smart_table_residue = Utils.findRequiredViewAsType(source, R.id.smart_table_residue, "field 'smart_table_residue'", SmartTable.class);
    target.btn_physio_record = Utils.findRequiredViewAsType(source, R.id.btn_physio_record, "field 'btn_physio_record'", TextView.class);
  }

  @Override
  public void unbind() {
    OfflineOrderDetailActivity target = this.target;
    // Calling unbind a second time throws instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields cleared here match the set the constructor assigned, so any binding added above
    // needs a matching line here.
    target.patient_name = null;
    target.gender = null;
    target.phone_number = null;
    target.orderStatu = null;
    target.order_type_tv = null;
    target.medical_name = null;
    target.doctor_name = null;
    target.patient_introduce = null;
    target.diagnose_result = null;
    target.total_price = null;
    target.price = null;
    target.refund_info_ll = null;
    target.refund_status_tv = null;
    target.refund_price = null;
    target.orderCreateTime = null;
    target.ll_physio_info = null;
    target.ll_physio_residue = null;
    target.smart_table_residue = null;
    target.btn_physio_record = null;

    // The superclass unbind runs last, after this class has released its own fields.
    super.unbind();
  }
}
