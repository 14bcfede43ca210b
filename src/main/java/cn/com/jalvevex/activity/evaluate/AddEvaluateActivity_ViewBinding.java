/*
 * Butter Knife view binding for AddEvaluateActivity. The constructors let the base class bind its
 * own views, then look up six required views by id in the given root, or in the window's decor
 * view when no root is given, and assign them to the activity's fields. unbind clears those fields
 * and then delegates to the base, and a second unbind throws IllegalStateException because target
 * is already null.
 */
package cn.com.jalvevex.activity.evaluate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class AddEvaluateActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Set to null by unbind, which also makes it the marker that the binding has been cleared.
     */
    private AddEvaluateActivity target;

    @UiThread
    public AddEvaluateActivity_ViewBinding(AddEvaluateActivity target) {
        // Uses the decor view, so views anywhere in the window's content can be found once the
        // layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddEvaluateActivity_ViewBinding(AddEvaluateActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name only labels that error.
        target.mRecyclerView = Utils.
                findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_isme, "field 'etContent'", EditText.class);
        target.tvLeftNum = Utils.findRequiredViewAsType(source, R.id.tv_left_num, "field 'tvLeftNum'",
                TextView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.main_radiogroup, "field 'radioGroup'"
                , RadioGroup.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'",
                ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'",
                TextView.class);
    }

    @Override
    public void unbind() {
        AddEvaluateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later unbind call fails at the check above.
        this.target = null;
        target.mRecyclerView = null;
        target.etContent = null;
        target.tvLeftNum = null;
        target.radioGroup = null;
        target.img = null;
        target.name = null;
        super.unbind();
    }
}
