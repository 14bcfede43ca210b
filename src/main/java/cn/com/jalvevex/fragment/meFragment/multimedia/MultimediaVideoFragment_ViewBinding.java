/*
 * Binds the fragment's recyclerView layout view to its xrecyclerView field when constructed, and
 * clears that field on unbind.
 */
package cn.com.jalvevex.fragment.meFragment.multimedia;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MultimediaVideoFragment_ViewBinding implements Unbinder {
    private MultimediaVideoFragment target;

    public MultimediaVideoFragment_ViewBinding(MultimediaVideoFragment target, View source) {
        this.target = target;

        target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        MultimediaVideoFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrecyclerView = null;
    }
}
