/*
 * Connects a detail screen's views to fields on BaoMingInfoActivity: a banner, an embedded video
 * player, day, hour, minute and second text views, tabs with a pager, a custom scroll view and a
 * list. Construction binds the base class first and then resolves each id under the given root
 * view; unbind nulls the same fields in the same order and finishes with the base class. The two
 * halves pair up, so a field added to the constructor also needs clearing in unbind.
 */
package cn.com.jalvevex.activity.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;
import cn.com.jalvevex.view.CustomScrollView;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class BaoMingInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BaoMingInfoActivity target;

    /**
     * Without an explicit root, lookups run against the activity window's decor view, which holds
     * the content the activity has set.
     */
    public BaoMingInfoActivity_ViewBinding(BaoMingInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BaoMingInfoActivity_ViewBinding(BaoMingInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the
        // requested class; the quoted field text names the field in that error.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.playerGroup = Utils.findRequiredViewAsType(source, R.id.player_group, "field 'playerGroup'", LinearLayout.class);
        // The player widget comes from the video library, so the layout must declare that class,
        // or a subclass, under new_videoplayer.
        target.new_videoplayer = Utils.findRequiredViewAsType(source, R.id.new_videoplayer, "field 'new_videoplayer'", VideoPlayerView.class);
        target.time_ll = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'time_ll'", LinearLayout.class);
        target.time_over_tv = Utils.findRequiredViewAsType(source, R.id.time_over_tv, "field 'time_over_tv'", TextView.class);
        target.day_tv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'day_tv'", TextView.class);
        target.hour_tv = Utils.findRequiredViewAsType(source, R.id.hour_tv, "field 'hour_tv'", TextView.class);
        target.minute_tv = Utils.findRequiredViewAsType(source, R.id.minute_tv, "field 'minute_tv'", TextView.class);
        target.second_tv = Utils.findRequiredViewAsType(source, R.id.second_tv, "field 'second_tv'", TextView.class);
        target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
        target.numb_baoming_tv = Utils.findRequiredViewAsType(source, R.id.numb_baoming_tv, "field 'numb_baoming_tv'", TextView.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        // From here to leftTimes the field names differ from their ids: tbMonetary is tab_top_yz,
        // tabGroup is below_ll_1, noScroll is No_scroll_yz and leftTimes is left_baoming_time;
        // renaming a layout id means editing these lines, not the field.
        target.tbMonetary = Utils.findRequiredViewAsType(source, R.id.tab_top_yz, "field 'tbMonetary'", TabLayout.class);
        target.tabGroup = Utils.findRequiredViewAsType(source, R.id.below_ll_1, "field 'tabGroup'", LinearLayout.class);
        target.noScroll = Utils.findRequiredViewAsType(source, R.id.No_scroll_yz, "field 'noScroll'", ViewPager.class);
        target.leftTimes = Utils.findRequiredViewAsType(source, R.id.left_baoming_time, "field 'leftTimes'", RelativeLayout.class);

        // The scroll container is the app's own CustomScrollView, looked up by that class rather
        // than a platform scroll view.
        target.curtom_scroll_view = Utils.findRequiredViewAsType(source, R.id.curtom_scroll_view, "field 'curtom_scroll_view'", CustomScrollView.class);
        target.scroll_ll = Utils.findRequiredViewAsType(source, R.id.scroll_ll, "field 'scroll_ll'", LinearLayout.class);
        target.top_rl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'top_rl'", RelativeLayout.class);
        target.banner_rl = Utils.findRequiredViewAsType(source, R.id.banner_rl, "field 'banner_rl'", RelativeLayout.class);
        target.baoming_ll = Utils.findRequiredViewAsType(source, R.id.baoming_ll, "field 'baoming_ll'", LinearLayout.class);
        target.zhibo_ll = Utils.findRequiredViewAsType(source, R.id.zhibo_ll, "field 'zhibo_ll'", LinearLayout.class);
        target.but_ll = Utils.findRequiredViewAsType(source, R.id.but_ll, "field 'but_ll'", LinearLayout.class);
        target.baoming = Utils.findRequiredViewAsType(source, R.id.baoming, "field 'baoming'", TextView.class);
        target.below_ll = Utils.findRequiredViewAsType(source, R.id.below_ll, "field 'below_ll'", LinearLayout.class);
        target.fx_ll = Utils.findRequiredViewAsType(source, R.id.fx_ll, "field 'fx_ll'", LinearLayout.class);
        target.kefu_ll = Utils.findRequiredViewAsType(source, R.id.kefu_ll, "field 'kefu_ll'", LinearLayout.class);
        target.huifang_ll = Utils.findRequiredViewAsType(source, R.id.huifang_ll, "field 'huifang_ll'", LinearLayout.class);
        target.huifang_size = Utils.findRequiredViewAsType(source, R.id.huifang_size, "field 'huifang_size'", TextView.class);
        // The list is looked up as an androidx RecyclerView, so the layout element must be that
        // class or a subclass.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BaoMingInfoActivity target = this.target;
        // Unbinding twice throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the activity's references are cleared; the views themselves are left as they are.
        target.banner = null;
        target.playerGroup = null;
        target.new_videoplayer = null;
        target.time_ll = null;
        target.time_over_tv = null;
        target.day_tv = null;
        target.hour_tv = null;
        target.minute_tv = null;
        target.second_tv = null;
        target.money_tv = null;
        target.numb_baoming_tv = null;
        target.title_tv = null;
        target.tbMonetary = null;
        target.tabGroup = null;
        target.noScroll = null;
        target.leftTimes = null;
        target.curtom_scroll_view = null;
        target.scroll_ll = null;
        target.top_rl = null;
        target.banner_rl = null;
        target.baoming_ll = null;
        target.zhibo_ll = null;
        target.but_ll = null;
        target.baoming = null;
        target.below_ll = null;
        target.fx_ll = null;
        target.kefu_ll = null;
        target.huifang_ll = null;
        target.huifang_size = null;
        target.recyclerView = null;

        // The base class's own bindings are released after all of these fields.
        super.unbind();
    }
}
