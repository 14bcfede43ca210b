/*
 * Connects DoctorAudioFragment's list and empty-data text fields to views in the inflated layout,
 * and clears them again. The constructor looks up each view by id, requires it to exist and checks
 * its type. unbind nulls both fields and drops the fragment, and a second call throws
 * IllegalStateException.
 */
package cn.com.jalvevex.fragment.doctorfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DoctorAudioFragment_ViewBinding implements Unbinder {
  private DoctorAudioFragment target;

  public DoctorAudioFragment_ViewBinding(DoctorAudioFragment target, View source) {
    this.target = target;

    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
    target.textview_this_data = Utils.findRequiredViewAsType(source, R.id.textview_this_data, "field 'textview_this_data'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorAudioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
    target.textview_this_data = null;
  }
}
