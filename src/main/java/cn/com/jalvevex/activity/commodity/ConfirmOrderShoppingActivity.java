/*
 * Shows the checkout page for shopping-cart items and turns the cart into an order for the payment
 * screen. The cart list, totals, item count and cart id string come from the starting intent. The
 * default address is loaded from the server, and EventBus messages from the address and invoice
 * screens update the chosen address and invoice. Both the address block and the pay button use the
 * shared addressBean and invoiceBean fields. The pay button copies the address, remark, member or
 * regular total, item count, cart lines and optional invoice into an OrderBean and opens
 * PaySettlementActivity with it.
 */
package cn.com.jalvevex.activity.commodity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.me.MeAddressActivity;
import cn.com.jalvevex.activity.pay.PaySettlementActivity;
import cn.com.jalvevex.adapter.shopping.ShoppingOrderAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.OrderBean;
import cn.com.jalvevex.bean.commodity.CommoditySubBean;
import cn.com.jalvevex.bean.commodity.InvoiceBean;
import cn.com.jalvevex.bean.me.ShippingAddressBean;
import cn.com.jalvevex.bean.shopping.ShoppingCarBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.utils.event.MessageAddress;
import cn.com.jalvevex.utils.event.MessageInvoice;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrderShoppingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(R.id.ll_click)
    LinearLayout ll_click;
    @BindView(R.id.name_address)
    TextView name_address;
    @BindView(R.id.phone_address)
    TextView phone_address;
    @BindView(R.id.address_all)
    TextView address_all;
    @BindView(R.id.this_money_tv2)
    TextView this_money_tv2;
    @BindView(R.id.all_money)
    TextView all_money;
    @BindView(R.id.money)
    TextView moneytv;
    @BindView(R.id.rl_fp)
    RelativeLayout rl_fp;
    @BindView(R.id.fp_info)
    TextView fp_info;
    @BindView(R.id.goto_pay)
    Button goto_pay;
    @BindView(R.id.beizhu)
    EditText beizhu;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ShoppingOrderAdapter mAdapter;
    //购物车集合
    List<ShoppingCarBean> shoppingCarBeans;
    //总钱数
    double totalPrice = 0.00;
    /**
     * Member-price total, shown and charged instead of totalPrice when UserSpUtils reports a
     * member. Like totalPrice, it is rounded to two decimals in initEvent.
     */
    double totalPriceVip = 0.00;
    //总数量
    int totalCheckedCount;
    //地址
    private ShippingAddressBean addressBean;
    //购物车id集合
    private String carId;
    //发票
    private InvoiceBean invoiceBean;

    @Override
    protected void updateTheme() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_confirm_order_shopping;
    }

    @Override
    protected String initTitle() {
        return "确认订单";
    }

    @Override
    protected void initEvent() {
        // The cast is unchecked. The list goes to the adapter and is walked again when the order
        // is built, so a missing extra leaves it null.
        shoppingCarBeans = (List<ShoppingCarBean>) getIntent().getSerializableExtra("SHOPPING_CAR_BEANS");
        totalPrice = getIntent().getDoubleExtra("TOTAL_PRICE", 0.00);
        totalPriceVip = getIntent().getDoubleExtra("TOTAL_PRICE_VIP", 0.00);
        carId = getIntent().getStringExtra("CARID");
        // Locale.US forces '.' as the decimal separator, so the formatted text can be read back by
        // Double.parseDouble in any device locale.
        DecimalFormat decimalFormat = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
        String totalPriceText = decimalFormat.format(totalPrice);
        // Rounds the total to two decimals by formatting and parsing it again. For example 19.999
        // becomes "20.00" and then 20.0. The labels in initData show the double as it is, so they
        // read "20.0".
        totalPrice = Double.parseDouble(totalPriceText);
        String totalPriceVipText = decimalFormat.format(totalPriceVip);
        totalPriceVip = Double.parseDouble(totalPriceVipText);
        totalCheckedCount = getIntent().getIntExtra("TOTAL_CHECKED_COUNT", 0);
        address_tv.setOnClickListener(this);
        rl_fp.setOnClickListener(this);
        goto_pay.setOnClickListener(this);
    }

    /**
     * Static handle to the live instance, set in initData and cleared in onDestroy.
     */
    public static ConfirmOrderShoppingActivity instance;

    @Override
    protected void initData() {
        instance = this;
        // Registers for the MessageAddress and MessageInvoice events handled below. It is paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new ShoppingOrderAdapter(this, shoppingCarBeans);
        recyclerView.setAdapter(mAdapter);
        // Members see the member total and others the regular total in all three labels. The pay
        // button applies the same rule.
        if (UserSpUtils.getIsVip()) {
            this_money_tv2.setText("" + totalPriceVip);
            all_money.setText("" + totalPriceVip);
            moneytv.setText("" + totalPriceVip);
        } else {
            this_money_tv2.setText("" + totalPrice);
            all_money.setText("" + totalPrice);
            moneytv.setText("" + totalPrice);
        }
        getAddress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Only clears the handle if no newer instance has replaced it, so destroying an older page
        // does not wipe the current one.
        if (instance == this) {
            instance = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageAddress messageAddress) {
        // A null address means nothing is selected. The else branch clears addressBean and hides
        // the block, and after that the pay button only shows a toast.
        if (null != messageAddress.message) {
            addressBean = messageAddress.message;
            ViewUtils.show(ll_click);
            String receiverName = messageAddress.message.getReceiverName();
            String telephoneNumber = messageAddress.message.getTelephoneNumber();
            String dist = messageAddress.message.getRegionNameList() + "  " + messageAddress.message.getDetailAddress();
            if (!TextUtils.isEmpty(receiverName)) {
                name_address.setText(receiverName);
            }
            if (!TextUtils.isEmpty(telephoneNumber)) {
                // Only 11-character numbers are masked: the characters at indices 3 to 6 become
                // "****". For example "12345678901" shows as "123****8901". Other lengths are
                // shown unmasked.
                if (telephoneNumber.length() == 11) {
                    StringBuilder sb = new StringBuilder(telephoneNumber);
                    sb.replace(3, 7, "****");
                    sb.substring(7, 11);
                    phone_address.setText(sb.toString());
                } else {
                    phone_address.setText(telephoneNumber);
                }
            }
            address_all.setText(dist);
        } else {
            addressBean = null;
            ViewUtils.hide(ll_click);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetInvoiceMessage(MessageInvoice messageInvoice) {
        if (null != messageInvoice.message) {
            invoiceBean = messageInvoice.message;
            // Title type 0 is labeled as a personal invoice, and any other value as a company
            // invoice.
            if (messageInvoice.message.getTitleType() == 0) {
                fp_info.setText("个人");
            } else {
                fp_info.setText("企业");
            }
        } else {
            // A null message means no invoice. The order is then built without an invoice apply
            // record.
            invoiceBean = null;
            fp_info.setText("本次不开具发票");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_tv:
                Bundle bundle = new Bundle();
                // Opens the address list with type 1. Its selection returns through the
                // MessageAddress subscriber above.
                bundle.putInt("CONFIRM_ORDER_TYPE", 1);
                toOtherActivity(MeAddressActivity.class, bundle);
                break;
            case R.id.rl_fp:
                Bundle bundle2 = new Bundle();
                // Passes the current invoice, which may be null, so the invoice screen can prefill
                // it. The result comes back through onGetInvoiceMessage.
                bundle2.putSerializable("INVOICE_BEAN", invoiceBean);
                toOtherActivity(InvoiceActivity.class, bundle2);
                break;
            case R.id.goto_pay:
                OrderBean orderBean = new OrderBean();
                // Without a receiver the order is not built and the page stays open.
                if (addressBean == null) {
                    MyToast.showToast("请选择收货信息");
                    return;
                }
                orderBean.setReceiverName(addressBean.getReceiverName());
                orderBean.setTelephoneNumber(addressBean.getTelephoneNumber());
                orderBean.setDetailAddress(addressBean.getDetailAddress());
                orderBean.setRegionId(addressBean.getRegionId());
                //备注
                String beizhucontent = beizhu.getText().toString();
                if (!TextUtils.isEmpty(beizhucontent)) {
                    orderBean.setRemark(beizhucontent);
                }
                //会员按会员价，非会员按原价
                if (UserSpUtils.getIsVip()) {
                    orderBean.setActualPayPrice(totalPriceVip);
                } else {
                    orderBean.setActualPayPrice(totalPrice);
                }
                orderBean.setNumb(totalCheckedCount);
                // The order type and the type set further down are fixed codes for cart checkout.
                // They are sent unchanged.
                orderBean.setOrderType(7);
                List<CommoditySubBean> commoditySubBeanList = new ArrayList<>();
                // The cart id string is attached only when the intent supplied a non-empty one.
                if (!TextUtils.isEmpty(carId)) {
                    orderBean.setCartIds(carId);
                }
                // Each cart line becomes one CommoditySubBean holding its quantity and its
                // sub-commodity id as a string. For example two lines with ids 5 and 9 give two
                // entries, "5" and "9".
                for (int i = 0; i < shoppingCarBeans.size(); i++) {
                    String commoditySubIds = String.valueOf(shoppingCarBeans.get(i).getCommoditySubId());
                    CommoditySubBean commoditySubBean = new CommoditySubBean(shoppingCarBeans.get(i).getCartNumber(), commoditySubIds);
                    commoditySubBeanList.add(commoditySubBean);
                }
                orderBean.setCommoditySub(commoditySubBeanList);
                orderBean.setType(0);
                // The invoice is optional and is attached only when one was chosen.
                if (null != invoiceBean) {
                    orderBean.setOrderInvoiceApply(invoiceBean);
                }
                Bundle bundles = new Bundle();
                bundles.putSerializable("ORDER_BEAN", orderBean);
                toOtherActivity(PaySettlementActivity.class, bundles);
                break;
        }
    }

    /**
     * 获取收货地址列表
     */
    private void getAddress() {
        // Shows the loading state before the request. Both onError and onResponse turn it off
        // again.
        RefrushUtil.setLoading(ConfirmOrderShoppingActivity.this, true);
        ApiOne.selectUserAddress("MeAddressActivity", new NetCallback<BaseResponseBean<List<ShippingAddressBean>>>() {
            @Override
            public BaseResponseBean<List<ShippingAddressBean>> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetList(s, ShippingAddressBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(ConfirmOrderShoppingActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<List<ShippingAddressBean>> response) {
                RefrushUtil.setLoading(ConfirmOrderShoppingActivity.this, false);
                // Code 0 means success. Any other code goes to NetCodeUtils.handleCode, and the
                // address is left as it is.
                if (response.getCode().intValue() == 0) {
                    if (null != response.getData()) {
                        List<ShippingAddressBean> userAddresses = response.getData();
                        if (null != userAddresses && userAddresses.size() > 0) {
                            for (int i = 0; i < userAddresses.size(); i++) {
                                // Every entry flagged as default overwrites addressBean and the
                                // labels, so if several are flagged the last one in the list wins.
                                // If none is flagged, no address is set and the block stays as it
                                // was.
                                if (userAddresses.get(i).getIsDefault() == 1) {//默认
                                    addressBean = userAddresses.get(i);
                                    ViewUtils.show(ll_click);
                                    String receiverName = addressBean.getReceiverName();
                                    String telephoneNumber = addressBean.getTelephoneNumber();
                                    String dist = addressBean.getRegionNameList() + "  " + addressBean.getDetailAddress();
                                    if (!TextUtils.isEmpty(receiverName)) {
                                        name_address.setText(receiverName);
                                    }
                                    if (!TextUtils.isEmpty(telephoneNumber)) {
                                        if (telephoneNumber.length() == 11) {
                                            StringBuilder sb = new StringBuilder(telephoneNumber);
                                            sb.replace(3, 7, "****");
                                            sb.substring(7, 11);
                                            phone_address.setText(sb.toString());
                                        } else {
                                            phone_address.setText(telephoneNumber);
                                        }
                                    }
                                    address_all.setText(dist);
                                }
                            }
                        }
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }
}
