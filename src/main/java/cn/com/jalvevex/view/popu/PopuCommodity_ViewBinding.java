/*
 * Binds PopuCommodity's annotated fields: the constructor looks up each required view in source by
 * id and casts it to the field's type, and unbind sets all of them back to null.
 * Utils.findRequiredViewAsType throws when a view is missing or has another type, naming the field
 * in its message. unbind can run only once, since it clears target and throws on a second call.
 */
package cn.com.jalvevex.view.popu;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PopuCommodity_ViewBinding implements Unbinder {
  private PopuCommodity target;

  public PopuCommodity_ViewBinding(PopuCommodity target, View source) {
    this.target = target;

    target.img_jj = Utils.findRequiredViewAsType(source, R.id.img_jj, "field 'img_jj'", ImageView.class);
    target.img_add = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'img_add'", ImageView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    // The layout id is recyclerView while the field is xrecyclerView; the quoted text names the
    // field for error messages.
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.this_money_tv = Utils.findRequiredViewAsType(source, R.id.this_money_tv, "field 'this_money_tv'", TextView.class);
    target.lreg_but = Utils.findRequiredViewAsType(source, R.id.lreg_but, "field 'lreg_but'", Button.class);
    target.quehuo = Utils.findRequiredViewAsType(source, R.id.quehuo, "field 'quehuo'", TextView.class);
    target.kucun = Utils.findRequiredViewAsType(source, R.id.kucun, "field 'kucun'", TextView.class);
    target.original_money_tv = Utils.findRequiredViewAsType(source, R.id.original_money_tv, "field 'original_money_tv'", TextView.class);
    target.vip_money_tv = Utils.findRequiredViewAsType(source, R.id.vip_money_tv, "field 'vip_money_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    PopuCommodity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails on the null check above.
    this.target = null;

    target.img_jj = null;
    target.img_add = null;
    target.textView1 = null;
    target.xrecyclerView = null;
    target.name = null;
    target.img = null;
    target.this_money_tv = null;
    target.lreg_but = null;
    target.quehuo = null;
    target.kucun = null;
    target.original_money_tv = null;
    target.vip_money_tv = null;
  }
}
