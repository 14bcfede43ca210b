/*
 * Binds and releases the two views that OfflineAllOrderFragment declares with BindView. The
 * constructor looks up the list and the empty-state text by id in the inflated view and writes
 * them into the fragment's fields. findRequiredViewAsType throws, naming the field, when a view is
 * missing or has another type. unbind clears both fields and may run only once.
 */
package offline.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.jalvevex.R;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OfflineAllOrderFragment_ViewBinding implements Unbinder {

    private OfflineAllOrderFragment target;

    public OfflineAllOrderFragment_ViewBinding(OfflineAllOrderFragment target, View source) {
        this.target = target;
        target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'",
                XRecyclerView.class);
        target.no_data_tv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'no_data_tv'",
                TextView.class);
    }

    @Override
    public void unbind() {
        OfflineAllOrderFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind hits the check above.
        this.target = null;

        target.xrecyclerView = null;
        target.no_data_tv = null;
    }
}
