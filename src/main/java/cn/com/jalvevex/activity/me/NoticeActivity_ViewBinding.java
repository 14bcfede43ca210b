/*
 * Connects NoticeActivity's four bound fields to views looked up by id under a root view, and sets
 * them back to null on unbind. The base binding handles its own part through super in both
 * directions.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;
import cn.com.jalvevex.view.ETitleBar;

public class NoticeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NoticeActivity target;

  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // Uses the window's decor view as root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view has
    // another type.
    target.ll_sys_notice = Utils.findRequiredViewAsType(source, R.id.ll_sys_notice, "field 'll_sys_notice'", LinearLayout.class);
    target.ll_shop_notice = Utils.findRequiredViewAsType(source, R.id.ll_shop_notice, "field 'll_shop_notice'", LinearLayout.class);
    target.ll_multi_notice = Utils.findRequiredViewAsType(source, R.id.ll_multi_notice, "field 'll_multi_notice'", LinearLayout.class);
    target.e_title = Utils.findRequiredViewAsType(source, R.id.e_title, "field 'e_title'", ETitleBar.class);
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    // target is nulled on the first unbind, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_sys_notice = null;
    target.ll_shop_notice = null;
    target.ll_multi_notice = null;
    target.e_title = null;

    // The base class is unbound only after this class's own fields are cleared.
    super.unbind();
  }
}
