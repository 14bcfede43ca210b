/*
 * Connects MeCertificationDoctorsActivity's twenty-two view fields to views found by id under a
 * source view, and clears them again on unbind. The base binding's constructor resolves its own
 * views before these lookups. unbind reverses that order by nulling these fields first and calling
 * the base unbind last. Any field added to the constructor needs a matching null assignment in
 * unbind; otherwise its view stays referenced after unbind.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class MeCertificationDoctorsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeCertificationDoctorsActivity target;

  public MeCertificationDoctorsActivity_ViewBinding(MeCertificationDoctorsActivity target) {
    // Without an explicit source, the activity window's decor view is searched, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MeCertificationDoctorsActivity_ViewBinding(MeCertificationDoctorsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named class. The quoted
    // text names the field in that error.
    target.login_reg_but = Utils.findRequiredViewAsType(source, R.id.login_reg_but, "field 'login_reg_but'", Button.class);
    target.doc_name = Utils.findRequiredViewAsType(source, R.id.doc_name, "field 'doc_name'", EditText.class);
    target.doc_phone = Utils.findRequiredViewAsType(source, R.id.doc_phone, "field 'doc_phone'", EditText.class);
    target.doc_home = Utils.findRequiredViewAsType(source, R.id.doc_home, "field 'doc_home'", EditText.class);
    target.doc_address = Utils.findRequiredViewAsType(source, R.id.doc_address, "field 'doc_address'", TextView.class);
    target.doc_keshi = Utils.findRequiredViewAsType(source, R.id.doc_keshi, "field 'doc_keshi'", TextView.class);
    target.doc_zhicheng = Utils.findRequiredViewAsType(source, R.id.doc_zhicheng, "field 'doc_zhicheng'", TextView.class);
    target.doc_fanwei = Utils.findRequiredViewAsType(source, R.id.doc_fanwei, "field 'doc_fanwei'", EditText.class);
    target.doc_yaoqingma = Utils.findRequiredViewAsType(source, R.id.doc_yaoqingma, "field 'doc_yaoqingma'", EditText.class);
    target.doc_time = Utils.findRequiredViewAsType(source, R.id.doc_time, "field 'doc_time'", TextView.class);
    // etContent is bound to et_isme and mIVSign to image, so these field names do not match their
    // ids. The same two ids are bound under the same field names in the agency form's binding.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_isme, "field 'etContent'", EditText.class);
    target.tvLeftNum = Utils.findRequiredViewAsType(source, R.id.tv_left_num, "field 'tvLeftNum'", TextView.class);
    target.img_id_one = Utils.findRequiredViewAsType(source, R.id.img_id_one, "field 'img_id_one'", ImageView.class);
    target.img_id_two = Utils.findRequiredViewAsType(source, R.id.img_id_two, "field 'img_id_two'", ImageView.class);
    target.et_identity = Utils.findRequiredViewAsType(source, R.id.et_identity, "field 'et_identity'", EditText.class);
    target.et_certificate = Utils.findRequiredViewAsType(source, R.id.et_certificate, "field 'et_certificate'", EditText.class);
    target.recycler_zy = Utils.findRequiredViewAsType(source, R.id.recycler_zy, "field 'recycler_zy'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edit_serviceNum = Utils.findRequiredViewAsType(source, R.id.edit_serviceNum, "field 'edit_serviceNum'", EditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.user_yisheng = Utils.findRequiredViewAsType(source, R.id.user_yisheng, "field 'user_yisheng'", TextView.class);
    target.mIVSign = Utils.findRequiredViewAsType(source, R.id.image, "field 'mIVSign'", ImageView.class);
  }

  @Override
  public void unbind() {
    MeCertificationDoctorsActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-two fields bound in the constructor are set back to null, so the activity stops
    // holding the views.
    target.login_reg_but = null;
    target.doc_name = null;
    target.doc_phone = null;
    target.doc_home = null;
    target.doc_address = null;
    target.doc_keshi = null;
    target.doc_zhicheng = null;
    target.doc_fanwei = null;
    target.doc_yaoqingma = null;
    target.doc_time = null;
    target.etContent = null;
    target.tvLeftNum = null;
    target.img_id_one = null;
    target.img_id_two = null;
    target.et_identity = null;
    target.et_certificate = null;
    target.recycler_zy = null;
    target.recyclerView = null;
    target.edit_serviceNum = null;
    target.checkbox = null;
    target.user_yisheng = null;
    target.mIVSign = null;

    // The base binding is released only after this class's fields are cleared.
    super.unbind();
  }
}
