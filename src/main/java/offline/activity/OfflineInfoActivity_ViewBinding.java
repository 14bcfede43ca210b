/*
 * Binds OfflineInfoActivity's tab bar and pager fields to the views with matching ids under a root
 * view, and clears them again in unbind. The single-argument constructor uses the activity
 * window's decor view as that root. findRequiredViewAsType throws an exception naming the field
 * when a view is absent or has another type.
 */
package offline.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class OfflineInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OfflineInfoActivity target;

    public OfflineInfoActivity_ViewBinding(OfflineInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OfflineInfoActivity_ViewBinding(OfflineInfoActivity target, View source) {
        super(target, source);
        this.target = target;
        target.tbMonetary = Utils.findRequiredViewAsType(source, R.id.tab_top_yz, "field 'tbMonetary'", TabLayout.class);
        target.noScroll = Utils.findRequiredViewAsType(source, R.id.No_scroll_yz, "field 'noScroll'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        OfflineInfoActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tbMonetary = null;
        target.noScroll = null;
        super.unbind();
    }
}
