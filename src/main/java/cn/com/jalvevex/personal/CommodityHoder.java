/*
 * Binds one CommodityListBean row for the cn.lemon BaseViewHolder adapter. onInitializeView looks
 * up the row's views once, setData fills them and wires the buy button, and onItemViewClick
 * handles taps on the rest of the row. Both taps open GoodsDetailsActivity with the item's id
 * under the commodityId extra, using the context given at construction.
 */
package cn.com.jalvevex.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.personal.bean.CommodityListBean;
import cn.com.jalvevex.shopping.GoodsDetailsActivity;
import cn.lemon.view.adapter.BaseViewHolder;

import com.bumptech.glide.Glide;

public class CommodityHoder extends BaseViewHolder<CommodityListBean> {
    private Context context;
    private ImageView img;
    private TextView commodityName,deliverAddress,sales,price;
    private Button toGoodsDetails;
    /**
     * This constructor inflates product_recy_item, while the other uses activity_goods_list_child.
     * Both layouts need every id looked up in onInitializeView, or setData calls a method on null.
     */
    public CommodityHoder(ViewGroup parent, Context context,Typeface typeface) {
        super(parent, R.layout.product_recy_item);
        this.context=context;
    }

    public CommodityHoder(ViewGroup parent, Context context) {
        super(parent,R.layout.activity_goods_list_child);
        this.context=context;
    }

    @Override
    public void onInitializeView() {
        super.onInitializeView();
        img=(ImageView) findViewById(R.id.img);
        commodityName=(TextView) findViewById(R.id.commodityName);
        deliverAddress=(TextView) findViewById(R.id.deliverAddress);
        sales=(TextView) findViewById(R.id.sales);
        price=(TextView) findViewById(R.id.price);
        toGoodsDetails=(Button) findViewById(R.id.toGoodsDetails);
    }

    @Override
    public void setData(final CommodityListBean data) {
        super.setData(data);
        // Price and sales are shown as text as returned, and sales gets a fixed label in front;
        // the button text is also fixed.
        price.setText(String.valueOf(data.getPrice()));
        commodityName.setText(data.getCommodityName());
        toGoodsDetails.setText("购买");
        sales.setText("已出售 "+data.getSales());
        deliverAddress.setText(data.getDeliverAddress());
        // Glide loads the thumbnail into img without blocking, tied to the given context.
        Glide.with(context)
                .load(data.getThumbnail())
                .into(img);
        // The listener is set on each bind, so a reused holder opens the item it shows now.
        toGoodsDetails.setOnClickListener(new View.OnClickListener() {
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
    public void onItemViewClick(CommodityListBean data) {
        super.onItemViewClick(data);
        Intent intent=new Intent();
        intent.putExtra("commodityId",data.getId());
        intent.setClass(context, GoodsDetailsActivity.class);
        context.startActivity(intent);
    }
}
