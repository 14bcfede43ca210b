/*
 * Fills the container, input field and close_key label of SearchMainActivity from its layout, and
 * nulls them on unbind. The superclass binds first and is cleared last. unbind throws
 * IllegalStateException on a second call, because the stored target is cleared before the fields.
 */
package cn.com.jalvevex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class SearchMainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchMainActivity target;

  public SearchMainActivity_ViewBinding(SearchMainActivity target) {
    // Uses the window's root view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SearchMainActivity_ViewBinding(SearchMainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.search_main = Utils.findRequiredViewAsType(source, R.id.search_main, "field 'search_main'", LinearLayout.class);
    target.search_main_et = Utils.findRequiredViewAsType(source, R.id.search_main_et, "field 'search_main_et'", EditText.class);
    target.close_key = Utils.findRequiredViewAsType(source, R.id.close_key, "field 'close_key'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_main = null;
    target.search_main_et = null;
    target.close_key = null;

    super.unbind();
  }
}
