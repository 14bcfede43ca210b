/*
 * Renders the goods lines of one order inside an order card; each row shows the item snapshot's
 * picture, name, sub-name, unit price and count. The type passed in is the parent order's status,
 * and when it is 4 every row shows its review area. Taps on a row or on its review button go to
 * the OnItemClickListener set by OrderAdapter, carrying the entry id or the whole item.
 */
package cn.com.jalvevex.fragment.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.order.OrderCommodityItem;
import cn.com.jalvevex.bean.order.Snapshot;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;

import com.bumptech.glide.Glide;

import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.ViewHolder> {
    private Context context;
    private List<OrderCommodityItem> orderCommodityItem;
    /**
     * Order status handed in by OrderAdapter; it is compared only against 4.
     */
    private int type;
    private OnItemClickListener onItemClickListener;

    public OrderItemAdapter(Context context, List<OrderCommodityItem> orderCommodityItem,int type){
        this.context = context;
        this.orderCommodityItem = orderCommodityItem;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_adapter_item,parent,false);
        return new OrderItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderCommodityItem oBean = orderCommodityItem.get(position);
        Snapshot  snapshot = oBean.getSnapshot();
        if(oBean != null && snapshot != null){
            // Each field is set only when present. On a recycled holder, an absent name, sub-name,
            // image or price is cleared so the previous row's value is not kept.
            if(!TextUtils.isEmpty(snapshot.getPictureUrl())){
                // The image URL is the NetConstant base followed by the path as returned by
                // EditTextUtils.setUrlisOk.
                String  img_url = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(snapshot.getPictureUrl());
                ImageLoader.loadFillet20(context,img_url,holder.img);
            }else{
                Glide.with(context).clear(holder.img);
            }
            if(!TextUtils.isEmpty(snapshot.getName())){
                holder.name.setText(snapshot.getName());
            }else{
                holder.name.setText("");
            }

            if(!TextUtils.isEmpty(snapshot.getSubName())){
                holder.gg.setText(snapshot.getSubName());
            }else{
                holder.gg.setText("");
            }

            // The price is cut to an int and divided by 100.0: 1250 shows as 12.5 and 1200 as
            // 12.0.
            if(snapshot.getUnitPrice() != null){
                int i = snapshot.getUnitPrice().intValue();
                double unitPrice = i/100.0;
                holder.this_money_tv.setText(""+ unitPrice);
            }else{
                holder.this_money_tv.setText("");
            }
                // The count gets an x prefix, so 3 shows as x3; it is written only when a snapshot
                // exists.
                holder.numb_all.setText("x"+ snapshot.getCount());

        }
        // The row and review listeners are set whether or not a snapshot exists, and each captures
        // oBean for this position.
        holder.pop_top_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The commodity entry id is passed up; OrderAdapter ignores it and opens the whole
                // order.
                onItemClickListener.onItemClick(oBean.getCommodityEntryId());
            }
        });

        ViewUtils.setBackground(holder.order_tv_2, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_c3a971),ThemeHelper.getColor(R.color.color_c3a971),5));

        // Only status 4 shows the per-item review area; any other status hides it, which also
        // resets recycled rows.
        if(type == 4){
            ViewUtils.show(holder.pingjia);
        }else{
            ViewUtils.hide(holder.pingjia);
        }

        holder.order_tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClickPj(oBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return orderCommodityItem == null ? 0 : orderCommodityItem.size();
    }

    /**
     * Caches the row's views, looked up once by id in the order_adapter_item layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView img;
        private TextView  name,gg,this_money_tv,numb_all,all_money;
        private LinearLayout pop_top_ll;
        private RelativeLayout  pingjia;
        private TextView  order_tv_2;

        public ViewHolder(View view){
            super(view);
            img = view.findViewById(R.id.img);
            name = view.findViewById(R.id.name);
            gg = view.findViewById(R.id.gg);

            this_money_tv = view.findViewById(R.id.this_money_tv);
            numb_all = view.findViewById(R.id.numb_all);
            all_money = view.findViewById(R.id.all_money);
            pop_top_ll = view.findViewById(R.id.pop_top_ll);
            pingjia = view.findViewById(R.id.pingjia);
            order_tv_2 = view.findViewById(R.id.order_tv_2);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(long id) ;
        void onItemClickPj(OrderCommodityItem bean) ;
    }
}
