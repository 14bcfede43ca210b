/*
 * Connects MeCertificationActivity's six annotated view fields to views found by id under a source
 * view, and sets them back to null on unbind. The base binding's constructor runs before these
 * lookups, and its unbind runs after these fields are cleared.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class MeCertificationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeCertificationActivity target;

  public MeCertificationActivity_ViewBinding(MeCertificationActivity target) {
    // With no explicit source, the activity window's decor view is searched, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MeCertificationActivity_ViewBinding(MeCertificationActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class. The quoted text
    // names the field in that error.
    target.ll_ys = Utils.findRequiredViewAsType(source, R.id.ll_ys, "field 'll_ys'", LinearLayout.class);
    target.ll_jg = Utils.findRequiredViewAsType(source, R.id.ll_jg, "field 'll_jg'", LinearLayout.class);
    target.ll_ys_3 = Utils.findRequiredViewAsType(source, R.id.ll_ys_3, "field 'll_ys_3'", LinearLayout.class);
    target.image_1 = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'image_1'", TextView.class);
    target.image_2 = Utils.findRequiredViewAsType(source, R.id.image_2, "field 'image_2'", TextView.class);
    target.image_3 = Utils.findRequiredViewAsType(source, R.id.image_3, "field 'image_3'", TextView.class);
  }

  @Override
  public void unbind() {
    MeCertificationActivity target = this.target;
    // Because target is nulled by the first unbind, a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_ys = null;
    target.ll_jg = null;
    target.ll_ys_3 = null;
    target.image_1 = null;
    target.image_2 = null;
    target.image_3 = null;

    super.unbind();
  }
}
