/*
 * Wires the video details layout into fields of VideoDetailsActivity. The constructor resolves
 * each of the 21 ids under the source view and casts each view to its declared type. unbind nulls
 * the same 21 fields so the activity stops holding the views. The superclass binding is created
 * before these fields and released after them.
 */
package cn.com.jalvevex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;
import cn.com.jalvevex.view.LockableNestedScrollView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.like.LikeButton;

public class VideoDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VideoDetailsActivity target;

  /**
   * Binds against the window's decor view, so the activity's layout must already be attached, or
   * every required lookup throws.
   */
  public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Field names and ids do not always match. videoGroup comes from rl_bg_video, and
    // xrecyclerView comes from recyclerView, so any layout rename must follow the ids rather than
    // the field names.
    target.videoGroup = Utils.findRequiredViewAsType(source, R.id.rl_bg_video, "field 'videoGroup'", RelativeLayout.class);
    target.new_videoplayer = Utils.findRequiredViewAsType(source, R.id.new_videoplayer, "field 'new_videoplayer'", VideoPlayerView.class);
    // ll_no_vip is cast to RelativeLayout. If the layout changes that view's class, binding throws
    // at this line.
    target.ll_no_vip = Utils.findRequiredViewAsType(source, R.id.ll_no_vip, "field 'll_no_vip'", RelativeLayout.class);
    target.ll_doctor_info = Utils.findRequiredViewAsType(source, R.id.ll_doctor_info, "field 'll_doctor_info'", LinearLayout.class);
    target.video_head = Utils.findRequiredViewAsType(source, R.id.video_head, "field 'video_head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.zhicheng = Utils.findRequiredViewAsType(source, R.id.zhicheng, "field 'zhicheng'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.attention = Utils.findRequiredViewAsType(source, R.id.attention, "field 'attention'", TextView.class);
    target.org_name = Utils.findRequiredViewAsType(source, R.id.org_name, "field 'org_name'", TextView.class);
    target.item_title = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'item_title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.reg_but = Utils.findRequiredViewAsType(source, R.id.reg_but, "field 'reg_but'", Button.class);
    // press_web is the project's LockableNestedScrollView, while the recycler and the like control
    // come from third-party libraries. Each id must hold exactly those classes.
    target.press_web = Utils.findRequiredViewAsType(source, R.id.press_web, "field 'press_web'", LockableNestedScrollView.class);
    target.pl_ll = Utils.findRequiredViewAsType(source, R.id.pl_ll, "field 'pl_ll'", LinearLayout.class);
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", RelativeLayout.class);
    target.video_like = Utils.findRequiredViewAsType(source, R.id.video_like, "field 'video_like'", LikeButton.class);
    target.video_dzshu = Utils.findRequiredViewAsType(source, R.id.video_dzshu, "field 'video_dzshu'", TextView.class);
    target.favorites = Utils.findRequiredViewAsType(source, R.id.favorites, "field 'favorites'", ImageButton.class);
    target.forward = Utils.findRequiredViewAsType(source, R.id.forward, "field 'forward'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // A cleared target marks the binding as spent, so calling unbind twice throws
    // IllegalStateException.
    VideoDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must mirror the assignments in the constructor. A field bound there but not nulled
    // here would keep its view referenced after unbind.
    target.videoGroup = null;
    target.new_videoplayer = null;
    target.ll_no_vip = null;
    target.ll_doctor_info = null;
    target.video_head = null;
    target.name = null;
    target.zhicheng = null;
    target.time_tv = null;
    target.attention = null;
    target.org_name = null;
    target.item_title = null;
    target.content = null;
    target.reg_but = null;
    target.press_web = null;
    target.pl_ll = null;
    target.xrecyclerView = null;
    target.comment = null;
    target.video_like = null;
    target.video_dzshu = null;
    target.favorites = null;
    target.forward = null;

    // The base binding is released last, after this class has dropped its own fields.
    super.unbind();
  }
}
