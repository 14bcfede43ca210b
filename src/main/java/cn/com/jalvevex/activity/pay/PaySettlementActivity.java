/*
 * Checkout screen that reads an OrderBean from the launching Intent and lets the user pick a
 * channel: payType 0 for WXPay, 1 for AliPay, 2 for the E德币 balance. For most new orders the pay
 * button calls generateOrderId, whose response writes the id and payType into orderBean and then
 * branches on orderType to one purchase request. Re-payments of existing orders (types 9, 10, 11,
 * 13, 16) go from the button straight to their own endpoint. Type 7 runs in two steps: the order
 * is created when the screen opens, and it is paid later through payV2 or payAgainV2. Each
 * successful response either finishes the screen for a balance payment, or passes the server's
 * payment data to wxpay or alipay with a type code that decides where the user goes next.
 */
package cn.com.jalvevex.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.doctorln.DocNextActivity;
import cn.com.jalvevex.activity.me.MeRechargeActivity;
import cn.com.jalvevex.activity.me.MeUnifiedOrderActivity;
import cn.com.jalvevex.activity.pay.payok.WalkActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.OrderBean;
import cn.com.jalvevex.bean.OrderIdBean;
import cn.com.jalvevex.bean.Paybean;
import cn.com.jalvevex.bean.jz.TjListBean;
import cn.com.jalvevex.bean.order.V2PayBean;
import cn.com.jalvevex.bean.userloginregistered.PerInfoBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.net.Utils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;
import cn.com.jalvevex.view.dialog.ShoppingDialog;

import com.xgr.alipay.alipay.AliPay;
import com.xgr.alipay.alipay.AlipayInfoImpli;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.callback.IPayCallback;
import com.xgr.wechatpay.wxpay.WXPay;
import com.xgr.wechatpay.wxpay.WXPayInfoImpli;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 订单页面的支付方式页面
 */
public class PaySettlementActivity extends BaseActivity {
    /**
     * The single pay button. Its click handler in initEvent picks the request from orderType and
     * from whichever payType is selected at the moment of the tap.
     */
    @BindView(R.id.goto_pay)
    Button goto_pay;
    /**
     * Filled only on the type 7 path, from v2PayBean's cash/points limit, after buyCommodityV2
     * succeeds.
     */
    @BindView(R.id.maxxiane)
    TextView maxxiane;
    /**
     * Amount due. Non-type-7 orders show actualPayPrice right away; type 7 shows v2PayBean's total
     * once the V2 order exists.
     */
    @BindView(R.id.maney)
    TextView maney;
    /**
     * Balance in yuan, written by getUserIntegral after it divides the server's cash value by 100.
     */
    @BindView(R.id.maney_yue)
    TextView maney_yue;
    /**
     * Balance row. initEvent makes it visible only for order types 7, 9, 12 and 13, together with
     * the balance radio button.
     */
    @BindView(R.id.rl_yue)
    RelativeLayout rl_yue;
    /**
     * Notice shown by getUserIntegral when the order's actualPayPrice is larger than the balance
     * it received.
     */
    @BindView(R.id.tv_view)
    TextView tv_view;
    /**
     * Balance radio button. Picking it sets payType to 2, and that choice puts a confirmation
     * dialog in front of several payment paths.
     */
    @BindView(R.id.main_radiobutton_yue)
    RadioButton main_radiobutton_yue;
    @BindView(R.id.main_radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.edebiyue)
    TextView edebiyue;
    @BindView(R.id.jifenyue)
    TextView jifenyue;
    /**
     * Shown while an external channel (payType 0 or 1) is selected. The radio listener swaps it
     * with money_type_two.
     */
    @BindView(R.id.money_type_one)
    TextView money_type_one;
    /**
     * Shown only while the balance channel (payType 2) is selected.
     */
    @BindView(R.id.money_type_two)
    TextView money_type_two;

    @BindView(R.id.discount_ll)
    LinearLayout discount_ll;
    @BindView(R.id.dk_1_rb)
    RadioButton dk_1_rb;
    @BindView(R.id.dk_2_rb)
    RadioButton dk_2_rb;
    /**
     * Discount group. Its listener records discountType as 0 for the first button and 1 for the
     * second.
     */
    @BindView(R.id.dk_1_rg)
    RadioGroup dk_1_rg;

    /**
     * Order passed in as ORDER_BEAN. initEvent calls getOrderType on it without a null check, so
     * the Intent must carry it. generateOrderId writes the new id and payType back into it before
     * a purchase method reads them.
     */
    private OrderBean orderBean;
    /**
     * V2 order summary saved by buyCommodityV2. The type 7 pay branch returns early while it is
     * null, so tapping pay before that response arrives does nothing.
     */
    private V2PayBean v2PayBean;
    /**
     * buyDz, addPreciseOrder and the other generateOrderId purchases branch on the copy stored in
     * orderBean. payV2, payAgainV2, payAgain, payOrderV2 and the re-pay methods branch on this
     * live field when their response arrives.
     */
    private int payType = 0; // 0微信，1支付宝，2余额
    private int discountType = 0; // 0E德币 1积分
    private String ordID;
    /**
     * Sent as preciseId by addPreciseOrder, but only when no TjListBean extra was supplied.
     */
    private String JZYL;//精准医疗ID
    /**
     * Only its presence is used: when it is non-null, addPreciseOrder sends preciseId "0" instead
     * of JZYL.
     */
    private TjListBean bean;
    private int discountMoney = 0;
    /**
     * Counts successful payV2 responses. While it is 0 the type 7 pay branch calls payV2. From 1
     * onward it calls payAgainV2, for example when the user cancels the external payment and taps
     * pay again.
     */
    private int payV2Count = 0; //支付次数
    @Override
    protected String initTitle() {
        return "结算台";
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_pay_settlement;
    }


    @Override
    protected void updateTheme() {
        // Uses the theme colour for both the fill and the stroke, with a corner radius of 4, so
        // the button follows theme changes.
        goto_pay.setBackground(CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_c3a971), ThemeHelper.getColor(R.color.color_c3a971), 4));
    }

    @Override
    protected void initEvent() {
        Intent intent = getIntent();
        // Optional extra. Its presence alone switches the precise-order request to preciseId "0".
        bean = (TjListBean) getIntent().getSerializableExtra("TjListBean");
        orderBean = (OrderBean) intent.getSerializableExtra("ORDER_BEAN");
        JZYL = intent.getStringExtra("JZYL");
        // Type 7 skips this because its total comes from the V2 order response rather than from
        // the bean.
        if (orderBean != null && orderBean.getOrderType() != 7) {
            maney.setText(orderBean.getActualPayPrice() + "");
        }
        // Type 7 creates its order as soon as the screen opens. The chain generateOrderId, then
        // case 7, then buyCommodityV2 fills the balance, limit and total views before the user
        // chooses a channel.
        if (orderBean.getOrderType() == 7) {
            generateOrderId(orderBean.getNumb());
            // For types 7, 9, 12 and 13, the balance row and the balance radio button are made
            // visible.
            ViewUtils.show(rl_yue);
            ViewUtils.show(main_radiobutton_yue);
        }
        if (orderBean.getOrderType() == 9) {
            ViewUtils.show(rl_yue);
            ViewUtils.show(main_radiobutton_yue);
        }
        if(orderBean.getOrderType() == 12){//精准医疗
            ViewUtils.show(rl_yue);
            ViewUtils.show(main_radiobutton_yue);
        }
        if(orderBean.getOrderType() == 13){
            ViewUtils.show(rl_yue);
            ViewUtils.show(main_radiobutton_yue);
        }

        // Checks the re-payment types first, and each is sent to its own endpoint with the current
        // payType. Every other type falls to the final else, which creates a new order id on each
        // tap, except type 7, which pays its existing V2 batch.
        goto_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(orderBean !=null){
                    // Type 11 re-pays an existing consultation order by its id through wZPayAgain.
                    if (orderBean.getOrderType() == 11) {
                        wZPayAgain(orderBean);
                    } else if (orderBean.getOrderType() == 10 && !TextUtils.isEmpty(orderBean.getId())) {  //v2 再次支付
                        payOrderV2(orderBean, 1);
                    } else if(orderBean.getOrderType() == 16){
                        wZPayAgainGuide(orderBean);
                    }else if(orderBean.getOrderType() == 13){
                        // A balance payment for type 13 asks for confirmation first. Only
                        // onConfirm sends JzylPayAgain; cancelling or dismissing leaves the screen
                        // as it is so another channel can be chosen.
                        if(payType == 2){
                            ShoppingDialog dialognew = new ShoppingDialog(PaySettlementActivity.this);
                            dialognew.setCustomTopText("提示");
                            dialognew.setCustomText("是否使用E德币支付");
                            dialognew.setConfirmText("去支付");
                            dialognew.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                @Override
                                public void onConfirm(View view, ShoppingDialog dialog) {
                                    JzylPayAgain(orderBean);
                                }

                                @Override
                                public void onCancel(View view, ShoppingDialog dialog) {
                                }

                                @Override
                                public void onDismiss(ShoppingDialog dialog) {
                                }
                            }).show();

                        }else{
                            JzylPayAgain(orderBean);
                        }

                    }else if (orderBean.getOrderType() == 9){
                        if (orderBean.getOrderType() == 9) {
                            // Type 9 re-pays through payOrderV2 with flag 0. As with type 13, a
                            // balance payment waits for the dialog's confirm button.
                            if(payType == 2){
                                //弹出对话框
                                ShoppingDialog dialognew = new ShoppingDialog(PaySettlementActivity.this);
                                dialognew.setCustomTopText("提示");
                                dialognew.setCustomText("是否使用E德币支付");
                                dialognew.setConfirmText("去支付");
                                dialognew.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                    @Override
                                    public void onConfirm(View view, ShoppingDialog dialog) {
                                        payOrderV2(orderBean, 0);
                                    }

                                    @Override
                                    public void onCancel(View view, ShoppingDialog dialog) {
                                    }

                                    @Override
                                    public void onDismiss(ShoppingDialog dialog) {
                                    }
                                }).show();

                            }else{
                                payOrderV2(orderBean, 0);
                            }
                        } else {
                            payAgain(orderBean);
                        }
                    }else{

                        // Every tap for these types requests a fresh order id. The purchase
                        // request itself runs inside generateOrderId's response, using the payType
                        // selected when that response arrives.
                        if (orderBean.getOrderType() != 7){
                            generateOrderId(orderBean.getNumb());
                        }else {   // v2订单聚合支付
                            if (v2PayBean == null) {
                                return;
                            }
                            if (payType == 2) {
                                    // Compares the balance with the total inside v2PayBean before
                                    // showing the dialog. For example, cash 50 against a total of
                                    // 80 shows the shortage toast and sends nothing.
                                    if (v2PayBean.getCash() < v2PayBean.getTotalPrice() ) {
                                        MyToast.showToast("E德币余额不足");
                                        return;
                                    }
                                    //弹出对话框
                                    ShoppingDialog dialog = new ShoppingDialog(PaySettlementActivity.this);
                                    dialog.setCustomTopText("提示");
                                    dialog.setCustomText("是否使用E德币支付");
                                    dialog.setConfirmText("去支付");
                                    dialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                        @Override
                                        public void onConfirm(View view, ShoppingDialog dialog) {
                                            // The first confirmed attempt creates the V2 payment.
                                            // After any success payV2Count is at least 1, so a
                                            // later attempt goes to the re-pay endpoint for the
                                            // same batchId.
                                            if (payV2Count < 1) {
                                                payV2(v2PayBean);
                                            } else {
                                                payAgainV2(v2PayBean);
                                            }
                                        }

                                        @Override
                                        public void onCancel(View view, ShoppingDialog dialog) {
                                        }

                                        @Override
                                        public void onDismiss(ShoppingDialog dialog) {
                                        }
                                    }).show();

                                } else {
                                    // External channels need no confirmation, but they follow the
                                    // same first-time or retry rule based on payV2Count.
                                    if (payV2Count < 1) {
                                        payV2(v2PayBean);
                                    } else {
                                        payAgainV2(v2PayBean);
                                    }
                                }
                            }
                        }
                }

            }
        });
        // Starting state matches the default payType 0, which is an external channel.
        ViewUtils.show(money_type_one);
        ViewUtils.hide(money_type_two);


        //选择支付方式
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {//参数1 这组按钮  参数2这个按钮的id
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 获取选中的按钮的id，方便处理
                RadioButton radioButton = (RadioButton) findViewById(checkedId);
                // Each case changes payType only when its button is the checked one, and it swaps
                // the two money-type labels to match.
                switch (checkedId) {
                    case R.id.main_radiobutton_zfb:
                        if (radioButton.isChecked()) {
                            payType = 1;
                            ViewUtils.show(money_type_one);
                            ViewUtils.hide(money_type_two);
                        }
                        break;
                    case R.id.main_radiobutton_wx:
                        if (radioButton.isChecked()) {
                            payType = 0;
                            ViewUtils.show(money_type_one);
                            ViewUtils.hide(money_type_two);
                        }
                        break;
                    case R.id.main_radiobutton_yue:
                        if (radioButton.isChecked()) {
                            payType = 2;
                            ViewUtils.show(money_type_two);
                            ViewUtils.hide(money_type_one);
                        }
                        break;

                    default:
                        break;
                }
            }
        });
        //选择抵扣方式
        dk_1_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) findViewById(checkedId);
                switch (checkedId) {
                    //E德币抵扣
                    case R.id.dk_1_rb:
                        discountType = 0;
                        break;
                    //积分抵扣
                    case R.id.dk_2_rb:
                        discountType = 1;
                        break;
                }
            }
        });

    }

    @Override
    protected void initData() {
        //获取用户E德币余额
        getUserIntegral();
    }

    //获取订单id
    private void generateOrderId(Integer numb) {
        ApiOne.getOrderId("", numb, new NetCallback<BaseResponseBean<OrderIdBean>>() {
            @Override
            public BaseResponseBean<OrderIdBean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, OrderIdBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // Shows the exception message as a toast. No loading indicator was started here,
                // so there is none to clear.
                MyToast.showToast("" + e.getMessage().toString());
            }

            @Override
            public void onResponse(BaseResponseBean<OrderIdBean> response) {
                // Code 0 means success. Any other code goes to NetCodeUtils.handleCode and no
                // purchase is started.
                if (response.getCode() == 0) {
                    OrderIdBean orderIdBean = new OrderIdBean();
                    orderIdBean = response.getData();
                    if (orderIdBean != null) {
                        String timeStamp = String.valueOf(orderIdBean.getTimeStamp());
                        String numberstr = String.valueOf(orderIdBean.getNumber());
                        // The id part is one less than the server's id. For example, getId() of
                        // 101 gives "100".
                        String idstr = String.valueOf(orderIdBean.getId() - 1);

                        // The main order id is built by orderString from the timestamp, the
                        // sub-order count and idstr. The format is decided inside EditTextUtils.
                        String orderId = EditTextUtils.orderString(timeStamp, numberstr, idstr);
                        int number = Integer.valueOf(numberstr);
                        String orderIds = "";
                        // Builds one id per sub-order, numbered from 1, each followed by a comma.
                        // For number 3 the result is three orderString ids with sequence 1, 2 and
                        // 3, like "a,b,c,".
                        for (int i = 0; i < number; i++) {
                            orderIds += EditTextUtils.orderString(timeStamp, String.valueOf(i + 1), idstr) + ",";
                        }

                        // Stores the id and the payType selected at this moment. The purchase
                        // methods below read both from orderBean, not from the live field.
                        orderBean.setId(orderId);
                        orderBean.setPayType(payType);
                        // Each case calls one purchase request. Types without a case, such as 10,
                        // end here with no request.
                        switch (orderBean.getOrderType()) {
                            case 1://购买单人问诊
                                buyDiagnosis(orderBean);
                                break;

                            case 2://购买VIP
                                getVip(orderBean);
                                break;

                            case 3://会员充值
                                userVipRecharge(orderBean);
                                break;

                            case 4://购买多媒体
                                multimediaPay(orderBean);
                                break;

                            case 5://购买专栏
                                buyColumn(orderBean);
                                break;

                            case 6://预约问诊
                                reserveDiagnosis(orderBean);
                                break;

                            case 7://购买商品
                                // Removes the trailing comma, so "a,b,c," becomes "a,b,c". When
                                // number is 0 the string is empty and orderIds is left unset.
                                if (!TextUtils.isEmpty(orderIds)) {
                                    orderIds = orderIds.substring(0, orderIds.length() - 1);
                                    orderBean.setOrderIds(orderIds);
                                }
                                // Only creates the V2 order and fills the summary views. Payment
                                // happens later, when the pay button sends v2PayBean to payV2.
                                buyCommodityV2(orderBean); //V2新接口
                                break;

                            case 8://购买服务
                                buyService(orderBean);
                                break;

                            case 12://精准医疗
                                // A balance payment for a precise order waits for the dialog's
                                // confirm button. Other channels call addPreciseOrder at once.
                                if(payType == 2){
                                    //弹出对话框
                                    ShoppingDialog dialognew = new ShoppingDialog(PaySettlementActivity.this);
                                    dialognew.setCustomTopText("提示");
                                    dialognew.setCustomText("是否使用E德币支付");
                                    dialognew.setConfirmText("去支付");
                                    dialognew.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                        @Override
                                        public void onConfirm(View view, ShoppingDialog dialog) {
                                            addPreciseOrder(orderBean);
                                        }

                                        @Override
                                        public void onCancel(View view, ShoppingDialog dialog) {
                                        }

                                        @Override
                                        public void onDismiss(ShoppingDialog dialog) {
                                        }
                                    });
                                    dialognew.show();

                                }else{
                                    addPreciseOrder(orderBean);
                                }

                                break;

                            case 15:
                                buyDz(orderBean);
                                break;
                        }
                    }
                }else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * Creates a type 15 order with the patient, reservation and contact fields. It then pays
     * through the external channel or finishes for a balance payment.
     */
    private void buyDz(OrderBean ob) {
        // Every callback below turns the loading indicator off again, on both error and response.
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", ob.getId());
        hashMap.put("illnessPicture", ob.getIllnessPicture());
        hashMap.put("illnessState", ob.getIllnessState());
        hashMap.put("inviteUserId", ob.getInviteUserId());
        hashMap.put("patientId", ob.getPatientId());
        hashMap.put("payType", ob.getPayType());
        hashMap.put("reserveTime", ob.getTime());
        hashMap.put("telephoneNumber", ob.getTelephoneNumber());
        hashMap.put("viewHistory", ob.getViewHistory());
        ApiOne.buyDz("PaySettlementActivity", hashMap, new NetCallback<BaseResponseBean<Paybean>>() {
            @Override
            public BaseResponseBean<Paybean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, Paybean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
                MyToast.showToast("" + e.getMessage().toString());
            }

            @Override
            public void onResponse(BaseResponseBean<Paybean> response) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);

                if (response.getCode() == 0) {
                    // Branches on the payType copied into the bean when the order id arrived. The
                    // result code 15 passed on controls the screen's behaviour after payment.
                    switch (ob.getPayType()) {
                        case 0:
                            wxpay(response.getData(), 15);
                            break;
                        case 1:
                            alipay(response.getData().getPayUrl(), 15);
                            break;
                        case 2://E德币支付成功
                            MyToast.showToast("支付成功");
                            finish();
                            break;
                    }

                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    //添加精准订单
    private void addPreciseOrder(OrderBean ob) {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("consultCode", ob.getCode());
        hashMap.put("doctorId", ob.getDoctorId());
        hashMap.put("id", ob.getId());
        hashMap.put("illnessPicture", ob.getIllnessPicture());
        // illnessState is taken from the user message field, the same as in buyDiagnosis and
        // reserveDiagnosis.
        hashMap.put("illnessState", ob.getUserMessage());
        hashMap.put("patientId", ob.getPatientId());
        if(bean!=null){
            hashMap.put("preciseId", "0");
        }else{
            hashMap.put("preciseId",JZYL);
        }

        hashMap.put("payType", ob.getPayType());
        hashMap.put("reserveTime", ob.getTime());
        hashMap.put("viewHistory", ob.getViewHistory());

        ApiOne.addPreciseOrder("PaySettlementActivity", hashMap, new NetCallback<BaseResponseBean<Paybean>>() {
            @Override
            public BaseResponseBean<Paybean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, Paybean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
                MyToast.showToast("" + e.getMessage().toString());
            }

            @Override
            public void onResponse(BaseResponseBean<Paybean> response) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
                if (response.getCode() == 0) {
                    switch (ob.getPayType()) {
                        case 0:
                            wxpay(response.getData(), 12);
                            break;

                        case 1:
                            alipay(response.getData().getPayUrl(), 12);
                            break;
                        case 2://E德币支付成功
                            // A balance success first calls dig() on DocNextActivity's static
                            // instance, so that instance must be set before this screen is used
                            // for type 12.
                            DocNextActivity.instance.dig();
                            finish();
                            break;
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    //购买单人咨询订单
    private void buyDiagnosis(OrderBean ob) {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("consultCode", ob.getCode());
        hashMap.put("doctorId", ob.getDoctorId());
        hashMap.put("id", ob.getId());
        hashMap.put("illnessPicture", ob.getIllnessPicture());
        hashMap.put("illnessState", ob.getUserMessage());
        hashMap.put("patientId", ob.getPatientId());
        hashMap.put("payType", ob.getPayType());
        hashMap.put("reserveTime", ob.getTime());
        hashMap.put("viewHistory", ob.getViewHistory());

        ApiOne.buyDiagnosis("PaySettlementActivity", hashMap, new NetCallback<BaseResponseBean<Paybean>>() {
            @Override
            public BaseResponseBean<Paybean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, Paybean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
                MyToast.showToast("" + e.getMessage().toString());
            }

            @Override
            public void onResponse(BaseResponseBean<Paybean> response) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
                if (response.getCode() == 0) {
                    switch (ob.getPayType()) {
                        case 0:
                            wxpay(response.getData(), 1);
                            break;
                        case 1:
                            alipay(response.getData().getPayUrl(), 1);
                            break;
                        case 2://E德币支付成功
                            MyToast.showToast("支付成功");
                            finish();
                            break;
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    //购买预约问诊订单
    private void reserveDiagnosis(OrderBean ob) {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("consultCode", ob.getCode());
        hashMap.put("doctorId", ob.getDoctorId());
        hashMap.put("id", ob.getId());
        hashMap.put("illnessPicture", ob.getIllnessPicture());
        hashMap.put("illnessState", ob.getUserMessage());
        hashMap.put("patientId", ob.getPatientId());
        hashMap.put("payType", ob.getPayType());
        hashMap.put("reserveTime", ob.getTime());
        hashMap.put("viewHistory", ob.getViewHistory());

        ApiOne.reserveDiagnosis("PaySettlementActivity", hashMap, new NetCallback<BaseResponseBean<Paybean>>() {
            @Override
            public BaseResponseBean<Paybean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, Paybean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
                MyToast.showToast("" + e.getMessage().toString());
            }

            @Override
            public void onResponse(BaseResponseBean<Paybean> response) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);

                if (response.getCode() == 0) {
                    switch (ob.getPayType()) {
                        case 0:
                            wxpay(response.getData(), 6);
                            break;
                        case 1:
                            alipay(response.getData().getPayUrl(), 6);
                            break;
                        case 2://E德币支付成功
                            MyToast.showToast("支付成功");
                            finish();
                            break;
                    }

                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    //购买VIP
    private void getVip(OrderBean ob) {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> hashMap1 = new HashMap<>();
        hashMap1.put("count", ob.getCount());
        hashMap1.put("id", ob.getId());
        hashMap1.put("payType", ob.getPayType());

        ApiOne.getVip("", hashMap1, new NetCallback<BaseResponseBean<Paybean>>() {
            @Override
            public BaseResponseBean<Paybean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, Paybean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<Paybean> response) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
                if (response.getCode() == 0) {
                    switch (ob.getPayType()) {
                        case 0:
                            // Code 2 makes a successful external payment start getThisUserInfo, so
                            // the stored VIP state is refreshed.
                            wxpay(response.getData(), 2);
                            break;
                        case 1:
                            alipay(response.getData().getPayUrl(), 2);
                            break;
                        case 2://E德币支付成功
                            MyToast.showToast("支付成功");
                            finish();
                            break;
                    }

                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    //购买会员
    private void userVipRecharge(OrderBean ob) {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("count", ob.getCount());
        hashMap2.put("id", ob.getId());
        hashMap2.put("payType", ob.getPayType());
        ApiOne.userRecharge("", hashMap2, new NetCallback<BaseResponseBean<Paybean>>() {
            @Override
            public BaseResponseBean<Paybean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, Paybean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<Paybean> response) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
                if (response.getCode() == 0) {
                    switch (ob.getPayType()) {
                        case 0:
                            wxpay(response.getData(), 3);
                            break;
                        case 1:
                            alipay(response.getData().getPayUrl(), 3);
                            break;

                        case 2://E德币支付成功
                            MyToast.showToast("支付成功");
                            finish();
                            break;
                    }

                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    //购买多媒体
    private void multimediaPay(OrderBean ob) {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> hashMap3 = new HashMap<>();
        hashMap3.put("contentId", ob.getContentId());
        hashMap3.put("contentType", ob.getContentType());
        hashMap3.put("id", ob.getId());
        hashMap3.put("payType", ob.getPayType());
        ApiOne.multimedia("", hashMap3, new NetCallback<BaseResponseBean<Paybean>>() {
            @Override
            public BaseResponseBean<Paybean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, Paybean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<Paybean> response) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);

                if (response.getCode() == 0) {
                    switch (ob.getPayType()) {
                        case 0:
                            wxpay(response.getData(), 4);

                            break;
                        case 1:
                            alipay(response.getData().getPayUrl(), 4);
                            break;
                        case 2://E德币支付成功
                            MyToast.showToast("支付成功");
                            finish();
                            break;
                    }

                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    //购买专栏
    private void buyColumn(OrderBean ob) {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> hashMap4 = new HashMap<>();
        hashMap4.put("columnId", ob.getContentId());
        hashMap4.put("id", ob.getId());
        hashMap4.put("payType", ob.getPayType());
        ApiOne.buyColumn("", hashMap4, new NetCallback<BaseResponseBean<Paybean>>() {
            @Override
            public BaseResponseBean<Paybean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, Paybean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<Paybean> response) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
                if (response.getCode() == 0) {
                    switch (ob.getPayType()) {
                        case 0:
                            wxpay(response.getData(), 5);
                            break;
                        case 1:
                            alipay(response.getData().getPayUrl(), 5);
                            break;

                        case 2://E德币支付成功
                            MyToast.showToast("支付成功");
                            finish();
                            break;
                    }

                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    //旧的购买商品接口
    private void buyCommodity(OrderBean ob) {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> hashMap5 = new HashMap<>();
        hashMap5.put("commoditySub", ob.getCommoditySub());
        hashMap5.put("detailAddress", ob.getDetailAddress());
        hashMap5.put("orderIds", ob.getOrderIds());
        hashMap5.put("payType", ob.getPayType());
        hashMap5.put("receiverName", ob.getReceiverName());
        hashMap5.put("regionId", ob.getRegionId());
        hashMap5.put("remark", ob.getRemark());
        hashMap5.put("telephoneNumber", ob.getTelephoneNumber());
        hashMap5.put("type", ob.getType());
        hashMap5.put("orderInvoiceApply", ob.getOrderInvoiceApply());
        // cartIds is sent only when it is non-empty, so an order not started from the cart leaves
        // the key out.
        if (!TextUtils.isEmpty(ob.getCartIds())) {
            hashMap5.put("cartIds", ob.getCartIds());
        }
        ApiOne.buyCommodity("", hashMap5, new NetCallback<BaseResponseBean<Paybean>>() {
            @Override
            public BaseResponseBean<Paybean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, Paybean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<Paybean> response) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
                if (response.getCode() == 0) {
                    switch (ob.getPayType()) {
                        case 0:
                            wxpay(response.getData(), 7);
                            break;
                        case 1:
                            alipay(response.getData().getPayUrl(), 7);
                            break;

                        case 2://E德币支付成功
                            MyToast.showToast("支付成功");
                            finish();
                            break;
                    }

                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    //V2购买商品接口
    private void buyCommodityV2(OrderBean bean) {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> hashMap5 = new HashMap<>();
        hashMap5.put("commoditySub", bean.getCommoditySub());
        hashMap5.put("detailAddress", bean.getDetailAddress());
        hashMap5.put("orderIds", bean.getOrderIds());
        hashMap5.put("payType", bean.getPayType());
        hashMap5.put("receiverName", bean.getReceiverName());
        hashMap5.put("regionId", bean.getRegionId());
        hashMap5.put("remark", bean.getRemark());
        hashMap5.put("telephoneNumber", bean.getTelephoneNumber());
        hashMap5.put("type", bean.getType());
        hashMap5.put("orderInvoiceApply", bean.getOrderInvoiceApply());
        if (!TextUtils.isEmpty(bean.getCartIds())) {
            hashMap5.put("cartIds", bean.getCartIds());
        }
        ApiOne.buyCommodityV2("", hashMap5, new NetCallback<BaseResponseBean<V2PayBean>>() {
            @Override
            public BaseResponseBean<V2PayBean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, V2PayBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<V2PayBean> response) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        // Saving the summary is what lets the type 7 pay branch continue past its
                        // null check.
                        v2PayBean = response.getData();
                        jifenyue.setText("积分余额： " + EditTextUtils.getDoubleMoney(v2PayBean.getIntegral()));
                        edebiyue.setText("E德币余额：" + EditTextUtils.getDoubleMoney(v2PayBean.getCash()));
                        maxxiane.setText("本次交易最多可用E德币或者积分抵扣" + EditTextUtils.getDoubleMoney(v2PayBean.getCashIntegralLimit()) + "元");
                        maney.setText(EditTextUtils.getDoubleMoney(v2PayBean.getTotalPrice()));

                        // Both discount options show the same combined limit, because one limit
                        // covers E德币 and points together.
                        dk_1_rb.setText("使用E德币抵扣" + EditTextUtils.getDoubleMoney(v2PayBean.getCashIntegralLimit()) + "元");
                        dk_2_rb.setText("使用积分抵扣" + EditTextUtils.getDoubleMoney(v2PayBean.getCashIntegralLimit()) + "元");
                    }

                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    //聚合支付
    private void payV2(V2PayBean bean) {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("payType", payType);
        hashMap.put("type", bean.getType());
        hashMap.put("batchId", bean.getBatchId());
        // cash is sent only for a balance payment and always equals the total. For example, a
        // total of 80 sends cash 80.
        if (payType == 2) {
            hashMap.put("cash", bean.getTotalPrice());
        }
        ApiOne.payV2("", hashMap, new NetCallback<BaseResponseBean<Paybean>>() {
            @Override
            public BaseResponseBean<Paybean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, Paybean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<Paybean> response) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
                if (response.getCode() == 0) {
                    // Counted before the data check, so a success with null data still moves later
                    // attempts to payAgainV2.
                    payV2Count++;
                    // Non-null data carries the external channel's parameters. Null data is
                    // treated as already settled, and the user goes to WalkActivity with TYPE_WALK
                    // 7.
                    if (response.getData() != null) {
                        switch (payType) {
                            case 0://微信支付
                                wxpay(response.getData(), 7);
                                break;
                            case 1://支付宝支付
                                alipay(response.getData().getPayUrl(), 7);
                                break;
                            case 2://E德币支付成功
                                MyToast.showToast("支付成功");
                                finish();
                                break;
                        }
                    } else {
                        //支付渠道支付完成
                        Bundle bundle = new Bundle();
                        bundle.putInt("TYPE_WALK", 7);
                        // Finishing after starting WalkActivity removes the checkout from the back
                        // stack.
                        toOtherActivity(WalkActivity.class, bundle);
                        finish();
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    //聚合支付 再次支付
    private void payAgainV2(V2PayBean bean) {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("payType", payType);
        hashMap.put("type", bean.getType());
        hashMap.put("batchId", bean.getBatchId());
        if (payType == 2) {
            hashMap.put("cash", bean.getTotalPrice());
        }
        ApiOne.payAgainV2("", hashMap, new NetCallback<BaseResponseBean<Paybean>>() {
            @Override
            public BaseResponseBean<Paybean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, Paybean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<Paybean> response) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        switch (payType) {
                            case 0://微信支付
                                wxpay(response.getData(), 7);
                                break;
                            case 1://支付宝支付
                                alipay(response.getData().getPayUrl(), 7);
                                break;
                            case 2://E德币支付成功
                                MyToast.showToast("支付成功");
                                Bundle bundle = new Bundle();
                                bundle.putInt("TYPE_WALK", 7);
                                toOtherActivity(WalkActivity.class, bundle);
                                finish();
                                finish();
                                break;
                        }
                    } else {
                        //支付渠道支付完成
                        Bundle bundle = new Bundle();
                        bundle.putInt("TYPE_WALK", 7);
                        toOtherActivity(WalkActivity.class, bundle);
                        finish();
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    //购买服务
    private void buyService(OrderBean ob) {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> hashMap7 = new HashMap<>();
        hashMap7.put("commoditySub", ob.getCommoditySub());
        hashMap7.put("orderIds", ob.getId());
        hashMap7.put("payType", ob.getPayType());
        hashMap7.put("type", ob.getType());
        // The contact and remark fields are sent only when non-empty, and the invoice only when
        // non-null, so empty keys are left out of the request.
        if (!TextUtils.isEmpty(ob.getReceiverName())) {
            hashMap7.put("receiverName", ob.getReceiverName());
        }
        if (!TextUtils.isEmpty(ob.getRemark())) {
            hashMap7.put("remark", ob.getRemark());
        }
        if (!TextUtils.isEmpty(ob.getTelephoneNumber())) {
            hashMap7.put("telephoneNumber", ob.getTelephoneNumber());
        }
        if (ob.getOrderInvoiceApply() != null) {
            hashMap7.put("orderInvoiceApply", ob.getOrderInvoiceApply());
        }
        ApiOne.buyService("", hashMap7, new NetCallback<BaseResponseBean<Paybean>>() {
            @Override
            public BaseResponseBean<Paybean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, Paybean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<Paybean> response) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
                if (response.getCode() == 0) {
                    switch (ob.getPayType()) {
                        case 0:
                            wxpay(response.getData(), 8);
                            break;
                        case 1:
                            alipay(response.getData().getPayUrl(), 8);
                            break;
                        case 2://E德币支付成功
                            MyToast.showToast("支付成功");
                            finish();
                            break;
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    //再次支付 旧接口
    private void payAgain(OrderBean ob) {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> hashMap8 = new HashMap<>();
        hashMap8.put("orderIds", ob.getId());
        hashMap8.put("payType", payType);
        ApiOne.payAgain("", hashMap8, new NetCallback<BaseResponseBean<Paybean>>() {
            @Override
            public BaseResponseBean<Paybean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, Paybean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // Prints the stack trace, and like the other error callbacks it shows no toast.
                e.printStackTrace();
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<Paybean> response) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
                if (response.getCode() == 0) {
                    switch (payType) {
                        case 0:
                            wxpay(response.getData(), 10);
                            break;
                        case 1:
                            alipay(response.getData().getPayUrl(), 10);
                            break;
                        case 2://E德币支付成功
                            MyToast.showToast("支付成功");
                            finish();
                            break;
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    //再次支付 新接口
    private void payOrderV2(OrderBean bean, int type) {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderNo", bean.getId());
        hashMap.put("payType", payType);
        hashMap.put("type", type);
        ApiOne.payOrderV2("", hashMap, new NetCallback<BaseResponseBean<Paybean>>() {
            @Override
            public BaseResponseBean<Paybean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, Paybean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<Paybean> response) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
                if (response.getCode() == 0) {
                    // A success with null data means nothing is left to pay externally, so the
                    // screen shows success and finishes.
                    if (response.getData() != null) {
                        switch (payType) {
                            case 0://微信支付
                                wxpay(response.getData(), 9);
                                break;
                            case 1://支付宝支付
                                alipay(response.getData().getPayUrl(), 9);
                                break;
                            case 2://E德币支付成功
                                MyToast.showToast("支付成功");
                                finish();
                                break;
                        }
                    } else {
                        MyToast.showToast("支付成功");
                        finish();
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    //再次支付 问诊
    private void wZPayAgain(OrderBean bean) {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", bean.getId());
        hashMap.put("payType", payType);
        ApiOne.wZPayAgain("", hashMap, new NetCallback<BaseResponseBean<Paybean>>() {
            @Override
            public BaseResponseBean<Paybean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, Paybean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<Paybean> response) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        switch (payType) {
                            case 0://微信支付
                                wxpay(response.getData(), 11);
                                break;
                            case 1://支付宝支付
                                alipay(response.getData().getPayUrl(), 11);
                                break;
                            case 2://E德币支付成功
                                MyToast.showToast("支付成功");
                                finish();
                                break;
                        }
                    } else {
                        MyToast.showToast("支付成功");
                        finish();
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    //再次支付 问诊引导
    private void wZPayAgainGuide(OrderBean bean) {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", bean.getId());
        bean.setPayType(this.payType);
        hashMap.put("payType", payType);
        ApiOne.repayGuideOrder("", hashMap, new NetCallback<BaseResponseBean<Paybean>>() {
            @Override
            public BaseResponseBean<Paybean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, Paybean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<Paybean> response) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        switch (payType) {
                            case 0://微信支付
                                wxpay(response.getData(), 16);
                                break;
                            case 1://支付宝支付
                                // An empty payUrl ends with a toast and closes the screen, so
                                // AliPay is never started without order info.
                                if (TextUtils.isEmpty(response.getData().getPayUrl())) {
                                    MyToast.showToast("支付失败payUrl为空");
                                    finish();
                                } else {
                                    alipay(response.getData().getPayUrl(), 16);
                                }

                                break;
                            case 2://E德币支付成功
                                MyToast.showToast("支付成功");
                                finish();
                                break;
                            // Covers any payType outside 0 to 2. It closes the screen and tells
                            // the user to pay through the original channel.
                            default:
                                MyToast.showToast("非app支付，请到原支付渠道支付。");
                                finish();
                                break;
                        }
                    } else {
                        MyToast.showToast("支付成功");
                        finish();
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    //再次支付
    private void JzylPayAgain(OrderBean bean) {
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", bean.getId());
        hashMap.put("payType", payType);
        ApiOne.payJzylAgain("", hashMap, new NetCallback<BaseResponseBean<Paybean>>() {
            @Override
            public BaseResponseBean<Paybean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, Paybean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<Paybean> response) {
                RefrushUtil.setLoading(PaySettlementActivity.this, false);
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        switch (payType) {
                            case 0://微信支付
                                wxpay(response.getData(), 13);
                                break;
                            case 1://支付宝支付
                                alipay(response.getData().getPayUrl(), 13);
                                break;
                            case 2://E德币支付成功
                                MyToast.showToast("支付成功");
                                finish();
                                break;
                        }
                    } else {
                        MyToast.showToast("支付成功");
                        finish();
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    //微信支付操作
    private void wxpay(final Paybean paybean, int type) {
        // Copies the server's signed fields from Paybean into WXPayInfoImpli, and EasyPay.pay
        // launches the payment. The type code chosen by the caller picks the branch of each
        // callback below.
        WXPay wxPay = WXPay.getInstance();
        WXPayInfoImpli wxPayInfo = new WXPayInfoImpli();
        wxPayInfo.setTimestamp(paybean.getTimestamp());
        wxPayInfo.setSign(paybean.getSign());
        wxPayInfo.setPrepayId(paybean.getPrepayid());
        wxPayInfo.setPartnerid(paybean.getPartnerid());
        wxPayInfo.setAppid(paybean.getAppid());
        wxPayInfo.setNonceStr(paybean.getNoncestr());
        wxPayInfo.setPackageValue(paybean.getPackage());

        EasyPay.pay(wxPay, PaySettlementActivity.this, wxPayInfo, new IPayCallback() {
            @Override
            public void success() {
                // After success most codes show a toast and finish. Codes 7 and 8 open
                // WalkActivity, code 2 refreshes user info, code 3 also closes MeRechargeActivity,
                // and code 12 calls DocNextActivity.instance.dig().
                switch (type) {
                    case 1://购买单人咨询订单
                        MyToast.showToast("支付成功");
                        finish();
                        break;
                    case 2://购买VIP
                        getThisUserInfo();
                        MyToast.showToast("支付成功");
                        finish();
                        break;
                    case 3://购买会员
                        if (MeRechargeActivity.instance != null) {
                            MeRechargeActivity.instance.finish();
                        }
                        MyToast.showToast("支付成功");
                        finish();
                        break;
                    case 4://购买多媒体
                        MyToast.showToast("支付成功");
                        finish();
                        break;
                    case 5://购买专栏
                        MyToast.showToast("支付成功");
                        finish();
                        break;
                    case 6://预约问诊
                        MyToast.showToast("支付成功");
                        finish();
                        break;
                    case 7://购买商品
                        // Codes 7 and 8 pass their own code as TYPE_WALK, and WalkActivity
                        // receives it.
                        Bundle bundle = new Bundle();
                        bundle.putInt("TYPE_WALK", 7);
                        toOtherActivity(WalkActivity.class, bundle);
                        finish();
                        break;
                    case 8://购买服务
                        Bundle bundle8 = new Bundle();
                        bundle8.putInt("TYPE_WALK", 8);
                        toOtherActivity(WalkActivity.class, bundle8);
                        finish();
                        break;
                    // Codes 9 and 10 finish without a toast.
                    case 10: //再次支付 旧接口
                    case 9: //再次支付 新接口
                        finish();
                        break;
                    case 11: //再次支付 问诊
                        MyToast.showToast("支付成功");
                        finish();
                        break;
                    case 12: //精准医疗
                        DocNextActivity.instance.dig();
                        finish();
                        break;
                    case 15:
                        MyToast.showToast("支付成功");
                        finish();
                        break;
                    case 13:
                        MyToast.showToast("支付成功");
                        finish();
                        break;
                    case 16: //再次支付 问诊引导
                        MyToast.showToast("支付成功");
                        finish();
                        break;
                }
            }

            @Override
            public void failed(int code, String result) {
                // Logs the channel's failure code and message to standard output before the
                // generic toast.
                System.out.println("微信付款失败，code:" + code + ", " + result);
                MyToast.showToast("支付失败");
                // Code 3 closes the recharge screen, and codes 7 and 8 send the user to
                // MeUnifiedOrderActivity and call Utils.finishAllActivities. Every other code just
                // finishes this screen.
                switch (type) {
                    case 3://购买会员
                        if (MeRechargeActivity.instance != null) {
                            MeRechargeActivity.instance.finish();
                        }
                        finish();
                        break;
                    case 7://购买商品
                        toOtherActivity(MeUnifiedOrderActivity.class);
                        Utils.finishAllActivities();
                        break;
                    case 8://购买服务
                        toOtherActivity(MeUnifiedOrderActivity.class);
                        Utils.finishAllActivities();
                        break;
                    default:
                        finish();
                        break;
                }
            }

            @Override
            public void cancel() {
                // Codes 1, 6 and 15 finish with a toast, and code 3 also closes the recharge
                // screen. Codes 2, 4 and 5, and any code not listed, leave the screen open so pay
                // can be tapped again.
                switch (type) {
                    case 1://购买单人咨询订单
                    case 6://预约问诊
                    case 15:
                        finish();
                        MyToast.showToast("支付取消");
                        break;
                    case 2://购买VIP
                        break;
                    case 3://购买会员
                        if (MeRechargeActivity.instance != null) {
                            MeRechargeActivity.instance.finish();
                        }
                        finish();
                        MyToast.showToast("支付取消");
                        break;
                    case 4://购买多媒体
                        break;
                    case 5://购买专栏
                        break;
                    case 7://购买商品
                        // Starts MeUnifiedOrderActivity before calling Utils.finishAllActivities,
                        // the same order used in the failure branch.
                        toOtherActivity(MeUnifiedOrderActivity.class);
                        Utils.finishAllActivities();
                        MyToast.showToast("支付取消");
                        break;
                    case 8://购买服务
                        toOtherActivity(MeUnifiedOrderActivity.class);
                        Utils.finishAllActivities();
                        MyToast.showToast("支付取消");
                        break;
                }
            }
        });
    }

    //支付宝支付操作
    private void alipay(String payUrl, int type) {
        // The payUrl string from the server is passed to AliPay unchanged as the order info. The
        // callbacks mirror wxpay's, branching on the same type codes.
        AliPay aliPay = new AliPay();
        AlipayInfoImpli alipayInfoImpli = new AlipayInfoImpli();
        alipayInfoImpli.setOrderInfo(payUrl);
        EasyPay.pay(aliPay, PaySettlementActivity.this, alipayInfoImpli, new IPayCallback() {
            @Override
            public void success() {
                // Codes 9, 11, 13, 15 and 16 share one branch here: success toast, then finish.
                switch (type) {
                    case 1://购买单人咨询订单
                        MyToast.showToast("支付成功");
                        finish();
                        break;
                    case 2://购买VIP
                        getThisUserInfo();
                        MyToast.showToast("支付成功");
                        finish();
                        break;
                    case 3://购买会员
                        MyToast.showToast("支付成功");
                        if (MeRechargeActivity.instance != null) {
                            MeRechargeActivity.instance.finish();
                        }
                        finish();
                        break;
                    case 4://购买多媒体
                        MyToast.showToast("支付成功");
                        finish();
                        break;
                    case 5://购买专栏
                        MyToast.showToast("支付成功");
                        finish();
                        break;
                    case 6://预约问诊
                        MyToast.showToast("支付成功");
                        finish();
                        break;
                    case 7://购买商品
                        Bundle bundle = new Bundle();
                        bundle.putInt("TYPE_WALK", 7);
                        toOtherActivity(WalkActivity.class, bundle);
                        finish();
                        break;
                    case 8://购买服务
                        Bundle bundle8 = new Bundle();
                        bundle8.putInt("TYPE_WALK", 8);
                        toOtherActivity(WalkActivity.class, bundle8);
                        finish();
                        break;
                    case 15:
                    case 16: //再次支付 问诊引导
                    case 9: //再次支付 新接口
                    case 11: //再次支付 问诊
                    case 13:
                        MyToast.showToast("支付成功");
                        finish();
                        break;
                    case 12: //精准医疗
                        DocNextActivity.instance.dig();
                        finish();
                        break;
                }
            }

            @Override
            public void failed(int code, String result) {
                // Logs the AliPay failure code and message before the toast, as wxpay does.
                System.out.println("支付宝付款失败，code:" + code + ", " + result);
                MyToast.showToast("支付失败");
                switch (type) {
                    case 3://购买会员
                        if (MeRechargeActivity.instance != null) {
                            MeRechargeActivity.instance.finish();
                        }
                        finish();
                        break;
                    case 7://购买商品
                        toOtherActivity(MeUnifiedOrderActivity.class);
                        Utils.finishAllActivities();
                        break;
                    case 8://购买服务
                        toOtherActivity(MeUnifiedOrderActivity.class);
                        Utils.finishAllActivities();
                        break;
                    default:
                        finish();
                        break;
                }
            }

            @Override
            public void cancel() {
                // Cancel handling matches wxpay: only codes 1, 3, 6, 7, 8 and 15 leave this
                // screen.
                switch (type) {
                    case 1://购买单人咨询订单
                    case 6://预约问诊
                    case 15:
                        finish();
                        MyToast.showToast("支付取消");
                        break;
                    case 2://购买VIP
                        break;
                    case 3://购买会员
                        if (MeRechargeActivity.instance != null) {
                            MeRechargeActivity.instance.finish();
                        }
                        finish();
                        MyToast.showToast("支付取消");
                        break;
                    case 4://购买多媒体
                        break;
                    case 5://购买专栏
                        break;
                    case 7://购买商品
                        toOtherActivity(MeUnifiedOrderActivity.class);
                        Utils.finishAllActivities();
                        MyToast.showToast("支付取消");
                        break;
                    case 8://购买服务
                        toOtherActivity(MeUnifiedOrderActivity.class);
                        Utils.finishAllActivities();
                        MyToast.showToast("支付取消");
                        break;
                }
            }
        });
    }

    //获取E德币余额
    private void getUserIntegral() {
        ApiOne.getUserSumIntegral("", new NetCallback<BaseResponseBean<HashMap>>() {
            @Override
            public BaseResponseBean<HashMap> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, HashMap.class);
            }

            @Override
            public void onResponse(BaseResponseBean<HashMap> response) {
                if (response.getCode() == 0) {
                    HashMap map = response.getData();
                    if (map != null) {

                        // The cast requires cash to arrive as a Double, and dividing by 100 turns
                        // the server value into yuan. For example, 12345 becomes 123.45.
                        double allCash = (double) map.get("cash") / 100;
                        maney_yue.setText("" + allCash);
                        // Compares the order's actualPayPrice with the yuan balance. A price of
                        // 200 against 123.45 makes tv_view visible.
                        if (orderBean != null && orderBean.getActualPayPrice() > allCash) {
                            ViewUtils.show(tv_view);
                        }
                    }

                } else {
                    NetCodeUtils.handleCode(response);
                }
            }

            // Errors are ignored, so the balance text keeps its layout value.
            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    //获取医生E德币余额
    private void getDocIntegral() {
        ApiOne.getDocSumIntegral("", new NetCallback<BaseResponseBean<HashMap>>() {
            @Override
            public BaseResponseBean<HashMap> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, HashMap.class);
            }

            @Override
            public void onResponse(BaseResponseBean<HashMap> response) {
                if (response.getCode() == 0) {
                    HashMap map = response.getData();
                    if (map != null) {

                        double allCash = (double) map.get("cash") / 100;
                        maney_yue.setText("" + allCash);
                        if (orderBean != null && orderBean.getActualPayPrice() > allCash) {
                            ViewUtils.show(tv_view);
                        }
                    }

                } else {
                    NetCodeUtils.handleCode(response);
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    //获取基础VIP信息
    private void getThisUserInfo() {
        ApiOne.getUserInfo("MeFragment", new NetCallback<BaseResponseBean<PerInfoBean>>() {
            @Override
            public BaseResponseBean<PerInfoBean> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, PerInfoBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean<PerInfoBean> response) {
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        // Only a msgPushStatus of exactly 1 turns the notice flag on. Any other
                        // value stores false.
                        if (response.getData().getMsgPushStatus() == 1) {
                            UserSpUtils.setTzShow(true);
                        } else {
                            UserSpUtils.setTzShow(false);
                        }
                        // Stores the profile's type as the VIP state, so screens reading
                        // UserSpUtils see the new level.
                        UserSpUtils.setIsVip(response.getData().getType());
                    }

                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }
}
