/*
 * Binds the patient list and the next button of SelectPatientActivity into its fields and clears
 * them in unbind. With no source view it searches the activity's decor view, and a missing id or a
 * wrong type throws during binding. The list is bound as an XRecyclerView, so the layout's
 * recyclerView id must be that class. unbind throws if it is called twice.
 */
package cn.com.jalvevex.activity.doctorln;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SelectPatientActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectPatientActivity target;

  @UiThread
  public SelectPatientActivity_ViewBinding(SelectPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPatientActivity_ViewBinding(SelectPatientActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.next_but = Utils.findRequiredViewAsType(source, R.id.next_but, "field 'next_but'", Button.class);
  }

  @Override
  public void unbind() {
    SelectPatientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.next_but = null;

    super.unbind();
  }
}
