/*
 * Looks up each view of the precision-medicine info screen by resource id under a root view, casts
 * it to the declared type and stores it in the matching field of the activity. unbind later clears
 * those fields. The two methods must be used in that order, and unbinding twice fails. Each lookup
 * is required, so a layout without one of these ids stops the binding with an error that names the
 * field.
 */
package cn.com.jalvevex.activity.jzyl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;
import cn.com.jalvevex.view.SVGridView;

import com.google.android.material.tabs.TabLayout;

public class PrecisionMedicineInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; becoming null is what marks the binding as cleared.
   */
  private PrecisionMedicineInfoActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public PrecisionMedicineInfoActivity_ViewBinding(PrecisionMedicineInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrecisionMedicineInfoActivity_ViewBinding(PrecisionMedicineInfoActivity target,
      View source) {
    // The base class binds its own views first, on the same target and root, before this class
    // fills in the screen-specific fields.
    super(target, source);

    this.target = target;

    // The string argument only labels the field in the error raised when the id is missing or the
    // view has another type.
    target.info_img = Utils.findRequiredViewAsType(source, R.id.info_img, "field 'info_img'", ImageView.class);
    target.info_name = Utils.findRequiredViewAsType(source, R.id.info_name, "field 'info_name'", TextView.class);
    target.info_keshi = Utils.findRequiredViewAsType(source, R.id.info_keshi, "field 'info_keshi'", TextView.class);
    target.info_zhiwei = Utils.findRequiredViewAsType(source, R.id.info_zhiwei, "field 'info_zhiwei'", TextView.class);
    target.info_yiyuan = Utils.findRequiredViewAsType(source, R.id.info_yiyuan, "field 'info_yiyuan'", TextView.class);
    target.numb_1 = Utils.findRequiredViewAsType(source, R.id.numb_1, "field 'numb_1'", TextView.class);
    target.numb_2 = Utils.findRequiredViewAsType(source, R.id.numb_2, "field 'numb_2'", TextView.class);
    target.numb_3 = Utils.findRequiredViewAsType(source, R.id.numb_3, "field 'numb_3'", TextView.class);
    // The field name and the id differ here, so the id tab_top_yz fills the field tbMonetary.
    target.tbMonetary = Utils.findRequiredViewAsType(source, R.id.tab_top_yz, "field 'tbMonetary'", TabLayout.class);
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
    target.new_videoplayer = Utils.findRequiredViewAsType(source, R.id.new_videoplayer, "field 'new_videoplayer'", VideoPlayerView.class);
    target.video_ll = Utils.findRequiredViewAsType(source, R.id.video_ll, "field 'video_ll'", LinearLayout.class);
    // The id is spelled gride_view, but it is assigned to the field gridView.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gride_view, "field 'gridView'", SVGridView.class);
    target.top_doc_rl = Utils.findRequiredViewAsType(source, R.id.top_doc_rl, "field 'top_doc_rl'", LinearLayout.class);
    target.but_ll = Utils.findRequiredViewAsType(source, R.id.but_ll, "field 'but_ll'", LinearLayout.class);
    target.kefu_ll = Utils.findRequiredViewAsType(source, R.id.kefu_ll, "field 'kefu_ll'", LinearLayout.class);
    target.fx_ll = Utils.findRequiredViewAsType(source, R.id.fx_ll, "field 'fx_ll'", LinearLayout.class);
    target.sc_ll = Utils.findRequiredViewAsType(source, R.id.sc_ll, "field 'sc_ll'", LinearLayout.class);
    target.img_sc = Utils.findRequiredViewAsType(source, R.id.img_sc, "field 'img_sc'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.all_evaluate = Utils.findRequiredViewAsType(source, R.id.all_evaluate, "field 'all_evaluate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local first so the field can be nulled before the views are released.
    PrecisionMedicineInfoActivity target = this.target;
    // A second unbind call finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info_img = null;
    target.info_name = null;
    target.info_keshi = null;
    target.info_zhiwei = null;
    target.info_yiyuan = null;
    target.numb_1 = null;
    target.numb_2 = null;
    target.numb_3 = null;
    target.tbMonetary = null;
    target.jianjie = null;
    target.new_videoplayer = null;
    target.video_ll = null;
    target.gridView = null;
    target.top_doc_rl = null;
    target.but_ll = null;
    target.kefu_ll = null;
    target.fx_ll = null;
    target.sc_ll = null;
    target.img_sc = null;
    target.recyclerView = null;
    target.all_evaluate = null;

    // The subclass fields are released before the base class clears its own bindings, which is the
    // reverse of the constructor's order.
    super.unbind();
  }
}
