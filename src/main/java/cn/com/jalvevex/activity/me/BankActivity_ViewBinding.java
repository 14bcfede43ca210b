/*
 * Wires BankActivity's view fields to views found by ID and clears them on unbind, in the
 * ButterKnife binding style, with the base class binding set up first and torn down last.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class BankActivity_ViewBinding extends BaseActivity_ViewBinding {

    private BankActivity target;

    public BankActivity_ViewBinding(BankActivity target) {
        // Binds against the activity's decor view, so every ID is looked up across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public BankActivity_ViewBinding(BankActivity target, View source) {
        super(target,source);

        this.target = target;
        // Each lookup is required: a missing view, or one of a different type, throws instead of
        // leaving the field null.
        target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
        target.bank_numb = Utils.findRequiredViewAsType(source, R.id.bank_numb, "field 'bank_numb'", EditText.class);
        target.bank_content = Utils.findRequiredViewAsType(source, R.id.bank_content, "field 'bank_content'", EditText.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        target.note_text = Utils.findRequiredViewAsType(source, R.id.note_text, "field 'note_text'", TextView.class);
        target.pub_btn = Utils.findRequiredViewAsType(source, R.id.pub_btn, "field 'pub_btn'", Button.class);
        target.ll_user_name = Utils.findRequiredViewAsType(source, R.id.ll_user_name, "field 'll_user_name'", LinearLayout.class);
        target.ll_bank_numb = Utils.findRequiredViewAsType(source, R.id.ll_bank_numb, "field 'll_bank_numb'", LinearLayout.class);
        target.ll_bank_content = Utils.findRequiredViewAsType(source, R.id.ll_bank_content, "field 'll_bank_content'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BankActivity target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bank_name = null;
        target.bank_numb = null;
        target.bank_content = null;
        target.name = null;
        target.note_text = null;
        target.pub_btn = null;
        target.ll_user_name = null;
        target.ll_bank_numb = null;
        target.ll_bank_content = null;

        // This class's fields are cleared before the base binding unbinds, the reverse of the
        // order used in construction.
        super.unbind();
    }
}
