/*
 * Looks up the seven views HomeDoctorInfoActivity annotates with @BindView and stores them in its
 * fields, after the base class binds its own views. Each lookup is by id and expected type. unbind
 * nulls the same fields, then lets the base class release its bindings; a second unbind throws.
 */
package cn.com.jalvevex.activity.doctorln;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class HomeDoctorInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HomeDoctorInfoActivity target;

  public HomeDoctorInfoActivity_ViewBinding(HomeDoctorInfoActivity target) {
    // With no root view given, the activity window's decor view is used, so every bound id must
    // exist in that window.
    this(target, target.getWindow().getDecorView());
  }

  public HomeDoctorInfoActivity_ViewBinding(HomeDoctorInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails at bind time if the id is missing or the view has the wrong type,
    // rather than leaving a null field.
    target.tbMonetary = Utils.findRequiredViewAsType(source, R.id.tab_top_yz, "field 'tbMonetary'", TabLayout.class);
    target.noScroll = Utils.findRequiredViewAsType(source, R.id.No_scroll_yz, "field 'noScroll'", ViewPager.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.job_title = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'job_title'", TextView.class);
    target.followed = Utils.findRequiredViewAsType(source, R.id.followed, "field 'followed'", TextView.class);
    target.attention = Utils.findRequiredViewAsType(source, R.id.attention, "field 'attention'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeDoctorInfoActivity target = this.target;
    // target is nulled on the first unbind, so this check turns a second unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbMonetary = null;
    target.noScroll = null;
    target.head = null;
    target.name = null;
    target.job_title = null;
    target.followed = null;
    target.attention = null;

    // The subclass fields are cleared first and the base class unbinds last, the reverse of the
    // order used when binding.
    super.unbind();
  }
}
