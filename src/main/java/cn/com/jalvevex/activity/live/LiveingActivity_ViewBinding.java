/*
 * Fills the seven annotated view fields of LiveingActivity from a root view, which is the window's
 * decor view when none is given. Utils.findRequiredViewAsType throws if an id is missing or has
 * the wrong type. unbind nulls those fields, drops the activity reference so a second call throws,
 * then lets the base binding clear its own fields.
 */
package cn.com.jalvevex.activity.live;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class LiveingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LiveingActivity target;

  public LiveingActivity_ViewBinding(LiveingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveingActivity_ViewBinding(LiveingActivity target, View source) {
    // The base binding runs first, so its fields are set before this activity's views.
    super(target, source);

    this.target = target;

    target.videoGroup = Utils.findRequiredViewAsType(source, R.id.player_group, "field 'videoGroup'", RelativeLayout.class);
    target.new_videoplayer = Utils.findRequiredViewAsType(source, R.id.new_videoplayer, "field 'new_videoplayer'", VideoPlayerView.class);
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    target.numb_baoming_tv = Utils.findRequiredViewAsType(source, R.id.numb_baoming_tv, "field 'numb_baoming_tv'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.tbMonetary = Utils.findRequiredViewAsType(source, R.id.tab_top_yz, "field 'tbMonetary'", TabLayout.class);
    target.noScroll = Utils.findRequiredViewAsType(source, R.id.No_scroll_yz, "field 'noScroll'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LiveingActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoGroup = null;
    target.new_videoplayer = null;
    target.money_tv = null;
    target.numb_baoming_tv = null;
    target.title_tv = null;
    target.tbMonetary = null;
    target.noScroll = null;

    super.unbind();
  }
}
