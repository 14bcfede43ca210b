/*
 * Binds the image, the name and the two choice containers of OrderServiceActivity by id, and
 * releases them on unbind. All four ids are required, so a layout lacking any one of them makes
 * construction fail.
 */
package cn.com.jalvevex.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class OrderServiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderServiceActivity target;

  /**
   * Searches under the window's decor view, so the content view must already be set.
   */
  public OrderServiceActivity_ViewBinding(OrderServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderServiceActivity_ViewBinding(OrderServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.one_ll = Utils.findRequiredViewAsType(source, R.id.one_ll, "field 'one_ll'", LinearLayout.class);
    target.two_ll = Utils.findRequiredViewAsType(source, R.id.two_ll, "field 'two_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderServiceActivity target = this.target;
    // A repeat unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
    target.one_ll = null;
    target.two_ll = null;

    super.unbind();
  }
}
