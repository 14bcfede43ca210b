/*
 * Looks up the twenty-six views of JzylInquiryInfoActivity's layout by id and stores them in the
 * activity's fields, then nulls every one of them on unbind before delegating to the base binding.
 * The one-argument constructor searches the activity window's decor view, while the two-argument
 * form accepts any root view. super runs first, so the base class binds its own views before
 * these.
 */
package cn.com.jalvevex.activity.jzyl;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class JzylInquiryInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind; nulling it marks the binding as cleared so that a repeated unbind
   * fails fast.
   */
  private JzylInquiryInfoActivity target;

  @UiThread
  public JzylInquiryInfoActivity_ViewBinding(JzylInquiryInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JzylInquiryInfoActivity_ViewBinding(JzylInquiryInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class. A layout change that removes or retypes one of these ids therefore breaks the screen
    // when it binds, not later.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.job_title = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'job_title'", TextView.class);
    target.type_wz = Utils.findRequiredViewAsType(source, R.id.type_wz, "field 'type_wz'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.gender_im = Utils.findRequiredViewAsType(source, R.id.gender_im, "field 'gender_im'", ImageView.class);
    target.gender_tv = Utils.findRequiredViewAsType(source, R.id.gender_tv, "field 'gender_tv'", TextView.class);
    target.age_tv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'age_tv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ord_id_tv = Utils.findRequiredViewAsType(source, R.id.ord_id_tv, "field 'ord_id_tv'", TextView.class);
    target.ord_yy_time = Utils.findRequiredViewAsType(source, R.id.ord_yy_time, "field 'ord_yy_time'", TextView.class);
    target.ord_ks_time = Utils.findRequiredViewAsType(source, R.id.ord_ks_time, "field 'ord_ks_time'", TextView.class);
    target.ord_js_time = Utils.findRequiredViewAsType(source, R.id.ord_js_time, "field 'ord_js_time'", TextView.class);
    target.ord_money_tv = Utils.findRequiredViewAsType(source, R.id.ord_money_tv, "field 'ord_money_tv'", TextView.class);
    target.order_tv_1 = Utils.findRequiredViewAsType(source, R.id.order_tv_1, "field 'order_tv_1'", TextView.class);
    target.order_tv_2 = Utils.findRequiredViewAsType(source, R.id.order_tv_2, "field 'order_tv_2'", TextView.class);
    target.but_ll = Utils.findRequiredViewAsType(source, R.id.but_ll, "field 'but_ll'", LinearLayout.class);
    target.ll_pj = Utils.findRequiredViewAsType(source, R.id.ll_pj, "field 'll_pj'", LinearLayout.class);
    target.below_ll = Utils.findRequiredViewAsType(source, R.id.below_ll, "field 'below_ll'", LinearLayout.class);
    // The radioGroup field is bound to id main_radiogroup, the only field here whose name differs
    // from its id; renaming either one must keep this pairing.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.main_radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.but_fb = Utils.findRequiredViewAsType(source, R.id.but_fb, "field 'but_fb'", Button.class);
    target.et_isme = Utils.findRequiredViewAsType(source, R.id.et_isme, "field 'et_isme'", EditText.class);
    target.rl_content_all = Utils.findRequiredViewAsType(source, R.id.rl_content_all, "field 'rl_content_all'", RelativeLayout.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    JzylInquiryInfoActivity target = this.target;
    // Guards against a second unbind, since target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is released here, so a field added to one list must
    // also be added to the other.
    target.head = null;
    target.name = null;
    target.type = null;
    target.job_title = null;
    target.type_wz = null;
    target.time_tv = null;
    target.name_tv = null;
    target.gender_im = null;
    target.gender_tv = null;
    target.age_tv = null;
    target.recycler = null;
    target.ord_id_tv = null;
    target.ord_yy_time = null;
    target.ord_ks_time = null;
    target.ord_js_time = null;
    target.ord_money_tv = null;
    target.order_tv_1 = null;
    target.order_tv_2 = null;
    target.but_ll = null;
    target.ll_pj = null;
    target.below_ll = null;
    target.radioGroup = null;
    target.but_fb = null;
    target.et_isme = null;
    target.rl_content_all = null;
    target.content_tv = null;

    // super.unbind runs last, so the base class's bindings are cleared after this class's fields.
    super.unbind();
  }
}
