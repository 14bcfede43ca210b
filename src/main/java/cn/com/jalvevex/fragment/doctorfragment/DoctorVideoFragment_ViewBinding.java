/*
 * Binds the video fragment's list and empty-state text fields to their layout views and clears
 * both on unbind. The required lookup fails at once if either id is missing or holds the wrong
 * view type.
 */
package cn.com.jalvevex.fragment.doctorfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DoctorVideoFragment_ViewBinding implements Unbinder {
  private DoctorVideoFragment target;

  public DoctorVideoFragment_ViewBinding(DoctorVideoFragment target, View source) {
    this.target = target;

    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
    target.textview_this_data = Utils.findRequiredViewAsType(source, R.id.textview_this_data, "field 'textview_this_data'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorVideoFragment target = this.target;
    // Repeated unbinding throws rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
    target.textview_this_data = null;
  }
}
