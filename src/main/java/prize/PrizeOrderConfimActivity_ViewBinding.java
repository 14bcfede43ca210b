/*
 * Looks up the views of PrizeOrderConfimActivity by id and assigns them to its fields, and clears
 * those fields again on unbind; the parent binding handles the views that BaseActivity declares.
 * Each field is read from the view tree passed in as source, and unbind may run only once.
 */
package prize;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class PrizeOrderConfimActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PrizeOrderConfimActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public PrizeOrderConfimActivity_ViewBinding(PrizeOrderConfimActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrizeOrderConfimActivity_ViewBinding(PrizeOrderConfimActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view is not of the
    // given class; the quoted field name appears in that error.
    target.noAddrGroup = Utils.findRequiredViewAsType(source, R.id.no_addr_group, "field 'noAddrGroup'", ConstraintLayout.class);
    target.haveAddrGroup = Utils.findRequiredViewAsType(source, R.id.receive_addr, "field 'haveAddrGroup'", ConstraintLayout.class);
    target.toSelectAddr = Utils.findRequiredViewAsType(source, R.id.to_select_addr, "field 'toSelectAddr'", ImageView.class);
    target.toSelectAddr1 = Utils.findRequiredViewAsType(source, R.id.to_select_addr1, "field 'toSelectAddr1'", ImageView.class);
    target.defaultAddrIcon = Utils.findRequiredViewAsType(source, R.id.addr_is_default, "field 'defaultAddrIcon'", RadioButton.class);
    target.addrName = Utils.findRequiredViewAsType(source, R.id.addr_name, "field 'addrName'", TextView.class);
    target.addrPhonum = Utils.findRequiredViewAsType(source, R.id.addr_phonum, "field 'addrPhonum'", TextView.class);
    target.addrDetail = Utils.findRequiredViewAsType(source, R.id.addr_deatail, "field 'addrDetail'", TextView.class);
    target.submitOrder = Utils.findRequiredViewAsType(source, R.id.submit_order, "field 'submitOrder'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'recyclerView'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    PrizeOrderConfimActivity target = this.target;
    // A second unbind finds target already null and throws, because the first call drops the
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noAddrGroup = null;
    target.haveAddrGroup = null;
    target.toSelectAddr = null;
    target.toSelectAddr1 = null;
    target.defaultAddrIcon = null;
    target.addrName = null;
    target.addrPhonum = null;
    target.addrDetail = null;
    target.submitOrder = null;
    target.recyclerView = null;
    target.back = null;

    // Parent bindings are released after this class's own fields.
    super.unbind();
  }
}
