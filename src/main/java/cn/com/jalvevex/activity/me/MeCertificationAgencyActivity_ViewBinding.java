/*
 * Connects MeCertificationAgencyActivity's view fields to views found by id under a source view,
 * and clears them on unbind. The base binding constructor runs first, then each field is resolved
 * in turn. unbind nulls every field set here and only then calls the base unbind. The bound list
 * and the cleared list must stay in step, because a field that is bound but never cleared keeps
 * its view referenced after unbind.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class MeCertificationAgencyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeCertificationAgencyActivity target;

  public MeCertificationAgencyActivity_ViewBinding(MeCertificationAgencyActivity target) {
    // The one-argument form searches the activity's decor view, which holds these ids only once
    // the content layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  public MeCertificationAgencyActivity_ViewBinding(MeCertificationAgencyActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is absent or its view is not of the given class. A layout
    // lacking any of these ids therefore fails during construction rather than later, on first use
    // of the field.
    target.org_name_edit = Utils.findRequiredViewAsType(source, R.id.org_name_edit, "field 'org_name_edit'", EditText.class);
    target.selecter_location = Utils.findRequiredViewAsType(source, R.id.selecter_location, "field 'selecter_location'", TextView.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
    // Several fields take ids that differ from their names: mRecyclerView uses recycler,
    // mRecyclerView1 and mRecyclerView2 use recycler1 and recycler2, etContent uses et_isme, and
    // mIVSign uses image. Renaming one of these layout ids means changing it here too.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.recycler_produce = Utils.findRequiredViewAsType(source, R.id.recycler_produce, "field 'recycler_produce'", RecyclerView.class);
    target.recycler_zy = Utils.findRequiredViewAsType(source, R.id.recycler_zy, "field 'recycler_zy'", RecyclerView.class);
    target.recycler_ypjy = Utils.findRequiredViewAsType(source, R.id.recycler_ypjy, "field 'recycler_ypjy'", RecyclerView.class);
    target.recycler_gf = Utils.findRequiredViewAsType(source, R.id.recycler_gf, "field 'recycler_gf'", RecyclerView.class);
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'mRecyclerView1'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'mRecyclerView2'", RecyclerView.class);
    target.img_id_one = Utils.findRequiredViewAsType(source, R.id.img_id_one, "field 'img_id_one'", ImageView.class);
    target.img_id_two = Utils.findRequiredViewAsType(source, R.id.img_id_two, "field 'img_id_two'", ImageView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_isme, "field 'etContent'", EditText.class);
    target.tvLeftNum = Utils.findRequiredViewAsType(source, R.id.tv_left_num, "field 'tvLeftNum'", TextView.class);
    target.ll_location = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'll_location'", LinearLayout.class);
    target.ll_scal = Utils.findRequiredViewAsType(source, R.id.ll_scal, "field 'll_scal'", LinearLayout.class);
    target.text_scale = Utils.findRequiredViewAsType(source, R.id.text_scale, "field 'text_scale'", TextView.class);
    target.et_lbank = Utils.findRequiredViewAsType(source, R.id.et_lbank, "field 'et_lbank'", EditText.class);
    target.org_id_card = Utils.findRequiredViewAsType(source, R.id.org_id_card, "field 'org_id_card'", EditText.class);
    target.org_phone = Utils.findRequiredViewAsType(source, R.id.org_phone, "field 'org_phone'", EditText.class);
    target.org_email = Utils.findRequiredViewAsType(source, R.id.org_email, "field 'org_email'", EditText.class);
    target.ll_org = Utils.findRequiredViewAsType(source, R.id.ll_org, "field 'll_org'", LinearLayout.class);
    target.text_org_type = Utils.findRequiredViewAsType(source, R.id.text_org_type, "field 'text_org_type'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.user_shanghu = Utils.findRequiredViewAsType(source, R.id.user_shanghu, "field 'user_shanghu'", TextView.class);
    target.mIVSign = Utils.findRequiredViewAsType(source, R.id.image, "field 'mIVSign'", ImageView.class);
  }

  @Override
  public void unbind() {
    MeCertificationAgencyActivity target = this.target;
    // target doubles as the bound flag. Null means unbind has already run, and a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields makes the activity drop its references to the views. Twenty-six fields
    // are cleared, matching the twenty-six bound in the constructor.
    target.org_name_edit = null;
    target.selecter_location = null;
    target.btn_commit = null;
    target.mRecyclerView = null;
    target.recycler_produce = null;
    target.recycler_zy = null;
    target.recycler_ypjy = null;
    target.recycler_gf = null;
    target.mRecyclerView1 = null;
    target.mRecyclerView2 = null;
    target.img_id_one = null;
    target.img_id_two = null;
    target.etContent = null;
    target.tvLeftNum = null;
    target.ll_location = null;
    target.ll_scal = null;
    target.text_scale = null;
    target.et_lbank = null;
    target.org_id_card = null;
    target.org_phone = null;
    target.org_email = null;
    target.ll_org = null;
    target.text_org_type = null;
    target.checkbox = null;
    target.user_shanghu = null;
    target.mIVSign = null;

    // The base unbind runs last, which reverses the constructor's order of base first, then these
    // fields.
    super.unbind();
  }
}
