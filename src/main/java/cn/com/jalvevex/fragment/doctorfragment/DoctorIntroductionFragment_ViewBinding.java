/*
 * Binds the introduction fragment's view fields to views found in its inflated layout and clears
 * them again on unbind. The constructor resolves each field by resource id and type, and unbind
 * nulls the same set so the fragment keeps no references to detached views.
 */
package cn.com.jalvevex.fragment.doctorfragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

/**
 * Holds the fragment only between construction and unbind, and uses that reference as the marker
 * for whether bindings are live.
 */
public class DoctorIntroductionFragment_ViewBinding implements Unbinder {
  private DoctorIntroductionFragment target;

  public DoctorIntroductionFragment_ViewBinding(DoctorIntroductionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, so a
    // layout change that drops or retypes one of these views breaks binding at once.
    target.top_name = Utils.findRequiredViewAsType(source, R.id.top_name, "field 'top_name'", TextView.class);
    target.label_one = Utils.findRequiredViewAsType(source, R.id.label_one, "field 'label_one'", TextView.class);
    target.label_two = Utils.findRequiredViewAsType(source, R.id.label_two, "field 'label_two'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tv_numb = Utils.findRequiredViewAsType(source, R.id.tv_numb, "field 'tv_numb'", TextView.class);
    target.year_tv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'year_tv'", TextView.class);
    target.online_wenzhen = Utils.findRequiredViewAsType(source, R.id.online_wenzhen, "field 'online_wenzhen'", LinearLayout.class);
    target.category_tv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'category_tv'", TextView.class);
    target.family_tv = Utils.findRequiredViewAsType(source, R.id.family_tv, "field 'family_tv'", TextView.class);
    target.yuyue_wenzhen = Utils.findRequiredViewAsType(source, R.id.yuyue_wenzhen, "field 'yuyue_wenzhen'", LinearLayout.class);
    // The resource id "line" is bound to the field lineGridView; the two names differ, so both
    // must be renamed together.
    target.lineGridView = Utils.findRequiredViewAsType(source, R.id.line, "field 'lineGridView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DoctorIntroductionFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind sees the cleared state.
    this.target = null;

    target.top_name = null;
    target.label_one = null;
    target.label_two = null;
    target.tv_content = null;
    target.time = null;
    target.tv_numb = null;
    target.year_tv = null;
    target.online_wenzhen = null;
    target.category_tv = null;
    target.family_tv = null;
    target.yuyue_wenzhen = null;
    target.lineGridView = null;
  }
}
