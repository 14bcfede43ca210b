/*
 * Lists the cart entries of an order being confirmed, one row per entry. Each row shows the
 * thumbnail, name, price with unit, attribute text, quantity and shipping mode. onBindViewHolder
 * fills each recycled holder from the entry at its position. Thumbnail taps report the row index
 * to an OnItemClickListener, if one has been set through setOnClickListener.
 */
package cn.com.jalvevex.shopping.Adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.shopping.Bean.OrderConfirm;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmAdapter extends RecyclerView.Adapter<OrderConfirmAdapter.ViewHolder> {

    /**
     * Replaced by the caller's list reference in the constructor; getItemCount treats null as
     * empty.
     */
    private List<OrderConfirm.DataBean.CartInfoBean> mList = new ArrayList<>();
    private Context context;

    public OrderConfirmAdapter(List<OrderConfirm.DataBean.CartInfoBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_order_confirm_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final OrderConfirm.DataBean.CartInfoBean bean = mList.get(position);

        Glide.with(context).load(bean.getCommodity().getThumbnail()).into(holder.goodsThumbnail);
        holder.commodityName.setText(String.valueOf(bean.getCommodity().getCommodityName()));
        // Uses the attribute price when the entry has an attribute value, otherwise the commodity
        // price, and always appends the unit; price 9.9 with unit "kg" gives "￥9.9 / kg".
        holder.price.setText("￥" + String.valueOf(bean.getAttrValue() == null ? bean.getCommodity().getPrice() : bean.getAttrValue().getPrice()) + " / " + String.valueOf(bean.getCommodity().getUnitName()));
        // An empty string when there is no attribute value, so a recycled holder does not keep the
        // previous entry's text.
        holder.isAttrValue.setText(bean.getAttrValue() == null ? "" : bean.getAttrValue().getSuk());
        holder.number.setText("数量 x " + String.valueOf(bean.getCartNum()));
        // isPostage 0 selects the free-shipping text; any other value selects the not-free text.
        holder.isPostage.setText("配送方式：" + (bean.getCommodity().getIsPostage() == 0 ? "快递：包邮" : "快递：不包邮"));

        // Reports the index this row had when it was bound; the listener field is read at tap
        // time.
        holder.goodsThumbnail.setOnClickListener(new View.OnClickListener() {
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
        // Returns 0 for a null or empty list.
        return mList != null && mList.size() != 0 ? mList.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView goodsThumbnail;
        TextView commodityName;
        TextView price;
        TextView number;
        TextView isPostage;
        TextView isAttrValue;

        public ViewHolder(View view) {
            super(view);

            goodsThumbnail = (ImageView) view.findViewById(R.id.goodsThumbnail);

            // The name view uses the layout id title.
            commodityName = (TextView) view.findViewById(R.id.title);

            price = (TextView) view.findViewById(R.id.price);

            number = (TextView) view.findViewById(R.id.number);

            isPostage = (TextView) view.findViewById(R.id.isPostage);

            isAttrValue = (TextView) view.findViewById(R.id.isAttrValue);
        }
    }

    //    接口点击返回值
    private OnItemClickListener listener;

    //自定义接口响应监听
    public void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    //定义接口
    public interface OnItemClickListener {
        /**
         * Receives the tapped row's index.
         */
        void onClick(int i);
    }

}
