/*
 * Binds a list of order records to card rows, each showing a status label, up to two action
 * buttons, the paid amount and a nested list of the order's commodity items. onBindViewHolder
 * reads the record's order status to choose button texts and visibility, then builds a fresh
 * OrderItemAdapter for the nested RecyclerView. Every click, whether on the two buttons, the card
 * or a nested item, is routed to one OnItemClickListener that the host supplies through
 * setOnItemClickListener. That listener is read only when a click happens, so it must be set
 * before the list can be tapped.
 */
package cn.com.jalvevex.fragment.meFragment.multimediAadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.bean.order.OrderCommodityItem;
import cn.com.jalvevex.bean.order.Records;
import cn.com.jalvevex.fragment.order.adapter.OrderItemAdapter;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;

import java.util.List;

public class LocalOrderAdapter extends RecyclerView.Adapter<LocalOrderAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list is stored as given, not copied, so later changes to it appear only after
     * the caller notifies this adapter.
     */
    private List<Records> records;
    /**
     * Stays null until setOnItemClickListener is called, and every click handler below calls it
     * directly, so it must be set before any row is tapped.
     */
    private OnItemClickListener onItemClickListener;

    public LocalOrderAdapter(Context context, List<Records> records){
        this.context=context;
        this.records=records;
    }
    @Override
    public LocalOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing the
        // parent still lets the layout's root layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.local_item, viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final Records rBean = records.get(i);
        // Both button backgrounds are set on every bind, before the null check, so even a row with
        // a null record gets them. Each button passes the same colour for both colour arguments.
        ViewUtils.setBackground(viewHolder.order_tv_1, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_F0F0F0),ThemeHelper.getColor(R.color.color_F0F0F0),5));
        ViewUtils.setBackground(viewHolder.order_tv_2, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_c3a971),ThemeHelper.getColor(R.color.color_c3a971),5));
        // A null record skips all binding below, including the click listeners, so the holder
        // keeps whatever an earlier bind gave it.
        if (rBean!=null){
            // Each listener captures rBean, so a tap reports the record bound at that moment
            // rather than looking up a position later.
            viewHolder.order_tv_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClickOne(rBean);
                }
            });
            viewHolder.order_tv_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClickTwo(rBean);
                }
            });
            viewHolder.top_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(rBean);
                }
            });
            List<OrderCommodityItem> orderCommodityItem = rBean.getOrderCommodityItem();
            // The status switch, the amount, the nested list and the card background are applied
            // only when the record has an item list. A record without one still gets the click
            // listeners above.
            if (orderCommodityItem!=null){
                // Holders are reused, so a case changes only the views it names. Any view it
                // leaves alone, as in default, keeps the previous row's text and visibility.
                switch (rBean.getOrderStatus()) {
                    // Status 0 is the only case that shows both buttons, and it gives each button
                    // a new label.
                    case 0:
                        //未付款 显示 取消订单 和立即付款
                        viewHolder.type_order.setText("未付款");
                        ViewUtils.show(viewHolder.ll_type_tv);
                        ViewUtils.show(viewHolder.order_tv_1);
                        ViewUtils.show(viewHolder.order_tv_2);
                        viewHolder.order_tv_1.setText("取消订单");
                        viewHolder.order_tv_2.setText("立即付款");
                        break;
                    case 4:
                        //待评价 只显示 删除订单
                        viewHolder.type_order.setText("待评价");
                        ViewUtils.show(viewHolder.ll_type_tv);
                        viewHolder.order_tv_1.setText("删除订单");
                        // order_tv_2 gets a label here but is hidden just below, so only
                        // order_tv_1 is visible for status 4.
                        viewHolder.order_tv_2.setText("去评价");
                        ViewUtils.show(viewHolder.order_tv_1);
                        ViewUtils.hide(viewHolder.order_tv_2);
                        break;
                    case 5:
                        viewHolder.type_order.setText("交易成功");
                        ViewUtils.show(viewHolder.ll_type_tv);
                        viewHolder.order_tv_1.setText("删除订单");
                        ViewUtils.show(viewHolder.order_tv_1);
                        ViewUtils.hide(viewHolder.order_tv_2);
                        break;
                    case 6:
                        //待使用：按钮只显示 售后服务
                        viewHolder.type_order.setText("待使用");
                        ViewUtils.show(viewHolder.ll_type_tv);
                        viewHolder.order_tv_1.setText("售后服务");
                        ViewUtils.hide(viewHolder.order_tv_2);
                        ViewUtils.show(viewHolder.order_tv_1);
                        break;
                    case 7:
                        viewHolder.type_order.setText("商户拒绝");
                        ViewUtils.show(viewHolder.ll_type_tv);
                        viewHolder.order_tv_1.setText("查看详情");
                        ViewUtils.hide(viewHolder.order_tv_2);
                        ViewUtils.show(viewHolder.order_tv_1);
                        break;
                    case 8:
                        // Status 8 is the only case that hides the status container and both
                        // buttons, so among these views only the label text changes.
                        viewHolder.type_order.setText("系统介入");
                        ViewUtils.hide(viewHolder.ll_type_tv);
                        ViewUtils.hide(viewHolder.order_tv_1);
                        ViewUtils.hide(viewHolder.order_tv_2);
                        break;
                    case 9:
                        //已退款
                        viewHolder.type_order.setText("已退款");
                        ViewUtils.show(viewHolder.ll_type_tv);
                        //查看详情
                        viewHolder.order_tv_1.setText("查看详情");
                        ViewUtils.hide(viewHolder.order_tv_2);
                        ViewUtils.show(viewHolder.order_tv_1);
                        break;
                    case 10:
                        viewHolder.type_order.setText("交易关闭");
                        ViewUtils.show(viewHolder.ll_type_tv);
                        ViewUtils.show(viewHolder.order_tv_1);
                        viewHolder.order_tv_1.setText("删除订单");
                        ViewUtils.hide(viewHolder.order_tv_2);
                        break;
                    case 14:
                        viewHolder.type_order.setText("退款成功");
                        ViewUtils.show(viewHolder.ll_type_tv);
                        ViewUtils.show(viewHolder.order_tv_1);
                        viewHolder.order_tv_1.setText("删除订单");
                        ViewUtils.hide(viewHolder.order_tv_2);
                        break;
                    default:
                        break;
                }

                // intValue drops any fraction before the division, and multiplying by 1.0 forces
                // floating-point division. For example, 1999 gives 19.99 and 1500 gives 15.0,
                // because string concatenation turns the double into text.
                double aDouble1 = rBean.getActualPayPrice().intValue()*1.0/100;
                viewHolder.actual_money.setText(aDouble1+"");
                // A new nested adapter and layout manager are created on every bind, and the
                // nested adapter also receives the order status.
                OrderItemAdapter adapter=new OrderItemAdapter(context,orderCommodityItem,rBean.getOrderStatus());
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                viewHolder.recyclerView.setLayoutManager(layoutManager);
                viewHolder.recyclerView.setAdapter(adapter);
                // The white card background is applied here, inside the item-list check, unlike
                // the button backgrounds above.
                ViewUtils.setBackground(viewHolder.top_ll, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.white),ThemeHelper.getColor(R.color.white),8));
                // Nested item clicks are translated into this adapter's listener. The position
                // argument is ignored, and the whole record is reported as a card click.
                adapter.setOnItemClickListener(new OrderItemAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(long position) {
                        //详情
                        onItemClickListener.onItemClick(rBean);
                    }

                    // The tapped item is forwarded together with the parent record's id, which
                    // reaches onItemClickThree as its String argument.
                    @Override
                    public void onItemClickPj(OrderCommodityItem orderCommodityItem1) {
                        //去评价
                        onItemClickListener.onItemClickThree(orderCommodityItem1,rBean.getId());
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return records==null?0:records.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Looks up every row view once when the holder is created, so that binding only sets values on
     * these cached references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView type_order,order_tv_1,order_tv_2,actual_money;
        private RecyclerView recyclerView;
        private LinearLayout ll_type_tv;
        private LinearLayout top_ll;

        public ViewHolder(View itemView) {
            super(itemView);
            type_order=itemView.findViewById(R.id.type_order);
            order_tv_1=itemView.findViewById(R.id.order_tv_1);
            order_tv_2=itemView.findViewById(R.id.order_tv_2);
            actual_money=itemView.findViewById(R.id.actual_money);
            recyclerView=itemView.findViewById(R.id.recyclerView);
            ll_type_tv=itemView.findViewById(R.id.ll_type_tv);
            top_ll=itemView.findViewById(R.id.top_ll);
        }
    }
    /**
     * onItemClickOne and onItemClickTwo fire from the two action buttons. onItemClick fires from
     * the card and from any nested item row. onItemClickThree fires from the nested adapter's
     * onItemClickPj and carries the record id.
     */
    public interface OnItemClickListener{
        void onItemClick(Records records);
        void onItemClickThree(OrderCommodityItem orderCommodityItem,String un);
        void onItemClickOne(Records records);
        void onItemClickTwo(Records records);

    }
}
