/*
 * Binds the search box, back icon and tip list of InputTipsActivity from the layout into its
 * fields, and clears them again on unbind. The one-argument constructor looks the views up under
 * the activity's decor view, and each lookup throws if the id is missing or the view has another
 * type. unbind may run only once; it nulls these fields before the base class releases its own
 * bindings.
 */
package cn.com.jalvevex.activity.doctorln;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class InputTipsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InputTipsActivity target;

  @UiThread
  public InputTipsActivity_ViewBinding(InputTipsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputTipsActivity_ViewBinding(InputTipsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.keyWord, "field 'mSearchView'", SearchView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
    target.mInputListView = Utils.findRequiredViewAsType(source, R.id.inputtip_list, "field 'mInputListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InputTipsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mBack = null;
    target.mInputListView = null;

    super.unbind();
  }
}
