/*
 * Binds the views of an audio detail screen into fields of AudioDetailsActivity and releases them
 * on unbind. The views include play and pause controls, a seek bar with start and end time labels,
 * author and content text, a comment list, and like, favorites and forward buttons. Construction
 * first runs the base binding, then resolves each view by id from the root and casts it to the
 * field's type. unbind works only once: it clears target, nulls each field set here, and then
 * calls the base unbind.
 */
package cn.com.jalvevex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;
import cn.com.jalvevex.view.LockableNestedScrollView;

import com.freedom.lauzy.playpauseviewlib.PlayPauseView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.like.LikeButton;

public class AudioDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Bound activity; cleared by unbind so that a repeated call can be rejected.
     */
    private AudioDetailsActivity target;

    /**
     * Takes the decor view as the root, so the activity's layout must be set before this is
     * constructed.
     */
    public AudioDetailsActivity_ViewBinding(AudioDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AudioDetailsActivity_ViewBinding(AudioDetailsActivity target, View source) {
        // The base class binds with the same target and root before the fields below are assigned.
        super(target, source);

        this.target = target;

        // A missing id or a view of another class makes the lookup throw, with the quoted field
        // name in the message.
        target.astarttime = Utils.findRequiredViewAsType(source, R.id.astarttime, "field 'astarttime'", TextView.class);
        target.amusic_progress = Utils.findRequiredViewAsType(source, R.id.amusic_progress, "field 'amusic_progress'", SeekBar.class);
        target.aendtime = Utils.findRequiredViewAsType(source, R.id.aendtime, "field 'aendtime'", TextView.class);
        target.previous = Utils.findRequiredViewAsType(source, R.id.previous, "field 'previous'", ImageButton.class);
        target.aplay_pause_view = Utils.findRequiredViewAsType(source, R.id.aplay_pause_view, "field 'aplay_pause_view'", PlayPauseView.class);
        target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", ImageButton.class);
        target.audio_head = Utils.findRequiredViewAsType(source, R.id.audio_head, "field 'audio_head'", ImageView.class);
        target.audio_name = Utils.findRequiredViewAsType(source, R.id.audio_name, "field 'audio_name'", TextView.class);
        target.audio_zhiwei = Utils.findRequiredViewAsType(source, R.id.audio_zhiwei, "field 'audio_zhiwei'", TextView.class);
        target.item_title = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'item_title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.ll_no_vip = Utils.findRequiredViewAsType(source, R.id.ll_no_vip, "field 'll_no_vip'", RelativeLayout.class);
        target.reg_but = Utils.findRequiredViewAsType(source, R.id.reg_but, "field 'reg_but'", Button.class);
        target.beisu = Utils.findRequiredViewAsType(source, R.id.beisu, "field 'beisu'", TextView.class);
        target.press_web = Utils.findRequiredViewAsType(source, R.id.press_web, "field 'press_web'", LockableNestedScrollView.class);
        target.pl_ll = Utils.findRequiredViewAsType(source, R.id.pl_ll, "field 'pl_ll'", LinearLayout.class);
        // The layout id is recyclerView while the field is xrecyclerView, so the two names must be
        // kept in step separately.
        target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
        target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", RelativeLayout.class);
        target.video_like = Utils.findRequiredViewAsType(source, R.id.video_like, "field 'video_like'", LikeButton.class);
        target.video_dzshu = Utils.findRequiredViewAsType(source, R.id.video_dzshu, "field 'video_dzshu'", TextView.class);
        target.favorites = Utils.findRequiredViewAsType(source, R.id.favorites, "field 'favorites'", ImageButton.class);
        target.forward = Utils.findRequiredViewAsType(source, R.id.forward, "field 'forward'", ImageButton.class);
    }

    @Override
    public void unbind() {
        AudioDetailsActivity target = this.target;
        // Rejects a repeated unbind, because target is already null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field means the activity holds no view references once unbind returns.
        target.astarttime = null;
        target.amusic_progress = null;
        target.aendtime = null;
        target.previous = null;
        target.aplay_pause_view = null;
        target.next = null;
        target.audio_head = null;
        target.audio_name = null;
        target.audio_zhiwei = null;
        target.item_title = null;
        target.content = null;
        target.ll_no_vip = null;
        target.reg_but = null;
        target.beisu = null;
        target.press_web = null;
        target.pl_ll = null;
        target.xrecyclerView = null;
        target.comment = null;
        target.video_like = null;
        target.video_dzshu = null;
        target.favorites = null;
        target.forward = null;

        // The base unbind runs only after the subclass fields are cleared.
        super.unbind();
    }
}
