/*
 * ButterKnife binding for the guidance popup. It assigns the title, both images and both save
 * buttons from the content view, and unbind nulls them all.
 */
package cn.com.jalvevex.view.popu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

public class PopuSelectShareGuidance_ViewBinding implements Unbinder {
  private PopuSelectShareGuidance target;

  public PopuSelectShareGuidance_ViewBinding(PopuSelectShareGuidance target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is absent from popu_select_share_user2 or has the
    // wrong view type.
    target.shareTxt = Utils.findRequiredViewAsType(source, R.id.top_tv, "field 'shareTxt'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imageView'", ImageView.class);
    target.save_text = Utils.findRequiredViewAsType(source, R.id.save_text, "field 'save_text'", TextView.class);
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.img_view1, "field 'imageView1'", ImageView.class);
    target.save_text1 = Utils.findRequiredViewAsType(source, R.id.save_text1, "field 'save_text1'", TextView.class);
  }

  @Override
  public void unbind() {
    PopuSelectShareGuidance target = this.target;
    // unbind is single-use; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so setTitle and the getters must not be used from then
    // on.
    target.shareTxt = null;
    target.imageView = null;
    target.save_text = null;
    target.imageView1 = null;
    target.save_text1 = null;
  }
}
