/*
 * Shows a list of integral Records as rows with a change reason, a formatted time and a signed
 * amount. The stored change is divided by 100 before display and colored by its sign: gold when
 * positive, dark grey when negative, and the layout's original color when zero. The ViewHolder
 * keeps that original color so zero rows can restore it after recycling.
 */
package cn.com.jalvevex.adapter.integral;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.me.integral.Records;
import cn.com.jalvevex.utils.EditTextUtils;

import java.util.List;

public class IntegralAdapter extends RecyclerView.Adapter<IntegralAdapter.ViewHolder> {

    private Context context;
    private List<Records> records;

    public IntegralAdapter(Context context, List<Records> records) {
        this.context = context;
        this.records = records;
    }


    @Override
    public IntegralAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates integral_adapter_ite1, a different layout from the one IntegralTwoAdapter uses.
        View contentView = LayoutInflater.from(context).inflate(R.layout.integral_adapter_ite1, parent, false);
        return new IntegralAdapter.ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(IntegralAdapter.ViewHolder holder, int position) {
        // A null entry is left unbound, keeping whatever the recycled holder showed.
        Records records1 = records.get(position);
        if (records1 != null) {
            holder.changeReason.setText(records1.getChangeReason());


            // The format gives month, day and hour:minute; an empty result clears the field, so an
            // old time never stays visible.
            String time = EditTextUtils.getDateToString(records1.getCreateTime(), "MM月dd日 HH:mm");
            if (!TextUtils.isEmpty(time)) {
                holder.modifyTime.setText(time);
            } else {
                holder.modifyTime.setText("");
            }

            //判断积分是正数还是负数
            if (records1.getIntegralChange() > 0) {
                // Positive changes are divided by 100.0, e.g. 250 becomes "+2.5" in gold.
                holder.integralChange.setTextColor(Color.parseColor("#C3A871"));
                //加加号
                double change_money = records1.getIntegralChange() / 100.0;
                holder.integralChange.setText("+" + change_money);
            } else if (records1.getIntegralChange() < 0) {
                holder.integralChange.setTextColor(Color.parseColor("#333333"));
                // The minus sign is stripped from the string form, the rest is parsed and divided
                // by 100, and the sign is added back, e.g. -250 gives "250", then 2.5, then
                // "-2.5".
                if(String.valueOf(records1.getIntegralChange()).contains("-")){
                    double change_money = Double.parseDouble(String.valueOf(records1.getIntegralChange()).replace("-",""))/ 100;
                    holder.integralChange.setText("-"+change_money);
                }
            } else {
                // Zero restores the colors captured in the constructor, since a recycled holder
                // may still carry the gold or dark color, and shows the raw value.
                holder.integralChange.setTextColor(holder.defaultChangeColors);
                holder.integralChange.setText("" + records1.getIntegralChange());
            }
        }
    }


    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
         private TextView changeReason;
         private TextView integralChange;
         private TextView modifyTime;
         private ColorStateList defaultChangeColors;

        public ViewHolder(View view) {
            super(view);

            changeReason = (TextView) view.findViewById(R.id.changeReason);
            integralChange = (TextView) view.findViewById(R.id.integralChange);
            // Captured right after the lookup, before any bind changes the color, so it holds the
            // layout's own text colors.
            defaultChangeColors = integralChange.getTextColors();
            modifyTime = (TextView) view.findViewById(R.id.modifyTime);

        }
    }
}
