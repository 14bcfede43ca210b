/*
 * Connects DoctorPavilionActivity's three view fields to views in its layout and releases them
 * again. The constructor looks up the image, the recycler and the all-doctors text by id under the
 * given root. unbind nulls all three fields and clears its target, so a second call throws
 * IllegalStateException, and then passes on to the base binding's unbind.
 */
package cn.com.jalvevex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DoctorPavilionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DoctorPavilionActivity target;

  public DoctorPavilionActivity_ViewBinding(DoctorPavilionActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorPavilionActivity_ViewBinding(DoctorPavilionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.item_image = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'item_image'", ImageView.class);
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
    target.select_all_doc = Utils.findRequiredViewAsType(source, R.id.select_all_doc, "field 'select_all_doc'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorPavilionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_image = null;
    target.xrecyclerView = null;
    target.select_all_doc = null;

    super.unbind();
  }
}
