/*
 * Butter Knife binding that looks up the tab bar and pager by id under a root view and writes them
 * into the activity's fields. unbind reverses this and may be called only once.
 */
package cn.com.jalvevex.activity.live;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class MedicalForumActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MedicalForumActivity target;

    public MedicalForumActivity_ViewBinding(MedicalForumActivity target) {
        // With no explicit root, the activity window's decor view is searched, so the whole
        // content layout is covered.
        this(target, target.getWindow().getDecorView());
    }

    public MedicalForumActivity_ViewBinding(MedicalForumActivity target, View source) {
        super(target, source);

        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has
        // another type, so a layout change fails at bind time rather than later.
        target.tbMonetary = Utils.findRequiredViewAsType(source, R.id.tab_top_yz, "field 'tbMonetary'", TabLayout.class);
        target.noScroll = Utils.findRequiredViewAsType(source, R.id.No_scroll_yz, "field 'noScroll'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MedicalForumActivity target = this.target;
        // A second unbind throws, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbMonetary = null;
        target.noScroll = null;

        // The subclass fields are cleared before the base binding releases its own.
        super.unbind();
    }
}
