/*
 * Shows one order fetched by the id passed in the launching intent, then offers the actions its
 * status allows. onCreate binds the views, wires the buttons and starts the detail request. When
 * that request answers, the order is kept in mDataBean, the text fields and status-dependent
 * buttons are filled and the goods list is built; if a delivery id exists, a second request loads
 * the tracking list. Every button handler reads mDataBean, so each relies on the detail response
 * having arrived. Cancel and confirm share one request method that picks its endpoint from a type
 * code, and pay hands the returned payment url to AliPayActivity.
 */
package cn.com.jalvevex.shopping;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.jalvevex.R;
import cn.com.jalvevex.shopping.Adapter.OrderDetailsAdapter;
import cn.com.jalvevex.shopping.Adapter.TraceListAdapter;
import cn.com.jalvevex.shopping.Bean.AliPayBean;
import cn.com.jalvevex.shopping.Bean.Express;
import cn.com.jalvevex.shopping.Bean.OrderDetails;
import cn.com.jalvevex.shopping.Bean.SuccessBean;
import cn.com.jalvevex.shopping.Bean.Trace;
import cn.com.jalvevex.thydUtils.DateUtils;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends AppCompatActivity {
    private TextView is_status;     //订单状态
    private TextView userInfo;      //收货人信息
    private TextView addressInfo;   //地址信息
    private RecyclerView rvTrace;   //物流信息列表显示RecyclerView控件

    private TextView order_num;         //订单商品个数
    private TextView order_price;       //实付金额
    private TextView order_reality_price;  //实际支付金额;
    private TextView is_pay_type;       //支付方式
    private TextView order_sn;         //订单号
    private TextView order_time;        //下单时间

    private TraceListAdapter adapter;           //物流适配器
    /**
     * Holds the tracking entries; initExpress replaces it with the parsed list rather than filling
     * it in place.
     */
    private List<Trace.DataBean> traceList = new ArrayList<>();

    /**
     * Set only when the detail request returns code 200; the button handlers and the goods list
     * all read the order from here.
     */
    private OrderDetails.DataBean mDataBean;    //订单数据


    private Button button_pay;              //立即付款按钮
    private Button button_cancel;           //取消订单按钮
    private Button button_confirm;          //确认收货按钮
    private Button button_evaluate;         //评价按钮
    private Button button_refund;           //申请退款按钮

    private ImageButton but_back;           //返回

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);

        rvTrace = findViewById(R.id.rvTrace);
        userInfo = findViewById(R.id.userInfo);
        addressInfo = findViewById(R.id.addressInfo);
        is_status = findViewById(R.id.is_status);          //订单状态
        order_num = findViewById(R.id.order_num);          //共多少件商品
        order_price = findViewById(R.id.order_price);      //订单金额
        order_reality_price = findViewById(R.id.order_reality_price);      //实际支付
        is_pay_type = findViewById(R.id.is_pay_type);      //支付方式
        order_sn = findViewById(R.id.order_sn);            //订单号
        order_time = findViewById(R.id.order_time);        //下单时间

        button_pay = findViewById(R.id.button_pay);                //立即付款
        button_cancel = findViewById(R.id.button_cancel);          //取消订单
        button_confirm = findViewById(R.id.button_confirm);        //确认收货
        button_evaluate = findViewById(R.id.button_evaluate);      //评价订单
        button_refund = findViewById(R.id.button_refund);          //申请退款

        // The launching intent is kept final so the click handlers below can reuse it: they add
        // extras and retarget it with setClass, so the original orderId extra and any extras from
        // an earlier click travel along too.
        final Intent intent = getIntent();
        // The request is asynchronous, so onCreate goes on wiring handlers before any order data
        // exists.
        getOrderDetails(intent.getStringExtra("orderId"));          //获取详情数据

        TextView son_type_name = findViewById(R.id.son_type_name);
        son_type_name.setText("订单详情");
        but_back = findViewById(R.id.but_back);
        but_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderDetailsActivity.this.finish();
            }
        });

        //申请退款按钮
        button_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The refund screen gets the numeric id as a string and, for goods, only the first
                // cart entry's count, image, name, spec and price.
                intent.putExtra("orderId",String.valueOf(mDataBean.getId()));

                intent.putExtra("order_num",
                        String.valueOf(mDataBean.getCarts().get(0).getCartNum()));

                intent.putExtra("order_sn", mDataBean.getOrderId());

                intent.putExtra("img",
                        mDataBean.getCarts().get(0).getCommodity().getThumbnail());

                intent.putExtra("order_commodity_name",
                        mDataBean.getCarts().get(0).getCommodity().getCommodityName());

                // Spec text falls back to an empty string when the first cart entry has no
                // attribute value.
                intent.putExtra("order_sales",
                        mDataBean.getCarts().get(0).getAttrValue() == null ? "" :
                                mDataBean.getCarts().get(0).getAttrValue().getSuk());

                // Price and unit are joined with a slash, e.g. price 12.5 and unit kg give
                // 12.5/kg.
                intent.putExtra("order_price",mDataBean.getCarts().get(0).getCommodity().getPrice()
                        + "/" +
                        mDataBean.getCarts().get(0).getCommodity().getUnitName());

                // Without a delivery id a fixed no-tracking text is sent; otherwise carrier name
                // and delivery id are joined by a space.
                if (mDataBean.getDeliveryId() == null){
                    intent.putExtra("order_express","暂无物流信息");
                }else {
                    intent.putExtra("order_express",
                            mDataBean.getDeliveryName() + " " +
                                    mDataBean.getDeliveryId());
                }
                intent.putExtra("order_payprice",
                        String.valueOf(mDataBean.getPayPrice()));

                intent.setClass(OrderDetailsActivity.this,OrderRefundActivity.class);
                startActivity(intent);
            }
        });

        //评价订单按钮
        button_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the refund path, the id is put as an int here, which matches
                // OrderEvaluateActivity reading it back with getIntExtra.
                intent.putExtra("orderId",mDataBean.getId());
                intent.putExtra("thumbnail",mDataBean.getCarts().get(0).getCommodity().getThumbnail());
                intent.setClass(OrderDetailsActivity.this,OrderEvaluateActivity.class);
                startActivity(intent);
            }
        });

        //立即付款按钮
        button_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Payment uses the order number string rather than the numeric id, together with
                // the pay type stored on the order.
                getAliPay(mDataBean.getOrderId(),mDataBean.getPayType());
            }
        });

        //取消订单按钮
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 0 selects the cancel endpoint; the confirm button below uses type 2 for the
                // take endpoint.
                cancelOrder(String.valueOf(mDataBean.getId()),0);
            }
        });

        //确认收货按钮
        button_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelOrder(String.valueOf(mDataBean.getId()),2);
            }
        });
    }


    /**
     * 创建支付宝外部订单
     */
    private void getAliPay(String uni,Integer payType){
        // Integral usage is always sent as 0. Only code 200 is acted on: the nested pay url goes
        // to an AliPayActivity created directly with this activity, and startZfbPay starts the
        // payment; any other code shows nothing.
        new OkGoNetRequest<>(this).getStringData("https://www.shop-api.example/apiOrder/pay" +
                "?uni=" + uni +
                "&payType=" + payType +
                "&useIntegral=0", AliPayBean.class, new OkGoNetRequest.OnResultListener<AliPayBean>() {
            @Override
            public void onResult(AliPayBean data) {

                if (data.getCode() == 200){
                    AliPayActivity aliPayActivity = new AliPayActivity(OrderDetailsActivity.this
                            ,data.getData().getResult().getJsConfig().getPayUrl());
                    aliPayActivity.startZfbPay();
                }
            }
        });
    }

    /**
     * 确认收货、删除或者取消订单
     */
    private void cancelOrder(String orderId,final int isType){
        // isType picks both the endpoint (0 cancel, 1 delete, 2 take) and, further down, the
        // success message, so the two chains must stay in step.
        String url = "";
        if (isType == 0){
            url = "https://www.shop-api.example/apiOrder/cancel?orderId=" + orderId;
        }else if (isType == 1){
            url = "https://www.shop-api.example/apiOrder/del?orderId=" + orderId;
        }else if (isType == 2){
            url = "https://www.shop-api.example/apiOrder/take?orderId=" + orderId;
        }

        new OkGoNetRequest<>(this).getStringData(url, SuccessBean.class, new OkGoNetRequest.OnResultListener<SuccessBean>() {
            @Override
            public void onResult(SuccessBean data) {
                if (data.getCode() == 200){
                    String msg = "";
                    if (isType == 0){
                        msg = "订单已取消";
                    }else if (isType == 1){
                        msg = "已删除";
                    }else if (isType == 2){
                        msg = "已收货";
                    }

                    Toast.makeText(OrderDetailsActivity.this, "" + msg,
                            Toast.LENGTH_SHORT).show();

                    // On success the order list is opened; this activity is not finished and stays
                    // on the back stack.
                    Intent intent = new Intent();
                    intent.setClass(OrderDetailsActivity.this,OrderActivity.class);
                    startActivity(intent);

                }else {
                    // On failure the server's own message is shown.
                    Toast.makeText(OrderDetailsActivity.this, data.getMessage(),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * 获取订单详情
     */
    private void getOrderDetails(String orderId){
        String orderInfo =  "https://www.shop-api.example/apiOrder/detail?key=" + orderId;

        new OkGoNetRequest<>(this).getStringData(orderInfo, OrderDetails.class, new OkGoNetRequest.OnResultListener<OrderDetails>() {
            @Override
            public void onResult(OrderDetails data) {
                // Any code other than 200 is treated as a missing order: a toast, then the
                // activity closes.
                if (data.getCode() == 200){
                    mDataBean = data.getData();

                    // Tracking is fetched only when a delivery id exists; it runs as its own
                    // request and fills rvTrace whenever it answers.
                    if (mDataBean.getDeliveryId() != null){
                        //初始化物流信息
                        initExpress(data.getData().getId());
                    }
                    userInfo.setText(data.getData().getRealName() + " " + data.getData().getUserPhone());
                    addressInfo.setText(data.getData().getUserAddress());
                    is_status.setText(data.getData().getStatusdto().getMsg());
                    // The count is the number of cart entries, not the sum of their quantities:
                    // two entries of three pieces each show 共2件商品.
                    order_num.setText("共" + data.getData().getCarts().size() + "件商品");
                    order_price.setText(data.getData().getPayPrice() + "元");

                    // Pay type 0 is WeChat, 1 is Alipay, and any other value is balance.
                    is_pay_type.setText(data.getData().getPayType() == 0 ? "微信支付" :
                            data.getData().getPayType() == 1 ? "支付宝支付" : "余额支付");


                    order_sn.setText(data.getData().getOrderId().toString());
                    // addTime is multiplied by 1000 as a long before formatting, e.g. 1700 becomes
                    // 1700000 milliseconds.
                    order_time.setText(DateUtils.getDateString(data.getData().getAddTime() * 1000L));


                    //显示取消订单和立即付款
                    if (mDataBean.getStatusdto().getType().equals("0")){
                        // Status type 0 shows cancel and pay, 1 or 9 refund, 2 confirm and 3
                        // evaluate, while 4 shows nothing. Buttons are only made visible here,
                        // never hidden, so their starting state comes from the layout.
                        button_cancel.setVisibility(View.VISIBLE);
                        button_pay.setVisibility(View.VISIBLE);

                    }
                    //显示申请退款
                    else if (mDataBean.getStatusdto().getType().equals("1") ||
                            mDataBean.getStatusdto().getType().equals("9")){
                        button_refund.setVisibility(View.VISIBLE);

                    }
                    //确认收货
                    else if (mDataBean.getStatusdto().getType().equals("2")){
                        button_confirm.setVisibility(View.VISIBLE);

                    }
                    //评价订单
                    else if (mDataBean.getStatusdto().getType().equals("3")){
                        button_evaluate.setVisibility(View.VISIBLE);

                    }
                    //订单完成
                    else if (mDataBean.getStatusdto().getType().equals("4")){

                    }

                    // Built only after mDataBean is set, since the goods adapter and its click
                    // handler read its carts.
                    initOrderDetails();
                }else {
                    Toast.makeText(OrderDetailsActivity.this, "订单不存在",
                            Toast.LENGTH_SHORT).show();

                    OrderDetailsActivity.this.finish();
                }
            }
        });
    }

    /**
     * 获取订单 物流信息
     */
    private void initExpress(int orderId){
        String url = "https://www.shop-api.example/apiOrder/express?orderId=" + orderId;
        new OkGoNetRequest<>(this).getStringData(url, Express.class, new OkGoNetRequest.OnResultListener<Express>() {
            @Override
            public void onResult(Express data) {
                // The tracking payload arrives as a JSON string inside Express and is parsed a
                // second time with fastjson; only status 200 replaces the list.
                Trace trace = JSON.parseObject(data.getData(),Trace.class);
                if (trace.getStatus() == 200) {
                    traceList = trace.getData();
                    initAdapter(traceList);
                }
            }
        });
    }

    /**
     * 初始化物流对象 并 便于更新适配器数据
     */
    private void initAdapter(List<Trace.DataBean> traces){
        // Each call makes a new adapter and layout manager, binding the given list directly.
        adapter = new TraceListAdapter(this,traces);
        rvTrace.setLayoutManager(new LinearLayoutManager(this));
        rvTrace.setAdapter(adapter);
    }

    /**
     * 初始化订单详情列表
     */
    private void initOrderDetails(){
        RecyclerView recyclerView = findViewById(R.id.activity_order_details_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter gets the application context rather than the activity.
        OrderDetailsAdapter mAdapter = new OrderDetailsAdapter(mDataBean.getCarts(), getApplication());
        mAdapter.setOnClickListener(new OrderDetailsAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                OrderDetails.DataBean.CartsBean data =  mDataBean.getCarts().get(position);

                Intent intent = new Intent();
                // The clicked cart entry's own id is sent as commodityId.
                intent.putExtra("commodityId", data.getId());
                intent.setClass(OrderDetailsActivity.this, GoodsDetailsActivity.class);
                startActivity(intent);

            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the activity's reference to the tracking list when it is destroyed.
        traceList = null;
    }

}
