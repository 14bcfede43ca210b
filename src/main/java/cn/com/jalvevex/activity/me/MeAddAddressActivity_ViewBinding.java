/*
 * Connects the view fields of MeAddAddressActivity to the views in its layout and releases them
 * again. The constructor looks up each id in the source view, requires it to exist and casts it to
 * the field's type. unbind clears the same eight fields and then lets BaseActivity_ViewBinding
 * release its own.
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
import cn.com.jalvevex.view.SwitchButton;

public class MeAddAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MeAddAddressActivity target;

    public MeAddAddressActivity_ViewBinding(final MeAddAddressActivity target) {
        // With no source given, the activity window's decor view is the root searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public MeAddAddressActivity_ViewBinding(MeAddAddressActivity target, View source) {
        super(target, source);

        this.target = target;

        target.ll_diqu = Utils.findRequiredViewAsType(source, R.id.ll_diqu, "field 'll_diqu'", LinearLayout.class);
        target.tv_diqu = Utils.findRequiredViewAsType(source, R.id.tv_diqu, "field 'tv_diqu'", TextView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
        target.sb_button = Utils.findRequiredViewAsType(source, R.id.sb_button, "field 'sb_button'", SwitchButton.class);
        target.but_ok = Utils.findRequiredViewAsType(source, R.id.but_ok, "field 'but_ok'", Button.class);
        target.but_del = Utils.findRequiredViewAsType(source, R.id.but_del, "field 'but_del'", Button.class);
    }

    @Override
    public void unbind() {
        MeAddAddressActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_diqu = null;
        target.tv_diqu = null;
        target.et_name = null;
        target.et_phone = null;
        target.et_address = null;
        target.sb_button = null;
        target.but_ok = null;
        target.but_del = null;

        super.unbind();
    }
}
