/*
 * Binds the views with ids recyclerView and textview_this_data from a fragment's root view into
 * YzFourFragment's fields when constructed; unbind sets both fields and the stored target to null.
 */
package cn.com.jalvevex.fragment.yzfragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class YzFourFragment_ViewBinding implements Unbinder {
    private YzFourFragment target;

    public YzFourFragment_ViewBinding(YzFourFragment target, View source) {
        this.target = target;

        target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
        target.textview_this_data = Utils.findRequiredViewAsType(source, R.id.textview_this_data, "field 'textview_this_data'", TextView.class);
    }

    @Override
    public void unbind() {
        YzFourFragment target = this.target;
        // Calling unbind a second time throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrecyclerView = null;
        target.textview_this_data = null;
    }
}
