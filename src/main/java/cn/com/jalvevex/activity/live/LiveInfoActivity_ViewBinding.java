/*
 * Binds LiveInfoActivity's single video player field from the layout and clears it on unbind; the
 * constructor without a root uses the window's decor view, and a second unbind throws because the
 * target is already null.
 */
package cn.com.jalvevex.activity.live;

import android.view.View;

import butterknife.internal.Utils;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class LiveInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LiveInfoActivity target;

    public LiveInfoActivity_ViewBinding(LiveInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LiveInfoActivity_ViewBinding(LiveInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if new_videoplayer is missing or is not a VideoPlayerView.
        target.new_videoplayer = Utils.findRequiredViewAsType(source, R.id.new_videoplayer, "field 'new_videoplayer'", VideoPlayerView.class);
    }

    @Override
    public void unbind() {
        LiveInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.new_videoplayer = null;

        super.unbind();
    }
}
