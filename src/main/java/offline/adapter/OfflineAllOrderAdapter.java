/*
 * Renders offline order records in a RecyclerView as white rounded cards showing patient name,
 * price, creation time, prescription type and payment status. onCreateViewHolder inflates each row
 * and styles its card once. onBindViewHolder wires the row click and hands the text to bindUi,
 * which turns codes into labels through the two lookup methods. The caller owns the records list:
 * the adapter keeps the reference it is given, so the caller changes that list and then notifies.
 * Clicks go to an optional listener set through setOnClickListener.
 */
package offline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.enumation.PayStatusEnum;
import cn.com.jalvevex.utils.DateTimeUtils;
import cn.com.jalvevex.utils.PriceUtils;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;

import java.util.List;

import offline.bean.QueryUserOrdersResp;

public class OfflineAllOrderAdapter extends RecyclerView.Adapter<OfflineAllOrderAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied. The fragment clears and refills this same list and then calls
     * notifyDataSetChanged. A null list is tolerated by getItemCount.
     */
    List<QueryUserOrdersResp> records;

    private Context context;

    public OfflineAllOrderAdapter(Context context, List<QueryUserOrdersResp> records) {
        this.context = context;
        this.records = records;
    }

    /**
     * Optional. It is read when a click happens, so it may be set before or after rows are bound.
     */
    private OnClickListener onClickListener;

    @Override
    public OfflineAllOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.offline_order_item, parent, false);
        ViewHolder holder = new ViewHolder(inflate);
        // The background does not depend on the row's data, so it is set once per holder here
        // rather than on every bind. Fill and stroke are both white, with corner value 8.
        ViewUtils.setBackground(holder.item, CommonDrawableHelper
                .commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.white),
                        ThemeHelper.getColor(R.color.white), 8));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final QueryUserOrdersResp info = records.get(position);
        // A null entry returns early, so the holder keeps whatever it was last bound to.
        if (info == null) {
            return;
        }
        //点击item
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onItemClick(info);
                }
            }
        });
        bindUi(info, holder);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return records == null ? 0 : records.size();
    }

    /**
     * Codes other than 0, 1 and 2 fall through to an empty label.
     */
    private String getOrderTypeStr(Integer type) {
        //（0：中药，1：理疗，2：中成药）
        switch (type) {
            case 0: {
                return "中药";
            }
            case 1: {
                return "理疗";
            }
            case 2: {
                return "中成药";
            }
        }
        return "";
    }

    /**
     * Codes outside 0 to 2 fall through to an empty label.
     */
    private String getPayStatusStr(Integer type) {
        //"(0 未支付，1：已支付 2:支付中)"
        switch (type) {
            case 0: {
                return "待支付";
            }
            case 1: {
                return "已支付";
            }
            case 2: {
                return "支付中";
            }
        }
        return "";
    }

    private void bindUi(QueryUserOrdersResp info, ViewHolder holder) {

        holder.name.setText(info.getPatientName());

        //1、支付状态判断：处方单 未支付：预估 价格 已支付:实际支付价格
        if (PayStatusEnum.WAIT_PAY.getCode().equals(info.getPayStatus())) {
            holder.rmb.setText("预估¥");
            holder.price.setText(PriceUtils.getPriceTxt(info.getTotalPrice().intValue()));
        }
        //已支付
        else {
            // Restores the prefix read from the layout, because a recycled holder may still show
            // the estimated prefix from an earlier row.
            holder.rmb.setText(holder.rmbDefault);
            holder.price.setText(PriceUtils.getPriceTxt(info.getPayPrice().intValue()));
        }
        holder.date_tv.setText(DateTimeUtils.stampToTimeYmdHmsWithUnderLine(info.getCreateTime()));
        holder.type_tv.setText(getOrderTypeStr(info.getPrescriptionType()));
        holder.status.setText(getPayStatusStr(info.getPayStatus()));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView status, name, rmb, price, type_tv, date_tv;
        LinearLayout item;
        /**
         * The layout's original prefix text, captured at creation before any bind changes it, so
         * bindUi can put it back.
         */
        CharSequence rmbDefault;

        public ViewHolder(View itemView) {
            super(itemView);
            status = itemView.findViewById(R.id.status_tv);
            name = itemView.findViewById(R.id.patient_name_tv);
            rmb = itemView.findViewById(R.id.rmb);
            rmbDefault = rmb.getText();
            price = itemView.findViewById(R.id.this_money_tv);
            type_tv = itemView.findViewById(R.id.type_tv);
            date_tv = itemView.findViewById(R.id.date_tv);
            item = itemView.findViewById(R.id.order_item);
        }
    }

    /**
     * Implemented by the order list fragment, which opens order detail for the clicked record.
     */
    public interface OnClickListener {
        /**
         * 点击事件
         */
        void onItemClick(QueryUserOrdersResp info);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
