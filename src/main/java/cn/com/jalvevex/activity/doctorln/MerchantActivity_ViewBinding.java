/*
 * Binds eleven MerchantActivity views, including a checkbox and a sign image, into its fields and
 * sets them back to null in unbind. Construction calls the base binding first, then looks up each
 * id under the given source or, by default, the activity's decor view; a missing id or a wrong
 * type throws at once. unbind must be called only once and hands over to the base class after its
 * own fields are cleared.
 */
package cn.com.jalvevex.activity.doctorln;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class MerchantActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MerchantActivity target;

  @UiThread
  public MerchantActivity_ViewBinding(MerchantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantActivity_ViewBinding(MerchantActivity target, View source) {
    super(target, source);

    this.target = target;

    // mer_cer_1 is an EditText here, while MechanismActivity binds the same id as a TextView.
    target.mer_cer_1 = Utils.findRequiredViewAsType(source, R.id.mer_cer_1, "field 'mer_cer_1'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView_1 = Utils.findRequiredViewAsType(source, R.id.recyclerView_1, "field 'recyclerView_1'", RecyclerView.class);
    target.img_id_one = Utils.findRequiredViewAsType(source, R.id.img_id_one, "field 'img_id_one'", ImageView.class);
    target.img_id_two = Utils.findRequiredViewAsType(source, R.id.img_id_two, "field 'img_id_two'", ImageView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.user_shanghu = Utils.findRequiredViewAsType(source, R.id.user_shanghu, "field 'user_shanghu'", TextView.class);
    target.login_reg_but = Utils.findRequiredViewAsType(source, R.id.login_reg_but, "field 'login_reg_but'", Button.class);
    // The field mIVSign is bound to the id image rather than to an id of its own name, so layout
    // edits must keep that id.
    target.mIVSign = Utils.findRequiredViewAsType(source, R.id.image, "field 'mIVSign'", ImageView.class);
    target.see_img = Utils.findRequiredViewAsType(source, R.id.see_img, "field 'see_img'", TextView.class);
    target.jujuetishi = Utils.findRequiredViewAsType(source, R.id.jujuetishi, "field 'jujuetishi'", TextView.class);
  }

  @Override
  public void unbind() {
    MerchantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above and throw.
    this.target = null;

    target.mer_cer_1 = null;
    target.recyclerView = null;
    target.recyclerView_1 = null;
    target.img_id_one = null;
    target.img_id_two = null;
    target.checkbox = null;
    target.user_shanghu = null;
    target.login_reg_but = null;
    target.mIVSign = null;
    target.see_img = null;
    target.jujuetishi = null;

    super.unbind();
  }
}
