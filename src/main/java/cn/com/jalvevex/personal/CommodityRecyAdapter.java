/*
 * A RecyclerView adapter that renders CommodityListBean rows with activity_goods_list_child, using
 * the same binding as CommodityHoder but through the plain RecyclerView API. It keeps the caller's
 * list reference, so a caller that edits that list and then calls notifyDataSetChanged sees the
 * change, as BrowsingActivity does. A tap on the buy button or on the row opens
 * GoodsDetailsActivity with the commodityId extra.
 */
package cn.com.jalvevex.personal;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.personal.bean.CommodityListBean;
import cn.com.jalvevex.shopping.GoodsDetailsActivity;

import com.bumptech.glide.Glide;

import java.util.List;

public class CommodityRecyAdapter extends RecyclerView.Adapter<CommodityRecyAdapter.ViewHolderOne> {
    private List<CommodityListBean> commodityListBeans;
    private Context context;
    public CommodityRecyAdapter(List<CommodityListBean> commodityListBeans,Context context) {
        // Stores the reference, not a copy. A null list is allowed and gives zero rows.
        this.commodityListBeans=commodityListBeans;
        this.context=context;
    }

    @Override
    public ViewHolderOne onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_goods_list_child, parent, false);
        return new ViewHolderOne(rootView);

    }

    @Override
    public void onBindViewHolder(ViewHolderOne holder, int position) {
            // position is always in range because getItemCount reports the list's size.
            final CommodityListBean data = commodityListBeans.get(position);
        holder.price.setText(String.valueOf(data.getPrice()));
        holder.commodityName.setText(data.getCommodityName());
        holder.toGoodsDetails.setText("购买");
        holder.sales.setText("已出售 "+data.getSales());
        holder.deliverAddress.setText(data.getDeliverAddress());
        // Glide loads the thumbnail into this row's ImageView without blocking.
        Glide.with(context)
                .load(data.getThumbnail())
                .into(holder.img);
             // Listeners are set again on every bind, so a recycled holder opens the item now
             // bound to it, not the one it showed before.
             holder.toGoodsDetails.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     Intent intent=new Intent();
                     intent.putExtra("commodityId",data.getId());
                     intent.setClass(context, GoodsDetailsActivity.class);
                     context.startActivity(intent);
                 }
             });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent();
                    intent.putExtra("commodityId",data.getId());
                    intent.setClass(context, GoodsDetailsActivity.class);
                    context.startActivity(intent);
                }
            });
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give 0; otherwise this is the list size.
        return (commodityListBeans==null||commodityListBeans.size()==0) ? 0 : commodityListBeans.size();
    }

    /**
     * Looks up the row's views once, when the row is created, so binding does not search for them
     * again.
     */
    public static class ViewHolderOne extends RecyclerView.ViewHolder{
        ImageView img;
        TextView commodityName, deliverAddress, sales, price;
        Button toGoodsDetails;
        public ViewHolderOne(View itemView) {
            super(itemView);
            img=(ImageView) itemView.findViewById(R.id.img);
            commodityName=(TextView)itemView.findViewById(R.id.commodityName);
            deliverAddress=(TextView)itemView.findViewById(R.id.deliverAddress);
            sales=(TextView)itemView.findViewById(R.id.sales);
            price=(TextView)itemView.findViewById(R.id.price);
            toGoodsDetails=(Button) itemView.findViewById(R.id.toGoodsDetails);

        }
    }
}
