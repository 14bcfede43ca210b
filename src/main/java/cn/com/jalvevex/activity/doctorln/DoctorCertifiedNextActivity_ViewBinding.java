/*
 * Connects DoctorCertifiedNextActivity's fields to the views in its layout by resource ID through
 * ButterKnife, and clears them on unbind. The constructor defers to the parent binding and then
 * resolves each view, failing at once if any of them is missing or has the wrong type. unbind
 * works in reverse: it guards against being called twice, nulls this screen's fields, then lets
 * the parent release the rest.
 */
package cn.com.jalvevex.activity.doctorln;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;
import cn.com.jalvevex.view.Flowlayout;

public class DoctorCertifiedNextActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DoctorCertifiedNextActivity target;

  public DoctorCertifiedNextActivity_ViewBinding(DoctorCertifiedNextActivity target) {
    // The decor view is the search root here, so this form only works once the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorCertifiedNextActivity_ViewBinding(DoctorCertifiedNextActivity target, View source) {
    super(target, source);

    this.target = target;
    // Several field names differ from their IDs: layout comes from R.id.flow, add_tag from
    // R.id.text_but and mIVSign from R.id.image, so renaming one of those layout IDs means
    // updating these lookups too.
    target.layout = Utils.findRequiredViewAsType(source, R.id.flow, "field 'layout'", Flowlayout.class);
    target.add_tag = Utils.findRequiredViewAsType(source, R.id.text_but, "field 'add_tag'", TextView.class);
    target.login_reg_but = Utils.findRequiredViewAsType(source, R.id.login_reg_but, "field 'login_reg_but'", Button.class);
    target.recyclerView_1 = Utils.findRequiredViewAsType(source, R.id.recyclerView_1, "field 'recyclerView_1'", RecyclerView.class);
    target.recyclerView_2 = Utils.findRequiredViewAsType(source, R.id.recyclerView_2, "field 'recyclerView_2'", RecyclerView.class);
    target.img_id_one = Utils.findRequiredViewAsType(source, R.id.img_id_one, "field 'img_id_one'", ImageView.class);
    target.img_id_two = Utils.findRequiredViewAsType(source, R.id.img_id_two, "field 'img_id_two'", ImageView.class);
    target.mIVSign = Utils.findRequiredViewAsType(source, R.id.image, "field 'mIVSign'", ImageView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.user_yisheng = Utils.findRequiredViewAsType(source, R.id.user_yisheng, "field 'user_yisheng'", TextView.class);
    target.jujuetishi = Utils.findRequiredViewAsType(source, R.id.jujuetishi, "field 'jujuetishi'", TextView.class);
    target.see_img = Utils.findRequiredViewAsType(source, R.id.see_img, "field 'see_img'", TextView.class);
    target.see_img_2 = Utils.findRequiredViewAsType(source, R.id.see_img_2, "field 'see_img_2'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorCertifiedNextActivity target = this.target;
    // Throws on a repeated unbind; target is nulled first so that every later call is also
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.add_tag = null;
    target.login_reg_but = null;
    target.recyclerView_1 = null;
    target.recyclerView_2 = null;
    target.img_id_one = null;
    target.img_id_two = null;
    target.mIVSign = null;
    target.checkbox = null;
    target.user_yisheng = null;
    target.jujuetishi = null;
    target.see_img = null;
    target.see_img_2 = null;

    // Runs after this class's own fields are cleared so the parent releases its views last.
    super.unbind();
  }
}
