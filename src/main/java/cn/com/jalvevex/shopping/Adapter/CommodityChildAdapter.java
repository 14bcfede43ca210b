/*
 * Binds commodity entries to rows that show price, name, sales count, place of origin and a
 * Glide-loaded thumbnail, with the button label set in code. The button, the image and the whole
 * row each get a click handler, and all three call the same listener with the row position, so the
 * caller cannot tell which of them was tapped. The listener field is read at click time, so it can
 * be set before or after binding.
 */
package cn.com.jalvevex.shopping.Adapter;

import android.content.Context;
import androidx.annotation.NonNull;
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

public class CommodityChildAdapter extends RecyclerView.Adapter<CommodityChildAdapter.ViewHolder> {

    private OnItemClickListener listener; //定义接口
    private List<Commodity.DataBean.ListBean> mList = new ArrayList<>();
    private Context context;

    public CommodityChildAdapter(List<Commodity.DataBean.ListBean> list, Context context) {
        mList = list;
        this.context = context;
    }

    @NonNull
    @Override //取得一个ViewHolder，创建出所需要的View
    public CommodityChildAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_goods_list_child, parent, false);
        return new CommodityChildAdapter.ViewHolder(v);
    }

    @Override//填入数据在各个item上
    public void onBindViewHolder(@NonNull final CommodityChildAdapter.ViewHolder viewHolder, final int position) {
        //一次在条目上写的数据
        final Commodity.DataBean.ListBean commodity = mList.get(position);

        viewHolder.price.setText("￥" + commodity.getPrice() + "");
        viewHolder.commodityName.setText(commodity.getCommodityName());
        // Sets the buy label on every bind instead of relying on the layout text.
        viewHolder.buttonName.setText("购买");

        // The sales figure and origin are joined to fixed Chinese prefixes by string
        // concatenation.
        viewHolder.sales.setText("已出售 " + commodity.getSales() + "");
        viewHolder.deliverAddress.setText("产地:" + commodity.getDeliverAddress() + "");

        //商品图片
        Glide.with(context).load(commodity.getThumbnail()).into(viewHolder.img);

        //立即购买
        viewHolder.buttonName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the position captured when the row was bound; nothing happens
                    // without a listener.
                    listener.onClick(position);
                }
            }
        });
        //图片
        viewHolder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The image tap goes to the same callback as the button.
                    listener.onClick(position);
                }
            }
        });
        //项
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The whole row also reports the same position, so taps anywhere in the row
                    // lead to the same handling.
                    listener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null || mList.size() == 0 ? 0 : mList.size();
    }

    //创建ViewHolder
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView sales; //已经卖出
        TextView deliverAddress;//地址
        ImageView img; //图片
        TextView price; //价格
        TextView commodityName; //商品名称
        Button buttonName;//立即购买

        public ViewHolder(View itemView) {
            super(itemView);
            sales = itemView.findViewById(R.id.sales);
            deliverAddress = itemView.findViewById(R.id.deliverAddress);
            img = itemView.findViewById(R.id.img);
            price = itemView.findViewById(R.id.price);
            commodityName = itemView.findViewById(R.id.commodityName);
            // The purchase button field is bound to the view with id toGoodsDetails.
            buttonName = itemView.findViewById(R.id.toGoodsDetails);
        }

    }

    public void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * One callback for the button, image and row taps of this adapter.
     */
    public interface OnItemClickListener {
        void onClick(int position);//在条目上监听
    }


}
