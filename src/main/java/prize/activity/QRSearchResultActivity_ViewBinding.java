/*
 * Wires the activity's view fields to views in the layout and clears them again. Each lookup fails
 * with an error naming the field if the id is missing or has the wrong type. unbind empties every
 * field, then lets the base class release its own.
 */
package prize.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.BaseActivity_ViewBinding;

public class QRSearchResultActivity_ViewBinding extends BaseActivity_ViewBinding {
    private QRSearchResultActivity target;

    public QRSearchResultActivity_ViewBinding(QRSearchResultActivity target) {
        // Searches the window's decor view, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public QRSearchResultActivity_ViewBinding(QRSearchResultActivity target, View source) {
        super(target, source);

        // Kept so unbind can reach the activity; a null value here marks the binding as already
        // cleared.
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'recyclerView'", RecyclerView.class);
        target.note_text_ll = Utils.findRequiredViewAsType(source, R.id.note_text_ll, "field 'note_text_ll'", LinearLayout.class);
        target.note_text = Utils.findRequiredViewAsType(source, R.id.note_text, "field 'note_text'", TextView.class);
        target.statu = Utils.findRequiredViewAsType(source, R.id.prize_statu_text, "field 'statu'", TextView.class);
        target.toHome = Utils.findRequiredViewAsType(source, R.id.prize_to_home_btn, "field 'toHome'", TextView.class);
        target.service = Utils.findRequiredViewAsType(source, R.id.prize_servie_btn, "field 'service'", TextView.class);
        target.exchange = Utils.findRequiredViewAsType(source, R.id.to_exchange, "field 'exchange'", TextView.class);
        target.statuArea = Utils.findRequiredViewAsType(source, R.id.exchange_statu, "field 'statuArea'", LinearLayout.class);
        target.winPriceAlert = Utils.findRequiredViewAsType(source, R.id.get_price_alert, "field 'winPriceAlert'", RelativeLayout.class);
        target.bottomArea = Utils.findRequiredViewAsType(source, R.id.bottom_area, "field 'bottomArea'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        QRSearchResultActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.note_text_ll = null;
        target.note_text = null;
        target.statu = null;
        target.toHome = null;
        target.service = null;
        target.exchange = null;
        target.statuArea = null;
        target.winPriceAlert = null;
        target.bottomArea = null;

        // Run after this class's fields are cleared, so the base class releases its bindings last.
        super.unbind();
    }
}
