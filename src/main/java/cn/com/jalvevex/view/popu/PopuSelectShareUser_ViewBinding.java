/*
 * Fills the view fields of a PopuSelectShareUser from a view tree, and clears them again. The
 * constructor looks up each view by id and assigns it. unbind sets every field it assigned back to
 * null and drops the target, so a binding can be unbound only once.
 */
package cn.com.jalvevex.view.popu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

public class PopuSelectShareUser_ViewBinding implements Unbinder {
  private PopuSelectShareUser target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the given class, and
   * the quoted field name goes into that error message. The lookups run in order, so a failure
   * leaves the earlier fields already assigned.
   */
  public PopuSelectShareUser_ViewBinding(PopuSelectShareUser target, View source) {
    this.target = target;

    target.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'wx'", TextView.class);
    target.wxh5 = Utils.findRequiredViewAsType(source, R.id.wxh5, "field 'wxh5'", TextView.class);
    target.wxpyq = Utils.findRequiredViewAsType(source, R.id.wxpyq, "field 'wxpyq'", TextView.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", TextView.class);
    // Some fields take an id unlike their name: netShare comes from top_ll, shareTxt from top_tv,
    // and the two image fields from img_view and img_view2. Renaming one of those layout ids means
    // changing these lines too.
    target.netShare = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'netShare'", LinearLayout.class);
    target.below_ll = Utils.findRequiredViewAsType(source, R.id.below_ll, "field 'below_ll'", LinearLayout.class);
    target.shareTxt = Utils.findRequiredViewAsType(source, R.id.top_tv, "field 'shareTxt'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imageView'", ImageView.class);
    target.save_text = Utils.findRequiredViewAsType(source, R.id.save_text, "field 'save_text'", TextView.class);
    target.ll_xcx_img = Utils.findRequiredViewAsType(source, R.id.ll_xcx_img, "field 'll_xcx_img'", LinearLayout.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.img_view2, "field 'imageView2'", ImageView.class);
    target.save_text2 = Utils.findRequiredViewAsType(source, R.id.save_text2, "field 'save_text2'", TextView.class);
  }

  @Override
  public void unbind() {
    PopuSelectShareUser target = this.target;
    // A second unbind call finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the guard above hold for any later call.
    this.target = null;

    target.wx = null;
    target.wxh5 = null;
    target.wxpyq = null;
    target.qq = null;
    target.netShare = null;
    target.below_ll = null;
    target.shareTxt = null;
    target.imageView = null;
    target.save_text = null;
    target.ll_xcx_img = null;
    target.imageView2 = null;
    target.save_text2 = null;
  }
}
