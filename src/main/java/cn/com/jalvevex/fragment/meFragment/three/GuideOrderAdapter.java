/*
 * Adapts a caller-owned list of guide order records to RecyclerView rows inflated from
 * guide_order_list_item_layout. The constructor keeps the given list itself rather than a copy, so
 * the owner adds or clears entries and then calls notifyDataSetChanged for the rows to follow.
 * Each bind fills one row's views from one record and hands the status text to ViewUtils. A tap on
 * the row passes the record's id to the listener installed through setOnItemClickListener.
 */
package cn.com.jalvevex.fragment.meFragment.three;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.guides.GuideOrderBean;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.ViewUtils;

import java.util.List;

public class GuideOrderAdapter extends RecyclerView.Adapter<GuideOrderAdapter.ViewHolder> {
    /**
     * Read by position in onBindViewHolder and sized in getItemCount; the field is only assigned
     * in the constructor, so it always refers to the owner's list.
     */
    List<GuideOrderBean.Records> data;
    Context context;

    public GuideOrderAdapter(Context context, List<GuideOrderBean.Records> data) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.guide_order_list_item_layout, parent, false);
        return new GuideOrderAdapter.ViewHolder(view);
    }

    /**
     * Caches a row's child views once per inflated row so binding does not repeat findViewById;
     * pay_statu is looked up under the id order_statu.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView title;
        private TextView content;
        private TextView time;
        private TextView pay_statu, real_pay_money, price;

        private ConstraintLayout item;


        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
            content = view.findViewById(R.id.content);
            time = view.findViewById(R.id.time);
            pay_statu = view.findViewById(R.id.order_statu);
            price = view.findViewById(R.id.price);
            real_pay_money = view.findViewById(R.id.real_pay_money);
            item = view.findViewById(R.id.item);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GuideOrderBean.Records record = data.get(position);
        // A null entry binds nothing, leaving the holder's views as they were.
        if (record != null) {
            // The image is always the launcher icon drawn round, never taken from the record.
            ImageLoader.loadRound(context, R.mipmap.ic_launcher, holder.image);
            holder.content.setText(record.getUserName());
            String date = EditTextUtils.getDateToString(record.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            holder.time.setText(date);
            setOrderStatus(holder, record.getOrderStatus());
            // The total is taken as an integer count and divided by 100 in float, e.g. 12345 shows
            // as 实付：¥123.45 and 1500 as 实付：¥15.0; the price view below gets the same number
            // without the prefix.
            holder.real_pay_money.setText("实付：¥" + record.getTotalPrice().intValue() / 100.0F);
            holder.price.setText("" + record.getTotalPrice().intValue() / 100.0F);
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(record.getId());
                }
            });
        }
    }

    /**
     * 设置订单状态
     * @param holder
     * @param orderStatu
     */
    private void setOrderStatus(@NonNull ViewHolder holder, int orderStatu){
        holder.pay_statu.setVisibility(View.VISIBLE);
        ViewUtils.setOrderStatuText(holder.pay_statu, orderStatu);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String id);
    }
}
