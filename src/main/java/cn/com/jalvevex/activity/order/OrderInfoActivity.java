/*
 * Shows the details of one product order: it reads the order id from the launching intent, fetches
 * the order record and fills in the item list, receiver block, invoice block and a header and
 * buttons that depend on the order status. queryOrderDetail is the hub. It runs from initData and
 * again on every onResume, and its response callback rebuilds the adapter and rebinds the click
 * listeners for the current status from the fresh record. The buttons either call cancelOrder,
 * confirmReceiveCommodity, deleteCommodityOrder or queryOrderExpress, or open another screen with
 * a Bundle. Delete and confirm-receipt close this screen on success, while cancel reloads it. A
 * single CountDownTimer field is shared by the reload path and onDestroy, and both cancel it so
 * that an earlier timer stops writing to time_text.
 */
package cn.com.jalvevex.activity.order;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.commodity.CommodityDetailsActivity;
import cn.com.jalvevex.activity.commodity.InvoiceActivity;
import cn.com.jalvevex.activity.evaluate.AddEvaluateActivity;
import cn.com.jalvevex.activity.pay.PaySettlementActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.OrderBean;
import cn.com.jalvevex.bean.express.ExpressBean;
import cn.com.jalvevex.bean.order.OrderCommodityItem;
import cn.com.jalvevex.bean.order.OrderInvoiceApply;
import cn.com.jalvevex.bean.order.Records;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.fragment.order.adapter.OrderItemAdapter;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;
import cn.com.jalvevex.view.dialog.ShoppingDialog;
import cn.com.jalvevex.view.dialog.ShoppingLogisticsDialog;
import cn.com.jalvevex.view.popu.PopuCancelOrder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

//订单详情
public class OrderInfoActivity extends BaseActivity {
    @BindView(R.id.money_type_one)
    TextView money_type_one;
    /**
     * money_text shows the actual paid price divided by 100, and money_text_1 holds its label.
     * Both are set inside the status switch for statuses 0 to 5 only.
     */
    @BindView(R.id.money_text)
    TextView money_text;
    /**
     * Status header. Its text and its left icon (built by setImageText) are chosen per status in
     * the switch.
     */
    @BindView(R.id.order_type_text)
    TextView order_type_text;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * order_tv_1 and order_tv_2 are the two action buttons inside bellow_ll. Their text,
     * visibility and click listeners are reassigned for each status. Statuses 10 and 14 hide
     * bellow_ll and use order_shouho instead.
     */
    @BindView(R.id.order_tv_1)
    TextView order_tv_1;
    @BindView(R.id.order_tv_2)
    TextView order_tv_2;
    @BindView(R.id.bellow_ll)
    LinearLayout bellow_ll;
    /**
     * Container for order_shouho. It is shown for statuses 2, 3, 4, 5, 10 and 14. Its button opens
     * after-sales for statuses 2 to 5 and becomes a delete button for 10 and 14.
     */
    @BindView(R.id.order_shouho_rl)
    RelativeLayout order_shouho_rl;
    /**
     * Invoice request button. It is shown only for completed statuses 4 and 5, and only when the
     * order carries no invoice application. It opens InvoiceActivity.
     */
    @BindView(R.id.fapiao)
    TextView fapiao;
    @BindView(R.id.order_shouho)
    TextView order_shouho;
    /**
     * Countdown text. The pending-payment timer rewrites it once a second.
     */
    @BindView(R.id.time_text)
    TextView time_text;
    @BindView(R.id.name_address)
    TextView name_address;
    @BindView(R.id.phone_address)
    TextView phone_address;
    @BindView(R.id.address_all)
    TextView address_all;
    @BindView(R.id.beizhu)
    TextView beizhu;
    @BindView(R.id.order_id)
    TextView order_id;
    @BindView(R.id.order_time)
    TextView order_time;
    @BindView(R.id.tv_fp)
    TextView tv_fp;
    /**
     * Block for a personal invoice (titleType 0). It holds the invoice kind, the title type and
     * the title.
     */
    @BindView(R.id.ll_fp)
    LinearLayout ll_fp;
    @BindView(R.id.tv_fp_conten)
    TextView tv_fp_conten;
    @BindView(R.id.tv_fp_type)
    TextView tv_fp_type;
    @BindView(R.id.tv_fp_type1)
    TextView tv_fp_type1;
    /**
     * Block for an enterprise invoice (titleType 1). Every optional field in it falls back to "无"
     * when the server value is empty.
     */
    @BindView(R.id.ll_fp_qiye)
    LinearLayout ll_fp_qiye;
    @BindView(R.id.tv_fp_conten_qy)
    TextView tv_fp_conten_qy;
    @BindView(R.id.tv_fp_type_qy)
    TextView tv_fp_type_qy;
    @BindView(R.id.tv_fp_type1_qy)
    TextView tv_fp_type1_qy;
    /**
     * Shown together with dfk_ll, and only while the order status is 0.
     */
    @BindView(R.id.dd_text_ts)
    TextView dd_text_ts;
    @BindView(R.id.tv_fp_numb)
    TextView tv_fp_numb;
    @BindView(R.id.tv_fp_address_qy)
    TextView tv_fp_address_qy;
    @BindView(R.id.tv_fp_phone_qy)
    TextView tv_fp_phone_qy;
    @BindView(R.id.tv_fp_bank_qy)
    TextView tv_fp_bank_qy;
    @BindView(R.id.tv_fp_bank_zh_qy)
    TextView tv_fp_bank_zh_qy;
    /**
     * Pending-payment area. It is hidden on every reload and shown again only by the status-0
     * branch.
     */
    @BindView(R.id.dfk_ll)
    LinearLayout dfk_ll;
    /**
     * Express info row. It is shown for statuses 2 to 5 and filled from the record's express
     * fields.
     */
    @BindView(R.id.express_ll)
    LinearLayout express_ll;
    @BindView(R.id.express_ll_text)
    TextView express_ll_text;
    @BindView(R.id.money_text_1)
    TextView money_text_1;
    /**
     * Recreated on every successful detail response. It receives this activity, the shared item
     * list and the order status.
     */
    private OrderItemAdapter adapter;
    /**
     * Order id taken from the intent extra "ORDER_INFO_ID". It is sent as "id" by the detail and
     * express queries and passed to the evaluate screen as "TYPE_ID".
     */
    private String id;//订单号
    /**
     * One list instance owned by the activity. Each response clears it and refills it rather than
     * replacing it, and the same instance is handed to each new adapter.
     */
    private List<OrderCommodityItem> orderCommodityItem = new ArrayList<>();
    /**
     * Last order status given to the adapter. It is updated only when the response contains a
     * non-null item list.
     */
    private int type;
    /**
     * Confirmation dialog. A new one is built on every click of receipt-confirm or delete.
     */
    ShoppingDialog shoppingDialog;
    /**
     * At most one live timer. It is cancelled and set to null before each reload applies a status,
     * and again in onDestroy.
     */
    CountDownTimer countDownTimer;
    /**
     * Cancel-reason popup. A new one is built on each click of the cancel button.
     */
    PopuCancelOrder popuCancelOrder;

    @Override
    protected void initEvent() {
        // queryOrderDetail puts this field into its request, so it has to be set before the first
        // query runs. A missing extra leaves it null.
        id = this.getIntent().getStringExtra("ORDER_INFO_ID");
    }

    @Override
    protected void initData() {
        // Loads the order as soon as the screen is initialised. onResume also reloads it.
        queryOrderDetail();
    }

    @Override
    protected void updateTheme() {
        // Colors the system status bar and the title bar with color_c3a971, draws the title and
        // back icon in white, and gives the four action buttons rounded backgrounds.
        Window window = getWindow();
        //清除透明状态栏和透明导航栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        //布局延伸到状态栏和导航栏下方
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        //添加该标志位代表该窗口需要绘制StatusBar的背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //修改StatusBar背景颜色
        window.setStatusBarColor(ThemeHelper.getColor(R.color.color_c3a971));
        //修改状态栏字体颜色
        int flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(flag);
        etitle.setTitleColor(ThemeHelper.getColor(R.color.white));
        etitle.setmMainBgColor(ThemeHelper.getColor(R.color.color_c3a971));
        etitle.getLeftImageView().setImageResource(R.mipmap.backwhit);
        // order_shouho, fapiao and order_tv_1 get a light-gray fill and stroke. order_tv_2 below
        // is filled with the accent color to mark it as the primary action. The corner value is 5.
        ViewUtils.setBackground(order_shouho, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_F0F0F0), ThemeHelper.getColor(R.color.color_F0F0F0), 5));
        ViewUtils.setBackground(fapiao, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_F0F0F0), ThemeHelper.getColor(R.color.color_F0F0F0), 5));
        ViewUtils.setBackground(order_tv_1, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_F0F0F0), ThemeHelper.getColor(R.color.color_F0F0F0), 5));
        ViewUtils.setBackground(order_tv_2, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_c3a971), ThemeHelper.getColor(R.color.color_c3a971), 5));

    }

    @Override
    public int getContentViewId() {
        // Layout inflated for this screen. It supplies every view bound with @BindView above.
        return R.layout.activity_order_info;
    }

    @Override
    protected String initTitle() {
        return "商品订单详情";
    }


    /**
     * Fetches the order by the intent id and redraws the whole screen from the reply. It is safe
     * to call repeatedly because every call resets the list, the timer and the listeners that it
     * sets.
     */
    private void queryOrderDetail() {
        // The request body has the single key "id".
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("id", id);
        ApiOne.queryOrderDetail("", datas, new NetCallback<BaseResponseBean<Records>>() {
            @Override
            public BaseResponseBean<Records> parseNetworkResponse(String returnValuejson) throws Exception {
                // Deserializes the JSON reply into a BaseResponseBean whose data is a Records.
                return GsonUtils.GsonToNetObject(returnValuejson, Records.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // On a network failure only a toast appears, and the screen keeps whatever the
                // last successful load drew.
                MyToast.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(BaseResponseBean<Records> resp) {
                // Code 0 is success. Any other code is passed to NetCodeUtils.handleCode. A
                // success reply with null data changes nothing on screen.
                if (resp.getCode() == 0) {
                    if (resp.getData() != null) {
                        Records records = resp.getData();
                        // This local shadows the field of the same name. That is why the lines
                        // below qualify the field with OrderInfoActivity.this.
                        List<OrderCommodityItem> orderCommodityItem = records.getOrderCommodityItem();
                        if (orderCommodityItem != null) {
                            type = records.getOrderStatus();
                            OrderInfoActivity.this.orderCommodityItem.clear();
                            OrderInfoActivity.this.orderCommodityItem.addAll(orderCommodityItem);
                            // A new layout manager and a new adapter are set on each response, so
                            // listeners from a previous load are dropped along with the old
                            // adapter.
                            recyclerView.setLayoutManager(new LinearLayoutManager(OrderInfoActivity.this));
                            adapter = new OrderItemAdapter(OrderInfoActivity.this, OrderInfoActivity.this.orderCommodityItem, type);
                            recyclerView.setAdapter(adapter);
                            adapter.setOnItemClickListener(new OrderItemAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(long commId) {
                                    Bundle bundle = new Bundle();
                                    bundle.putLong("COMM_ID_BEAN", commId);
                                    toOtherActivity(CommodityDetailsActivity.class, bundle);
                                }

                                @Override
                                public void onItemClickPj(OrderCommodityItem commodityItemBeans) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("ORDER_COMMODITY_ITEM", commodityItemBeans);
                                    bundle.putString("TYPE_ID", id);
                                    bundle.putInt("ORDER_ADD_TYPE", 0);
                                    toOtherActivity(AddEvaluateActivity.class, bundle);
                                }
                            });
                        }


                        // The integer price is widened to double, so dividing by 100 below keeps
                        // the fraction. For example, 1999 becomes "19.99" and 2000 becomes "20.0".
                        double payPrice = records.getActualPayPrice();
                        name_address.setText(records.getReceiverName());
                        // Masks the phone number only when it has at least 11 characters. Shorter
                        // numbers are shown unchanged, and an empty or null number clears the
                        // view.
                        if (!TextUtils.isEmpty(records.getTelephoneNumber())) {
                            if (records.getTelephoneNumber().length() >= 11) {
                                StringBuilder sb = new StringBuilder(records.getTelephoneNumber());
                                // Replaces characters 3 to 6 with four asterisks. For example,
                                // "13812345678" becomes "138****5678". The length check above
                                // keeps these indices in range.
                                sb.replace(3, 7, "****");
                                sb.substring(7, 11);
                                phone_address.setText(sb.toString());
                            } else {
                                phone_address.setText(records.getTelephoneNumber());
                            }

                        } else {
                            phone_address.setText("");
                        }
                        address_all.setText(records.getDetailAddress());
                        beizhu.setText(records.getRemark());
                        // The invoice section stays hidden when the order has no invoice
                        // application. Only titleType 0 and 1 are drawn, and any other value shows
                        // neither block.
                        OrderInvoiceApply orderInvoiceApply = records.getOrderInvoiceApply();
                        if (orderInvoiceApply != null) {
                            if (orderInvoiceApply.getTitleType() == 0) {
                                //0：个人
                                if (orderInvoiceApply.getType() == 0) {
                                    tv_fp_conten.setText("电子发票");
                                } else {
                                    tv_fp_conten.setText("纸质发票");
                                }
                                ViewUtils.show(ll_fp);
                                tv_fp_type.setText("个人");
                                // An empty or null title shows "无" rather than leaving the field
                                // blank.
                                if (!TextUtils.isEmpty(orderInvoiceApply.getTitle())) {
                                    tv_fp_type1.setText(orderInvoiceApply.getTitle());
                                } else {
                                    tv_fp_type1.setText("无");
                                }
                            } else if (orderInvoiceApply.getTitleType() == 1) {
                                //1：企业
                                ViewUtils.show(ll_fp_qiye);
                                // Same electronic-or-paper rule as the personal block above.
                                if (orderInvoiceApply.getType() == 0) {
                                    tv_fp_conten_qy.setText("电子发票");
                                } else {
                                    tv_fp_conten_qy.setText("纸质发票");
                                }
                                tv_fp_type_qy.setText("企业");
                                if (!TextUtils.isEmpty(orderInvoiceApply.getTitle())) {
                                    tv_fp_type1_qy.setText(orderInvoiceApply.getTitle());
                                } else {
                                    tv_fp_type1_qy.setText("无");
                                }
                                // Each enterprise field below uses the same fallback: a non-empty
                                // server value is shown as is, otherwise "无".
                                if (!TextUtils.isEmpty(orderInvoiceApply.getDutySn())) {
                                    tv_fp_numb.setText(orderInvoiceApply.getDutySn());
                                } else {
                                    tv_fp_numb.setText("无");
                                }
                                if (!TextUtils.isEmpty(orderInvoiceApply.getOrganizationName())) {
                                    tv_fp_address_qy.setText(orderInvoiceApply.getOrganizationName());
                                } else {
                                    tv_fp_address_qy.setText("无");
                                }
                                if (!TextUtils.isEmpty(orderInvoiceApply.getTelephoneNumber())) {
                                    tv_fp_phone_qy.setText(orderInvoiceApply.getTelephoneNumber());
                                } else {
                                    tv_fp_phone_qy.setText("无");
                                }
                                if (!TextUtils.isEmpty(orderInvoiceApply.getBankInfo())) {
                                    tv_fp_bank_qy.setText(orderInvoiceApply.getBankInfo());
                                } else {
                                    tv_fp_bank_qy.setText("无");
                                }
                                if (!TextUtils.isEmpty(orderInvoiceApply.getBankCardId())) {
                                    tv_fp_bank_zh_qy.setText(orderInvoiceApply.getBankCardId());
                                } else {
                                    tv_fp_bank_zh_qy.setText("无");
                                }
                            }
                        }
                        // Order number and creation time. The time pattern writes year, month,
                        // day, hour, minute and second, each followed by its Chinese unit
                        // character.
                        order_id.setText(records.getId());
                        String time = EditTextUtils.getDateToString(records.getCreateTime(), "yyyy年MM月dd日 HH时mm分ss秒");
                        order_time.setText(time);
                        // Stops a timer left over from an earlier load. Otherwise two timers would
                        // write to time_text at once after a reload.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        // Resets the pending-payment views so that only the status-0 branch below
                        // turns them back on.
                        ViewUtils.hide(dfk_ll);
                        ViewUtils.hide(dd_text_ts);
                        // Statuses handled: 0 awaiting payment, 1 awaiting shipment, 2 and 3
                        // awaiting receipt, 4 and 5 completed, 10 closed, 14 refund succeeded. Any
                        // other value leaves the header and buttons as laid out.
                        switch (records.getOrderStatus()) {
                            case 0: //待付款
                                ViewUtils.show(dfk_ll);
                                // The seconds are multiplied by 1000L so the product is a long,
                                // which avoids int overflow for long deadlines. The timer ticks
                                // every 1000 ms.
                                countDownTimer = new CountDownTimer(records.getLeftSeconds() * 1000L, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        // Splits the remaining milliseconds into days, hours,
                                        // minutes and seconds by repeated division and
                                        // subtraction. For example, 90,061,000 ms gives 1 day with
                                        // 3,661,000 left, then 1 hour with 61,000 left, then 1
                                        // minute with 1,000 left, then 1 second, which displays
                                        // "1天1小时1分钟1秒".
                                        long days = millisUntilFinished / 86400000L;
                                        millisUntilFinished -= days * 86400000L;
                                        long hours = millisUntilFinished / 3600000L;
                                        millisUntilFinished -= hours * 3600000L;
                                        long minutes = millisUntilFinished / 60000L;
                                        millisUntilFinished -= minutes * 60000L;
                                        long seconds = millisUntilFinished / 1000L;
                                        time_text.setText(days + "天" + hours + "小时" + minutes + "分钟" + seconds + "秒");
                                    }

                                    // Reaching zero triggers no reload and no view change, so
                                    // time_text keeps the value from its last tick.
                                    @Override
                                    public void onFinish() {

                                    }
                                };
                                countDownTimer.start();
                                ViewUtils.show(dd_text_ts);
                                // Sets the awaiting-payment header. The left button cancels the
                                // order and the right button pays for it.
                                order_type_text.setCompoundDrawables(setImageText(R.mipmap.order_icon_1), null, null, null);
                                order_type_text.setText("等待付款");
                                money_text_1.setText("实付");
                                money_text.setText(payPrice / 100 + "");
                                order_tv_1.setText("取消订单");
                                order_tv_2.setText("立即付款");
                                // Opens the cancel-reason popup. Choosing any entry calls
                                // cancelOrder for this order and then closes the popup.
                                order_tv_1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        popuCancelOrder = new PopuCancelOrder(OrderInfoActivity.this);
                                        popuCancelOrder.setOnItemClickListener(new PopuCancelOrder.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(int position, String text) {
                                                cancelOrder(records.getId(), position);
                                                popuCancelOrder.dismiss();
                                            }
                                        });
                                        popuCancelOrder.showPopupWindow();

                                    }
                                });
                                // Starts payment for this order. It builds an OrderBean with the
                                // record id, orderType 9 and the price divided by 100.0, and
                                // passes it to PaySettlementActivity as "ORDER_BEAN".
                                order_tv_2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        OrderBean orderBean = new OrderBean();
                                        orderBean.setId(records.getId());
                                        orderBean.setOrderType(9);
                                        orderBean.setActualPayPrice(records.getActualPayPrice() / 100.0);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("ORDER_BEAN", orderBean);
                                        toOtherActivity(PaySettlementActivity.class, bundle);
                                    }
                                });
                                break;
                            case 1:// 待发货
                                // Awaiting shipment: only the after-sales button remains, and
                                // order_tv_2 is hidden.
                                order_type_text.setCompoundDrawables(setImageText(R.mipmap.order_icon_2), null, null, null);
                                order_type_text.setText("待发货");
                                money_text_1.setText("实付");
                                money_text.setText(payPrice / 100 + "");
                                order_tv_1.setText("售后服务");
                                ViewUtils.hide(order_tv_2);
                                order_tv_1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("ORDER_ID", records.getId());
                                        // Only the first item's snapshot picture and name are
                                        // passed, so the item list must hold at least one entry
                                        // when this is clicked.
                                        bundle.putString("PICTURE_URL", records.getOrderCommodityItem().get(0).getSnapshot().getPictureUrl());
                                        bundle.putString("COMM_NAME", records.getOrderCommodityItem().get(0).getSnapshot().getName());
                                        // MONEY_TEXT carries the raw integer price, not the value
                                        // divided by 100 that is shown on screen.
                                        bundle.putInt("MONEY_TEXT", records.getActualPayPrice());
                                        toOtherActivity(OrderServiceActivity.class, bundle);
                                    }
                                });
                                break;
                            case 2: //待收货
                            case 3:// 待收货
                                // Statuses 2 and 3 share this branch. It shows the express row,
                                // and the buttons query logistics (left) or confirm receipt
                                // (right).
                                order_type_text.setCompoundDrawables(setImageText(R.mipmap.order_icon_3), null, null, null);
                                order_type_text.setText("待收货");
                                ViewUtils.show(express_ll);
                                // Express company name and tracking id, separated by two spaces.
                                express_ll_text.setText(records.getExpressName() + "  " + records.getExpressOrderId());
                                money_text_1.setText("实付");
                                money_text.setText(payPrice / 100 + "");
                                order_tv_1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Fetches and shows the logistics dialog for this record.
                                        queryOrderExpress(records);
                                    }
                                });
                                order_tv_2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Asks for confirmation first. Only the confirm button
                                        // sends the receipt request, and cancel and dismiss do
                                        // nothing.
                                        shoppingDialog = new ShoppingDialog(OrderInfoActivity.this);
                                        shoppingDialog.setCustomTopText("确认订单收货");
                                        shoppingDialog.setCustomText("是否确认收货？");
                                        shoppingDialog.setConfirmText("确认");
                                        shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                            @Override
                                            public void onConfirm(View v, ShoppingDialog dialog) {
                                                confirmReceiveCommodity(records.getId());
                                            }

                                            @Override
                                            public void onCancel(View v, ShoppingDialog dialog) {

                                            }

                                            @Override
                                            public void onDismiss(ShoppingDialog dialog) {

                                            }
                                        }).show();
                                    }
                                });
                                ViewUtils.show(order_shouho_rl);
                                // After-sales entry, with the same extras as the awaiting-shipment
                                // button.
                                order_shouho.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("ORDER_ID", records.getId());
                                        bundle.putString("PICTURE_URL", records.getOrderCommodityItem().get(0).getSnapshot().getPictureUrl());
                                        bundle.putString("COMM_NAME", records.getOrderCommodityItem().get(0).getSnapshot().getName());
                                        bundle.putInt("MONEY_TEXT", records.getActualPayPrice());
                                        toOtherActivity(OrderServiceActivity.class, bundle);
                                    }
                                });
                                break;
                            case 4:// 已完成
                            case 5:
                                // Statuses 4 and 5 share this branch. The express row shows only
                                // the tracking id, and the single left button deletes the order
                                // after confirmation.
                                order_type_text.setCompoundDrawables(setImageText(R.mipmap.order_icon_4), null, null, null);
                                order_type_text.setText("已完成");
                                ViewUtils.show(express_ll);
                                express_ll_text.setText(records.getExpressOrderId());
                                money_text_1.setText("实付");
                                money_text.setText(payPrice / 100 + "");
                                order_tv_1.setText("删除订单");
                                ViewUtils.hide(order_tv_2);
                                order_tv_1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        shoppingDialog = new ShoppingDialog(OrderInfoActivity.this);
                                        shoppingDialog.setCustomTopText("删除订单信息");
                                        shoppingDialog.setCustomText("是否删除订单？");
                                        shoppingDialog.setConfirmText("确认");
                                        shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                            @Override
                                            public void onConfirm(View v, ShoppingDialog dialog) {
                                                // Deletes the order. On success,
                                                // deleteCommodityOrder closes this screen.
                                                deleteCommodityOrder(records.getId());
                                            }

                                            @Override
                                            public void onCancel(View v, ShoppingDialog dialog) {
                                            }

                                            @Override
                                            public void onDismiss(ShoppingDialog dialog) {
                                            }
                                        }).show();
                                    }
                                });

                                ViewUtils.show(order_shouho_rl);
                                // After-sales remains available for completed orders.
                                order_shouho.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("ORDER_ID", records.getId());
                                        bundle.putString("PICTURE_URL", records.getOrderCommodityItem().get(0).getSnapshot().getPictureUrl());
                                        bundle.putString("COMM_NAME", records.getOrderCommodityItem().get(0).getSnapshot().getName());
                                        bundle.putInt("MONEY_TEXT", records.getActualPayPrice());
                                        toOtherActivity(OrderServiceActivity.class, bundle);
                                    }
                                });
                                // The invoice button is offered only when no invoice application
                                // exists yet. It opens InvoiceActivity with the order id as
                                // "ORDER_NO".
                                if (records.getOrderInvoiceApply() == null) {
                                    ViewUtils.show(fapiao);
                                    fapiao.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("ORDER_NO", records.getId());
                                            toOtherActivity(InvoiceActivity.class, bundle);
                                        }
                                    });
                                }
                                break;
                            case 10:// 订单关闭
                                // Closed orders hide the whole bottom bar and reuse order_shouho
                                // as a delete button behind a confirmation dialog.
                                order_type_text.setCompoundDrawables(setImageText(R.mipmap.order_icon_4), null, null, null);
                                order_type_text.setText("订单关闭");
                                ViewUtils.hide(bellow_ll);
                                ViewUtils.show(order_shouho_rl);
                                order_shouho.setText("删除订单");
                                order_shouho.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        shoppingDialog = new ShoppingDialog(OrderInfoActivity.this);
                                        shoppingDialog.setCustomTopText("删除订单信息");
                                        shoppingDialog.setCustomText("是否删除订单？");
                                        shoppingDialog.setConfirmText("确认");
                                        shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                            @Override
                                            public void onConfirm(View v, ShoppingDialog dialog) {
                                                deleteCommodityOrder(records.getId());
                                            }

                                            @Override
                                            public void onCancel(View v, ShoppingDialog dialog) {

                                            }

                                            @Override
                                            public void onDismiss(ShoppingDialog dialog) {

                                            }
                                        }).show();
                                    }
                                });
                                break;
                            case 14: //退款成功
                                // Refund succeeded: the same layout and delete flow as a closed
                                // order, with a different header text.
                                order_type_text.setCompoundDrawables(setImageText(R.mipmap.order_icon_4), null, null, null);
                                order_type_text.setText("退款成功");
                                ViewUtils.hide(bellow_ll);
                                ViewUtils.show(order_shouho_rl);
                                order_shouho.setText("删除订单");
                                order_shouho.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        shoppingDialog = new ShoppingDialog(OrderInfoActivity.this);
                                        shoppingDialog.setCustomTopText("删除订单信息");
                                        shoppingDialog.setCustomText("是否删除订单？");
                                        shoppingDialog.setConfirmText("确认");
                                        shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                            @Override
                                            public void onConfirm(View v, ShoppingDialog dialog) {
                                                deleteCommodityOrder(records.getId());
                                            }

                                            @Override
                                            public void onCancel(View v, ShoppingDialog dialog) {

                                            }

                                            @Override
                                            public void onDismiss(ShoppingDialog dialog) {

                                            }
                                        }).show();
                                    }
                                });
                                break;
                        }
                    }
                } else {
                    // Non-zero codes, including failures, are handled by NetCodeUtils, and the
                    // screen keeps its previous state.
                    NetCodeUtils.handleCode(resp);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown when the screen is destroyed, so its ticks no longer update views of
        // a finished activity.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /*
     * 设置图片
     * res : 图片资源
     * */
    private Drawable setImageText(int res) {
        // Loads a drawable resource for use as a compound drawable of a TextView.
        Drawable drawableId = getResources().getDrawable(res);
        /**这一步必须要做,否则不会显示.
         */
        drawableId.setBounds(0, 0, drawableId.getMinimumWidth(), drawableId.getMinimumHeight());
        return drawableId;
    }


    //删除订单
    private void deleteCommodityOrder(String id) {
        // Sends the order id under "id". On code 0 it shows a toast and finishes this screen.
        // Other codes go to NetCodeUtils and the screen stays open.
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("id", id);
        ApiOne.deleteCommodityOrder("", datas, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String returnValuejson) throws Exception {
                return GsonUtils.GsonToNetObject(returnValuejson, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(BaseResponseBean resp) {
                if (resp.getCode() == 0) {
                    MyToast.showToast("操作成功");
                    finish();
                } else {
                    NetCodeUtils.handleCode(resp);
                }
            }
        });
    }

    //商品收货
    private void confirmReceiveCommodity(String id) {
        // Unlike the other requests, this one sends the order id under the key "orderNo". Success
        // shows a toast and closes the screen.
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("orderNo", id);
        ApiOne.confirmReceiveCommodity("", datas, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String returnValuejson) throws Exception {
                return GsonUtils.GsonToNetObject(returnValuejson, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(BaseResponseBean resp) {
                if (resp.getCode() == 0) {
                    MyToast.showToast("操作成功");
                    finish();
                } else {
                    NetCodeUtils.handleCode(resp);
                }
            }
        });
    }

    /**
     * Shows the loading state, fetches logistics for the intent id and opens
     * ShoppingLogisticsDialog with the result. The record supplies the dialog's order id, picture
     * and name.
     */
    private void queryOrderExpress(Records records) {
        // The loading state is turned off on both the error path and the response path below.
        RefrushUtil.setLoading(OrderInfoActivity.this, true);
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("id", id);
        ApiOne.queryOrderExpress("", datas, new NetCallback<BaseResponseBean<HashMap>>() {
            @Override
            public BaseResponseBean<HashMap> parseNetworkResponse(String returnValuejson) throws Exception {
                // The reply data is parsed as a plain HashMap, because its "express" entry is
                // itself a JSON string that is parsed again below.
                return GsonUtils.GsonToNetObject(returnValuejson, HashMap.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // Network failures only clear the loading state. No message is shown.
                RefrushUtil.setLoading(OrderInfoActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<HashMap> logisticsResponse) {
                RefrushUtil.setLoading(OrderInfoActivity.this, false);
                if (logisticsResponse.getCode() == 0) {
                    if (logisticsResponse.getData() != null) {
                        HashMap hashMap = logisticsResponse.getData();
                        // A missing or empty "express" entry means no dialog opens, and no message
                        // appears either.
                        String tj = (String) hashMap.get("express");
                        if (!TextUtils.isEmpty(tj)) {
                            // Converts the nested JSON string into an ExpressBean with Gson.
                            ExpressBean expressBean = new Gson().fromJson(tj, new TypeToken<ExpressBean>() {
                            }.getType());
                            ShoppingLogisticsDialog dialog = new ShoppingLogisticsDialog(OrderInfoActivity.this, records.getId(), expressBean);
                            if (!TextUtils.isEmpty(records.getOrderCommodityItem().get(0).getSnapshot().getPictureUrl())) {
                                // The image URL is NetConstant.IMAGE_HOME_UR followed by the
                                // snapshot path after it passes through EditTextUtils.setUrlisOk.
                                // It is set only when the path is non-empty.
                                String img = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(records.getOrderCommodityItem().get(0).getSnapshot().getPictureUrl());
                                dialog.setImageSrc(img);
                            }
                            if (!TextUtils.isEmpty(records.getOrderCommodityItem().get(0).getSnapshot().getName())) {
                                // The first item's name is used as the dialog title text when it
                                // is not empty.
                                dialog.setNameText(records.getOrderCommodityItem().get(0).getSnapshot().getName());
                            }
                            dialog.show();
                        }
                    }
                } else {
                    NetCodeUtils.handleCode(logisticsResponse);
                }
            }
        });
    }

    //取消订单
    private void cancelOrder(String id, int position) {
        // Sends the order id under "id". A network failure shows a toast, and other codes go to
        // NetCodeUtils.
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("id", id);
        ApiOne.cancelOrder("", datas, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String returnValuejson) throws Exception {
                return GsonUtils.GsonToNetObject(returnValuejson, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(BaseResponseBean resp) {
                // After a successful cancel, the countdown and payment views are hidden before
                // reloading. The reload also hides them before applying the new status.
                if (resp.getCode() == 0) {
                    // Confirms the cancellation to the user before the views are reset and the
                    // screen reloads.
                    MyToast.showToast("取消成功");
                    ViewUtils.hide(dd_text_ts);
                    ViewUtils.hide(dfk_ll);
                    queryOrderDetail();
                } else {
                    NetCodeUtils.handleCode(resp);
                }
            }
        });
    }

    /**
     * Reloads the order every time the screen comes back to the foreground. For example, after
     * returning from payment, evaluation or after-sales screens, the status and buttons match the
     * server.
     */
    @Override
    protected void onResume() {
        super.onResume();
        queryOrderDetail();
    }
}
