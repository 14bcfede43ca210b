/*
 * Plain RecyclerView adapter for a list of recharge records. onCreateViewHolder inflates
 * chongzhi_recy_item into a ViewHolderOne, which looks up its four text views once.
 * onBindViewHolder then writes the labelled name, time, amount and order number of the RecordBean
 * at that position.
 */
package cn.com.jalvevex.personal;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.personal.bean.RecordBean;

import java.util.List;

public class RecordBeanRecyAdapter extends RecyclerView.Adapter<RecordBeanRecyAdapter.ViewHolderOne> {

    /**
     * The list passed to the constructor is stored as is, so later changes to it appear only after
     * the adapter is notified.
     */
    private List<RecordBean> recordBeans;

    public RecordBeanRecyAdapter(List<RecordBean> list) {
        this.recordBeans = list;
    }

    @Override
    public ViewHolderOne onCreateViewHolder(ViewGroup parent, int viewTypes) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chongzhi_recy_item,parent,false);
        return new  ViewHolderOne(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderOne holder, int position) {
        RecordBean recordBean = recordBeans.get(position);
        holder.names.setText("充值姓名:" + recordBean.getUsername());
        holder.times.setText("充值时间:" + recordBean.getAddTime());
        holder.prices.setText("充值金额:" + recordBean.getPrice());
        holder.orders.setText("充值订单号:" + recordBean.getOrderId());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        if (recordBeans == null || recordBeans.size() == 0) {
            return 0;
        }
        return recordBeans.size();
    }

    /**
     * Holds the looked-up views so that binding does not search the item layout again.
     */
    public static class ViewHolderOne extends RecyclerView.ViewHolder {
        TextView names;
        TextView times;
        TextView prices;
        TextView orders;

        public ViewHolderOne(View itemView) {
            super(itemView);
            names = (TextView) itemView.findViewById(R.id.names);
            times = (TextView) itemView.findViewById(R.id.times);
            prices = (TextView) itemView.findViewById(R.id.prices);
            orders = (TextView) itemView.findViewById(R.id.orders);
        }
    }

}
