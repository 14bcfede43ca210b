/*
 * Fills PrivacySetActivity's five row fields with views looked up by id, and nulls them again on
 * unbind. The parent binding class handles the inherited fields in both directions.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class PrivacySetActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PrivacySetActivity target;

  /**
   * Uses the window's decor view as the search root, so the lookups cover the activity's whole
   * layout.
   */
  public PrivacySetActivity_ViewBinding(PrivacySetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacySetActivity_ViewBinding(PrivacySetActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required, so a missing view or one of another type fails at bind time instead
    // of leaving a null field for initEvent.
    target.rl_privacy_1 = Utils.findRequiredViewAsType(source, R.id.rl_privacy_1, "field 'rl_privacy_1'", RelativeLayout.class);
    target.rl_privacy_2 = Utils.findRequiredViewAsType(source, R.id.rl_privacy_2, "field 'rl_privacy_2'", RelativeLayout.class);
    target.rl_privacy_3 = Utils.findRequiredViewAsType(source, R.id.rl_privacy_3, "field 'rl_privacy_3'", RelativeLayout.class);
    target.rl_privacy_4 = Utils.findRequiredViewAsType(source, R.id.rl_privacy_4, "field 'rl_privacy_4'", RelativeLayout.class);
    target.rl_privacy_5 = Utils.findRequiredViewAsType(source, R.id.rl_privacy_5, "field 'rl_privacy_5'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PrivacySetActivity target = this.target;
    // A null target marks bindings already cleared, so a second unbind call throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_privacy_1 = null;
    target.rl_privacy_2 = null;
    target.rl_privacy_3 = null;
    target.rl_privacy_4 = null;
    target.rl_privacy_5 = null;

    super.unbind();
  }
}
