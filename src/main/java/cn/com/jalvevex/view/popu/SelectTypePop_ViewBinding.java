/*
 * Binds the two ListView fields of SelectTypePop by id and clears them on unbind. After unbind, a
 * second call throws.
 */
package cn.com.jalvevex.view.popu;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

public class SelectTypePop_ViewBinding implements Unbinder {
  private SelectTypePop target;

  /**
   * Both lookups throw if the id is absent or its view is not a ListView. SelectTypePop's adapters
   * and click handlers all go through these two fields.
   */
  public SelectTypePop_ViewBinding(SelectTypePop target, View source) {
    this.target = target;

    target.type_list = Utils.findRequiredViewAsType(source, R.id.type_list, "field 'type_list'", ListView.class);
    target.sickness_list = Utils.findRequiredViewAsType(source, R.id.sickness_list, "field 'sickness_list'", ListView.class);
  }

  @Override
  public void unbind() {
    SelectTypePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type_list = null;
    target.sickness_list = null;
  }
}
