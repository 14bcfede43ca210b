/*
 * Binds WalletActivity's view fields to their layout ids when constructed, and clears them again
 * in unbind.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;
import cn.com.jalvevex.view.LineGridView;

public class WalletActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WalletActivity target;

    public WalletActivity_ViewBinding(WalletActivity target) {
        // With no explicit root, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public WalletActivity_ViewBinding(WalletActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup requires the id to exist with the given type; the quoted field name is
        // passed along with the id.
        target.money_text = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'money_text'", TextView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'editText'", EditText.class);
        target.withdraw_btn = Utils.findRequiredViewAsType(source, R.id.withdraw_btn, "field 'withdraw_btn'", Button.class);
        target.jf_zh = Utils.findRequiredViewAsType(source, R.id.jf_zh, "field 'jf_zh'", TextView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", LineGridView.class);
    }

    @Override
    public void unbind() {
        WalletActivity target = this.target;
        // A second unbind throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.money_text = null;
        target.editText = null;
        target.withdraw_btn = null;
        target.jf_zh = null;
        target.list = null;

        super.unbind();
    }
}
