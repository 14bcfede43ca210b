/*
 * Looks up the views of the column item screen by resource id and stores each one in a field of
 * ColumuItemActivity, then clears those fields again on unbind. The constructor first lets
 * BaseActivity_ViewBinding bind its own views from the same source, then fills the fields below.
 * unbind nulls them and hands over to the base class last. The only state kept is the target
 * reference, which is dropped on the first unbind so the binding can be released just once.
 */
package cn.com.jalvevex.activity.column;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;
import cn.com.jalvevex.view.LockableNestedScrollView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.like.LikeButton;
import com.youth.banner.Banner;

public class ColumuItemActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ColumuItemActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * on its window or the required lookups below fail.
   */
  public ColumuItemActivity_ViewBinding(ColumuItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ColumuItemActivity_ViewBinding(ColumuItemActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from the source tree or the view is not of the stated
    // class, and the string names the field in that error. The banner field is fed by
    // banner_yz_one, not by an id with the same name.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_yz_one, "field 'banner'", Banner.class);
    // The field name and the id differ here: xrecyclerView takes recyclerView, and xrecyclerView1
    // below takes recyclerView1.
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
    target.description_tv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'description_tv'", TextView.class);
    target.rl_author_title = Utils.findRequiredViewAsType(source, R.id.rl_author_title, "field 'rl_author_title'", RelativeLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.verified = Utils.findRequiredViewAsType(source, R.id.verified, "field 'verified'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.year_tv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'year_tv'", TextView.class);
    target.job_title = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'job_title'", TextView.class);
    target.author_name = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'author_name'", TextView.class);
    target.attention = Utils.findRequiredViewAsType(source, R.id.attention, "field 'attention'", TextView.class);
    target.maney_rl = Utils.findRequiredViewAsType(source, R.id.maney_rl, "field 'maney_rl'", RelativeLayout.class);
    target.reg_but = Utils.findRequiredViewAsType(source, R.id.reg_but, "field 'reg_but'", Button.class);
    target.press_web = Utils.findRequiredViewAsType(source, R.id.press_web, "field 'press_web'", LockableNestedScrollView.class);
    target.pl_ll = Utils.findRequiredViewAsType(source, R.id.pl_ll, "field 'pl_ll'", LinearLayout.class);
    target.xrecyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'xrecyclerView1'", XRecyclerView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", RelativeLayout.class);
    target.video_like = Utils.findRequiredViewAsType(source, R.id.video_like, "field 'video_like'", LikeButton.class);
    target.video_dzshu = Utils.findRequiredViewAsType(source, R.id.video_dzshu, "field 'video_dzshu'", TextView.class);
    target.favorites = Utils.findRequiredViewAsType(source, R.id.favorites, "field 'favorites'", ImageButton.class);
    target.forward = Utils.findRequiredViewAsType(source, R.id.forward, "field 'forward'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field is nulled before the clears, so a second
    // unbind hits the null check and throws instead of running again.
    ColumuItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.xrecyclerView = null;
    target.description_tv = null;
    target.rl_author_title = null;
    target.head = null;
    target.verified = null;
    target.name = null;
    target.year_tv = null;
    target.job_title = null;
    target.author_name = null;
    target.attention = null;
    target.maney_rl = null;
    target.reg_but = null;
    target.press_web = null;
    target.pl_ll = null;
    target.xrecyclerView1 = null;
    target.comment = null;
    target.video_like = null;
    target.video_dzshu = null;
    target.favorites = null;
    target.forward = null;

    // The base class releases its own bindings only after this class's fields are cleared, which
    // is the reverse of the order used in the constructor.
    super.unbind();
  }
}
