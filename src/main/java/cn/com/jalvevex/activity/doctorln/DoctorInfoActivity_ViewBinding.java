/*
 * Wires DoctorInfoActivity's fields to the views in its layout by resource ID through ButterKnife,
 * and clears them again on unbind. The parent binding resolves its own views first, then each
 * field of this screen is looked up and checked against the expected class. unbind refuses a
 * second call, nulls this screen's fields, then lets the parent release the rest.
 */
package cn.com.jalvevex.activity.doctorln;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;
import cn.com.jalvevex.view.Flowlayout;

public class DoctorInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DoctorInfoActivity target;


  public DoctorInfoActivity_ViewBinding(DoctorInfoActivity target) {
    // Searches from the window's decor view, so this only works once the activity's content view
    // is in place.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorInfoActivity_ViewBinding(DoctorInfoActivity target, View source) {
    super(target, source);

    this.target = target;
    target.img_me_head = Utils.findRequiredViewAsType(source, R.id.img_me_head, "field 'img_me_head'", ImageView.class);
    // layout reads from R.id.flow and button from R.id.text_but, so those IDs and fields must be
    // renamed together.
    target.layout = Utils.findRequiredViewAsType(source, R.id.flow, "field 'layout'", Flowlayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.text_but, "field 'button'", TextView.class);
    target.doctor_cer_2 = Utils.findRequiredViewAsType(source, R.id.doctor_cer_2, "field 'doctor_cer_2'", EditText.class);
    target.tvLeftNum = Utils.findRequiredViewAsType(source, R.id.tv_left_num, "field 'tvLeftNum'", TextView.class);
    target.doctor_cer_3 = Utils.findRequiredViewAsType(source, R.id.doctor_cer_3, "field 'doctor_cer_3'", TextView.class);
    target.org_name = Utils.findRequiredViewAsType(source, R.id.org_name, "field 'org_name'", EditText.class);
    target.doctor_cer_4 = Utils.findRequiredViewAsType(source, R.id.doctor_cer_4, "field 'doctor_cer_4'", TextView.class);
    target.doctor_cer_5 = Utils.findRequiredViewAsType(source, R.id.doctor_cer_5, "field 'doctor_cer_5'", TextView.class);
    // Each required lookup throws if the view is missing or not of the named class.
    target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    target.login_reg_but = Utils.findRequiredViewAsType(source, R.id.login_reg_but, "field 'login_reg_but'", Button.class);
    target.see_img = Utils.findRequiredViewAsType(source, R.id.see_img, "field 'see_img'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorInfoActivity target = this.target;
    // A repeated unbind throws here; nulling target first makes every later call fail the same
    // way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_me_head = null;
    target.layout = null;
    target.button = null;
    target.doctor_cer_2 = null;
    target.tvLeftNum = null;
    target.doctor_cer_3 = null;
    target.org_name = null;
    target.doctor_cer_4 = null;
    target.doctor_cer_5 = null;
    target.rl_address = null;
    target.login_reg_but = null;
    target.see_img = null;

    // The parent clears its own bindings last, after this screen's fields are released.
    super.unbind();
  }
}
