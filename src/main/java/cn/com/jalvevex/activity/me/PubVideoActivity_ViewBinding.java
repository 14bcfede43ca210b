/*
 * Connects PubVideoActivity's view fields to the widgets in its layout, and later clears them. The
 * constructor first lets BaseActivity_ViewBinding bind the base views. It then finds each id under
 * the source view and casts it to the field's type. unbind reverses this: it nulls these fields
 * first and then hands off to the base class.
 */
package cn.com.jalvevex.activity.me;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class PubVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set only between construction and unbind, and null afterwards; a second unbind relies on that
   * null to detect itself.
   */
  private PubVideoActivity target;

  @UiThread
  public PubVideoActivity_ViewBinding(PubVideoActivity target) {
    // With no explicit root, the window's decor view becomes the search root, so an id anywhere in
    // the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PubVideoActivity_ViewBinding(PubVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field string, if the id is absent
    // under source or the view is not of the requested class. The layout must therefore hold all
    // seventeen ids with matching widget types.
    target.edit_title = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edit_title'", EditText.class);
    target.add_img = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'add_img'", LinearLayout.class);
    target.img_cover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'img_cover'", ImageView.class);
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    target.select_column = Utils.findRequiredViewAsType(source, R.id.select_column, "field 'select_column'", LinearLayout.class);
    target.ll_balance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'll_balance'", LinearLayout.class);
    target.edit_balance = Utils.findRequiredViewAsType(source, R.id.edit_balance, "field 'edit_balance'", EditText.class);
    target.free_text = Utils.findRequiredViewAsType(source, R.id.free_text, "field 'free_text'", TextView.class);
    target.vipFree_text = Utils.findRequiredViewAsType(source, R.id.vipfree_text, "field 'vipFree_text'", TextView.class);
    target.balance_text = Utils.findRequiredViewAsType(source, R.id.balance_text, "field 'balance_text'", TextView.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
    target.save_draftBox = Utils.findRequiredViewAsType(source, R.id.save_draftBox, "field 'save_draftBox'", Button.class);
    // This field is typed as TextView rather than Button, so any TextView in the layout passes,
    // and a Button does too as a subclass.
    target.btn_uploadVideo = Utils.findRequiredViewAsType(source, R.id.btn_uploadVideo, "field 'btn_uploadVideo'", TextView.class);
    target.type_text = Utils.findRequiredViewAsType(source, R.id.type_text,"field 'type_text'",TextView.class);
    target.ll_upload_video = Utils.findRequiredViewAsType(source, R.id.ll_upload_video, "field 'll_upload_video'", LinearLayout.class);
    // The layout must supply a SurfaceView, or a subclass of it, under this id, or binding fails
    // here.
    target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", SurfaceView.class);
    target.mp_controller = Utils.findRequiredViewAsType(source, R.id.mp_controller, "field 'mp_controller'", ImageView.class);
  }

  @Override
  public void unbind() {
    PubVideoActivity target = this.target;
    // A repeated unbind finds target already null and fails at once instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the released views be collected even while the activity
    // object is still reachable.
    target.edit_title = null;
    target.add_img = null;
    target.img_cover = null;
    target.edit_content = null;
    target.select_column = null;
    target.ll_balance = null;
    target.edit_balance = null;
    target.free_text = null;
    target.vipFree_text = null;
    target.balance_text = null;
    target.btn_commit = null;
    target.save_draftBox = null;
    target.btn_uploadVideo=null;
    target.type_text=null;
    target.ll_upload_video = null;
    target.video_player = null;
    target.mp_controller = null;

    // Base fields are cleared last, the reverse of the constructor, which binds them first.
    super.unbind();
  }
}
