/*
 * Binds the views of the publishing screen into the fields of a PubImageTextActivity, on top of
 * the base class binding, and clears them again on unbind. Each field is looked up by resource id
 * in a root view and checked against its expected widget type, so a layout that lacks an id or
 * uses another widget fails at bind time. The binding holds the activity until unbind, which may
 * run only once and nulls the fields before handing off to the base unbind.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;
import cn.com.jalvevex.view.RichEditor;

public class PubImageTextActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set from construction until unbind; null afterwards marks the binding as cleared.
   */
  private PubImageTextActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public PubImageTextActivity_ViewBinding(PubImageTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The base constructor runs first, so its bindings exist before these fields are filled from the
   * same root.
   */
  public PubImageTextActivity_ViewBinding(PubImageTextActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the stated class,
    // and the quoted field name goes into that error message.
    target.edit_title = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edit_title'", EditText.class);
    target.add_img = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'add_img'", LinearLayout.class);
    target.img_cover1 = Utils.findRequiredViewAsType(source, R.id.img_cover1, "field 'img_cover1'", ImageView.class);
    target.img_cover2 = Utils.findRequiredViewAsType(source, R.id.img_cover2, "field 'img_cover2'", ImageView.class);
    target.img_cover3 = Utils.findRequiredViewAsType(source, R.id.img_cover3, "field 'img_cover3'", ImageView.class);
    target.image_img = Utils.findRequiredViewAsType(source, R.id.image_img, "field 'image_img'", ImageView.class);
    target.image_b = Utils.findRequiredViewAsType(source, R.id.image_b, "field 'image_b'", ImageView.class);
    target.image_i = Utils.findRequiredViewAsType(source, R.id.image_i, "field 'image_i'", ImageView.class);
    target.image_under_line = Utils.findRequiredViewAsType(source, R.id.image_under_line, "field 'image_under_line'", ImageView.class);
    // The view under edit_content must be a RichEditor, not a plain EditText, or this lookup
    // fails.
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", RichEditor.class);
    target.select_column = Utils.findRequiredViewAsType(source, R.id.select_column, "field 'select_column'", LinearLayout.class);
    target.ll_balance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'll_balance'", LinearLayout.class);
    target.edit_balance = Utils.findRequiredViewAsType(source, R.id.edit_balance, "field 'edit_balance'", EditText.class);
    target.free_text = Utils.findRequiredViewAsType(source, R.id.free_text, "field 'free_text'", TextView.class);
    target.vipfree_text = Utils.findRequiredViewAsType(source, R.id.vipfree_text, "field 'vipfree_text'", TextView.class);
    target.balance_text = Utils.findRequiredViewAsType(source, R.id.balance_text, "field 'balance_text'", TextView.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
    target.save_draftBox = Utils.findRequiredViewAsType(source, R.id.save_draftBox, "field 'save_draftBox'", Button.class);
    target.type_text = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'type_text'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields can still be nulled after this.target is reset.
    PubImageTextActivity target = this.target;
    // A second unbind ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to the views once they are unbound.
    target.edit_title = null;
    target.add_img = null;
    target.img_cover1 = null;
    target.img_cover2 = null;
    target.img_cover3 = null;
    target.image_img = null;
    target.image_b = null;
    target.image_i = null;
    target.image_under_line = null;
    target.edit_content = null;
    target.select_column = null;
    target.ll_balance = null;
    target.edit_balance = null;
    target.free_text = null;
    target.vipfree_text = null;
    target.balance_text = null;
    target.btn_commit = null;
    target.save_draftBox = null;
    target.type_text = null;
    target.recyclerView = null;

    // Runs last, after this class's fields are cleared, so the base class clears its own bindings.
    super.unbind();
  }
}
