/*
 * Binds a list of account records to RecyclerView rows, one row per record. Each row shows a
 * service code, a signed amount with a status icon, and a formatted creation time.
 * onCreateViewHolder inflates the row layout, and the ViewHolder caches its views.
 * onBindViewHolder reads the record at the given position and fills those views. A click anywhere
 * on a row's main layout hands that record to the listener registered through
 * setOnItemClickListener. That listener must be set before the first click, because the handler
 * calls it without a check.
 */
package cn.com.jalvevex.adapter.account;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.me.account.Records;
import cn.com.jalvevex.utils.EditTextUtils;

import java.util.List;

/**
 * 名称：AccountAdapter
 * 描述：账户管理
 */
public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.ViewHolder> {
    private Context context;

    /**
     * Kept as the caller's own list, not a copy. getItemCount and onBindViewHolder both read it
     * directly.
     */
    private List<Records> records;


    public AccountAdapter(Context context, List<Records> records) {
        this.context = context;
        this.records = records;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.account_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry leaves the row's views as they were.
        final Records bean = records.get(position);
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getServiceCode())) {
                holder.name.setText(bean.getServiceCode());
            }
            // Only status 1 (payment) and status 2 (refund) set the colour, icon and amount. Any
            // other status clears the amount and icon.
            switch (bean.getPayStatus()) {
                case 1://支付
                    holder.money.setTextColor(Color.parseColor("#333333"));
                    holder.payStatu.setImageResource(R.mipmap.pay_status_icon);
                    // A zero amount shows a plain "0" with no minus sign. Otherwise the amount,
                    // taken as an int, goes through getDoubleMoney and gets a leading "-".
                    if (bean.getAmount().intValue() != 0) {
                        holder.money.setText("-" + EditTextUtils.getDoubleMoney( bean.getAmount().intValue()));
                    } else {
                        holder.money.setText("0");
                    }
                    break;
                case 2://退款
                    holder.payStatu.setImageResource(R.mipmap.back_status_icon);
                    holder.money.setTextColor(Color.parseColor("#C3A871"));
                    // Mirrors the payment branch but uses the refund amount, a gold colour, and a
                    // leading "+" in place of "-".
                    if (bean.getRefundAmount().intValue() != 0) {
                        holder.money.setText("+" + EditTextUtils.getDoubleMoney( bean.getRefundAmount().intValue()));
                    } else {
                        holder.money.setText("0");
                    }
                    break;
                default:
                    holder.payStatu.setImageDrawable(null);
                    holder.money.setText("");
                    break;
            }

            // The date is formatted with a month, day, hour and minute pattern, e.g. "03月05日
            // 14:30". The view is only set when the result is not empty.
            if (!TextUtils.isEmpty(EditTextUtils.getDateToString(bean.getCreateTime(), "MM月dd日 HH:mm"))) {
                holder.time.setText(EditTextUtils.getDateToString(bean.getCreateTime(), "MM月dd日 HH:mm"));
            }
            // The listener is attached on every bind, so a click always carries the record bound
            // last to this holder.
            holder.ll_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return records == null ? 0 : records.size();
    }

    /**
     * 自定义适配器内部类
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout ll_main;
        private TextView name;
        private ImageView payStatu;
        private TextView money;
        private TextView time;


        public ViewHolder(View itemView) {
            super(itemView);
            ll_main = itemView.findViewById(R.id.ll_main);
            payStatu = itemView.findViewById(R.id.pay_statu);
            name = itemView.findViewById(R.id.name);
            money = itemView.findViewById(R.id.money);
            time = itemView.findViewById(R.id.time);

        }
    }

    private AccountAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(AccountAdapter.OnItemClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(Records bean);
    }


}
