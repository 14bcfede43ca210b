/*
 * Binds MeNewWalletActivity's one annotated field, the card scroll view, and releases it on
 * unbind. The activity's other view fields are left alone here because the activity fills them
 * from the card view itself.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;
import cn.com.jalvevex.view.VipCardViewScllorView;

public class MeNewWalletActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeNewWalletActivity target;

  public MeNewWalletActivity_ViewBinding(MeNewWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeNewWalletActivity_ViewBinding(MeNewWalletActivity target, View source) {
    super(target, source);

    this.target = target;

    // This throws if the layout lacks this id or the view is of another type.
    target.vipCardViewScllorView = Utils.findRequiredViewAsType(source, R.id.vipCardViewScllorView, "field 'vipCardViewScllorView'", VipCardViewScllorView.class);
  }

  @Override
  public void unbind() {
    MeNewWalletActivity target = this.target;
    // Clearing target first means a repeated unbind is reported by the exception above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipCardViewScllorView = null;

    super.unbind();
  }
}
