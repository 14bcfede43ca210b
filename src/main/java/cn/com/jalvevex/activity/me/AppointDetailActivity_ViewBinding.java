/*
 * Binds the consult detail screen's views to the activity's fields. The one-argument constructor
 * searches the window's decor view; the two-argument one lets the base binding run first, then
 * finds each view by id with its expected type and stores it on the activity. unbind reverses
 * this: it clears the stored target, nulls every view field, then calls the base unbind, so each
 * binding can be unbound only once.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class AppointDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set at construction and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    private AppointDetailActivity target;

    public AppointDetailActivity_ViewBinding(AppointDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AppointDetailActivity_ViewBinding(AppointDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has a different type; the
        // quoted field name labels that failure.
        target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", ImageView.class);
        target.name_appoint = Utils.findRequiredViewAsType(source, R.id.name_appoint, "field 'name_appoint'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.appoint_type = Utils.findRequiredViewAsType(source, R.id.appoint_type, "field 'appoint_type'", TextView.class);
        target.appoint_time = Utils.findRequiredViewAsType(source, R.id.appoint_time, "field 'appoint_time'", TextView.class);
        target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", TextView.class);
        target.ord_No = Utils.findRequiredViewAsType(source, R.id.ord_No, "field 'ord_No'", TextView.class);
        target.yuyue_time = Utils.findRequiredViewAsType(source, R.id.yuyue_time, "field 'yuyue_time'", TextView.class);
        target.service_start_time = Utils.findRequiredViewAsType(source, R.id.service_start_time, "field 'service_start_time'", TextView.class);
        target.service_end_time = Utils.findRequiredViewAsType(source, R.id.service_end_time, "field 'service_end_time'", TextView.class);
        target.ly_content = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'ly_content'", LinearLayout.class);
        target.ll_pj = Utils.findRequiredViewAsType(source, R.id.ll_pj, "field 'll_pj'", LinearLayout.class);
        target.head_user = Utils.findRequiredViewAsType(source, R.id.head_user, "field 'head_user'", ImageView.class);
        target.name_user = Utils.findRequiredViewAsType(source, R.id.name_user, "field 'name_user'", TextView.class);
        target.start_tv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'start_tv'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.time_tv_user = Utils.findRequiredViewAsType(source, R.id.time_tv_user, "field 'time_tv_user'", TextView.class);
        target.conclusion_tv = Utils.findRequiredViewAsType(source, R.id.conclusion_tv, "field 'conclusion_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        AppointDetailActivity target = this.target;
        // A second call throws because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head_img = null;
        target.name_appoint = null;
        target.status = null;
        target.appoint_type = null;
        target.appoint_time = null;
        target.remarks = null;
        target.ord_No = null;
        target.yuyue_time = null;
        target.service_start_time = null;
        target.service_end_time = null;
        target.ly_content = null;
        target.ll_pj = null;
        target.head_user = null;
        target.name_user = null;
        target.start_tv = null;
        target.content = null;
        target.time_tv_user = null;
        target.conclusion_tv = null;

        // The base class releases its own bindings last, after this subclass has nulled its
        // fields.
        super.unbind();
    }
}
