/*
 * Binds BiochemistryActivity's recycler field to the view with ID recyclerView and clears it on
 * unbind, on top of the base activity binding.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class BiochemistryActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BiochemistryActivity target;

    public BiochemistryActivity_ViewBinding(BiochemistryActivity target) {
        // Looks the view up in the activity's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BiochemistryActivity_ViewBinding(BiochemistryActivity target, View source) {
        super(target, source);
        this.target = target;
        target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        BiochemistryActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.xrecyclerView = null;
        super.unbind();
    }
}
