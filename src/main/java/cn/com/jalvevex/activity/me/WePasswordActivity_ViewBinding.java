/*
 * Binds WePasswordActivity's rows, fields and buttons to their layout ids when constructed, and
 * clears them again in unbind.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class WePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WePasswordActivity target;

    public WePasswordActivity_ViewBinding(WePasswordActivity target) {
        // The single-argument form uses the window's decor view as the root for every lookup, so
        // the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public WePasswordActivity_ViewBinding(WePasswordActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each view must exist under the given id with the stated type; the quoted field name is
        // passed with the id.
        target.up_out_ll = Utils.findRequiredViewAsType(source, R.id.up_out_ll, "field 'up_out_ll'", LinearLayout.class);
        target.up_out_ll_phone = Utils.findRequiredViewAsType(source, R.id.up_out_ll_phone, "field 'up_out_ll_phone'", LinearLayout.class);
        target.up_ll_all = Utils.findRequiredViewAsType(source, R.id.up_ll_all, "field 'up_ll_all'", LinearLayout.class);
        target.ll_chane_three = Utils.findRequiredViewAsType(source, R.id.ll_chane_three, "field 'll_chane_three'", LinearLayout.class);
        target.pass_et_out = Utils.findRequiredViewAsType(source, R.id.pass_et_out, "field 'pass_et_out'", EditText.class);
        target.pass_et = Utils.findRequiredViewAsType(source, R.id.pass_et, "field 'pass_et'", EditText.class);
        target.pass_et_same = Utils.findRequiredViewAsType(source, R.id.pass_et_same, "field 'pass_et_same'", EditText.class);
        target.next_but_ok_commit = Utils.findRequiredViewAsType(source, R.id.next_but_ok_commit, "field 'next_but_ok_commit'", Button.class);
        target.ll_up_ok = Utils.findRequiredViewAsType(source, R.id.ll_up_ok, "field 'll_up_ok'", LinearLayout.class);
        target.go_login = Utils.findRequiredViewAsType(source, R.id.go_login, "field 'go_login'", Button.class);
    }

    @Override
    public void unbind() {
        WePasswordActivity target = this.target;
        // The target is cleared on the first unbind, so calling unbind twice throws instead of
        // silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the view references held by the activity once it is
        // unbound.
        target.up_out_ll = null;
        target.up_out_ll_phone = null;
        target.up_ll_all = null;
        target.ll_chane_three = null;
        target.pass_et_out = null;
        target.pass_et = null;
        target.pass_et_same = null;
        target.next_but_ok_commit = null;
        target.ll_up_ok = null;
        target.go_login = null;

        super.unbind();
    }
}
