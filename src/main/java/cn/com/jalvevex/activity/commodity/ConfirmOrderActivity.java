/*
 * Shows the confirmation screen for buying one commodity option. initEvent reads the option,
 * product name and quantity from the Intent and registers with EventBus. initData then fills the
 * price views from those fields and requests the user's addresses, so initEvent must run before
 * it. The shipping address comes from the default entry in that response or from a MessageAddress
 * event, and the invoice comes from a MessageInvoice event; onClick reads both fields. The pay
 * button builds an OrderBean from those fields, the remark and a total computed from integer
 * prices, and passes it to the settlement screen.
 */
package cn.com.jalvevex.activity.commodity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.me.MeAddressActivity;
import cn.com.jalvevex.activity.pay.PaySettlementActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.OrderBean;
import cn.com.jalvevex.bean.commodity.CommoditySubBean;
import cn.com.jalvevex.bean.commodity.InvoiceBean;
import cn.com.jalvevex.bean.commodityNew.SubNewBean;
import cn.com.jalvevex.bean.me.ShippingAddressBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.utils.event.MessageAddress;
import cn.com.jalvevex.utils.event.MessageInvoice;
import cn.com.jalvevex.view.CommonDrawableHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener {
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

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.gg)
    TextView gg;
    @BindView(R.id.this_money_tv)
    TextView this_money_tv;
    @BindView(R.id.numb_all)
    TextView numb_all;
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

    @BindView(R.id.rl_vip)
    RelativeLayout rl_vip;
    @BindView(R.id.vip_money_tv)
    TextView vip_money_tv;

    /**
     * Selected option. Its price and member price are integers, and onClick divides their total by
     * 100 to get the paid amount.
     */
    private SubNewBean subBean;
    private String commName;
    /**
     * Defaults to 1 when the Intent carries no COMM_NUMB extra.
     */
    private int comm_numb;
    /**
     * Set by the default address in getAddress or by onGetMessage. Pay is refused while it is
     * still null.
     */
    private ShippingAddressBean addressBean;
    /**
     * Null means no invoice. onGetInvoiceMessage sets or clears it, and a click on rl_fp hands it
     * to InvoiceActivity.
     */
    private InvoiceBean invoiceBean;
    /**
     * Holds the most recently initialized screen. It is set in initData and cleared in onDestroy
     * when it still refers to this screen.
     */
    public static ConfirmOrderActivity instance;

    @Override
    public int getContentViewId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected String initTitle() {
        return "确认订单";
    }

    @Override
    protected void initEvent() {
        // The commodity option may be absent. initData then skips all price fields, and the pay
        // button does nothing.
        subBean = (SubNewBean) getIntent().getSerializableExtra("SUB_BEAN");
        commName = getIntent().getStringExtra("COMM_NAME");
        comm_numb = getIntent().getIntExtra("COMM_NUMB", 1);
        // Pairs with the unregister in onDestroy. ThreadMode.MAIN makes both subscribers below run
        // on the main thread, so they can touch views directly.
        EventBus.getDefault().register(this);
        address_tv.setOnClickListener(this);
        rl_fp.setOnClickListener(this);
        goto_pay.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        instance = this;
        if (subBean != null) {
            if (!TextUtils.isEmpty(subBean.getImgUrl())) {
                ImageLoader.loadFillet20(this, NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(subBean.getImgUrl()), img);
            }
            if (!TextUtils.isEmpty(commName)) {
                name.setText(commName);
            }
            if (!TextUtils.isEmpty(subBean.getName())) {
                gg.setText(subBean.getName());
            }

            // For members, the member price is used only when it is nonzero and differs from the
            // list price; otherwise members see the same layout as non-members. onClick repeats
            // this test, so the two must change together.
            if (UserSpUtils.getIsVip()){
                if (subBean.getMemberPrice() == subBean.getPrice() || subBean.getMemberPrice() == 0){
                    ViewUtils.hide(rl_vip);
                    this_money_tv.setText(EditTextUtils.getDoubleMoney(subBean.getPrice()));
                    this_money_tv2.setText("¥"+EditTextUtils.getDoubleMoney(subBean.getPrice()));
                    numb_all.setText("x" + comm_numb);
                    // For example, price 1990 and quantity 3 give m = 5970, which both total views
                    // show.
                    Integer m = subBean.getPrice() * comm_numb;
                    all_money.setText("" + EditTextUtils.getDoubleMoney(m));
                    moneytv.setText("" + EditTextUtils.getDoubleMoney(m));
                }else {
                    // The member layout shows the list price struck through in gray and the member
                    // price in a rounded badge, and the total uses the member price. For example,
                    // member price 1800 and quantity 2 give m = 3600.
                    ViewUtils.show(rl_vip);
                    this_money_tv.setText(EditTextUtils.getDoubleMoney(subBean.getPrice()));
                    this_money_tv2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    this_money_tv2.setTextColor(ThemeHelper.getColor(R.color.em_color_common_text_gray));
                    this_money_tv2.setText("¥"+EditTextUtils.getDoubleMoney(subBean.getPrice()));
                    ViewUtils.setBackground(vip_money_tv, CommonDrawableHelper.commonBgCustomColorCornerStroke( ThemeHelper.getColor(R.color.light_text),ThemeHelper.getColor(R.color.light_text),50));
                    vip_money_tv.setText("会员价¥" + EditTextUtils.getDoubleMoney(subBean.getMemberPrice()));
                    numb_all.setText("x" + comm_numb);
                    Integer m = subBean.getMemberPrice() * comm_numb;
                    all_money.setText(EditTextUtils.getDoubleMoney(m));
                    moneytv.setText(EditTextUtils.getDoubleMoney(m));
                }
            }else {
                ViewUtils.hide(rl_vip);
                this_money_tv.setText(EditTextUtils.getDoubleMoney(subBean.getPrice()));
                this_money_tv2.setText("¥"+EditTextUtils.getDoubleMoney(subBean.getPrice()));
                numb_all.setText("x" + comm_numb);
                Integer m = subBean.getPrice() * comm_numb;
                all_money.setText("" + EditTextUtils.getDoubleMoney(m));
                moneytv.setText("" + EditTextUtils.getDoubleMoney(m));
            }
        }
        // Runs whether or not subBean is present.
        getAddress();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The address list opens with CONFIRM_ORDER_TYPE 1. This screen changes its address
            // only through onGetMessage, never through an activity result.
            case R.id.address_tv:
                Bundle bundle = new Bundle();
                bundle.putInt("CONFIRM_ORDER_TYPE", 1);
                toOtherActivity(MeAddressActivity.class, bundle);
                break;
            case R.id.rl_fp:
                Bundle bundle2 = new Bundle();
                // invoiceBean may be null here, in which case no current invoice is passed on.
                bundle2.putSerializable("INVOICE_BEAN", invoiceBean);
                toOtherActivity(InvoiceActivity.class, bundle2);
                break;
            case R.id.goto_pay:
                OrderBean orderBean = new OrderBean();
                // The address is checked before the option, so a missing address shows a toast
                // while a missing option returns silently.
                if (addressBean == null) {
                    MyToast.showToast("请选择收货信息");
                    return;
                }
                if (subBean == null) {
                    return;
                }
                orderBean.setReceiverName(addressBean.getReceiverName());
                orderBean.setTelephoneNumber(addressBean.getTelephoneNumber());
                orderBean.setDetailAddress(addressBean.getDetailAddress());
                orderBean.setRegionId(addressBean.getRegionId());
                String bz = beizhu.getText().toString();
                // An empty remark is never set, so the OrderBean keeps its own default.
                if (!TextUtils.isEmpty(bz)) {
                    orderBean.setRemark(bz);
                }

                Double a;
                // Uses the same price rule as initData. The integer total is divided by 100, so m
                // = 3600 gives a = 36.0.
                if (UserSpUtils.getIsVip()){
                    Integer m;
                    if (subBean.getMemberPrice() == subBean.getPrice() || subBean.getMemberPrice() == 0){
                        m = subBean.getPrice() * comm_numb;
                    }else {
                        m = subBean.getMemberPrice() * comm_numb;
                    }
                    // The paid amount equals the string displayed on screen (two decimals).
                    a = m / 100d;
                }else {
                    Integer m = subBean.getPrice() * comm_numb;
                    a = m / 100d;
                }
                orderBean.setActualPayPrice(a);
                // setNumb(1), setOrderType(7) and the later setType(0) are fixed for every order
                // from this screen. The bought quantity travels only in the CommoditySubBean.
                orderBean.setNumb(1);
                orderBean.setOrderType(7);

                List<CommoditySubBean> commSubList = new ArrayList<>();
                // The list holds exactly one entry: the option id as a string, with comm_numb as
                // its quantity.
                CommoditySubBean csb = new CommoditySubBean(comm_numb, String.valueOf(subBean.getId()));
                commSubList.add(csb);
                orderBean.setCommoditySub(commSubList);

                orderBean.setType(0);
                // The invoice is attached only when one was chosen.
                if (invoiceBean != null) {
                    orderBean.setOrderInvoiceApply(invoiceBean);
                }

                Bundle bundleOb = new Bundle();
                bundleOb.putSerializable("ORDER_BEAN", orderBean);
                toOtherActivity(PaySettlementActivity.class, bundleOb);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the static reference only when a newer screen has not already replaced it.
        if (instance == this) {
            instance = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageAddress message) {
        // A null payload hides the address block but leaves addressBean unchanged, so pay can
        // still use the earlier address.
        if (message.message != null) {
            addressBean = message.message;
            ViewUtils.show(ll_click);

            String name = message.message.getReceiverName();
            String phone = message.message.getTelephoneNumber();
            String address = message.message.getRegionNameList() + "  " + message.message.getDetailAddress();

            // An empty name or phone leaves the previously shown text in place.
            if (!TextUtils.isEmpty(name)) {
                name_address.setText(name);
            }
            if (!TextUtils.isEmpty(phone)) {
                // Mask the middle four digits of an 11-digit phone number
                if (phone.length() == 11){
                    StringBuilder sb = new StringBuilder(phone);
                    // Replacing indices 3 to 6 keeps the length at 11. For example, 12345678901
                    // becomes 123****8901.
                    sb.replace(3, 7, "****");
                    String sss = sb.substring(7, 11);
                    String s = sb.toString();
                    phone_address.setText(s);
                }else {
                    phone_address.setText(phone);
                }
            }
            address_all.setText(address);
        } else {
            ViewUtils.hide(ll_click);
        }
    }
    /**
     * Title type 0 is labelled personal and every other value company. A null payload changes
     * the label and clears invoiceBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetInvoiceMessage(MessageInvoice message) {
        if (message.message!=null){
            invoiceBean = message.message;
            if (message.message.getTitleType()==0){
                fp_info.setText("个人");
            }else {
                fp_info.setText("企业");
            }
        }else {
            invoiceBean = null;
            fp_info.setText("本次不开具发票");
        }
    }
    private void getAddress() {
        // The loading indicator is turned off in both onError and onResponse.
        RefrushUtil.setLoading(this, true);
        ApiOne.selectUserAddress("MeAddressActivity", new NetCallback<BaseResponseBean<List<ShippingAddressBean>>>() {
            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(ConfirmOrderActivity.this, false);
            }
            @Override
            public BaseResponseBean<List<ShippingAddressBean>> parseNetworkResponse(String response) throws Exception {
                // Parses the JSON into a response whose data is a list of ShippingAddressBean.
                return GsonUtils.GsonToNetList(response, ShippingAddressBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean<List<ShippingAddressBean>> bean) {
                RefrushUtil.setLoading(ConfirmOrderActivity.this, false);
                if (bean.getCode() == 0) {
                    if (bean.getData() != null) {
                        List<ShippingAddressBean> list = bean.getData();
                        if (list != null && list.size() > 0) {
                            // Each entry with isDefault 1 is applied and the loop does not stop,
                            // so with several defaults the last one wins. With no default,
                            // addressBean keeps its current value. A default found here also
                            // replaces an address already chosen through onGetMessage.
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getIsDefault() == 1) {
                                    addressBean = list.get(i);
                                    ViewUtils.show(ll_click);

                                    String name;
                                    String phone;
                                    String address;

                                    name = addressBean.getReceiverName();
                                    phone = addressBean.getTelephoneNumber();
                                    address = addressBean.getRegionNameList() + "  " + addressBean.getDetailAddress();

                                    if (!TextUtils.isEmpty(name)) {
                                        name_address.setText(name);
                                    }
                                    if (!TextUtils.isEmpty(phone)) {
                                        // Same masking rule as in onGetMessage: only numbers of
                                        // exactly 11 characters are masked.
                                        if (phone.length() == 11){
                                            StringBuilder sb = new StringBuilder(phone);
                                            sb.replace(3, 7, "****");
                                            String sss = sb.substring(7, 11);
                                            String s = sb.toString();
                                            phone_address.setText(s);
                                        }else {
                                            phone_address.setText(phone);
                                        }
                                    }
                                    address_all.setText(address);
                                }
                            }
                        }
                    }
                } else {
                    // A nonzero code goes to NetCodeUtils.handleCode, and the address views stay
                    // as they were.
                    NetCodeUtils.handleCode(bean);
                }
            }
        });
    }

    /**
     * Nothing is refreshed here, so colours set in initData stay as they were first applied.
     */
    @Override
    protected void updateTheme() {}

}
