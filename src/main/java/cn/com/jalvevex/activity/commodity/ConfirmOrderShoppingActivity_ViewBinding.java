/*
 * Binds the checkout page's views to the activity's fields and later releases them. The
 * constructor looks up each required view by id in the layout and stores it in the matching field.
 * unbind clears those fields and the saved target, then lets the base class release its own
 * bindings.
 */
package cn.com.jalvevex.activity.commodity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class ConfirmOrderShoppingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ConfirmOrderShoppingActivity target;

    public ConfirmOrderShoppingActivity_ViewBinding(ConfirmOrderShoppingActivity target) {
        // Uses the window's decor view as the root, so views are found anywhere in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmOrderShoppingActivity_ViewBinding(ConfirmOrderShoppingActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup requires the id to exist and have the given type. The field name in the text
        // is used in the error raised if it does not.
        target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
        target.ll_click = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'll_click'", LinearLayout.class);
        target.name_address = Utils.findRequiredViewAsType(source, R.id.name_address, "field 'name_address'", TextView.class);
        target.phone_address = Utils.findRequiredViewAsType(source, R.id.phone_address, "field 'phone_address'", TextView.class);
        target.address_all = Utils.findRequiredViewAsType(source, R.id.address_all, "field 'address_all'", TextView.class);
        target.this_money_tv2 = Utils.findRequiredViewAsType(source, R.id.this_money_tv2, "field 'this_money_tv2'", TextView.class);
        target.all_money = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'all_money'", TextView.class);
        target.moneytv = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneytv'", TextView.class);
        target.rl_fp = Utils.findRequiredViewAsType(source, R.id.rl_fp, "field 'rl_fp'", RelativeLayout.class);
        target.fp_info = Utils.findRequiredViewAsType(source, R.id.fp_info, "field 'fp_info'", TextView.class);
        target.goto_pay = Utils.findRequiredViewAsType(source, R.id.goto_pay, "field 'goto_pay'", Button.class);
        target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ConfirmOrderShoppingActivity target = this.target;
        // The target is cleared just below, so a second unbind fails here instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.address_tv = null;
        target.ll_click = null;
        target.name_address = null;
        target.phone_address = null;
        target.address_all = null;
        target.this_money_tv2 = null;
        target.all_money = null;
        target.moneytv = null;
        target.rl_fp = null;
        target.fp_info = null;
        target.goto_pay = null;
        target.beizhu = null;
        target.recyclerView = null;

        // The superclass releases its bindings after this class's fields are cleared.
        super.unbind();
    }
}
