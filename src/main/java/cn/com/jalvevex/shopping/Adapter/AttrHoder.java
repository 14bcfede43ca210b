/*
 * Binds one attribute row of the choice dialog: the attribute name above its values, shown as
 * selectable labels. Choices are stored in the static GoodsDetailsActivity.attrMap keyed by
 * attribute name; the map restores a selection when the row is rebound and is read by AttrDialog
 * on confirm. Each selection change rewrites the summary text. Once the sorted chosen values match
 * a key of the product's productValue map, it shows that SKU's price, stock and image in the
 * dialog header views passed in through the constructor.
 */
package cn.com.jalvevex.shopping.Adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.shopping.Bean.CommodityDetails;
import cn.com.jalvevex.shopping.GoodsDetailsActivity;
import cn.lemon.view.adapter.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AttrHoder extends BaseViewHolder<CommodityDetails.DataBean.ProductAttrBean> {
    private TextView parent_attr;
    private LabelsView  name;
    private List<CommodityDetails.DataBean.ProductAttrBean.AttrValueBean> attrList;
    private Context context;
    private TextView  attr_price;
    private TextView  attr_stock;
    private TextView chose_result;
    private TextView attr_content;
    private ImageView  attr_image;
    public AttrHoder(ViewGroup parent, Context context, TextView  price,TextView  stock,ImageView  image, TextView result,TextView content) {
        super(parent, R.layout.activity_attr_item);
        this.context=context;
        attr_price=price;
        attr_stock=stock;
        attr_image=image;
        chose_result=result;
        attr_content=content;
    }

    @Override
    public void onInitializeView() {
        super.onInitializeView();
        parent_attr = (TextView) findViewById(R.id.parent_attr);
        name = (LabelsView) findViewById(R.id.labelsView);
    }

    /**
     * The labels are kept in list so a stored value can be turned back into its label index; a
     * stored value not found in this row's list selects nothing.
     */
    @Override
    public void setData(CommodityDetails.DataBean.ProductAttrBean data) {
        super.setData(data);
        parent_attr.setText(data.getAttrName());
        List<String> list = data.getAttrValueArr();
        name.setLabels(list);//绑定数据
        //回填
        if(GoodsDetailsActivity.attrMap.size()>0){
            for(Map.Entry<String, Object> vo : GoodsDetailsActivity.attrMap.entrySet()){
                if(data.getAttrName().equals(vo.getKey())) {
                    int temp = list.indexOf(vo.getValue());
                    if (temp != -1) {
                        name.setSelects(new int[]{temp});
                    }
                }
            }
        }
        name.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
            }
        });

        name.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // Runs on deselect too: whatever isSelect is, the attribute name is mapped to this
                // label's value, replacing any earlier choice for that attribute.
                GoodsDetailsActivity.attrMap.put(parent_attr.getText().toString(),data.toString());
                StringBuilder map= new StringBuilder();
                List<String> value=new ArrayList<>();
                // The summary is rebuilt from the whole map, e.g. "Size:M Color:Blue ", and
                // written to both the dialog and the caller's content view.
                for(Map.Entry<String, Object> vo : GoodsDetailsActivity.attrMap.entrySet() ){
                    map.append(vo.getKey()+":"+vo.getValue()+" ");
                    value.add(vo.getValue().toString());
                }
                chose_result.setText(map.toString());
                attr_content.setText(map.toString());
                //处理商品属性（同时选中）
                List<String> attrValueArr=new ArrayList<>();//后台属性全部的集合
                for(Map.Entry<String, CommodityDetails.DataBean.ProductValueBean> vo : GoodsDetailsActivity.mCommodityDetails.getData().getProductValue().entrySet()){
                    attrValueArr.add(vo.getKey().toString());
                }
                // Same key format as AttrDialog: sorted values joined by commas. The map holds at
                // least the entry just put, so there is always a trailing comma to cut.
                Collections.sort(value);
                String keyw="";
                for (Iterator it = value.iterator(); it.hasNext(); ) {
                 keyw = keyw + (String) it.next()+",";
                }
                        keyw =keyw.substring(0, keyw.length() - 1);
                // A partial or unknown combination leaves the header's price, stock and image
                // unchanged.
                if(attrValueArr.indexOf(keyw)!=-1){
                    CommodityDetails.DataBean.ProductValueBean skuVo=GoodsDetailsActivity.mCommodityDetails.getData().getProductValue().get(keyw);
                 attr_price.setText("￥ "+String.valueOf(skuVo.getPrice()));
                 attr_stock.setText("库存"+String.valueOf(skuVo.getStock())+GoodsDetailsActivity.mCommodityDetails.getData().getUnitName());
                    Glide.with(context).load(skuVo.getImage()).into(attr_image);
                    }

            }
        });

    }

    @Override
    public void onItemViewClick(CommodityDetails.DataBean.ProductAttrBean data) {
        super.onItemViewClick(data);

    }
}
