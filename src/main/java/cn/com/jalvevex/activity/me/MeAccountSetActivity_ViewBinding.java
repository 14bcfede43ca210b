/*
 * ButterKnife binding for the account settings screen. It finds the logout text and the three
 * setting rows in the activity's view tree, assigns them to its fields, and nulls them again on
 * unbind.
 */
package cn.com.jalvevex.activity.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class MeAccountSetActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MeAccountSetActivity target;

    /**
     * Uses the window's decor view as the root for the view lookups, so the content view must
     * already be set when this runs.
     */
    public MeAccountSetActivity_ViewBinding(MeAccountSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MeAccountSetActivity_ViewBinding(MeAccountSetActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails at once if a view with this id is missing or has another
        // type.
        target.out = Utils.findRequiredViewAsType(source, R.id.out, "field 'out'", TextView.class);
        target.rl_zh = Utils.findRequiredViewAsType(source, R.id.rl_zh, "field 'rl_zh'", RelativeLayout.class);
        target.rl_zh_phone = Utils.findRequiredViewAsType(source, R.id.rl_zh_phone, "field 'rl_zh_phone'", RelativeLayout.class);
        target.rl_zhuxiao = Utils.findRequiredViewAsType(source, R.id.rl_zhuxiao, "field 'rl_zhuxiao'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MeAccountSetActivity target = this.target;
        // target is nulled on the first unbind, so unbinding twice throws instead of silently
        // clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.out = null;
        target.rl_zh = null;
        target.rl_zh_phone = null;
        target.rl_zhuxiao = null;

        super.unbind();
    }
}
