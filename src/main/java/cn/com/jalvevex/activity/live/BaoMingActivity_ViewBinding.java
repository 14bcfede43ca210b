/*
 * Binds the registration screen's views to fields on BaoMingActivity and clears them again. The
 * two-argument constructor runs the base binding first, then looks up each view by id under the
 * given root and stores it in the matching activity field; unbind clears the same fields and then
 * hands off to the base class. unbind may run only once per binding, since it drops its reference
 * to the activity before nulling the fields.
 */
package cn.com.jalvevex.activity.live;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class BaoMingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BaoMingActivity target;

    /**
     * Uses the window's decor view as the root, so every id below is searched for in the whole
     * activity layout.
     */
    public BaoMingActivity_ViewBinding(BaoMingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BaoMingActivity_ViewBinding(BaoMingActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the requested class; the
        // quoted field text names the field in that error.
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
        target.address_ll = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'address_ll'", LinearLayout.class);
        target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
        target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", EditText.class);
        target.sex_select_tv = Utils.findRequiredViewAsType(source, R.id.sex_select_tv, "field 'sex_select_tv'", TextView.class);
        // The id here is age_select_et and the view is looked up as an EditText, so the field must
        // be declared with a type an EditText can be assigned to.
        target.age_select_tv = Utils.findRequiredViewAsType(source, R.id.age_select_et, "field 'age_select_tv'", EditText.class);
        target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
        target.work_et = Utils.findRequiredViewAsType(source, R.id.work_et, "field 'work_et'", EditText.class);
        target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
        target.go_pay_tv = Utils.findRequiredViewAsType(source, R.id.go_pay_tv, "field 'go_pay_tv'", TextView.class);
        target.maney_yue = Utils.findRequiredViewAsType(source, R.id.maney_yue, "field 'maney_yue'", TextView.class);
        target.tv_view = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tv_view'", TextView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.main_radiogroup, "field 'radioGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        BaoMingActivity target = this.target;
        // A second call finds target already null and throws instead of touching the activity
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_tv = null;
        target.address_tv = null;
        target.address_ll = null;
        target.time_tv = null;
        target.name_et = null;
        target.sex_select_tv = null;
        target.age_select_tv = null;
        target.phone_et = null;
        target.work_et = null;
        target.money_tv = null;
        target.go_pay_tv = null;
        target.maney_yue = null;
        target.tv_view = null;
        target.radioGroup = null;

        // Base bindings are cleared last, after this class's own fields.
        super.unbind();
    }
}
