/*
 * Links the view fields of DocNextActivity to views found by id in a layout and clears them again.
 * The one-argument constructor uses the window's decor view as the root. The two-argument one runs
 * the parent binding first and then looks up each id, failing with an error that names the field
 * if the view is missing or of another type. unbind clears the target before the fields, so a
 * second call throws IllegalStateException.
 */
package cn.com.jalvevex.activity.doctorln;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;
import cn.com.jalvevex.view.SwitchButton;

public class DocNextActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null on unbind, which marks the binding as used up.
   */
  private DocNextActivity target;

  public DocNextActivity_ViewBinding(DocNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DocNextActivity_ViewBinding(DocNextActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each field needs a view with that id and type in the source tree, or construction stops with
    // an error naming the field.
    target.top_ll = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'top_ll'", LinearLayout.class);
    target.patient_ll = Utils.findRequiredViewAsType(source, R.id.patient_ll, "field 'patient_ll'", LinearLayout.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.gender_tv = Utils.findRequiredViewAsType(source, R.id.gender_tv, "field 'gender_tv'", TextView.class);
    target.gender_im = Utils.findRequiredViewAsType(source, R.id.gender_im, "field 'gender_im'", ImageView.class);
    target.age_tv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'age_tv'", TextView.class);
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    target.video_head = Utils.findRequiredViewAsType(source, R.id.video_head, "field 'video_head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.zhicheng = Utils.findRequiredViewAsType(source, R.id.zhicheng, "field 'zhicheng'", TextView.class);
    target.yuyuan_tv = Utils.findRequiredViewAsType(source, R.id.yuyuan_tv, "field 'yuyuan_tv'", TextView.class);
    target.type_name_tv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'type_name_tv'", TextView.class);
    target.text_tv = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'text_tv'", TextView.class);
    target.save_btn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'save_btn'", Button.class);
    target.sb_button = Utils.findRequiredViewAsType(source, R.id.sb_button, "field 'sb_button'", SwitchButton.class);
    target.doc_ll = Utils.findRequiredViewAsType(source, R.id.doc_ll, "field 'doc_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DocNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeat call fails at the check above instead of
    // running twice.
    this.target = null;

    target.top_ll = null;
    target.patient_ll = null;
    target.name_tv = null;
    target.gender_tv = null;
    target.gender_im = null;
    target.age_tv = null;
    target.money_tv = null;
    target.video_head = null;
    target.name = null;
    target.zhicheng = null;
    target.yuyuan_tv = null;
    target.type_name_tv = null;
    target.text_tv = null;
    target.save_btn = null;
    target.sb_button = null;
    target.doc_ll = null;

    // The parent clears its own bindings only after this class has nulled its fields.
    super.unbind();
  }
}
