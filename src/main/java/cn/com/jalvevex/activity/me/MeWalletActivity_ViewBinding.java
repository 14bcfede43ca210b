/*
 * Binds MeWalletActivity's six view fields to their layout ids and clears them again. The
 * one-argument constructor searches from the window's decor view, and the two-argument form looks
 * each id up under source. findRequiredViewAsType throws if a view is missing or is of another
 * type. unbind may run only once: it nulls the fields, then calls the base unbind, and a second
 * call throws IllegalStateException.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class MeWalletActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeWalletActivity target;

  @UiThread
  public MeWalletActivity_ViewBinding(MeWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeWalletActivity_ViewBinding(MeWalletActivity target, View source) {
    // The base binding runs first, so inherited fields are bound before this class's own.
    super(target, source);

    this.target = target;

    target.tv_edb = Utils.findRequiredViewAsType(source, R.id.tv_edb, "field 'tv_edb'", TextView.class);
    target.tv_recharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
    target.tv_jf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tv_jf'", TextView.class);
    target.tv_dh = Utils.findRequiredViewAsType(source, R.id.tv_dh, "field 'tv_dh'", TextView.class);
    target.all_rl = Utils.findRequiredViewAsType(source, R.id.all_rl, "field 'all_rl'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MeWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_edb = null;
    target.tv_recharge = null;
    target.tv_jf = null;
    target.tv_dh = null;
    target.all_rl = null;
    target.recyclerView = null;

    super.unbind();
  }
}
