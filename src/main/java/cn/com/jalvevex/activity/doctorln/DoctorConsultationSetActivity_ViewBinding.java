/*
 * Binds the inputs, switches, save button and time fields of DoctorConsultationSetActivity to its
 * fields by resource ID through ButterKnife, and releases them on unbind. The parent binding runs
 * first, then each view is looked up under source. A missing ID or a wrong view type throws at
 * once, so the activity never runs with an unset field. unbind clears this class's fields before
 * the parent clears its own.
 */
package cn.com.jalvevex.activity.doctorln;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;
import cn.com.jalvevex.view.SwitchButton;

public class DoctorConsultationSetActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DoctorConsultationSetActivity target;


    public DoctorConsultationSetActivity_ViewBinding(DoctorConsultationSetActivity target) {
        // The decor view is the search root, so the activity must have set its content view before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public DoctorConsultationSetActivity_ViewBinding(DoctorConsultationSetActivity target, View source) {
        super(target, source);

        this.target = target;
        // The quoted field text only goes into the error that is thrown when the view is missing
        // or of the wrong class.
        target.edit_balance_xx = Utils.findRequiredViewAsType(source, R.id.edit_balance_xx, "field 'edit_balance_xx'", EditText.class);
        target.edit_balance_ly = Utils.findRequiredViewAsType(source, R.id.edit_balance_ly, "field 'edit_balance_ly'", EditText.class);
        target.edit_balance_yy = Utils.findRequiredViewAsType(source, R.id.edit_balance_yy, "field 'edit_balance_yy'", EditText.class);
        target.edit_balance_sp = Utils.findRequiredViewAsType(source, R.id.edit_balance_sp, "field 'edit_balance_sp'", EditText.class);
        target.edit_serverNum = Utils.findRequiredViewAsType(source, R.id.edit_serverNum, "field 'edit_serverNum'", EditText.class);
        target.radio_online = Utils.findRequiredViewAsType(source, R.id.radio_online, "field 'radio_online'", SwitchButton.class);
        target.radio_outline = Utils.findRequiredViewAsType(source, R.id.radio_outline, "field 'radio_outline'", SwitchButton.class);
        target.save_btn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'save_btn'", Button.class);
        // Both time fields are bound from the edit_serverTime IDs but typed as TextView, so the
        // layout views only need to be TextViews or a subclass of TextView.
        target.textView_serverTime_1 = Utils.findRequiredViewAsType(source, R.id.edit_serverTime_1, "field 'textView_serverTime_1'", TextView.class);
        target.textView_serverTime_2 = Utils.findRequiredViewAsType(source, R.id.edit_serverTime_2, "field 'textView_serverTime_2'", TextView.class);
    }

    @Override
    public void unbind() {
        DoctorConsultationSetActivity target = this.target;
        // Rejects a repeated unbind; target is cleared before the fields so any further call fails
        // here too.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit_balance_xx = null;
        target.edit_balance_ly = null;
        target.edit_balance_yy = null;
        target.edit_balance_sp = null;
        target.edit_serverNum = null;
        target.radio_online = null;
        target.radio_outline = null;
        target.save_btn = null;
        target.textView_serverTime_1 = null;
        target.textView_serverTime_2 = null;

        // The parent binding releases its views after this class's own fields are nulled.
        super.unbind();
    }
}
