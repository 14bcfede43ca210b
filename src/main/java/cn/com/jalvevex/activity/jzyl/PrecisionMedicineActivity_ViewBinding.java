/*
 * Binds the three annotated views of PrecisionMedicineActivity by id when it is constructed and
 * sets them back to null on unbind. Views of the base class are handled through
 * BaseActivity_ViewBinding.
 */
package cn.com.jalvevex.activity.jzyl;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PrecisionMedicineActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PrecisionMedicineActivity target;

  public PrecisionMedicineActivity_ViewBinding(PrecisionMedicineActivity target) {
    // Without an explicit root, the activity window's decor view is used for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public PrecisionMedicineActivity_ViewBinding(PrecisionMedicineActivity target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type. The string names the field in that error.
    target.type_rv = Utils.findRequiredViewAsType(source, R.id.type_rv, "field 'type_rv'", RecyclerView.class);
    target.but_ll = Utils.findRequiredViewAsType(source, R.id.but_ll, "field 'but_ll'", LinearLayout.class);
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.tame_rv, "field 'xrecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    PrecisionMedicineActivity target = this.target;
    // Unbinding works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type_rv = null;
    target.but_ll = null;
    target.xrecyclerView = null;

    super.unbind();
  }
}
