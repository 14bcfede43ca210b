/*
 * Binds eleven views of MechanismActivity by id into its fields and releases them in unbind. The
 * base binding runs first in the constructor and last in unbind, so its views are ready before
 * these and cleared after them. Lookups use the decor view when no source view is given, and any
 * missing id or wrong view type throws at bind time.
 */
package cn.com.jalvevex.activity.doctorln;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class MechanismActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MechanismActivity target;

  @UiThread
  public MechanismActivity_ViewBinding(MechanismActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MechanismActivity_ViewBinding(MechanismActivity target, View source) {
    super(target, source);

    this.target = target;

    // Here mer_cer_1 is bound as a TextView, while MerchantActivity's binding reads the same id as
    // an EditText, so the two layouts differ for this id.
    target.mer_cer_1 = Utils.findRequiredViewAsType(source, R.id.mer_cer_1, "field 'mer_cer_1'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView_1 = Utils.findRequiredViewAsType(source, R.id.recyclerView_1, "field 'recyclerView_1'", RecyclerView.class);
    target.img_id_one = Utils.findRequiredViewAsType(source, R.id.img_id_one, "field 'img_id_one'", ImageView.class);
    target.img_id_two = Utils.findRequiredViewAsType(source, R.id.img_id_two, "field 'img_id_two'", ImageView.class);
    target.login_reg_but = Utils.findRequiredViewAsType(source, R.id.login_reg_but, "field 'login_reg_but'", Button.class);
    target.org_url = Utils.findRequiredViewAsType(source, R.id.org_url, "field 'org_url'", EditText.class);
    target.org_phone = Utils.findRequiredViewAsType(source, R.id.org_phone, "field 'org_phone'", EditText.class);
    target.doctor_cer_2 = Utils.findRequiredViewAsType(source, R.id.doctor_cer_2, "field 'doctor_cer_2'", EditText.class);
    // The field tvLeftNum maps to the id tv_left_num, so renaming one does not rename the other.
    target.tvLeftNum = Utils.findRequiredViewAsType(source, R.id.tv_left_num, "field 'tvLeftNum'", TextView.class);
    target.jujuetishi = Utils.findRequiredViewAsType(source, R.id.jujuetishi, "field 'jujuetishi'", TextView.class);
  }

  @Override
  public void unbind() {
    MechanismActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mer_cer_1 = null;
    target.recyclerView = null;
    target.recyclerView_1 = null;
    target.img_id_one = null;
    target.img_id_two = null;
    target.login_reg_but = null;
    target.org_url = null;
    target.org_phone = null;
    target.doctor_cer_2 = null;
    target.tvLeftNum = null;
    target.jujuetishi = null;

    super.unbind();
  }
}
