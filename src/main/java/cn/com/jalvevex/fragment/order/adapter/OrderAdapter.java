/*
 * Renders a list of order records, each as a card with a status label, up to two action buttons,
 * the paid total and a nested list of the order's goods. onBindViewHolder picks the label and
 * button states from the record's order status, then builds a fresh OrderItemAdapter for the
 * nested RecyclerView. Every click, whether on the card, on either button or inside the nested
 * list, is passed on with the bound record to the single OnItemClickListener. The clicks call that
 * listener without a null check, so setOnItemClickListener must be called before rows can be
 * tapped.
 */
package cn.com.jalvevex.fragment.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.order.OrderCommodityItem;
import cn.com.jalvevex.bean.order.Records;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;

import java.util.List;

/**
 * Outer adapter of the order list; each row maps to one entry of the records list, which is held
 * by reference, so changes to that list appear after a notify call.
 */
public class OrderAdapter  extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {
    private Context context;
    private List<Records> records;
    private OnItemClickListener onItemClickListener;

    public OrderAdapter(Context context, List<Records> records){
        this.context = context;
        this.records = records;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_item,parent,false);
        return new OrderAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Records  rBean = records.get(position);
        // Both button backgrounds are reapplied on every bind, each drawable using one colour
        // resource for both of its colour arguments.
        ViewUtils.setBackground(holder.order_tv_1, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_F0F0F0),ThemeHelper.getColor(R.color.color_F0F0F0),5));
        ViewUtils.setBackground(holder.order_tv_2, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_c3a971),ThemeHelper.getColor(R.color.color_c3a971),5));

        // A null record skips all binding for this row.
        if(rBean != null){
            //按钮的点击
            holder.order_tv_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClickOne(rBean);
                }
            });
            holder.order_tv_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClickTwo(rBean);
                }
            });

            holder.top_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(rBean);
                }
            });

            // The status label, price, card background and nested list are filled in only when the
            // record has a goods list, even an empty one.
            List<OrderCommodityItem>  orderCommodityItem = rBean.getOrderCommodityItem();
            if(orderCommodityItem != null){
                // Status codes map to a label and buttons: 0 unpaid with cancel and pay, 1
                // awaiting shipment with after-sales only, 2 and 3 awaiting receipt with logistics
                // and confirm, 4, 5, 10 and 14 with delete only, and 6, 7, 9 and 12 with
                // view-details only.
                switch (rBean.getOrderStatus()){
                    case 1:
                        //等待卖家发货
                        holder.type_order.setText("待发货");
                        ViewUtils.show(holder.ll_type_tv);

                        holder.order_tv_1.setText("售后服务");

                        ViewUtils.show(holder.order_tv_1);
                        ViewUtils.hide(holder.order_tv_2);

                        break;
                    // Case 2 falls through to 3, so both codes show the same awaiting-receipt
                    // state.
                    case 2://已发货
                    case 3:
                        holder.type_order.setText("待收货");
                        ViewUtils.show(holder.ll_type_tv);

                        holder.order_tv_1.setText("查看物流");
                        holder.order_tv_2.setText("确认收货");

                        ViewUtils.show(holder.order_tv_1);
                        ViewUtils.show(holder.order_tv_2);
                        break;
                    case 0:
                        //待付款
                        holder.type_order.setText("未付款");
                        ViewUtils.show(holder.ll_type_tv);

                        ViewUtils.show(holder.order_tv_1);
                        ViewUtils.show(holder.order_tv_2);

                        holder.order_tv_1.setText("取消订单");
                        holder.order_tv_2.setText("立即付款");
                        break;
                    case  9://已退款
                        holder.type_order.setText("已退款");
                        ViewUtils.show(holder.ll_type_tv);

                        holder.order_tv_1.setText("查看详情");

                        ViewUtils.hide(holder.order_tv_2);
                        ViewUtils.show(holder.order_tv_1);
                        break;
                    // The second button gets its text but stays hidden; review actions appear per
                    // item instead, because OrderItemAdapter shows its review area when it is
                    // given status 4.
                    case  4://待评价
                        holder.type_order.setText("待评价");
                        ViewUtils.show(holder.ll_type_tv);

                        holder.order_tv_1.setText("删除订单");
                        holder.order_tv_2.setText("去评价");

                        ViewUtils.show(holder.order_tv_1);
                        ViewUtils.hide(holder.order_tv_2);
                        break;
                    case  14://退款成功
                        holder.type_order.setText("退款成功");
                        ViewUtils.show(holder.ll_type_tv);

                        ViewUtils.show(holder.order_tv_1);
                        holder.order_tv_1.setText("删除订单");
                        ViewUtils.hide(holder.order_tv_2);
                        break;
                    case  12://退款中
                        holder.type_order.setText("退款中");
                        ViewUtils.show(holder.ll_type_tv);

                        ViewUtils.show(holder.order_tv_1);
                        holder.order_tv_1.setText("查看详情");

                        ViewUtils.hide(holder.order_tv_2);
                        break;
                    case  6://退货
                        holder.type_order.setText("退货");
                        ViewUtils.show(holder.ll_type_tv);
                        holder.order_tv_1.setText("查看详情");
                        ViewUtils.hide(holder.order_tv_2);
                        ViewUtils.show(holder.order_tv_1);
                        break;
                    case  5://完成
                        holder.type_order.setText("交易成功");
                        ViewUtils.show(holder.ll_type_tv);
                        holder.order_tv_1.setText("删除订单");

                        ViewUtils.show(holder.order_tv_1);
                        ViewUtils.hide(holder.order_tv_2);
                        break;
                    case 7:
                        holder.type_order.setText("商户拒绝");
                        ViewUtils.show(holder.ll_type_tv);
                        holder.order_tv_1.setText("查看详情");
                        ViewUtils.hide(holder.order_tv_2);
                        ViewUtils.show(holder.order_tv_1);

                        break;
                    // Status 8 hides the whole ll_type_tv row and does not touch either button's
                    // text or visibility.
                    case 8:
                        //系统介入
                        holder.type_order.setText("系统介入");
                        ViewUtils.hide(holder.ll_type_tv);

                        break;
                    case 10:
                        holder.type_order.setText("交易关闭");
                        ViewUtils.show(holder.ll_type_tv);

                        ViewUtils.show(holder.order_tv_1);

                        holder.order_tv_1.setText("删除订单");
                        ViewUtils.hide(holder.order_tv_2);
                        break;
                }

                // The amount is cut to an int and divided by 100.0: 1999 becomes 19.99, and 2000
                // becomes 20.0, which the string concatenation prints as "20.0".
                int i = rBean.getActualPayPrice().intValue();
                double actualPay = i/100.0;

                holder.actual_money.setText(""+ actualPay);

                // A new inner adapter and LinearLayoutManager are created on every bind; the order
                // status is passed in as the inner adapter's type.
                OrderItemAdapter adapter = new OrderItemAdapter(context,orderCommodityItem,rBean.getOrderStatus());
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                holder.recyclerView.setAdapter(adapter);

                ViewUtils.setBackground(holder.top_ll, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.white),ThemeHelper.getColor(R.color.white),8));

                // Inner clicks are raised to the outer listener: tapping an item opens the whole
                // record and ignores the item id, and the review button reports the item together
                // with the record's id.
                adapter.setOnItemClickListener(new OrderItemAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(long id) {
                        onItemClickListener.onItemClick(rBean);
                    }

                    @Override
                    public void onItemClickPj(OrderCommodityItem bean) {
                        onItemClickListener.onItemClickThree(bean, rBean.getId());
                    }

                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return records == null ? 0 : records.size();
    }

    /**
     * Caches the card's views, looked up once by id in the order_item layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView   type_order,order_tv_1,order_tv_2,actual_money;
        private RecyclerView   recyclerView;
        private LinearLayout   ll_type_tv,top_ll;

        public ViewHolder(View view){
            super(view);
            type_order = view.findViewById(R.id.type_order);
            order_tv_1 = view.findViewById(R.id.order_tv_1);
            order_tv_2 = view.findViewById(R.id.order_tv_2);
            actual_money = view.findViewById(R.id.actual_money);
            recyclerView = view.findViewById(R.id.recyclerView);
            ll_type_tv = view.findViewById(R.id.ll_type_tv);
            top_ll = view.findViewById(R.id.top_ll);
        }
    }


    /**
     * Only one listener is kept; a later call replaces it for every row, including rows already
     * bound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * onItemClickOne and onItemClickTwo come from the first and second buttons, onItemClick from
     * the card or any nested item, and onItemClickThree from an item's review button.
     */
    public interface OnItemClickListener {
        void onItemClick(Records records) ;
        void onItemClickOne(Records records) ;
        void onItemClickTwo(Records records) ;
        void onItemClickThree(OrderCommodityItem orderCommodityItems,String id) ;
    }
}
