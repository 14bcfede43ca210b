/*
 * Binds QRResultsActivity's text view and web container by id on top of the base bindings. On
 * unbind it nulls both before the base class clears its own fields.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class QRResultsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QRResultsActivity target;

  @UiThread
  public QRResultsActivity_ViewBinding(QRResultsActivity target) {
    // The window's decor view serves as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRResultsActivity_ViewBinding(QRResultsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with IllegalStateException if an id is missing or the view has another type. container
    // must be a LinearLayout, because loadUrl sizes the web view with LinearLayout params.
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QRResultsActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_tv = null;
    target.container = null;

    super.unbind();
  }
}
