/*
 * Assigns the nine view fields of OrderApplyActivity from views found by id under a root view, and
 * clears them again on unbind. ButterKnife's findRequiredViewAsType fails with an exception when
 * an id is missing or has the wrong type.
 */
package cn.com.jalvevex.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class OrderApplyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderApplyActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public OrderApplyActivity_ViewBinding(OrderApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The superclass binds the base fields first; then each field here is looked up under source.
   */
  public OrderApplyActivity_ViewBinding(OrderApplyActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_isme, "field 'etContent'", EditText.class);
    target.tvLeftNum = Utils.findRequiredViewAsType(source, R.id.tv_left_num, "field 'tvLeftNum'", TextView.class);
    target.save_btn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'save_btn'", Button.class);
    target.rl_pop = Utils.findRequiredViewAsType(source, R.id.rl_pop, "field 'rl_pop'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.money_Tv = Utils.findRequiredViewAsType(source, R.id.money_Tv, "field 'money_Tv'", TextView.class);
    target.tk_yin = Utils.findRequiredViewAsType(source, R.id.tk_yin, "field 'tk_yin'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderApplyActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.etContent = null;
    target.tvLeftNum = null;
    target.save_btn = null;
    target.rl_pop = null;
    target.img = null;
    target.name = null;
    target.money_Tv = null;
    target.tk_yin = null;

    // Fields of this class are cleared before the base class clears its own.
    super.unbind();
  }
}
