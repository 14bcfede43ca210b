/*
 * Shows a list of orders in a RecyclerView, one row per order, with the order's status title,
 * product thumbnail, name, unit price, attribute text, quantity and total. onBindViewHolder reads
 * each row's status type to decide which action buttons appear. It then wires the thumbnail and
 * each action button to one OnItemClickListener, reporting the row index and a fixed action code
 * from 0 to 7. The listener set through setOnClickListener is shared by all rows and may be null,
 * in which case clicks do nothing.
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
import cn.com.jalvevex.shopping.Bean.Order;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

    /**
     * Orders to show. The constructor replaces this empty list with the caller's list reference,
     * so changes the owner makes to that list appear on the next bind.
     */
    private List<Order.DataBean> mList = new ArrayList<>();
    /**
     * Used as the Glide load context for the thumbnails.
     */
    private Context context;

    public OrderAdapter(List<Order.DataBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        // The parent is still passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final Order.DataBean bean = mList.get(position);
        // Every status button is hidden first because holders are recycled. Without this, a holder
        // last bound to a status "0" order would keep its pay and cancel buttons when reused for
        // another status. Only the branch below makes some visible again; the delete button's
        // visibility is not changed in this method.
        holder.button_cancel.setVisibility(View.GONE);
        holder.button_pay.setVisibility(View.GONE);
        holder.button_orderinfo.setVisibility(View.GONE);
        holder.button_logistics.setVisibility(View.GONE);
        holder.button_confirm.setVisibility(View.GONE);
        holder.button_evaluate.setVisibility(View.GONE);
        // Status type "0" shows cancel and pay, "1" or "9" show order details, "2" shows logistics
        // and confirm, "3" shows evaluate, and "4" shows order details. Any other type leaves all
        // six hidden.
        if (bean.getStatusdto().getType().equals("0")) {
            holder.button_cancel.setVisibility(View.VISIBLE);
            holder.button_pay.setVisibility(View.VISIBLE);
        } else if (bean.getStatusdto().getType().equals("1") || bean.getStatusdto().getType().equals("9")) {
            holder.button_orderinfo.setVisibility(View.VISIBLE);
        } else if (bean.getStatusdto().getType().equals("2")) {
            holder.button_logistics.setVisibility(View.VISIBLE);
            holder.button_confirm.setVisibility(View.VISIBLE);
        } else if (bean.getStatusdto().getType().equals("3")) {
            holder.button_evaluate.setVisibility(View.VISIBLE);
        } else if (bean.getStatusdto().getType().equals("4")) {
            holder.button_orderinfo.setVisibility(View.VISIBLE);
        }


        // Glide loads the thumbnail asynchronously into the recycled ImageView.
        Glide.with(context).load(bean.getCommodityCart().getCommodity().getThumbnail()).into(holder.order_img);
        holder.order_title.setText(String.valueOf(bean.getStatusdto().getTitle()));
        holder.order_commodity_name.setText(bean.getCommodityCart().getCommodity().getCommodityName());
        // Without an attribute value, only the commodity price is shown, e.g. "12.5". With one,
        // the else branch covers the whole concatenation, giving the attribute price, "/" and the
        // unit name, e.g. "15.0/box".
        holder.order_price.setText(bean.getCommodityCart().getAttrValue() == null ? String.valueOf(bean.getCommodityCart().getCommodity().getPrice()) : String.valueOf(bean.getCommodityCart().getAttrValue().getPrice()) + "/" + String.valueOf(bean.getCommodityCart().getCommodity().getUnitName()));
        // The cart quantity is shown twice: with cartNum 3 this line reads "共3件商品 合计" and the next
        // reads "x 3".
        holder.order_commodity_num.setText("共" + String.valueOf(bean.getCommodityCart().getCartNum()) + "件商品 合计");
        holder.order_num.setText("x " + String.valueOf(bean.getCommodityCart().getCartNum()));
        // The total comes from the order's own price, not from unit price times quantity;
        // getOrderPrice 37.5 shows " ￥37.5".
        holder.order_all_price.setText(" ￥" + String.valueOf(bean.getOrderPrice()));
        // An empty string when there is no attribute value, which also clears text left from a
        // previous row in this holder.
        holder.order_sales.setText(bean.getCommodityCart().getAttrValue() == null ? "" : bean.getCommodityCart().getAttrValue().getSuk());

        // Each listener captures this bind's position and reports it with an action code: 0
        // thumbnail, 1 pay, 2 cancel, 3 delete, 4 logistics, 5 confirm, 6 evaluate, 7 order
        // details. Listeners are recreated on every bind, so a recycled holder reports the row it
        // now shows.
        holder.order_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding is
                // still called; while it is null the tap is ignored.
                if (listener != null) {
                    listener.onClick(position, 0);
                }
            }
        });
        holder.button_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position, 1);
                }
            }
        });
        holder.button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position, 2);
                }
            }
        });
        holder.button_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position, 3);
                }
            }
        });
        holder.button_logistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position, 4);
                }
            }
        });
        holder.button_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position, 5);
                }
            }
        });
        holder.button_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position, 6);
                }
            }
        });
        holder.button_orderinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position, 7);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows instead of a NullPointerException; an empty list also yields
        // 0.
        return mList != null && mList.size() != 0 ? mList.size() : 0;
    }

    /**
     * Looks up the row's views once per inflation so that binding does not repeat findViewById.
     * Being static, it keeps no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {


        TextView order_title;
        ImageView order_img;
        TextView order_commodity_name;
        TextView order_sales;
        TextView order_price;
        TextView order_num;
        TextView order_commodity_num;
        TextView order_all_price;
        Button button_orderinfo;
        Button button_pay;
        Button button_cancel;
        Button button_del;
        Button button_logistics;
        Button button_confirm;
        Button button_evaluate;

        public ViewHolder(View view) {
            super(view);

            order_title = (TextView) view.findViewById(R.id.order_title);

            order_img = (ImageView) view.findViewById(R.id.order_img);

            order_commodity_name = (TextView) view.findViewById(R.id.order_commodity_name);

            order_sales = (TextView) view.findViewById(R.id.order_sales);

            order_price = (TextView) view.findViewById(R.id.order_price);

            order_num = (TextView) view.findViewById(R.id.order_num);

            order_commodity_num = (TextView) view.findViewById(R.id.order_commodity_num);

            order_all_price = (TextView) view.findViewById(R.id.order_all_price);

            button_orderinfo = (Button) view.findViewById(R.id.button_orderinfo);

            button_pay = (Button) view.findViewById(R.id.button_pay);

            button_cancel = (Button) view.findViewById(R.id.button_cancel);

            button_del = (Button) view.findViewById(R.id.button_del);

            button_logistics = (Button) view.findViewById(R.id.button_logistics);

            button_confirm = (Button) view.findViewById(R.id.button_confirm);

            button_evaluate = (Button) view.findViewById(R.id.button_evaluate);
        }
    }


    /**
     * One listener shared by all rows; only the most recent setOnClickListener call counts.
     */
    private OnItemClickListener listener;

    //自定义接口响应监听
    public void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    //定义接口
    public interface OnItemClickListener {
        /**
         * The adapter passes the row index as the first argument and the action code (0 to 7) as
         * the second.
         */
        void onClick(int i, int position);
    }

}
