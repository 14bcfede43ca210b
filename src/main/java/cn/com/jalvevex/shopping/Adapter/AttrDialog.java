/*
 * Lets the user pick one value per product attribute and a quantity, then adds the matching SKU to
 * the cart or buys it at once. Each attribute row is drawn by AttrRecyAdapter, whose holders
 * record choices in the static GoodsDetailsActivity.attrMap and update this dialog's price, stock,
 * image and summary views. On confirm, the chosen values are sorted and joined with commas into a
 * key of data.getProductValue(), whose entry supplies the SKU id sent to the cart endpoint.
 * GoodsDetailsActivity.buyType chooses between a plain cart add, which then refreshes the cart
 * badge on msg_logo, and opening OrderConfirmActivity with the new cart id.
 */
package cn.com.jalvevex.shopping.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.R;
import cn.com.jalvevex.shopping.Bean.CommodityCart;
import cn.com.jalvevex.shopping.Bean.CommodityDetails;
import cn.com.jalvevex.shopping.Bean.OrderConfirmSuccess;
import cn.com.jalvevex.shopping.GoodsDetailsActivity;
import cn.com.jalvevex.shopping.OrderConfirmActivity;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;
import cn.lemon.view.RefreshRecyclerView;
import cn.lemon.view.adapter.Action;

import com.bumptech.glide.Glide;
import com.jauker.widget.BadgeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AttrDialog extends Dialog {
    private Context mContext;
    private CommodityDetails.DataBean data;
    private TextView attr_price;
    private TextView attr_stock;
    private TextView tv_reduce;
    private TextView tv_number;
    private TextView tv_add;
    private ImageView iv_close;
    private TextView chose_result;
    private TextView is_ok;
    private ImageView attr_image;
    private TextView attr_content;
    private RefreshRecyclerView view;
    /**
     * SKU id sent as attrValueId; only the attribute branch of the confirm handler assigns it, so
     * it stays 0 for a product without attributes.
     */
    private Integer arrtValueId = 0;//库存id
    /**
     * Quantity sent as cartNum; the plus and minus handlers keep it at 1 or more.
     */
    private int number = 1;
    private int Drawables;
    private BadgeView badgeView;
    private ImageView msg_logo;

    private RelativeLayout mLayout;
    /**
     * content and msg_logo belong to the caller's page: content receives the selection summary
     * from the row holders, and msg_logo is where the cart count badge is attached.
     */
    public AttrDialog(Context context,CommodityDetails.DataBean data,TextView content,ImageView msg_logo) {
        super(context, R.style.AddressDialog);
        this.mContext = context;
        this.data=data;
        this.attr_content=content;
        this.msg_logo=msg_logo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_chose);

        // initView must run first, because setDatas, initLinster and initData all dereference the
        // views it looks up.
        initView();
        setDatas();
        initLinster();
        initData();
    }

    private void initView(){
        attr_image=(ImageView) findViewById(R.id.attr_image);
        attr_price=(TextView) findViewById(R.id.attr_price);
        attr_stock=(TextView) findViewById(R.id.attr_stock);
        view=(RefreshRecyclerView) findViewById(R.id.recycler_view_content_test);
        chose_result=(TextView) findViewById(R.id.chose_result);
        is_ok=(TextView) findViewById(R.id.is_ok);
        iv_close=(ImageView) findViewById(R.id.iv_close);
        tv_reduce=(TextView) findViewById(R.id.tv_reduce);
        tv_number=(TextView) findViewById(R.id.tv_number);
        tv_add=(TextView) findViewById(R.id.tv_add);

    }

    /**
     * Rows come straight from data.getProductAttr(), one per attribute; the adapter hands the
     * header views to each holder so any row can update them.
     */
    public void initData() {
        view.setSwipeRefreshColors(-12355515, -1814632, -13652959);
        view.setLayoutManager(new LinearLayoutManager(mContext));
        AttrRecyAdapter adapter = new AttrRecyAdapter(mContext,attr_price,attr_stock,attr_image,chose_result,attr_content);
        adapter.addAll(data.getProductAttr());
        view.setAdapter(adapter);

        // All rows are already in memory, so a pull to refresh only hides the spinner.
        view.addRefreshAction(new Action() {
            @Override
            public void onAction() {
                // 完成刷新
                view.dismissSwipeRefresh();
            }
        });
        // Load more likewise has nothing to fetch and at once reports that there is no more.
        view.addLoadMoreAction(new Action() {
            @Override
            public void onAction() {
                // 完成刷新
                view.dismissSwipeRefresh();
                view.showNoMore();
            }
        });
    }
                //数据处理
                private void setDatas() {
                    // Shows the product-level thumbnail, price and stock until a complete
                    // attribute combination is chosen, at which point a row holder overwrites them
                    // with that SKU's values.
                    Glide.with(mContext).load(data.getThumbnail()).into(attr_image);
                    attr_price.setText("￥ "+data.getPrice());
                    attr_stock.setText("库存"+data.getStock()+data.getUnitName());
                    WindowManager.LayoutParams lp=getWindow().getAttributes();
                               lp.width=WindowManager.LayoutParams.MATCH_PARENT;
                               lp.height=WindowManager.LayoutParams.WRAP_CONTENT;
                               lp.gravity= Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                }
                private void initLinster(){
                    tv_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                         number++;
                        tv_number.setText(String.valueOf(number));
                        }
                    });
                    tv_reduce.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Floor of 1: a tap at 1 is ignored, so cartNum is never 0 or
                            // negative.
                            if(number==1){
                                return;
                            }
                            number--;
                            tv_number.setText(String.valueOf(number));
                        }
                    });
                    is_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // attrMap is keyed by attribute name, so each attribute adds at most
                            // one entry; fewer entries than attributes means some attribute has no
                            // value yet.
                            if(GoodsDetailsActivity.attrMap.size()<GoodsDetailsActivity.mCommodityDetails.getData().getProductAttr().size()){
                                Toast.makeText(mContext,"请选择商品属性",Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if(GoodsDetailsActivity.mCommodityDetails.getData().getProductAttr()!=null&&GoodsDetailsActivity.mCommodityDetails.getData().getProductAttr().size()!=0){//有属性
                                List<String> attrValueArr=new ArrayList<>();//后台属性全部的集合
                                for(Map.Entry<String, CommodityDetails.DataBean.ProductValueBean> vo : data.getProductValue().entrySet()){
                                    attrValueArr.add(vo.getKey().toString());
                                }
                                // Only the chosen values form the key, not the attribute names;
                                // sorting makes it independent of map order, e.g. choices {Size:
                                // M, Color: Blue} sort to [Blue, M] and give the key "Blue,M".
                                List<String> key=new ArrayList<String>();
                                for(Map.Entry<String, Object> vo : GoodsDetailsActivity.attrMap.entrySet() ){
                                    key.add(vo.getValue().toString());
                                }
                                Collections.sort(key);
                                String keyw="";
                                for (Iterator it = key.iterator(); it.hasNext(); ) {
                                    keyw = keyw + (String) it.next()+",";
                                }
                                // Drops the trailing comma; key is not empty here, because the
                                // check above required at least as many entries as the non-empty
                                // attribute list.
                                keyw =keyw.substring(0, keyw.length() - 1);
                                // A combination absent from productValue is reported like a
                                // missing choice and leaves the dialog open.
                                if(attrValueArr.indexOf(keyw)!=-1){
                                    CommodityDetails.DataBean.ProductValueBean skuVo=data.getProductValue().get(keyw);
                                    arrtValueId=skuVo.getId();
                                    // buyType 0 adds to the cart and 1 buys now; for any other
                                    // value no request is made, yet the dialog still closes.
                                    if(GoodsDetailsActivity.buyType==0){
                                        addCart(0);
                                    }else if(GoodsDetailsActivity.buyType==1){
                                        addCart(1);
                                    }
                                    dismiss();
                                }else{
                                    Toast.makeText(mContext,"请选择商品属性",Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }else{   //没有属性
                                // Without attributes, buyType is passed through unchanged and
                                // attrValueId stays 0.
                                addCart(GoodsDetailsActivity.buyType);
                                dismiss();
                            }
                        }
                    });
                    iv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });

                }
                /**
                 * Sends the add request as a GET query built from the quantity, the commodity id
                 * of GoodsDetailsActivity.mCommodityDetails, isNew and arrtValueId. On code 200,
                 * isNew 0 shows a toast and refreshes the badge, while isNew 1 opens
                 * OrderConfirmActivity with the returned cartId as the cartIds extra; any other
                 * code shows the server message.
                 */
                private void addCart(Integer isNew){
                   String url= "http://shop.example/commodityCart/add/?cartNum="+number+"&commodityId="+GoodsDetailsActivity.mCommodityDetails.getData().getId()+"&isNew="+isNew+"&attrValueId="+arrtValueId;
                    new OkGoNetRequest<OrderConfirmSuccess>(mContext).getStringData(url, OrderConfirmSuccess.class, new OkGoNetRequest.OnResultListener<OrderConfirmSuccess>() {
                        @Override
                        public void onResult(OrderConfirmSuccess result) {
                            if(result.getCode()==200){
                                if(isNew==0){
                                    Toast.makeText(mContext,"已加入购物车",Toast.LENGTH_SHORT).show();
                                    getCartNum();
                                }else if(isNew==1){
                                    Intent intent=new Intent();
                                    intent.putExtra("cartIds",String.valueOf(result.getData().getCartId()));
                                    intent.setClass(mContext,OrderConfirmActivity.class);
                                    mContext.startActivity(intent);
                                }
                            }else{
                                // Concatenating with an empty string turns a null message into the
                                // text null rather than passing null to makeText.
                                Toast.makeText(mContext,result.getDataMsg()+"",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }

            //购物车数量
    private void getCartNum(){
        // Skipped when not logged in, leaving any existing badge as it is.
        if(CustomApplication.USERLOGIN){
            new OkGoNetRequest<CommodityCart>(mContext).getStringData("http://shop.example/commodityCart/list", CommodityCart.class, new OkGoNetRequest.OnResultListener<CommodityCart>() {
                @Override
                public void onResult(CommodityCart result) {
                    if(result.getCode() == 200) {
                        // A new BadgeView is created and attached to msg_logo on each successful
                        // response.
                        badgeView=new BadgeView(mContext);
                        badgeView.setTargetView(msg_logo);
                        badgeView.setBadgeGravity(Gravity.TOP|Gravity.RIGHT);

                        // 斜体字体，带阴影
                        badgeView.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC));
                        badgeView.setShadowLayer(2, -1, -1, Color.GREEN);
                        // The badge shows the size of the valid list in the cart response.
                        badgeView.setBadgeCount(result.getData().getValid().size());
                    }
                }
            });
        }
    }
    /**
     * Stores the drawable id and returns that same value.
     */
    public int setBackImg(int mDrawables) {

        return Drawables=mDrawables;
    }
}
