/*
 * View holder for one recharge record in the cn.lemon adapter framework: onInitializeView finds
 * four text views, and setData fills them with labelled values from a RecordBean.
 */
package cn.com.jalvevex.personal;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.personal.bean.RecordBean;
import cn.lemon.view.adapter.BaseViewHolder;

public class RecordBeanHoder  extends BaseViewHolder<RecordBean> {
    private Context context;

    private TextView names;
    private TextView times;
    private TextView prices;
    private TextView orders;

    /**
     * Inflates the product_recy_item layout; the typeface argument is not used.
     */
    public RecordBeanHoder(ViewGroup container,Context context,Typeface iconTypeFace){
        super(container,R.layout.product_recy_item);
        this.context=context;
    }

    /**
     * Inflates chongzhi_recy_item, the same layout RecordBeanRecyAdapter uses.
     */
    public RecordBeanHoder(ViewGroup container,Context context){
        super(container,R.layout.chongzhi_recy_item);
        this.context=context;
    }
    @Override
    public void onInitializeView() {
        super.onInitializeView();

        names= (TextView) findViewById(R.id.names);
        times= (TextView) findViewById(R.id.times);
        prices= (TextView) findViewById(R.id.prices);
        orders= (TextView) findViewById(R.id.orders);

    }
    @Override
    public void setData(RecordBean date) {
        super.setData(date);
        // The labels read recharge name, time, amount and order number, each followed by the raw
        // bean value.
        names.setText("充值姓名:"+date.getUsername());
        times.setText("充值时间:"+date.getAddTime());
        prices.setText("充值金额:"+date.getPrice());
        orders.setText("充值订单号:"+date.getOrderId());
    }
    @Override
    public void onItemViewClick(RecordBean data) {
        super.onItemViewClick(data);
    }
}
