/*
 * Binds LocalActivity's list and no-data text views by their ids, after the base binding has run,
 * and clears those fields again on unbind.
 */
package cn.com.jalvevex.activity.local;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LocalActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LocalActivity target;

    public LocalActivity_ViewBinding(LocalActivity target) {
        // With no root given, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public LocalActivity_ViewBinding(LocalActivity target, View source) {
        super(target, source);

        this.target = target;

        target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textview_this_data, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        LocalActivity target = this.target;
        // A second unbind throws instead of failing silently, because target is nulled on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrecyclerView = null;
        target.textView = null;

        super.unbind();
    }
}
