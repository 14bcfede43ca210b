/*
 * Shows an order confirmation screen for the cart items passed in the "cartIds" extra, then
 * submits the order and starts payment. onCreate wires the views and listeners and calls
 * getCartDetails. Its network callback stores the reply in mDataBean, fills the address and price
 * views, and builds the item list through initCommodityView. The pay button calls getPay, which
 * needs mDataBean with an address id of at least 1 and sends the order key, address, payType and
 * note to the create endpoint. The reply either opens the order list when the cost is zero or
 * hands its jsConfig to the Alipay or WeChat pay helper chosen by payType.
 */
package cn.com.jalvevex.shopping;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.jalvevex.R;
import cn.com.jalvevex.personal.ShouHuoAddresActivity;
import cn.com.jalvevex.shopping.Adapter.OrderConfirmAdapter;
import cn.com.jalvevex.shopping.Bean.AliPayBean;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;
import cn.com.jalvevex.thydUtils.UTLIS;
import cn.com.jalvevex.wxapi.WX_Pay;

public class OrderConfirmActivity extends AppCompatActivity {
    private static final int SDK_PAY_FLAG = 1;
    private ImageButton but_back;
    private TextView son_type_name, userInfo, isDel, addressInfo;
    private EditText mark;
    /**
     * Set only by a confirm reply with code 200, so it stays null until then, and getPay treats
     * null as having no address.
     */
    private cn.com.jalvevex.shopping.Bean.OrderConfirm.DataBean mDataBean;
    /**
     * Raw value of the "cartIds" extra, put into the confirm URL as it stands and forwarded as
     * "id" to the address screen.
     */
    private String cartIds;
  private Button   button_payClick;
    private int number;
    /**
     * Sent as the payType query parameter and read again in the create callback to pick the
     * payment path; it starts at 1, the Alipay path.
     */
    private int payType=1;//1支付宝   2 余额    0微信

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        userInfo = (TextView) findViewById(R.id.userInfo);
        addressInfo = (TextView) findViewById(R.id.addressInfo);
        mark = (EditText) findViewById(R.id.mark);
        // Must be read before getCartDetails, because that request's URL is built from it.
        cartIds = getIntent().getStringExtra("cartIds");

        // The request runs asynchronously, so userInfo and addressInfo must already be assigned
        // above before its callback writes to them.
        getCartDetails();
        button_payClick = (Button) findViewById(R.id.button_pay);
        // getPay turns clicks off once an order request is sent, and this class never turns them
        // back on, so a new screen starts with them on here.
        button_payClick.setClickable(true);
        son_type_name = (TextView) findViewById(R.id.son_type_name);
        son_type_name.setText("订单确认");

        //----------------------------------返回-----------------------------------------------
        but_back = (ImageButton) findViewById(R.id.but_back);
        but_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //------------------------------------支付方式-----------------------------------------
        RadioGroup mGroup = (RadioGroup) findViewById(R.id.radioGroup);

        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button is found by id and matched by its shown label, so a changed
                // label in the layout would leave payType unchanged.
                RadioButton  radioButton = (RadioButton) findViewById(checkedId);
                if (radioButton.getText().equals("支付宝支付")) {
                    payType = 1;
                } else if (radioButton.getText().equals("微信支付") ){
                    payType = 0;
                }else if (radioButton.getText().equals("余额支付")) {
                    // The balance option is always refused here. The Alipay button is checked
                    // instead and payType goes back to 1.
                    group.check(R.id.aliPay);
                    UTLIS.show("余额不足无法支付！");
                    radioButton.setChecked(false);
                    payType = 1;
                }
            }
        });


        /*-------------------------------监听点击跳转到编辑地址界面---------------------------------------------*/
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.isAddressShow);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes code 666 and the cart ids to the address screen, then finishes this one,
                // so its loaded order data is dropped.
                Intent in = new Intent(getApplicationContext(),ShouHuoAddresActivity.class);
                in.putExtra("code",666);
                in.putExtra("id",cartIds);
                startActivity(in);
                finish();
            }
        });
        /*-------------------------------------取消-----------------------------------------------*/
        Button button_cancel = (Button) findViewById(R.id.button_cancel);
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a toast and opens the order list, but this screen is not finished.
                Intent intent = new Intent();
                Toast.makeText(OrderConfirmActivity.this,"已取消",Toast.LENGTH_SHORT).show();
                intent.setClass(OrderConfirmActivity.this, OrderActivity.class);
                startActivity(intent);
            }
        });
        button_payClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPay();

            }
        });
    /*-------------------------------监听添加地址---------------------------------------------*/
        TextView addAddress = (TextView) findViewById(R.id.addAddress);
        addAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same hand-off to the address screen as the address row click above.
                Intent in = new Intent(getApplicationContext(),ShouHuoAddresActivity.class);
                in.putExtra("code",666);
                in.putExtra("id",cartIds);
                startActivity(in);
                finish();
            }
        });
    }

    /**
     * 用于支付
     */
    private void getPay() {
        // A missing address, an address id below 1, or data not yet loaded all end in the prompt
        // to choose an address, and no request is sent.
        if (mDataBean != null && mDataBean.getAddressInfo()!=null && mDataBean.getAddressInfo().getId()>=1) {
            OkGoNetRequest<AliPayBean> request = new OkGoNetRequest<>(OrderConfirmActivity.this);
            // Clicks are turned off before the request and are not turned back on in this class,
            // even after an error reply.
            button_payClick.setClickable(false);
            // Only the note is URL-encoded, and useIntegral is always 0. For example, address id 5
            // with payType 0 gives ...&addressId=5&useIntegral=0&payType=0&mark=<encoded note>.
            request.getStringData("https://www.shop.example/apiOrder/create?" + "key=" + mDataBean.getOrderKey() + "&addressId=" + mDataBean.getAddressInfo().getId() + "&useIntegral=" + 0 + "&payType=" + payType + "&mark=" + Uri.encode(mark.getText().toString()), AliPayBean.class, new OkGoNetRequest.OnResultListener<AliPayBean>() {
                @Override
                public void onResult(AliPayBean models) {
                    if (models.getCode()==200){

                        // A cost price of zero skips the payment helpers: the order counts as paid
                        // and the order list opens with code 199 and request code 400.
                        if (mDataBean.getPriceGroup().getCostPrice() == 0) {
                            Toast.makeText(OrderConfirmActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            Intent in = new Intent(getApplicationContext(), OrderActivity.class);
                            in.putExtra("code", 199);
                            startActivityForResult(in, 400);
                        } else {

                        if (payType==1){
                            // The Alipay path uses only the payUrl from the reply's jsConfig.
                            AliPayActivity payActivity = new AliPayActivity(OrderConfirmActivity.this, models.getData().getResult().getJsConfig().getPayUrl());
                            payActivity.startZfbPay();
                        }else if (payType==2){
                            Toast.makeText(OrderConfirmActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            Intent in = new Intent(getApplicationContext(), OrderActivity.class);
                            in.putExtra("code", 199);
                            startActivityForResult(in, 400);
                        }else if (payType==0){

                            // The WeChat path passes the signed jsConfig fields through unchanged,
                            // along with the application context.
                            WX_Pay wx_pay =new WX_Pay();
                            AliPayBean.DataBean.ResultBean.JsConfigBean jsConfig = models.getData().getResult().getJsConfig();
                            wx_pay.pay(getApplication(),  jsConfig.getAppid(), jsConfig.getPartnerid(), jsConfig.getPrepayid(), jsConfig.getNoncestr(), jsConfig.getTimestamp(), jsConfig.getSign());
                        }





                        }

                    }else  if (models.getDataMsg()!=null) {
                        // The error text is chosen in order: dataMsg, then msg, then a fixed
                        // expired-order message when both are null.
                        Toast.makeText(OrderConfirmActivity.this, models.getDataMsg().toString(), Toast.LENGTH_SHORT).show();
                    } else  if (models.getMsg()!=null){
                        Toast.makeText(OrderConfirmActivity.this, models.getMsg().toString(), Toast.LENGTH_SHORT).show();
                    }else
                        Toast.makeText(OrderConfirmActivity.this, "订单已过期，请刷新页面后重试", Toast.LENGTH_SHORT).show();

                }
            });
        } else {
            UTLIS.show("请选择收货地址！");
        }

    }


    private void getCartDetails() {
        OkGoNetRequest<cn.com.jalvevex.shopping.Bean.OrderConfirm> request = new OkGoNetRequest<>(this);
        request.getStringData("https://www.shop.example/apiOrder/confirm?" + "cartIds=" + cartIds, cn.com.jalvevex.shopping.Bean.OrderConfirm.class, new OkGoNetRequest.OnResultListener<cn.com.jalvevex.shopping.Bean.OrderConfirm>() {
            @Override
            public void onResult(cn.com.jalvevex.shopping.Bean.OrderConfirm models) {
                // Replies with any other code are ignored, which leaves mDataBean null, so getPay
                // keeps asking for an address.
                if (models.getCode() == 200) {
                    mDataBean = models.getData();
                    // With an address, the no-address view is hidden and the name, phone and
                    // address are shown; without one, the address row is hidden instead.
                    if (models.getData().getAddressInfo() != null) {
                        findViewById(R.id.isAddress).setVisibility(View.GONE);
                        userInfo.setText(models.getData().getAddressInfo().getRealName() + " " + models.getData().getAddressInfo().getPhone());
                        // The parts are joined with no separator, so province, city, district and
                        // detail run together as one string.
                        addressInfo.setText(models.getData().getAddressInfo().getProvince() + models.getData().getAddressInfo().getCity() + models.getData().getAddressInfo().getDistrict() + models.getData().getAddressInfo().getDetail());

                    } else {
                        findViewById(R.id.isAddressShow).setVisibility(View.GONE);
                    }
                    // Must come after mDataBean is set, because the adapter and its click handler
                    // read mDataBean's cart list.
                    initCommodityView();
                    TextView num = (TextView) findViewById(R.id.order_num);
                    TextView price = (TextView) findViewById(R.id.order_price);
                    TextView real = (TextView) findViewById(R.id.order_reality_price);
                    // The count is the number of cart entries, not the sum of their quantities,
                    // and both price fields show the same cost price.
                    num.setText("共" + models.getData().getCartInfo().size() + "件商品");
                    price.setText(models.getData().getPriceGroup().getCostPrice() + "元");
                    real.setText(models.getData().getPriceGroup().getCostPrice() + "元");
                }
            }
        });

    }

    private void initCommodityView() {
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.activity_order_confirm_item);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same list the click handler indexes, so position i maps straight to
        // a cart entry.
        OrderConfirmAdapter mAdapter = new OrderConfirmAdapter(mDataBean.getCartInfo(), getApplication());
        mAdapter.setOnClickListener(new OrderConfirmAdapter.OnItemClickListener() {
            @Override
            public void onClick(int i) {
                cn.com.jalvevex.shopping.Bean.OrderConfirm.DataBean.CartInfoBean orderCartBean = mDataBean.getCartInfo().get(i);
                Intent intent = new Intent();
                // The cart entry's own id is sent as commodityId to the goods details screen.
                intent.putExtra("commodityId", orderCartBean.getId());
                intent.setClass(OrderConfirmActivity.this, GoodsDetailsActivity.class);
                startActivity(intent);

            }
        });

        mRecyclerView.setAdapter(mAdapter);

    }
}
