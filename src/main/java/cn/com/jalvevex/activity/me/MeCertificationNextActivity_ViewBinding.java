/*
 * Binds the seven views that MeCertificationNextActivity declares with @BindView to their layout
 * IDs, writing them straight into the activity's fields, and sets those fields back to null on
 * unbind.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class MeCertificationNextActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeCertificationNextActivity target;

  public MeCertificationNextActivity_ViewBinding(MeCertificationNextActivity target) {
    // With one argument, views are looked up under the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MeCertificationNextActivity_ViewBinding(MeCertificationNextActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing ID or a view of another class raises an error naming the field given in the
    // string. Note that ID et_isme is bound to the field etContent.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_isme, "field 'etContent'", EditText.class);
    target.tvLeftNum = Utils.findRequiredViewAsType(source, R.id.tv_left_num, "field 'tvLeftNum'", TextView.class);
    target.img_id_one = Utils.findRequiredViewAsType(source, R.id.img_id_one, "field 'img_id_one'", ImageView.class);
    target.img_id_two = Utils.findRequiredViewAsType(source, R.id.img_id_two, "field 'img_id_two'", ImageView.class);
    target.login_reg_but = Utils.findRequiredViewAsType(source, R.id.login_reg_but, "field 'login_reg_but'", Button.class);
    target.et_identity = Utils.findRequiredViewAsType(source, R.id.et_identity, "field 'et_identity'", EditText.class);
    target.et_certificate = Utils.findRequiredViewAsType(source, R.id.et_certificate, "field 'et_certificate'", EditText.class);
  }

  @Override
  public void unbind() {
    MeCertificationNextActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvLeftNum = null;
    target.img_id_one = null;
    target.img_id_two = null;
    target.login_reg_but = null;
    target.et_identity = null;
    target.et_certificate = null;

    // The base binding is released last, after this class has dropped its own views.
    super.unbind();
  }
}
