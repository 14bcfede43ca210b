/*
 * Lists cash-change records. Each row shows the amount converted from hundredths, the bank name
 * and card id, a status label and a formatted creation time. Only status 2 reveals an extra block,
 * whose reason and advice rows are each shown only when their text is non-empty.
 */
package cn.com.jalvevex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.TxRecords;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ViewUtils;

import java.util.List;

public class TxAdapter extends RecyclerView.Adapter<TxAdapter.ViewHolder> {
    private Context context;
    /**
     * The list reference is read directly on each bind and count.
     */
    private List<TxRecords> records;

    public TxAdapter(Context context, List<TxRecords> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.tx_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TxRecords item = records.get(position);
        // ll_yy is hidden at the start of every bind, so a recycled holder that showed a refused
        // record does not keep the reason block. Only status 2 shows it again.
        ViewUtils.hide(holder.ll_yy);
        if (item != null) {
            // Dividing by 100. forces double arithmetic, so 1050 shows as 10.5 and 1000 shows as
            // 10.0.
            double money = item.getCashChange() / 100.;
            holder.cashChange.setText(money + "");
            if (!TextUtils.isEmpty(item.getBankTypeName())) {
                holder.bankTypeName.setText(item.getBankTypeName());
            } else {
                holder.bankTypeName.setText("");
            }

            if (!TextUtils.isEmpty(item.getBankCardId())) {
                holder.bankCardId.setText(item.getBankCardId());
            } else {
                holder.bankCardId.setText("");
            }

            int status = item.getApplyStatus();
            // Status 0, 1 and 2 map to three fixed labels: unprocessed, processed and refused.
            switch (status) {
                case 0:
                    holder.applyStatus.setText("未处理");
                    break;
                case 1:
                    holder.applyStatus.setText("已处理");
                    break;
                case 2:
                    ViewUtils.show(holder.ll_yy);
                    // Inside the refused block each row is shown or hidden on its own, so
                    // failMessage can appear without plateAdvice and the other way round.
                    if (!TextUtils.isEmpty(item.getFailMessage())) {
                        holder.failMessage.setText(item.getFailMessage());
                        ViewUtils.show(holder.rl_fail_message);
                    } else {
                        ViewUtils.hide(holder.rl_fail_message);
                    }

                    if (!TextUtils.isEmpty(item.getPlateAdvice())) {
                        holder.plateAdvice.setText(item.getPlateAdvice());
                        ViewUtils.show(holder.rl_plate_advice);
                    } else {
                        ViewUtils.hide(holder.rl_plate_advice);
                    }
                    holder.applyStatus.setText("拒绝处理");
                    break;
            }

            // The timestamp is formatted by EditTextUtils.getDateToString with a pattern running
            // from year down to seconds. The text is set only when the result is non-empty.
            String createTime = EditTextUtils.getDateToString(item.getCreateTime(), "yyyy年MM月dd日 HH时mm分ss秒");
            if (!TextUtils.isEmpty(createTime)) {
                holder.createTime.setText(createTime);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        if (records == null) {
            return 0;
        }
        return records.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * All views are looked up once per holder, so tx_item must contain every id used here.
         */
        private TextView cashChange,bankTypeName,bankCardId,applyStatus,failMessage,plateAdvice,createTime;
        private LinearLayout ll_yy;
        private RelativeLayout rl_fail_message,rl_plate_advice;
        public ViewHolder(View itemView) {
            super(itemView);
            cashChange = itemView.findViewById(R.id.cashChange);
            bankTypeName = itemView.findViewById(R.id.bankTypeName);
            bankCardId = itemView.findViewById(R.id.bankCardId);
            applyStatus = itemView.findViewById(R.id.applyStatus);
            failMessage = itemView.findViewById(R.id.failMessage);
            plateAdvice = itemView.findViewById(R.id.plateAdvice);
            createTime = itemView.findViewById(R.id.createTime);
            ll_yy = itemView.findViewById(R.id.ll_yy);
            rl_fail_message = itemView.findViewById(R.id.rl_fail_message);
            rl_plate_advice = itemView.findViewById(R.id.rl_plate_advice);
        }
    }
}
