/*
 * Binds the views of an article detail screen into fields of ArticleDetailsActivity and releases
 * them again. A binding takes either the window's decor view or a given view as its lookup root.
 * It lets the base binding run first, then looks up each required view by id and assigns it, cast
 * to the declared type. unbind may be called at most once: it clears the stored target, nulls
 * every field this class set, and only then calls the base unbind.
 */
package cn.com.jalvevex.activity;

import android.view.View;
import android.webkit.WebView;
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

public class ArticleDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private ArticleDetailsActivity target;

    /**
     * Uses the activity's decor view as the lookup root, so the content view must already be set
     * or the required lookups throw.
     */
    public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target, View source) {
        // The base binding runs first with the same target and root, before any field of this
        // subclass is assigned.
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing from the root or the view is not of the given
        // class; the quoted text names the field in that error.
        target.item_title = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'item_title'", TextView.class);
        target.item_time = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'item_time'", TextView.class);
        target.item_numb = Utils.findRequiredViewAsType(source, R.id.item_numb, "field 'item_numb'", TextView.class);
        target.press_web = Utils.findRequiredViewAsType(source, R.id.press_web, "field 'press_web'", LockableNestedScrollView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", WebView.class);
        target.maney_rl = Utils.findRequiredViewAsType(source, R.id.maney_rl, "field 'maney_rl'", RelativeLayout.class);
        target.reg_but = Utils.findRequiredViewAsType(source, R.id.reg_but, "field 'reg_but'", Button.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
        target.verified = Utils.findRequiredViewAsType(source, R.id.verified, "field 'verified'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.year_tv = Utils.findRequiredViewAsType(source, R.id.year_tv, "field 'year_tv'", TextView.class);
        target.job_title = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'job_title'", TextView.class);
        target.attention = Utils.findRequiredViewAsType(source, R.id.attention, "field 'attention'", TextView.class);
        target.org_name = Utils.findRequiredViewAsType(source, R.id.org_name, "field 'org_name'", TextView.class);
        target.pl_ll = Utils.findRequiredViewAsType(source, R.id.pl_ll, "field 'pl_ll'", LinearLayout.class);
        // The field name and the layout id differ here (xrecyclerView is bound from
        // R.id.recyclerView), so a rename on either side must be matched in this line.
        target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
        target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", RelativeLayout.class);
        target.video_like = Utils.findRequiredViewAsType(source, R.id.video_like, "field 'video_like'", LikeButton.class);
        target.video_dzshu = Utils.findRequiredViewAsType(source, R.id.video_dzshu, "field 'video_dzshu'", TextView.class);
        target.favorites = Utils.findRequiredViewAsType(source, R.id.favorites, "field 'favorites'", ImageButton.class);
        target.forward = Utils.findRequiredViewAsType(source, R.id.forward, "field 'forward'", ImageButton.class);
        target.zhuanfa_sm = Utils.findRequiredViewAsType(source, R.id.zhuanfa_sm, "field 'zhuanfa_sm'", TextView.class);
    }

    @Override
    public void unbind() {
        ArticleDetailsActivity target = this.target;
        // A second unbind fails at once, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_title = null;
        target.item_time = null;
        target.item_numb = null;
        target.press_web = null;
        target.description = null;
        target.maney_rl = null;
        target.reg_but = null;
        target.rl_title = null;
        target.head = null;
        target.verified = null;
        target.name = null;
        target.year_tv = null;
        target.job_title = null;
        target.attention = null;
        target.org_name = null;
        target.pl_ll = null;
        target.xrecyclerView = null;
        target.comment = null;
        target.video_like = null;
        target.video_dzshu = null;
        target.favorites = null;
        target.forward = null;
        target.zhuanfa_sm = null;

        // The base unbind runs last, after this class has released its own fields, which reverses
        // the order used in the constructor.
        super.unbind();
    }
}
