/*
 * Binds the four text views of PubContentPop by id, and clears them on unbind.
 */
package cn.com.jalvevex.view.popu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

public class PubContentPop_ViewBinding implements Unbinder {
  private PubContentPop target;

  /**
   * Each id must exist in the view tree passed as source, with a TextView behind it, or
   * construction throws. PubContentPop's click handlers use these same fields.
   */
  public PubContentPop_ViewBinding(PubContentPop target, View source) {
    this.target = target;

    target.imageText = Utils.findRequiredViewAsType(source, R.id.imageText, "field 'imageText'", TextView.class);
    target.video_text = Utils.findRequiredViewAsType(source, R.id.video_text, "field 'video_text'", TextView.class);
    target.audio_text = Utils.findRequiredViewAsType(source, R.id.audio_text, "field 'audio_text'", TextView.class);
    target.zhuanlan_text = Utils.findRequiredViewAsType(source, R.id.zhuanlan_text, "field 'zhuanlan_text'", TextView.class);
  }

  @Override
  public void unbind() {
    PubContentPop target = this.target;
    // Only one unbind is allowed, because the nulled target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageText = null;
    target.video_text = null;
    target.audio_text = null;
    target.zhuanlan_text = null;
  }
}
