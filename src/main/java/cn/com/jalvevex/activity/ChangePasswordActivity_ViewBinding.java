/*
 * Binds the controls of ChangePasswordActivity's three steps and its completion panel into the
 * activity's fields, and nulls them again on unbind. Construction runs the base binding first and
 * then resolves each view by id from the root, cast to the field's type. unbind clears the stored
 * target so it can run only once, then nulls the fields and calls the base unbind.
 */
package cn.com.jalvevex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;
import cn.com.jalvevex.view.CodeEditText;

public class ChangePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound; set to null by unbind so a second call is detected.
     */
    private ChangePasswordActivity target;

    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        // Resolves views from the window's decor view, which requires the activity's content to be
        // set already.
        this(target, target.getWindow().getDecorView());
    }

    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
        // The base binding runs with the same arguments before this class assigns its own fields.
        super(target, source);

        this.target = target;

        // Throws if an id is absent from the root or has another view class, naming the field from
        // the quoted text.
        target.lev_edit = Utils.findRequiredViewAsType(source, R.id.lev_edit, "field 'lev_edit'", EditText.class);
        target.next_but = Utils.findRequiredViewAsType(source, R.id.next_but, "field 'next_but'", Button.class);
        target.ll_chane_one = Utils.findRequiredViewAsType(source, R.id.ll_chane_one, "field 'll_chane_one'", LinearLayout.class);
        target.ll_chane_two = Utils.findRequiredViewAsType(source, R.id.ll_chane_two, "field 'll_chane_two'", LinearLayout.class);
        target.ll_chane_three = Utils.findRequiredViewAsType(source, R.id.ll_chane_three, "field 'll_chane_three'", LinearLayout.class);
        target.send_phone = Utils.findRequiredViewAsType(source, R.id.send_phone, "field 'send_phone'", TextView.class);
        // et_sms_code is bound as CodeEditText; the layout view must be that class or a subclass,
        // or this lookup fails.
        target.et_sms_code = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'et_sms_code'", CodeEditText.class);
        target.send_code = Utils.findRequiredViewAsType(source, R.id.send_code, "field 'send_code'", TextView.class);
        target.next_but_ok = Utils.findRequiredViewAsType(source, R.id.next_but_ok, "field 'next_but_ok'", Button.class);
        target.pass_et = Utils.findRequiredViewAsType(source, R.id.pass_et, "field 'pass_et'", EditText.class);
        target.pass_et_same = Utils.findRequiredViewAsType(source, R.id.pass_et_same, "field 'pass_et_same'", EditText.class);
        target.next_but_ok_commit = Utils.findRequiredViewAsType(source, R.id.next_but_ok_commit, "field 'next_but_ok_commit'", Button.class);
        target.ll_up_ok = Utils.findRequiredViewAsType(source, R.id.ll_up_ok, "field 'll_up_ok'", LinearLayout.class);
        target.go_login = Utils.findRequiredViewAsType(source, R.id.go_login, "field 'go_login'", Button.class);
    }

    @Override
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // A repeated unbind fails here, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lev_edit = null;
        target.next_but = null;
        target.ll_chane_one = null;
        target.ll_chane_two = null;
        target.ll_chane_three = null;
        target.send_phone = null;
        target.et_sms_code = null;
        target.send_code = null;
        target.next_but_ok = null;
        target.pass_et = null;
        target.pass_et_same = null;
        target.next_but_ok_commit = null;
        target.ll_up_ok = null;
        target.go_login = null;

        // The base unbind runs after all fields of this class are cleared.
        super.unbind();
    }
}
