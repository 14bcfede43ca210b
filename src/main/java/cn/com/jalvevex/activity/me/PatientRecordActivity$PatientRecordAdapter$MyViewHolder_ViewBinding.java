/*
 * Fills the eight TextView fields of PatientRecordActivity's row holder from a given row view, and
 * sets them back to null on unbind. Unlike the activity bindings, it implements Unbinder directly,
 * has no base binding to call, and has only the two-argument constructor, so the row view has to
 * be passed in.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

public class PatientRecordActivity$PatientRecordAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PatientRecordActivity.PatientRecordAdapter.MyViewHolder target;

  public PatientRecordActivity$PatientRecordAdapter$MyViewHolder_ViewBinding(
      PatientRecordActivity.PatientRecordAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup is required and throws, naming the quoted field, if the id is missing from the
    // row view or the view is not a TextView.
    target.name_appoint = Utils.findRequiredViewAsType(source, R.id.name_appoint, "field 'name_appoint'", TextView.class);
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", TextView.class);
    target.appoint_type = Utils.findRequiredViewAsType(source, R.id.appoint_type, "field 'appoint_type'", TextView.class);
    target.appoint_time = Utils.findRequiredViewAsType(source, R.id.appoint_time, "field 'appoint_time'", TextView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", TextView.class);
    target.create_time = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'create_time'", TextView.class);
    target.refuse_btn = Utils.findRequiredViewAsType(source, R.id.refuse_btn, "field 'refuse_btn'", TextView.class);
    target.refuse_reason = Utils.findRequiredViewAsType(source, R.id.refuse_reason, "field 'refuse_reason'", TextView.class);
  }

  @Override
  public void unbind() {
    PatientRecordActivity.PatientRecordAdapter.MyViewHolder target = this.target;
    // target is cleared on the first unbind, so a repeated call throws here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_appoint = null;
    target.head_img = null;
    target.appoint_type = null;
    target.appoint_time = null;
    target.remarks = null;
    target.create_time = null;
    target.refuse_btn = null;
    target.refuse_reason = null;
  }
}
