/*
 * Binds MeInquiryRecordActivity's radio group and its three buttons by id, and nulls them again on
 * unbind.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class MeInquiryRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeInquiryRecordActivity target;

  @UiThread
  public MeInquiryRecordActivity_ViewBinding(MeInquiryRecordActivity target) {
    // Without an explicit source, views are found under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeInquiryRecordActivity_ViewBinding(MeInquiryRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view is not the stated type, so
    // the layout must provide all four views.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.me_in_rg, "field 'radioGroup'", RadioGroup.class);
    target.rd_home_1 = Utils.findRequiredViewAsType(source, R.id.rd_home_1, "field 'rd_home_1'", RadioButton.class);
    target.rd_home_2 = Utils.findRequiredViewAsType(source, R.id.rd_home_2, "field 'rd_home_2'", RadioButton.class);
    target.rd_home_3 = Utils.findRequiredViewAsType(source, R.id.rd_home_3, "field 'rd_home_3'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MeInquiryRecordActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.rd_home_1 = null;
    target.rd_home_2 = null;
    target.rd_home_3 = null;

    // The subclass fields are cleared before the base binding releases its own.
    super.unbind();
  }
}
