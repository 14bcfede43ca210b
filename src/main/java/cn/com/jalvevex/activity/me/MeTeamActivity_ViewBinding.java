/*
 * Binds MeTeamActivity's two count TextViews and its recycler view, from the window's decor view
 * or from a given root view. unbind sets all three fields to null and then calls the base unbind
 * for the views bound there.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MeTeamActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MeTeamActivity target;

  public MeTeamActivity_ViewBinding(MeTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MeTeamActivity_ViewBinding(MeTeamActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup casts the view with the given id to the field's type.
    target.team_numb_tv = Utils.findRequiredViewAsType(source, R.id.team_numb_tv, "field 'team_numb_tv'", TextView.class);
    target.team_vip_numb_tv = Utils.findRequiredViewAsType(source, R.id.team_vip_numb_tv, "field 'team_vip_numb_tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MeTeamActivity target = this.target;
    // A repeated unbind throws, because target is set to null on the first call and all later
    // calls see that null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.team_numb_tv = null;
    target.team_vip_numb_tv = null;
    target.recyclerView = null;

    super.unbind();
  }
}
