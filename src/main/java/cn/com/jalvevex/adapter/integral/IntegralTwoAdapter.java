/*
 * Shows a list of integral Records as rows with a change reason, a reference, a full date-time, a
 * signed cash amount and a remark. The cash change is divided by 100 and given an explicit sign,
 * as in IntegralAdapter, but the text color is never changed, so every row keeps the layout's
 * color.
 */
package cn.com.jalvevex.adapter.integral;

import android.content.Context;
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

public class IntegralTwoAdapter extends RecyclerView.Adapter<IntegralTwoAdapter.ViewHolder> {

    private Context context;
    private List<Records> records;

    public IntegralTwoAdapter(Context context, List<Records> records) {
        this.context = context;
        this.records = records;
    }


    @Override
    public IntegralTwoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates integral_adapter_item, a different layout from the one IntegralAdapter uses.
        View contentView = LayoutInflater.from(context).inflate(R.layout.integral_adapter_item, parent, false);
        return new IntegralTwoAdapter.ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(IntegralTwoAdapter.ViewHolder holder, int position) {
        // A null entry is left unbound, keeping whatever the recycled holder showed.
        Records records1 = records.get(position);
        if (records1 != null) {
            holder.changeReason.setText(records1.getChangeReason());
            holder.changeReference.setText(records1.getChangeReference());


            // The pattern spells out year, month, day, hour, minute and second; an empty result
            // clears the field.
            String time = EditTextUtils.getDateToString(records1.getCreateTime(), "yyyy年MM月dd日 HH时mm分ss秒");
            if (!TextUtils.isEmpty(time)) {
                holder.modifyTime.setText(time);
            } else {
                holder.modifyTime.setText("");
            }
            //判断积分是正数还是负数
            if (records1.getCashChange() > 0) {

                //加加号
                double change_money = records1.getCashChange() / 100.0;
                // Positive cash changes are divided by 100.0, e.g. 1999 becomes "+19.99".
                holder.integralChange.setText("+" + change_money);
            } else if (records1.getCashChange() < 0) {
                if(String.valueOf(records1.getCashChange()).contains("-")){
                    // The minus sign is stripped, the rest is divided by 100 and the sign is added
                    // back, e.g. -50 becomes "-0.5".
                    double change_money = Double.parseDouble(String.valueOf(records1.getCashChange()).replace("-",""))/ 100;
                    holder.integralChange.setText("-"+change_money);
                }

            } else {
                // Zero is shown as the raw value with no sign.
                holder.integralChange.setText("" + records1.getCashChange());
            }

            // The remark is set on every bind, so recycled holders always show the current
            // record's remark.
            holder.remark.setText(records1.getRemark());

        }
    }


    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView integralChange_name;
        private TextView changeReason;
        private TextView changeReference;
        private TextView integralChange;
        private TextView modifyTime;
        private TextView remark;

        public ViewHolder(View view) {
            super(view);
            integralChange_name = (TextView) view.findViewById(R.id.integralChange_name);
            changeReason = (TextView) view.findViewById(R.id.changeReason);
            changeReference = (TextView) view.findViewById(R.id.changeReference);
            integralChange = (TextView) view.findViewById(R.id.integralChange);
            modifyTime = (TextView) view.findViewById(R.id.modifyTime);
            remark = (TextView) view.findViewById(R.id.remark);

        }
    }
}
