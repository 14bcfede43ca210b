/*
 * Fills the five ImageView fields of MyAllOrderActivity from its layout and nulls them on unbind.
 * The one-argument constructor searches the window's decor view. Superclass bindings are made
 * before these fields and cleared after them. A second unbind throws IllegalStateException,
 * because the target is dropped before the fields are cleared.
 */
package cn.com.jalvevex.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class MyAllOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyAllOrderActivity target;

  public MyAllOrderActivity_ViewBinding(MyAllOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAllOrderActivity_ViewBinding(MyAllOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // The lookup fails if an id is missing from the layout or is not an ImageView, rather than
    // leaving the field null.
    target.yuancai = Utils.findRequiredViewAsType(source, R.id.yuancai, "field 'yuancai'", ImageView.class);
    target.media = Utils.findRequiredViewAsType(source, R.id.media, "field 'media'", ImageView.class);
    target.xinlin = Utils.findRequiredViewAsType(source, R.id.xinlin, "field 'xinlin'", ImageView.class);
    target.local_yiyang = Utils.findRequiredViewAsType(source, R.id.local_yiyang, "field 'local_yiyang'", ImageView.class);
    target.exchange = Utils.findRequiredViewAsType(source, R.id.exchange, "field 'exchange'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyAllOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yuancai = null;
    target.media = null;
    target.xinlin = null;
    target.local_yiyang = null;
    target.exchange = null;

    super.unbind();
  }
}
