/*
 * Binds AddPatientActivity's five annotated view fields to views in its layout and clears them
 * again. The one-argument constructor searches the window's decor view, and each id is looked up
 * in the source and cast to its field type by findRequiredViewAsType.
 */
package cn.com.jalvevex.activity.doctorln;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class AddPatientActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddPatientActivity target;

  public AddPatientActivity_ViewBinding(AddPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddPatientActivity_ViewBinding(AddPatientActivity target, View source) {
    super(target, source);

    this.target = target;

    target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", EditText.class);
    target.id_et = Utils.findRequiredViewAsType(source, R.id.id_et, "field 'id_et'", EditText.class);
    target.id_phonum_et = Utils.findRequiredViewAsType(source, R.id.id_phonum_et, "field 'id_phonum_et'", EditText.class);
    target.delete_item_tv = Utils.findRequiredViewAsType(source, R.id.delete_item_tv, "field 'delete_item_tv'", TextView.class);
    target.add_item_tv = Utils.findRequiredViewAsType(source, R.id.add_item_tv, "field 'add_item_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    AddPatientActivity target = this.target;
    // A second unbind throws because the first call nulls the target; the fields are cleared
    // before the base class unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_et = null;
    target.id_et = null;
    target.id_phonum_et = null;
    target.delete_item_tv = null;
    target.add_item_tv = null;

    super.unbind();
  }
}
