/*
 * Binds PatientRecordActivity's list view by id and clears it on unbind, with the base binding
 * handling its own part through super.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PatientRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PatientRecordActivity target;

  public PatientRecordActivity_ViewBinding(PatientRecordActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PatientRecordActivity_ViewBinding(PatientRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookup that throws, naming the field, if R.id.recyclerView is missing or is not an
    // XRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    PatientRecordActivity target = this.target;
    // A repeated unbind throws here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
