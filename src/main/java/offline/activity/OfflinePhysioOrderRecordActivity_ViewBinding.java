/*
 * Binds OfflinePhysioOrderRecordActivity's fragment_container field to the view with that id under
 * the given root, or under the window's decor view when the single-argument constructor is used,
 * and clears it in unbind. The lookup throws if the id is absent or its view is not a FrameLayout,
 * and a second unbind also throws.
 */
package offline.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class OfflinePhysioOrderRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OfflinePhysioOrderRecordActivity target;

  public OfflinePhysioOrderRecordActivity_ViewBinding(OfflinePhysioOrderRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfflinePhysioOrderRecordActivity_ViewBinding(OfflinePhysioOrderRecordActivity target,
      View source) {
    super(target, source);
    this.target = target;

    target.fragment_container = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragment_container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OfflinePhysioOrderRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_container = null;

    super.unbind();
  }
}
