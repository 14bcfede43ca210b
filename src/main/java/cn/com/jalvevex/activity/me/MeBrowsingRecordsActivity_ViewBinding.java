/*
 * Binds the tbMonetary and noScroll fields of MeBrowsingRecordsActivity to the tab_top_yz and
 * No_scroll_yz views, each required and cast to TabLayout or ViewPager. The one-argument
 * constructor searches the window's decor view. unbind clears both fields and then calls the base
 * unbind, and it throws if called a second time.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class MeBrowsingRecordsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MeBrowsingRecordsActivity target;

    public MeBrowsingRecordsActivity_ViewBinding(MeBrowsingRecordsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MeBrowsingRecordsActivity_ViewBinding(MeBrowsingRecordsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tbMonetary = Utils.findRequiredViewAsType(source, R.id.tab_top_yz, "field 'tbMonetary'", TabLayout.class);
        target.noScroll = Utils.findRequiredViewAsType(source, R.id.No_scroll_yz, "field 'noScroll'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MeBrowsingRecordsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbMonetary = null;
        target.noScroll = null;

        super.unbind();
    }
}
