/*
 * Shows a list of commodities, each with price, name, sales count, origin and thumbnail. Taps on a
 * row's buy button or its thumbnail are reported to a single OnItemClickListener with the row's
 * position. The caller's list is stored by reference, so the rows reflect changes to it once the
 * caller notifies the adapter.
 */
package cn.com.jalvevex.shopping.Adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.shopping.Bean.Commodity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CommodityAdapter extends RecyclerView.Adapter<CommodityAdapter.ViewHolder> {
    private List<Commodity.DataBean.ListBean> mList = new ArrayList<>();
    private Context context;

    public CommodityAdapter(List<Commodity.DataBean.ListBean> result, Context mContext) {
        // Replaces the empty default list; a null result is allowed, since getItemCount then
        // returns 0.
        mList = result;
        context = mContext;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_goods_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // This is the position at bind time, and both click handlers capture it.
        Commodity.DataBean.ListBean list = mList.get(position);
        holder.price.setText(String.valueOf(list.getPrice()));
        holder.commodityName.setText(list.getCommodityName());
        holder.buttonName.setText("购买");
        holder.sales.setText("已出售 " + list.getSales());
        holder.deliverAddress.setText("产地:" + list.getDeliverAddress());
        Glide.with(context).load(list.getThumbnail()).into(holder.img);
        //设置监听回调
        holder.buttonName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows.
        return (mList != null && mList.size() != 0 ? mList.size() : 0);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView price;
        TextView commodityName;
        Button buttonName;
        TextView sales;
        TextView deliverAddress;
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            sales = (TextView) itemView.findViewById(R.id.sales);
            deliverAddress = (TextView) itemView.findViewById(R.id.deliverAddress);
            img = (ImageView) itemView.findViewById(R.id.img);
            price = (TextView) itemView.findViewById(R.id.price);
            commodityName = (TextView) itemView.findViewById(R.id.commodityName);
            buttonName = (Button) itemView.findViewById(R.id.toGoodsDetails);

        }

    }

    /**
     * Replaces any earlier listener; rows already bound read the field when clicked, so they use
     * the new one.
     */
    public void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private OnItemClickListener listener;

    //条目点击回调接口
    public interface OnItemClickListener {
        /**
         * Receives the adapter position of the tapped row, as captured when that row was bound.
         */
        void onClick(int position);

    }
}
