/*
 * Creates an AttrHoder for each attribute row and hands every holder the same dialog views for
 * price, stock, image and selection summary, plus the caller's content view, so a choice made in
 * any row updates one shared header.
 */
package cn.com.jalvevex.shopping.Adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvevex.shopping.Bean.CommodityDetails;
import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

public class AttrRecyAdapter extends RecyclerAdapter<CommodityDetails.DataBean.ProductAttrBean> {
    private Context mContext;
    private TextView  attr_price;
    private TextView  attr_stock;
    private TextView  chose_result;
    private TextView  attr_content;
    private ImageView  attr_image;
    public AttrRecyAdapter(Context context, TextView  price,TextView  stock,ImageView   image,TextView result,TextView content) {
        super(context);
        mContext=context;
        attr_price=price;
        attr_stock=stock;
        chose_result=result;
        attr_image=image;
        attr_content=content;

    }
    /**
     * The view type is ignored; every row uses the same holder.
     */
    @Override
    public BaseViewHolder<CommodityDetails.DataBean.ProductAttrBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new AttrHoder(parent,mContext,attr_price,attr_stock,attr_image,chose_result,attr_content);
    }

}
