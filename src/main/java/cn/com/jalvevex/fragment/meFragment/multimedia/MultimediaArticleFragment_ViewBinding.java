/*
 * Assigns MultimediaArticleFragment's xrecyclerView from the inflated view with id recyclerView,
 * and fails if that view is absent or of another type. unbind nulls the field and refuses a second
 * call with IllegalStateException.
 */
package cn.com.jalvevex.fragment.meFragment.multimedia;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MultimediaArticleFragment_ViewBinding implements Unbinder {
  private MultimediaArticleFragment target;

  public MultimediaArticleFragment_ViewBinding(MultimediaArticleFragment target, View source) {
    this.target = target;

    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MultimediaArticleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerView = null;
  }
}
