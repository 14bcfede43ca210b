/*
 * ButterKnife view binding for LiveImFragment: the constructor looks up the chat list, comment bar
 * and forward icon by id in the given view and assigns them to the fragment's fields. unbind
 * clears those fields so the fragment stops holding the views.
 */
package cn.com.jalvevex.fragment.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

public class LiveImFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private LiveImFragment target;

    public LiveImFragment_ViewBinding(LiveImFragment target, View source) {
            this.target = target;

            // Each lookup throws if the id is missing or the view has another type.
            target.chat_rv = Utils.findRequiredViewAsType(source, R.id.chat_rv, "field 'chat_rv'", RecyclerView.class);
            target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", RelativeLayout.class);
            target.forward = Utils.findRequiredViewAsType(source, R.id.forward, "field 'forward'", ImageView.class);

            }

    @Override
    public void unbind() {
            LiveImFragment target = this.target;
            // A second unbind call fails here instead of clearing fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.chat_rv = null;
            target.comment = null;
            target.forward = null;
            }
            }
