/*
 * Binds the views of DoctorCertifiedActivity's layout to that activity's fields by resource ID
 * through ButterKnife, and releases them again on unbind. The constructor lets the parent binding
 * run its own lookups first and then fills each field of this screen. unbind clears this screen's
 * fields before handing off to the parent, so the two levels are released in the reverse of the
 * order they were bound.
 */
package cn.com.jalvevex.activity.doctorln;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class DoctorCertifiedActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DoctorCertifiedActivity target;


    /**
     * Searches from the window's decor view, so the activity's content view must already be set or
     * every required lookup below fails.
     */
    public DoctorCertifiedActivity_ViewBinding(DoctorCertifiedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DoctorCertifiedActivity_ViewBinding(DoctorCertifiedActivity target, View source) {
        super(target, source);

        this.target = target;
        // Each lookup throws if the ID is missing under source or the view is not of the given
        // class; the quoted field text only labels that error message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.doctor_cer_1 = Utils.findRequiredViewAsType(source, R.id.doctor_cer_1, "field 'doctor_cer_1'", EditText.class);
        target.doctor_cer_2 = Utils.findRequiredViewAsType(source, R.id.doctor_cer_2, "field 'doctor_cer_2'", EditText.class);
        target.tvLeftNum = Utils.findRequiredViewAsType(source, R.id.tv_left_num, "field 'tvLeftNum'", TextView.class);
        target.doctor_cer_4 = Utils.findRequiredViewAsType(source, R.id.doctor_cer_4, "field 'doctor_cer_4'", TextView.class);
        target.doctor_cer_5 = Utils.findRequiredViewAsType(source, R.id.doctor_cer_5, "field 'doctor_cer_5'", TextView.class);
        target.doctor_cer_6 = Utils.findRequiredViewAsType(source, R.id.doctor_cer_6, "field 'doctor_cer_6'", TextView.class);
        target.login_reg_but = Utils.findRequiredViewAsType(source, R.id.login_reg_but, "field 'login_reg_but'", Button.class);
        target.see_img = Utils.findRequiredViewAsType(source, R.id.see_img, "field 'see_img'", TextView.class);
        target.mer_cer_1 = Utils.findRequiredViewAsType(source, R.id.mer_cer_1, "field 'mer_cer_1'", TextView.class);
        target.jujuetishi = Utils.findRequiredViewAsType(source, R.id.jujuetishi, "field 'jujuetishi'", TextView.class);
    }

    @Override
    public void unbind() {
        DoctorCertifiedActivity target = this.target;
        // A second call fails here instead of silently doing nothing; target is cleared before the
        // fields so any later call also hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.doctor_cer_1 = null;
        target.doctor_cer_2 = null;
        target.tvLeftNum = null;
        target.doctor_cer_4 = null;
        target.doctor_cer_5 = null;
        target.doctor_cer_6 = null;
        target.login_reg_but = null;
        target.see_img = null;
        target.mer_cer_1 = null;
        target.jujuetishi = null;

        // The parent's fields are released last, after this class has dropped its own references.
        super.unbind();
    }
}
