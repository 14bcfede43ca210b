/*
 * Binds the 26 views that MeDoctorInfoActivity exposes as fields to their IDs in that activity's
 * layout, and sets every one back to null on unbind. Views are looked up under the given source
 * view, which defaults to the window's decor view. Each lookup checks both that the view exists
 * and that it has the expected type. The activity's fields are assigned directly from this class,
 * so they cannot be private and are only valid between construction and unbind.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;
import cn.com.jalvevex.view.ETitleBar;
import cn.com.jalvevex.view.SwitchButton;

public class MeDoctorInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so that unbind can reach the activity; the first unbind nulls it.
   */
  private MeDoctorInfoActivity target;

  public MeDoctorInfoActivity_ViewBinding(MeDoctorInfoActivity target) {
    // With one argument, views are searched in the activity's full window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MeDoctorInfoActivity_ViewBinding(MeDoctorInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing ID or a view of a different class raises an error naming the field given in the
    // string.
    target.e_title = Utils.findRequiredViewAsType(source, R.id.e_title, "field 'e_title'", ETitleBar.class);
    target.text_agree = Utils.findRequiredViewAsType(source, R.id.text_agree, "field 'text_agree'", TextView.class);
    target.text_location = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'text_location'", TextView.class);
    target.text_office = Utils.findRequiredViewAsType(source, R.id.text_office, "field 'text_office'", TextView.class);
    target.text_job = Utils.findRequiredViewAsType(source, R.id.text_job, "field 'text_job'", TextView.class);
    target.text_jobyears = Utils.findRequiredViewAsType(source, R.id.text_jobyears, "field 'text_jobyears'", TextView.class);
    target.ll_signs = Utils.findRequiredViewAsType(source, R.id.ll_signs, "field 'll_signs'", LinearLayout.class);
    target.ll_sigle_sign = Utils.findRequiredViewAsType(source, R.id.ll_sigle_sign, "field 'll_sigle_sign'", LinearLayout.class);
    target.ll_location = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'll_location'", LinearLayout.class);
    // Both switches are bound as the custom SwitchButton type, so the layout must use that class
    // for these IDs.
    target.radio_online = Utils.findRequiredViewAsType(source, R.id.radio_online, "field 'radio_online'", SwitchButton.class);
    target.radio_outline = Utils.findRequiredViewAsType(source, R.id.radio_outline, "field 'radio_outline'", SwitchButton.class);
    // The agreement checkbox is a plain CheckBox, unlike the two SwitchButton toggles above.
    target.checkbox_agree = Utils.findRequiredViewAsType(source, R.id.checkbox_agree, "field 'checkbox_agree'", CheckBox.class);
    target.text_signs = Utils.findRequiredViewAsType(source, R.id.text_signs, "field 'text_signs'", TextView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.avatar_image = Utils.findRequiredViewAsType(source, R.id.avatar_image, "field 'avatar_image'", ImageView.class);
    target.hospital_edit = Utils.findRequiredViewAsType(source, R.id.hospital_edit, "field 'hospital_edit'", EditText.class);
    target.ll_job_Age = Utils.findRequiredViewAsType(source, R.id.ll_job_Age, "field 'll_job_Age'", LinearLayout.class);
    target.ll_jobTitle = Utils.findRequiredViewAsType(source, R.id.ll_jobTitle, "field 'll_jobTitle'", LinearLayout.class);
    // The field ll_classRoom is bound to the layout ID ll_classromm; the two names differ, so a
    // rename must change both sides together.
    target.ll_classRoom = Utils.findRequiredViewAsType(source, R.id.ll_classromm, "field 'll_classRoom'", LinearLayout.class);
    target.edit_serverNum = Utils.findRequiredViewAsType(source, R.id.edit_serverNum, "field 'edit_serverNum'", EditText.class);
    target.edit_sign = Utils.findRequiredViewAsType(source, R.id.edit_sign, "field 'edit_sign'", EditText.class);
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
    // The four edit_balance_* fields are separate EditText views, each with its own ID.
    target.edit_balance_xx = Utils.findRequiredViewAsType(source, R.id.edit_balance_xx, "field 'edit_balance_xx'", EditText.class);
    target.edit_balance_ly = Utils.findRequiredViewAsType(source, R.id.edit_balance_ly, "field 'edit_balance_ly'", EditText.class);
    target.edit_balance_yy = Utils.findRequiredViewAsType(source, R.id.edit_balance_yy, "field 'edit_balance_yy'", EditText.class);
    target.edit_balance_sp = Utils.findRequiredViewAsType(source, R.id.edit_balance_sp, "field 'edit_balance_sp'", EditText.class);
  }

  @Override
  public void unbind() {
    MeDoctorInfoActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views once binding ends.
    target.e_title = null;
    target.text_agree = null;
    target.text_location = null;
    target.text_office = null;
    target.text_job = null;
    target.text_jobyears = null;
    target.ll_signs = null;
    target.ll_sigle_sign = null;
    target.ll_location = null;
    target.radio_online = null;
    target.radio_outline = null;
    target.checkbox_agree = null;
    target.text_signs = null;
    target.ll_head = null;
    target.avatar_image = null;
    target.hospital_edit = null;
    target.ll_job_Age = null;
    target.ll_jobTitle = null;
    target.ll_classRoom = null;
    target.edit_serverNum = null;
    target.edit_sign = null;
    target.text_phone = null;
    target.edit_balance_xx = null;
    target.edit_balance_ly = null;
    target.edit_balance_yy = null;
    target.edit_balance_sp = null;

    // The base binding unbinds last.
    super.unbind();
  }
}
