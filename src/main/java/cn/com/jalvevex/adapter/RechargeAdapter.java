/*
 * Shows recharge amounts as selectable tiles, with at most one tile highlighted at a time. Amounts
 * arrive as numeric strings in hundredths and are shown divided by 100. A parallel Vector of
 * flags, one per item, records which tile is selected, and changeState updates it and redraws the
 * list.
 */
package cn.com.jalvevex.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.base.adapter.CommonAdapter;
import cn.com.jalvevex.base.adapter.ViewHolder;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.view.CommonDrawableHelper;

import java.util.List;
import java.util.Vector;

/**
 * 充值列表
 */
public class RechargeAdapter extends CommonAdapter<String> {
    List<String> datas;
    private int pos;
    private int lastPosition = -1;
    /**
     * Filled in the constructor with one false per item, so the flag at index i belongs to datas
     * entry i and no tile starts out selected.
     */
    private Vector<Boolean> vector = new Vector<Boolean>();

    public RechargeAdapter(Context context, List<String> datas) {
        super(context, R.layout.recharge_item, datas);
        this.datas = datas;
        for (int i = 0; i < datas.size(); ++i) {
            vector.add(false);
        }
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position) {
        TextView tv_edb = holder.getView(R.id.tv_edb);
        TextView tv_edb_text = holder.getView(R.id.tv_edb_text);
        TextView tv_edbMoney = holder.getView(R.id.tv_edbMoney);
        TextView tv_edbMoney_text = holder.getView(R.id.tv_edbMoney_text);
        LinearLayout ll_re_bg = holder.getView(R.id.ll_re_bg);

        // Integer division drops the remainder, so "1050" shows as 10. A string that is not a
        // whole number makes Integer.valueOf throw NumberFormatException.
        Integer money = Integer.valueOf(s) / 100;
        tv_edbMoney.setText(money + "");
        tv_edb.setText(money + "");
        // A selected tile gets a color_c3a971 fill and stroke with white text. An unselected tile
        // gets a white fill, a color_d6d6d6 stroke, dark text for the main amount and grey text
        // for the second amount.
        if (vector.get(position)) {
            ll_re_bg.setBackground(CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_c3a971), ThemeHelper.getColor(R.color.color_c3a971), 4));
            tv_edb.setTextColor(ThemeHelper.getColor(R.color.white));
            tv_edb_text.setTextColor(ThemeHelper.getColor(R.color.white));

            tv_edbMoney.setTextColor(ThemeHelper.getColor(R.color.white));
            tv_edbMoney_text.setTextColor(ThemeHelper.getColor(R.color.white));
        } else {
            ll_re_bg.setBackground(CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.white), ThemeHelper.getColor(R.color.color_d6d6d6), 4));
            tv_edb.setTextColor(ThemeHelper.getColor(R.color.color_ff333333));
            tv_edb_text.setTextColor(ThemeHelper.getColor(R.color.color_ff333333));

            tv_edbMoney.setTextColor(ThemeHelper.getColor(R.color.grey_999999));
            tv_edbMoney_text.setTextColor(ThemeHelper.getColor(R.color.grey_999999));
        }
    }

    /**
     * Clears the previous choice first, then toggles the new position. Because the old flag was
     * just cleared, tapping the same tile again leaves it selected: it is set to false, then
     * toggled back to true. notifyDataSetChanged rebinds every tile, since two rows may have
     * changed.
     */
    public void changeState(int position) {
        if (lastPosition != -1)
            vector.setElementAt(false, lastPosition);
        vector.setElementAt(!vector.elementAt(position), position);
        lastPosition = position;
        notifyDataSetChanged();
    }
}
