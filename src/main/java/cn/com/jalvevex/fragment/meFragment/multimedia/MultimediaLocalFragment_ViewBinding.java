/*
 * Binds the fragment's recyclerView layout view to its xrecyclerView field on construction and
 * clears that field on unbind.
 */
package cn.com.jalvevex.fragment.meFragment.multimedia;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MultimediaLocalFragment_ViewBinding implements Unbinder {
    private MultimediaLocalFragment target;

    public MultimediaLocalFragment_ViewBinding(MultimediaLocalFragment target, View source) {
        this.target = target;

        target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        MultimediaLocalFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrecyclerView = null;
    }
}
