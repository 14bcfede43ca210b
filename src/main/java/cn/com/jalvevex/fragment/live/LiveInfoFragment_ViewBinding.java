/*
 * Connects LiveInfoFragment's view fields to the inflated layout and later releases them. The
 * constructor looks up each view in source by its layout id and assigns it to the matching field,
 * and unbind sets every one of those fields back to null. Two fields take ids that differ from
 * their names: add_label comes from huodong_addr_lable and foldTextView from folder_text.
 */
package cn.com.jalvevex.fragment.live;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.view.FoldTextView;

public class LiveInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are bound; it is null after unbind, which is how a repeated unbind
   * is detected.
   */
  private LiveInfoFragment target;

  /**
   * source is the root view that is searched; the target's fields are filled in place.
   */
  public LiveInfoFragment_ViewBinding(LiveInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with that id is missing from source or has another
    // type, so the layout must contain all seventeen views.
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.folder_text_rl = Utils.findRequiredViewAsType(source, R.id.folder_text_rl, "field 'folder_text_rl'", RelativeLayout.class);
    target.foldTextView = Utils.findRequiredViewAsType(source, R.id.folder_text, "field 'foldTextView'", FoldTextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.baoming_time_lable = Utils.findRequiredViewAsType(source, R.id.baoming_time_lable, "field 'baoming_time_lable'", TextView.class);
    target.baoming_time_tv = Utils.findRequiredViewAsType(source, R.id.baoming_time_tv, "field 'baoming_time_tv'", TextView.class);
    target.huodong_time_tv = Utils.findRequiredViewAsType(source, R.id.huodong_time_tv, "field 'huodong_time_tv'", TextView.class);
    target.huodong_address_tv = Utils.findRequiredViewAsType(source, R.id.huodong_address_tv, "field 'huodong_address_tv'", TextView.class);
    target.huodong_minge_lable = Utils.findRequiredViewAsType(source, R.id.huodong_minge_lable, "field 'huodong_minge_lable'", TextView.class);
    target.huodong_minge_tv = Utils.findRequiredViewAsType(source, R.id.huodong_minge_tv, "field 'huodong_minge_tv'", TextView.class);
    target.zhujianglaoshi_lable = Utils.findRequiredViewAsType(source, R.id.zhujianglaoshi_lable, "field 'zhujianglaoshi_lable'", TextView.class);
    target.zhujianglaoshi_tv = Utils.findRequiredViewAsType(source, R.id.zhujianglaoshi_tv, "field 'zhujianglaoshi_tv'", TextView.class);
    target.phone_tv_lable = Utils.findRequiredViewAsType(source, R.id.phone_tv_lable, "field 'phone_tv_lable'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.add_label = Utils.findRequiredViewAsType(source, R.id.huodong_addr_lable, "field 'add_label'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveInfoFragment target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binder keeps no reference to the fragment; any code that
    // reads these fields after unbind sees null.
    this.target = null;

    target.head_img = null;
    target.name_tv = null;
    target.address_tv = null;
    target.folder_text_rl = null;
    target.foldTextView = null;
    target.webview = null;
    target.baoming_time_lable = null;
    target.baoming_time_tv = null;
    target.huodong_time_tv = null;
    target.huodong_address_tv = null;
    target.huodong_minge_lable = null;
    target.huodong_minge_tv = null;
    target.zhujianglaoshi_lable = null;
    target.zhujianglaoshi_tv = null;
    target.phone_tv_lable = null;
    target.phone_tv = null;
    target.add_label = null;
  }
}
