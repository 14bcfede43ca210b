/*
 * Assigns the activity's view fields from the layout by id, and clears them again on unbind. An
 * instance holds its activity until unbind runs, and unbind can succeed only once.
 */
package prize.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class BindTicketActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BindTicketActivity target;

    /**
     * Uses the window's decor view as the root, so ids are looked up across the whole activity
     * window.
     */
    public BindTicketActivity_ViewBinding(BindTicketActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The base class binds its own views first. Each lookup here fails if its id is missing or the
     * view has a different type, and names the field in the error message.
     */
    public BindTicketActivity_ViewBinding(BindTicketActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'recyclerView'", RecyclerView.class);
        target.prizeResult = Utils.findRequiredViewAsType(source, R.id.query_prize_result, "field 'prizeResult'", Button.class);
        target.prize_note_ll = Utils.findRequiredViewAsType(source, R.id.prize_note_ll, "field 'prize_note_ll'", LinearLayout.class);
        target.password_ll = Utils.findRequiredViewAsType(source, R.id.password_ll, "field 'password_ll'", LinearLayout.class);
        target.password_et = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'password_et'", EditText.class);
        target.password_note = Utils.findRequiredViewAsType(source, R.id.password_note, "field 'password_note'", LinearLayout.class);
        target.prize_pool_img = Utils.findRequiredViewAsType(source, R.id.prize_pool_img, "field 'prize_pool_img'", ImageView.class);
        target.note_text_1 = Utils.findRequiredViewAsType(source, R.id.note_text_1, "field 'note_text_1'", TextView.class);
        target.prize_note_text_2 = Utils.findRequiredViewAsType(source, R.id.prize_note_text_2, "field 'prize_note_text_2'", TextView.class);
    }

    /**
     * A second call throws, because target is set to null on the first. The fields are nulled
     * before the base class releases its own bindings.
     */
    @Override
    public void unbind() {
        BindTicketActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.prizeResult = null;
        target.prize_note_ll = null;
        target.password_ll = null;
        target.password_et = null;
        target.password_note = null;
        target.prize_pool_img = null;
        target.note_text_1 = null;
        target.prize_note_text_2 = null;

        super.unbind();
    }
}
