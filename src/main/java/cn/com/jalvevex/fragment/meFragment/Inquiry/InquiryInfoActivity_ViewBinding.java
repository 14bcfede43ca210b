/*
 * Connects the view fields of InquiryInfoActivity to views found by id, after
 * BaseActivity_ViewBinding has bound the base fields. The constructor looks up each field in the
 * source view, and unbind sets the same fields back to null before letting the base class clear
 * its own. The two lists must stay in step: a field bound here but not cleared in unbind keeps its
 * view reachable from the activity.
 */
package cn.com.jalvevex.fragment.meFragment.Inquiry;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class InquiryInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private InquiryInfoActivity target;

    /**
     * Uses the window's decor view as the root, so the lookups search the whole activity window.
     */
    public InquiryInfoActivity_ViewBinding(InquiryInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InquiryInfoActivity_ViewBinding(InquiryInfoActivity target, View source) {
        // The base class binds its fields first, and this class sets target only afterwards;
        // unbind reverses that order.
        super(target, source);

        this.target = target;

        // Every lookup is required: findRequiredViewAsType throws when the id is absent from
        // source or the view is not of the given class, and the quoted text names the field in
        // that error.
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
        target.job_title = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'job_title'", TextView.class);
        target.type_wz = Utils.findRequiredViewAsType(source, R.id.type_wz, "field 'type_wz'", TextView.class);
        target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
        target.ll_ly = Utils.findRequiredViewAsType(source, R.id.ll_ly, "field 'll_ly'", LinearLayout.class);
        target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
        target.ll_dd = Utils.findRequiredViewAsType(source, R.id.ll_dd, "field 'll_dd'", LinearLayout.class);
        target.ord_id_tv = Utils.findRequiredViewAsType(source, R.id.ord_id_tv, "field 'ord_id_tv'", TextView.class);
        target.ord_yy_time = Utils.findRequiredViewAsType(source, R.id.ord_yy_time, "field 'ord_yy_time'", TextView.class);
        target.ord_ks_time = Utils.findRequiredViewAsType(source, R.id.ord_ks_time, "field 'ord_ks_time'", TextView.class);
        target.ord_js_time = Utils.findRequiredViewAsType(source, R.id.ord_js_time, "field 'ord_js_time'", TextView.class);
        // This RecyclerView, from id recyclerView, is a different view from recycler below, which
        // comes from id recycler.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rl_content_all = Utils.findRequiredViewAsType(source, R.id.rl_content_all, "field 'rl_content_all'", RelativeLayout.class);
        target.ll_pj = Utils.findRequiredViewAsType(source, R.id.ll_pj, "field 'll_pj'", LinearLayout.class);
        target.name_user = Utils.findRequiredViewAsType(source, R.id.name_user, "field 'name_user'", TextView.class);
        // Here field and id names differ: start_tv_user comes from id start_tv, content_user from
        // id content, and img_user below from id head_user, so renaming either side must keep
        // these pairs.
        target.start_tv_user = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'start_tv_user'", TextView.class);
        target.content_user = Utils.findRequiredViewAsType(source, R.id.content, "field 'content_user'", TextView.class);
        target.time_tv_user = Utils.findRequiredViewAsType(source, R.id.time_tv_user, "field 'time_tv_user'", TextView.class);
        target.img_user = Utils.findRequiredViewAsType(source, R.id.head_user, "field 'img_user'", ImageView.class);
        target.below_ll = Utils.findRequiredViewAsType(source, R.id.below_ll, "field 'below_ll'", LinearLayout.class);
        // radioGroup is found under the id main_radiogroup, not under its own name.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.main_radiogroup, "field 'radioGroup'", RadioGroup.class);
        target.but_fb = Utils.findRequiredViewAsType(source, R.id.but_fb, "field 'but_fb'", Button.class);
        target.et_isme = Utils.findRequiredViewAsType(source, R.id.et_isme, "field 'et_isme'", EditText.class);
        target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
        target.gender_im = Utils.findRequiredViewAsType(source, R.id.gender_im, "field 'gender_im'", ImageView.class);
        target.gender_tv = Utils.findRequiredViewAsType(source, R.id.gender_tv, "field 'gender_tv'", TextView.class);
        target.age_tv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'age_tv'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.ord_money_tv = Utils.findRequiredViewAsType(source, R.id.ord_money_tv, "field 'ord_money_tv'", TextView.class);
        target.order_tv_1 = Utils.findRequiredViewAsType(source, R.id.order_tv_1, "field 'order_tv_1'", TextView.class);
        target.order_tv_2 = Utils.findRequiredViewAsType(source, R.id.order_tv_2, "field 'order_tv_2'", TextView.class);
        target.but_ll = Utils.findRequiredViewAsType(source, R.id.but_ll, "field 'but_ll'", LinearLayout.class);
        target.conclusion_ll = Utils.findRequiredViewAsType(source, R.id.conclusion_ll, "field 'conclusion_ll'", LinearLayout.class);
        target.conclusion_tv = Utils.findRequiredViewAsType(source, R.id.conclusion_tv, "field 'conclusion_tv'", TextView.class);
        target.refuse_reason_ll = Utils.findRequiredViewAsType(source, R.id.refuse_reason_ll, "field 'refuse_reason_ll'", LinearLayout.class);
        target.refuse_reason_tv = Utils.findRequiredViewAsType(source, R.id.refuse_reason_tv, "field 'refuse_reason_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        InquiryInfoActivity target = this.target;
        // A second call throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field assigned in the constructor is set to null here, so the activity keeps no
        // view references after unbinding.
        target.head = null;
        target.name = null;
        target.type = null;
        target.job_title = null;
        target.type_wz = null;
        target.time_tv = null;
        target.ll_ly = null;
        target.content_tv = null;
        target.ll_dd = null;
        target.ord_id_tv = null;
        target.ord_yy_time = null;
        target.ord_ks_time = null;
        target.ord_js_time = null;
        target.recyclerView = null;
        target.rl_content_all = null;
        target.ll_pj = null;
        target.name_user = null;
        target.start_tv_user = null;
        target.content_user = null;
        target.time_tv_user = null;
        target.img_user = null;
        target.below_ll = null;
        target.radioGroup = null;
        target.but_fb = null;
        target.et_isme = null;
        target.name_tv = null;
        target.gender_im = null;
        target.gender_tv = null;
        target.age_tv = null;
        target.recycler = null;
        target.ord_money_tv = null;
        target.order_tv_1 = null;
        target.order_tv_2 = null;
        target.but_ll = null;
        target.conclusion_ll = null;
        target.conclusion_tv = null;
        target.refuse_reason_ll = null;
        target.refuse_reason_tv = null;

        // The base class clears its own bindings last, after this class's fields are released.
        super.unbind();
    }
}
