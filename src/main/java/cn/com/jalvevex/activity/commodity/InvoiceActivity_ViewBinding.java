/*
 * Connects InvoiceActivity's annotated view fields to views found by id in its layout, and
 * releases them again on unbind.
 */
package cn.com.jalvevex.activity.commodity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class InvoiceActivity_ViewBinding extends BaseActivity_ViewBinding {
    private InvoiceActivity target;

    public InvoiceActivity_ViewBinding(InvoiceActivity target) {
        // Uses the window's decor view as the root for lookups, so the activity's content view
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public InvoiceActivity_ViewBinding(InvoiceActivity target, View source) {
        // The base class does its binding first, before this class binds its own fields.
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // class; the quoted string names the field in that error.
        target.radio_group1 = Utils.findRequiredViewAsType(source, R.id.radio_group1, "field 'radio_group1'", RadioGroup.class);
        target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
        target.gr_ll = Utils.findRequiredViewAsType(source, R.id.gr_ll, "field 'gr_ll'", LinearLayout.class);
        target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", EditText.class);
        target.qy_ll = Utils.findRequiredViewAsType(source, R.id.qy_ll, "field 'qy_ll'", LinearLayout.class);
        target.org_name = Utils.findRequiredViewAsType(source, R.id.org_name, "field 'org_name'", EditText.class);
        target.org_numb = Utils.findRequiredViewAsType(source, R.id.org_numb, "field 'org_numb'", EditText.class);
        target.address_et = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'address_et'", EditText.class);
        target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
        target.bankname_et = Utils.findRequiredViewAsType(source, R.id.bankname_et, "field 'bankname_et'", EditText.class);
        target.banknumb_et = Utils.findRequiredViewAsType(source, R.id.banknumb_et, "field 'banknumb_et'", EditText.class);
        target.gengduo = Utils.findRequiredViewAsType(source, R.id.gengduo, "field 'gengduo'", TextView.class);
        target.ll_gd = Utils.findRequiredViewAsType(source, R.id.ll_gd, "field 'll_gd'", LinearLayout.class);
        target.login_reg_but = Utils.findRequiredViewAsType(source, R.id.login_reg_but, "field 'login_reg_but'", Button.class);
    }

    @Override
    public void unbind() {
        InvoiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of repeating the work.
        this.target = null;

        // Nulling each field drops the activity's references to the views.
        target.radio_group1 = null;
        target.radio_group = null;
        target.gr_ll = null;
        target.name_et = null;
        target.qy_ll = null;
        target.org_name = null;
        target.org_numb = null;
        target.address_et = null;
        target.phone_et = null;
        target.bankname_et = null;
        target.banknumb_et = null;
        target.gengduo = null;
        target.ll_gd = null;
        target.login_reg_but = null;

        // The base class bindings are released last, the reverse of the constructor's order.
        super.unbind();
    }
}
