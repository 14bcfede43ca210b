/*
 * ButterKnife binding that finds the record list and the month button in the activity's view tree
 * and assigns them to its fields, then nulls them on unbind. The one-argument constructor searches
 * from the window's decor view.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MeAccountDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MeAccountDetailActivity target;

    public MeAccountDetailActivity_ViewBinding(MeAccountDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MeAccountDetailActivity_ViewBinding(MeAccountDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails at once if a view with this id is missing or has another
        // type.
        target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerView'", XRecyclerView.class);
        target.timePickerBtn = Utils.findRequiredViewAsType(source, R.id.time_picker_btn, "field 'timePickerBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        MeAccountDetailActivity target = this.target;
        // target is nulled on the first unbind, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrecyclerView = null;
        target.timePickerBtn = null;

        super.unbind();
    }
}
