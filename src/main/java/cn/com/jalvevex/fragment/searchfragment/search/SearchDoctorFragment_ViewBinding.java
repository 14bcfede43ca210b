/*
 * Binds the fragment's xrecyclerView field to the R.id.recyclerView view under the given root, and
 * clears it again on unbind.
 */
package cn.com.jalvevex.fragment.searchfragment.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchDoctorFragment_ViewBinding implements Unbinder {
  private SearchDoctorFragment target;

  public SearchDoctorFragment_ViewBinding(SearchDoctorFragment target, View source) {
    this.target = target;

    // A missing view or a wrong type makes this lookup fail immediately instead of leaving the
    // field null.
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchDoctorFragment target = this.target;
    // Because target is nulled below, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
  }
}
