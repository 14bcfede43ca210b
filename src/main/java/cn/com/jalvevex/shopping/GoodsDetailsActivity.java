/*
 * Shows one product's details: banner images and video, price, shipping, sales, rich-text
 * description and reviews, loaded in a single request keyed by the Intent's commodityId.
 * Add-to-cart and buy-now open an AttrDialog only after the details have arrived, and they set the
 * static buyType first. The loaded details and an attribute map are held in public statics that
 * other classes can read. Every instance of this screen writes to them, so each instance keeps its
 * own copies and puts them back in onResume, and clears them in onDestroy only if they are still
 * its own. The cart badge is fetched separately for logged-in users.
 */
package cn.com.jalvevex.shopping;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.jalvevex.Base.CustomApplication;
import cn.com.jalvevex.R;
import cn.com.jalvevex.shopping.Adapter.AttrDialog;
import cn.com.jalvevex.shopping.Adapter.BannerAdapter;
import cn.com.jalvevex.shopping.Adapter.GoodsDetailsEvaluatesAdapter;
import cn.com.jalvevex.shopping.Bean.CommodityCart;
import cn.com.jalvevex.shopping.Bean.CommodityDetails;
import cn.com.jalvevex.thydUtils.MySmartDialogLogin;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;
import cn.com.jalvevex.thydUtils.UTLIS;

import com.jauker.widget.BadgeView;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

//商品详情
public class GoodsDetailsActivity extends AppCompatActivity {
    //轮播图
    private ViewPager banner;
    private TextView banner_num;
    /**
     * Starts as an empty object, so getData() returns nothing until getDetails completes, and the
     * purchase buttons ignore taps until then.
     */
    public static CommodityDetails mCommodityDetails=new CommodityDetails();
    private TextView unitName;
    private TextView price;
    private TextView commodityName;
    private TextView deliverAddress;
    private TextView isPostage;
    private TextView sales;
    private TextView description;
    private TextView attr_content;
    private ImageButton back_cats;
    private RecyclerView mRecyclerView;
    /**
     * Static and insertion-ordered; ownAttrMap and ownDetails keep this screen's own instances so
     * that onResume can restore them after another details screen has replaced the statics.
     */
    public static Map<String,Object> attrMap;
    private Integer commodityId;
    private Map<String,Object> ownAttrMap;
    private CommodityDetails ownDetails;
    /**
     * Set to 0 by add-to-cart and 1 by buy-now just before the AttrDialog opens.
     */
    public static Integer buyType=1;
    private int index;
    private ImageView msg_logo;
    private BadgeView badgeView;
    private BannerAdapter bannerAdapter;
    /**
     * isVideo becomes 1 when any banner entry contains ".mp4", and index then holds the position
     * of the last such entry.
     */
    private int isVideo = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details);
        mRecyclerView = (RecyclerView) findViewById(R.id.evaluates_id);
        attr_content=(TextView)findViewById(R.id.attr_content);
        back_cats=(ImageButton)findViewById(R.id.back_cats);
        back_cats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        unitName=(TextView)findViewById(R.id.unitName);
        price=(TextView)findViewById(R.id.price);
        commodityName=(TextView)findViewById(R.id.commodityName);
        deliverAddress=(TextView)findViewById(R.id.deliverAddress);
        isPostage=(TextView)findViewById(R.id.isPostage);
        sales=(TextView)findViewById(R.id.sales);
        description=(TextView)findViewById(R.id.description);
        // A new map and details object are created for this screen and remembered before the
        // statics can be overwritten by another instance.
        attrMap=new LinkedHashMap<String,Object>();
        ownAttrMap=attrMap;
        ownDetails=new CommodityDetails();
        mCommodityDetails=ownDetails;
        // A missing extra becomes 0, and that value is still used to build the request path.
        commodityId=getIntent().getIntExtra("commodityId",0);
        getDetails();
        getCartNum();
        msg_logo=(ImageView) findViewById(R.id.msg_logo);
        msg_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login the user gets a prompt and the login dialog instead of the cart.
                if(!CustomApplication.USERLOGIN){
                    UTLIS.show("请先登录");
                    MySmartDialogLogin.MiDialog(GoodsDetailsActivity.this);
                }else {
                    Intent mIntent=new Intent();
                    mIntent.setClass(GoodsDetailsActivity.this,CommodityCartActivity.class);
                    startActivity(mIntent);
                }
            }
        });
        (findViewById(R.id.addCart)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!CustomApplication.USERLOGIN){
                    UTLIS.show("请先登录");
                    MySmartDialogLogin.MiDialog(GoodsDetailsActivity.this);
                }else if(mCommodityDetails.getData()!=null){
                    buyType=0;
                    AttrDialog mAttrDialog = new AttrDialog(GoodsDetailsActivity.this, mCommodityDetails.getData(), attr_content,msg_logo);
                    mAttrDialog.show();
                }
            }
        });
        (findViewById(R.id.toBuy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!CustomApplication.USERLOGIN){
                    UTLIS.show("请先登录");
                    MySmartDialogLogin.MiDialog(GoodsDetailsActivity.this);
                }else if(mCommodityDetails.getData()!=null){
                    buyType=1;
                    AttrDialog mAttrDialog = new AttrDialog(GoodsDetailsActivity.this, mCommodityDetails.getData(), attr_content,msg_logo);
                    mAttrDialog.show();
                }
            }
        });
    }
    private void getBannerList(String banners,String video) {
        String[] str = banners.split(",");
        List<String> images = new ArrayList<>();
        for (int i=0; i<str.length;i++) {
            images.add(str[i]);
        }
        banner=(ViewPager) findViewById(R.id.banner);
        banner_num=(TextView)findViewById(R.id.banner_num);
        // The video URL is added only when it is non-blank, so a missing video adds no empty page.
        if (video != null && !video.trim().equals("")){
            images.add(video);
        }
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).contains(".mp4")){
                index = i;
                isVideo = 1;
            }
        }
        // the video is shown first
        if (isVideo == 1){
            // Moves the video to the front: with [a, b, v] and index 2 the list becomes [v, a, b].
            String temp = images.remove(index);
            images.add(0, temp);
        }
        bannerAdapter = new BannerAdapter(this);
        bannerAdapter.update(images);
        banner.setAdapter(bannerAdapter);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Wraps positions past the end: with 3 items, position 4 maps to 1 and the label
                // reads "2/3".
                if(position >= images.size()){
                    position = position % images.size();
                }
                if (isVideo == 1){
                    bannerAdapter.getDataUserPlayer();
                }
                banner_num.setText((position+1)+"/"+images.size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Replaces the back listener set in onCreate so that a playing video is stopped through
        // setOnStop before the screen finishes.
        back_cats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVideo == 1){
                    bannerAdapter.setOnStop();
                }
                finish();
            }
        });
    }
    //购物车
    private void getCartNum(){
        if(CustomApplication.USERLOGIN) {
            new OkGoNetRequest<CommodityCart>(this).getStringData("http://www.shop.example/commodityCart/list", CommodityCart.class, new OkGoNetRequest.OnResultListener<CommodityCart>() {
                @Override
                public void onResult(CommodityCart bean) {
                    // The badge is created only on code 200, and its count is the number of
                    // entries in the cart's valid list.
                    if(bean.getCode()==200) {
                        badgeView = new BadgeView(GoodsDetailsActivity.this);
                        badgeView.setTargetView(msg_logo);
                        badgeView.setBadgeGravity(Gravity.TOP | Gravity.RIGHT);
                        badgeView.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC));
                        badgeView.setShadowLayer(2, -1, -1, Color.GREEN);
                        badgeView.setBadgeCount(bean.getData().getValid().size());
                    }
                }
            });
        }
    }
    private void getDetails() {
        new OkGoNetRequest<CommodityDetails>(this).getStringData("http://www.shop.example/commodity/apiInfo/"+commodityId, CommodityDetails.class, new OkGoNetRequest.OnResultListener<CommodityDetails>() {
            @Override
            public void onResult(final CommodityDetails bean) {
                // Saving the result both in the static and in ownDetails lets onResume restore the
                // loaded details rather than the empty placeholder.
                mCommodityDetails=bean;
                ownDetails=bean;
                getBannerList (bean.getData().getSlideshow(),bean.getData().getVideo());
                price.setText(String.valueOf("￥"+bean.getData().getPrice())+"元");
                unitName.setText(" / "+String.valueOf(bean.getData().getUnitName()));
                commodityName.setText(String.valueOf(bean.getData().getCommodityName()));
                deliverAddress.setText(String.valueOf(bean.getData().getDeliverAddress()));
                // A value of 0 shows the free-shipping label; any other value shows the not-free
                // label.
                isPostage.setText(bean.getData().getIsPostage()==0?"包邮":"不包邮");
                sales.setText(String.valueOf(bean.getData().getSales()));
                RichText.fromHtml(bean.getData().getDescription()).into(description);
                // The review list is built only when reviews exist, so an empty or null list
                // leaves the RecyclerView without an adapter.
                if(mCommodityDetails.getData().getEvaluates()!=null && mCommodityDetails.getData().getEvaluates().size()>0) {
                    initEvaluates();
                }
            }
        });
    }

    private void initEvaluates() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        GoodsDetailsEvaluatesAdapter adapter = new GoodsDetailsEvaluatesAdapter(mCommodityDetails.getData().getEvaluates(), getApplication());
        adapter.setOnClickListener(new GoodsDetailsEvaluatesAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
            }
        });
        mRecyclerView.setAdapter(adapter);
    }
    /**
     * A details screen opened on top of this one overwrites the statics in its own onCreate, so
     * returning here points them back at this screen's data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // the statics are shared by every details screen: take them back for this one
        attrMap=ownAttrMap;
        mCommodityDetails=ownDetails;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the statics only if they still belong to this screen, so destroying a screen in
        // the background does not wipe the data of the one in front.
        if(attrMap==ownAttrMap) {
            mCommodityDetails=null;
            attrMap.clear();
            attrMap=null;
        }
    }
}
