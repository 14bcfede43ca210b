/*
 * ButterKnife binding for the join-organisation share popup. It assigns the title, image and save
 * button, then clears them on unbind.
 */
package cn.com.jalvevex.view.popu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

public class PopuSelectShareJoinOrg_ViewBinding implements Unbinder {
  private PopuSelectShareJoinOrg target;

  public PopuSelectShareJoinOrg_ViewBinding(PopuSelectShareJoinOrg target, View source) {
    this.target = target;

    // Fails fast at bind time if any of the three ids is missing or has the wrong view type.
    target.shareTxt = Utils.findRequiredViewAsType(source, R.id.top_tv, "field 'shareTxt'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imageView'", ImageView.class);
    target.save_text = Utils.findRequiredViewAsType(source, R.id.save_text, "field 'save_text'", TextView.class);
  }

  @Override
  public void unbind() {
    PopuSelectShareJoinOrg target = this.target;
    // Throws if bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareTxt = null;
    target.imageView = null;
    target.save_text = null;
  }
}
