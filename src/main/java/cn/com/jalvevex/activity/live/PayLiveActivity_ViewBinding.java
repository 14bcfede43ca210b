/*
 * Butter Knife binding that assigns the pay screen's five views into the activity's fields by id
 * and clears them all in unbind, which throws if called twice.
 */
package cn.com.jalvevex.activity.live;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class PayLiveActivity_ViewBinding extends BaseActivity_ViewBinding {

    private PayLiveActivity target;

    public PayLiveActivity_ViewBinding(PayLiveActivity target) {
        // Uses the window decor view as the search root when no root view is given.
        this(target, target.getWindow().getDecorView());
    }

    public PayLiveActivity_ViewBinding(PayLiveActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup throws at bind time if its id is missing from the layout or has the wrong
        // view type.
        target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
        target.go_pay_tv = Utils.findRequiredViewAsType(source, R.id.go_pay_tv, "field 'go_pay_tv'", TextView.class);
        target.maney_yue = Utils.findRequiredViewAsType(source, R.id.maney_yue, "field 'maney_yue'", TextView.class);
        target.tv_view = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tv_view'", TextView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.main_radiogroup, "field 'radioGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        PayLiveActivity target = this.target;
        // target is nulled on the first unbind, so a repeated call is rejected here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.money_tv = null;
        target.go_pay_tv = null;
        target.maney_yue = null;
        target.tv_view = null;
        target.radioGroup = null;

        // The base binding is released only after this class's own fields are cleared.
        super.unbind();
    }
}
