/*
 * Binds the recyclerView field of MeAddressActivity to the recyclerView_yz view, which must exist
 * and is cast to XRecyclerView. unbind clears the field before calling the base binding's own
 * unbind, and a second unbind throws because target is already null.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MeAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MeAddressActivity target;

    public MeAddressActivity_ViewBinding(MeAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MeAddressActivity_ViewBinding(MeAddressActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_yz, "field 'recyclerView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        MeAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        super.unbind();
    }
}
