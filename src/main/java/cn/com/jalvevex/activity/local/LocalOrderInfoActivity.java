/*
 * Shows the details of one service order and offers the one action that fits its status. initEvent
 * reads the order id from the launching intent, and serviceOrderDetail sends it through ApiOne and
 * passes a successful LocalOrderBean to setViewInfo. setViewInfo fills the bound views and uses
 * the order status to decide which sections are hidden and what the single action button does:
 * delete after a confirm dialog, open evaluation, open after-sales or open payment. The id field
 * is shared by the fetch, the delete request and every button handler. The order is fetched again
 * on every onResume, and a successful delete closes the activity.
 */
package cn.com.jalvevex.activity.local;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.evaluate.AddEvaluateActivity;
import cn.com.jalvevex.activity.order.OrderServiceActivity;
import cn.com.jalvevex.activity.pay.PaySettlementActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.OrderBean;
import cn.com.jalvevex.bean.local.LocalOrderBean;
import cn.com.jalvevex.bean.order.OrderInvoiceApply;
import cn.com.jalvevex.bean.qr.QrCodebean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.QRCodeUtils;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.UserSpUtils;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;
import cn.com.jalvevex.view.dialog.ShoppingDialog;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 本地生活订单详情
 */
public class LocalOrderInfoActivity extends BaseActivity {

    /**
     * Hidden only when the order status is 0; no branch shows it again.
     */
    @BindView(R.id.dd_ll)
    LinearLayout dd_ll;
    /**
     * Hidden by every status branch except 6, so the code section shows only for status 6.
     */
    @BindView(R.id.quan_ll)
    LinearLayout quan_ll;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.beizhu)
    TextView beizhu;
    /**
     * Hidden only for status 10.
     */
    @BindView(R.id.money_ll)
    LinearLayout money_ll;
    /**
     * The single action button; setViewInfo sets its text and click handler per status, and
     * updateTheme gives it its background.
     */
    @BindView(R.id.order_tv_2)
    TextView order_tv_2;
    @BindView(R.id.img_tv)
    TextView img_tv;
    @BindView(R.id.sjmoney)
    TextView sjmoney;
    @BindView(R.id.img)
    ImageView img;
    /**
     * Receives the generated QR bitmap only when the order has a non-empty service code.
     */
    @BindView(R.id.img_ereima)
    ImageView img_ereima;
    /**
     * Shown for status 6 and hidden for statuses 5, 4 and 10; the other statuses leave it as the
     * layout has it.
     */
    @BindView(R.id.img_ll)
    LinearLayout img_ll;
    @BindView(R.id.gg)
    TextView gg;
    @BindView(R.id.this_money_tv)
    TextView this_money_tv;
    /**
     * Shows the service code in groups of four; statuses 5, 4, 14 and 10 strike it through and
     * grey it.
     */
    @BindView(R.id.quanma)
    TextView quanma;
    @BindView(R.id.md_title)
    TextView md_title;
    @BindView(R.id.md_address)
    TextView md_address;
    @BindView(R.id.tv_fp_conten)
    TextView tv_fp_conten;
    @BindView(R.id.tv_fp_type)
    TextView tv_fp_type;
    @BindView(R.id.tv_fp_type1)
    TextView tv_fp_type1;
    @BindView(R.id.order_id)
    TextView order_id;
    @BindView(R.id.order_time)
    TextView order_time;
    @BindView(R.id.order_name)
    TextView order_name;
    @BindView(R.id.order_phone)
    TextView order_phone;

    @BindView(R.id.ll_fp)
    LinearLayout ll_fp;
    @BindView(R.id.ll_fp_qiye)
    LinearLayout ll_fp_qiye;

    @BindView(R.id.tv_fp_conten_qy)
    TextView tv_fp_conten_qy;
    @BindView(R.id.tv_fp_type_qy)
    TextView tv_fp_type_qy;
    @BindView(R.id.tv_fp_type1_qy)
    TextView tv_fp_type1_qy;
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


    @BindView(R.id.img_tiaoxingma)
    ImageView img_tiaoxingma;

    /**
     * Holds the most recent delete-confirm dialog; a new one is built on each click of the delete
     * button.
     */
    ShoppingDialog shoppingDialog;

    /**
     * Order id from the intent, used for the detail request, the delete request and the extras
     * handed to the next screens.
     */
    private String id;

    @Override
    public int getContentViewId() {
        return R.layout.activity_locall;
    }

    @Override
    protected String initTitle() {
        return "服务订单详情";
    }

    @Override
    protected void initEvent() {
        // Read before the first fetch; if the extra is missing this stays null and is sent as the
        // request's id anyway.
        id = getIntent().getStringExtra("ORDER_INFO_ID");
    }

    @Override
    protected void initData() {
        // First load of the order; onResume loads it again each time the screen comes back.
        serviceOrderDetail();
    }

    @Override
    protected void updateTheme() {
        // Both buttons get a filled background with the same fill and stroke colour, corner value
        // 5 for the action button and 10 for img_tv.
        ViewUtils.setBackground(order_tv_2, CommonDrawableHelper.commonBgCustomColorCornerStroke(
                ThemeHelper.getColor(R.color.color_c3a971), ThemeHelper.getColor(R.color.color_c3a971), 5
        ));
        ViewUtils.setBackground(img_tv, CommonDrawableHelper.commonBgCustomColorCornerStroke(
                ThemeHelper.getColor(R.color.color_EDEDED), ThemeHelper.getColor(R.color.color_EDEDED), 10
        ));
    }

    /**
     * 查询服务订单详情
     */
    private void serviceOrderDetail() {
        // The request body carries only the order id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiOne.serviceOrderDetail("", map, new NetCallback<BaseResponseBean<LocalOrderBean>>() {
            @Override
            public BaseResponseBean<LocalOrderBean> parseNetworkResponse(String s) throws Exception {
                // Parses the raw response text into a BaseResponseBean that wraps a
                // LocalOrderBean.
                return GsonUtils.GsonToNetObject(s, LocalOrderBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A failed request is only logged, so the views keep whatever the layout or an
                // earlier load put in them.
                Log.e("serviceOrderDetail", "serviceOrderDetail:" + e.getMessage());
            }

            @Override
            public void onResponse(BaseResponseBean<LocalOrderBean> localOrderBeanBaseResponseBean) {
                // Code 0 with data fills the views; code 0 with null data does nothing; any other
                // code goes to NetCodeUtils for shared handling.
                if (localOrderBeanBaseResponseBean.getCode() == 0) {
                    if (localOrderBeanBaseResponseBean.getData() != null) {
                        setViewInfo(localOrderBeanBaseResponseBean.getData());
                    }
                } else {
                    NetCodeUtils.handleCode(localOrderBeanBaseResponseBean);
                }
            }
        });
    }

    private void setViewInfo(LocalOrderBean data) {
        // Status decides the action button: 5, 14 and 10 delete, 4 evaluates, 6 opens after-sales
        // and 0 pays; any other value only hides the code section and leaves the button as the
        // layout defines it.
        switch (data.getOrderStatus()) {
            case 5:
                // setFlags replaces the paint's flag set with the strike-through flag alone rather
                // than adding to the flags already set.
                quanma.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置删除线
                quanma.setTextColor(ThemeHelper.getColor(R.color.color_BBBBBB));
                ViewUtils.hide(img_ll);
                ViewUtils.hide(quan_ll);
                ViewUtils.show(img_tv);
                order_tv_2.setText("删除订单");
                // Clicking opens a confirm dialog, and only its confirm callback sends the delete;
                // cancel and dismiss do nothing.
                order_tv_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shoppingDialog = new ShoppingDialog(LocalOrderInfoActivity.this);
                        shoppingDialog.setCustomTopText("删除订单信息");
                        shoppingDialog.setCustomText("是否删除订单？");
                        shoppingDialog.setConfirmText("确认");
                        shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                    @Override
                                    public void onConfirm(View v, ShoppingDialog dialog) {
                                        // Deletes by the activity's id field; a successful delete
                                        // finishes this screen.
                                        deleteCommodityOrder(id);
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
            case 4:
                quanma.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置删除线
                quanma.setTextColor(ThemeHelper.getColor(R.color.color_BBBBBB));
                ViewUtils.hide(img_ll);
                ViewUtils.hide(quan_ll);
                ViewUtils.show(img_tv);
                order_tv_2.setText("去评价");
                order_tv_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The evaluation screen gets the picture URL, product name and order id,
                        // with ORDER_ADD_TYPE fixed at 1.
                        bundle.putString("IMG_URL", data.getPictureUrl());
                        bundle.putString("ORDER_NAME", data.getName());
                        bundle.putString("TYPE_ID", id);
                        bundle.putInt("ORDER_ADD_TYPE", 1);
                        toOtherActivity(AddEvaluateActivity.class, bundle);
                    }
                });
                break;
            // Same as status 5 except that img_ll and img_tv are left untouched.
            case 14:
                quanma.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置删除线
                quanma.setTextColor(ThemeHelper.getColor(R.color.color_BBBBBB));
                ViewUtils.hide(quan_ll);
                order_tv_2.setText("删除订单");
                order_tv_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shoppingDialog = new ShoppingDialog(LocalOrderInfoActivity.this);
                        shoppingDialog.setCustomTopText("删除订单信息");
                        shoppingDialog.setCustomText("是否删除订单？");
                        shoppingDialog.setConfirmText("确认");
                        shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                    @Override
                                    public void onConfirm(View v, ShoppingDialog dialog) {
                                        deleteCommodityOrder(id);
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
            case 6:
                // Unlike the other branches, this one keeps the code section and does not strike
                // out the code.
                order_tv_2.setText("售后服务");
                ViewUtils.show(img_ll);
                order_tv_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ORDER_ID", id);
                        bundle.putString("PICTURE_URL", data.getPictureUrl());
                        bundle.putString("COMM_NAME", data.getName());
                        // Passes the raw integer amount, whereas the pay branch divides it by 100
                        // first.
                        bundle.putInt("MONEY_TEXT", data.getActualPayPrice()); //金额
                        toOtherActivity(OrderServiceActivity.class, bundle);
                    }
                });
                break;
            case 10:
                // Status 10 hides the most: the code section, img_ll, img_tv and the money row.
                quanma.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置删除线
                quanma.setTextColor(ThemeHelper.getColor(R.color.color_BBBBBB));
                ViewUtils.hide(quan_ll);
                ViewUtils.hide(img_ll);
                ViewUtils.hide(img_tv);
                ViewUtils.hide(money_ll);
                order_tv_2.setText("删除订单");
                order_tv_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shoppingDialog = new ShoppingDialog(LocalOrderInfoActivity.this);
                        shoppingDialog.setCustomTopText("删除订单信息");
                        shoppingDialog.setCustomText("是否删除订单？");
                        shoppingDialog.setConfirmText("确认");
                        shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                    @Override
                                    public void onConfirm(View v, ShoppingDialog dialog) {
                                        deleteCommodityOrder(id);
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
            case 0:
                // An unpaid order hides dd_ll and the code section, and the button leads to
                // payment.
                ViewUtils.hide(dd_ll);
                ViewUtils.hide(quan_ll);
                order_tv_2.setText("去付款");
                order_tv_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderBean orderBean = new OrderBean();
                        orderBean.setId(id);
                        // The payment screen receives a new OrderBean holding only the id, order
                        // type 10 and the converted pay amount.
                        orderBean.setOrderType(10);
                        // The integer amount is divided by 100.0, so 2550 becomes 25.5.
                        orderBean.setActualPayPrice(data.getActualPayPrice() / 100.0);//实际付款价
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ORDER_BEAN", orderBean);
                        toOtherActivity(PaySettlementActivity.class, bundle);
                    }
                });
                break;
            default:
                //其它
                ViewUtils.hide(quan_ll);
                break;

        }
        // Loads the picture into img from NetConstant.IMAGE_HOME_UR followed by the path as
        // EditTextUtils.setUrlisOk returns it; with an empty URL, img keeps its layout image.
        if (!TextUtils.isEmpty(data.getPictureUrl())) {
            ImageLoader.loadFillet20(LocalOrderInfoActivity.this, NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(data.getPictureUrl()), img);
        }
        // The phone row becomes clickable only when a merchant number exists.
        if (!TextUtils.isEmpty(data.getOrgTelephoneNumber())) {
            phone.setText(data.getOrgTelephoneNumber());
            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShoppingDialog dialog = new ShoppingDialog(LocalOrderInfoActivity.this);
                    dialog.setCustomTopText("联系商家");
                    dialog.setCustomText("电话:" + data.getOrgTelephoneNumber());
                    dialog.setConfirmText("拨打电话");
                    dialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                @Override
                                public void onConfirm(View v, ShoppingDialog dialog) {
                                    // ACTION_DIAL opens the dialer with the number filled in and
                                    // does not place the call itself.
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + data.getOrgTelephoneNumber()));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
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
        }
        // Each text field below is set only when the value is present, so missing values keep the
        // layout's default text.
        if (!TextUtils.isEmpty(data.getName())) {
            name.setText(data.getName());
        }
        if (!TextUtils.isEmpty(data.getOrganizationName())) {
            gg.setText(data.getOrganizationName());
        }
        // Price is an integer in hundredths shown through double concatenation: 1990 shows as 19.9
        // and 2000 as 20.0.
        if (data.getPrice() != null) {
            double a = data.getPrice() / 100.0;
            this_money_tv.setText(a + "");
        }
        // The code is shown after a label, split by transferCode, so 12345678 appears as 1234
        // 5678.
        if (!TextUtils.isEmpty(data.getThisServiceCode())) {
            quanma.setText("券码:" + transferCode(data.getThisServiceCode()));
        }
        if (!TextUtils.isEmpty(data.getThisServiceCode())) {
            // The QR content is the JSON of a QrCodebean holding the order id, type 2, the current
            // user id as text and the service code.
            QrCodebean qrcodeBean = new QrCodebean();
            qrcodeBean.setId(data.getId());
            qrcodeBean.setType(2);
            qrcodeBean.setUserId(UserSpUtils.getUserId() + "");
            qrcodeBean.setCode(data.getThisServiceCode());
            // correctData runs before serialization, so whatever it changes is part of the encoded
            // JSON.
            qrcodeBean.correctData();
            // Encodes the JSON into an 800 by 800 black-on-white bitmap and then places it in
            // img_ereima.
            Bitmap bitmap = QRCodeUtils.createQRCodeBitmap(GsonUtils.GsonString(qrcodeBean), 800, 800,
                    "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
            img_ereima.setImageBitmap(bitmap);
        }
        if (!TextUtils.isEmpty(data.getOrganizationName())) {
            md_title.setText(data.getOrganizationName());
        }
        if (!TextUtils.isEmpty(data.getServiceAddress())) {
            md_address.setText(data.getServiceAddress());
            // The address opens the map screen only when both coordinates are present and greater
            // than zero; otherwise the click does nothing.
            md_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //地图
                    Bundle bundle = new Bundle();
                    if (TextUtils.isEmpty(data.getLatitude())) {
                        return;
                    }
                    if (TextUtils.isEmpty(data.getLongitude())) {
                        return;
                    }
                    // Coordinates arrive as strings; a value that is not a number makes
                    // parseDouble throw here.
                    if (Double.parseDouble(data.getLatitude()) <= 0) {
                        return;
                    }
                    if (Double.parseDouble(data.getLongitude()) <= 0) {
                        return;
                    }
                    // Key latx carries the latitude and laty the longitude, beside the address and
                    // both names.
                    bundle.putDouble("latx", Double.parseDouble(data.getLatitude()));//纬度
                    bundle.putDouble("laty", Double.parseDouble(data.getLongitude()));//经度
                    bundle.putString("mAddress", data.getServiceAddress());
                    bundle.putString("org_name", data.getOrganizationName());
                    bundle.putString("name", data.getName());
                    toOtherActivity(LocalMapActivity.class, bundle);
                }
            });
        }
        // Invoice details are filled only when the order carries an invoice request.
        OrderInvoiceApply orderInvoiceApply = data.getOrderInvoiceApply();

        if (orderInvoiceApply != null) {
            // Title type 1 fills the enterprise block and 0 the personal block; any other value
            // fills neither, and neither block is shown by this method in that case.
            switch (orderInvoiceApply.getTitleType()) {
                case 1://企业
                    // Invoice type 0 is labelled electronic; every other value is labelled paper.
                    if (orderInvoiceApply.getType() == 0) {
                        tv_fp_conten_qy.setText("电子发票");
                    } else {
                        tv_fp_conten_qy.setText("纸质发票");
                    }
                    ViewUtils.show(ll_fp_qiye);
                    tv_fp_type_qy.setText("企业");
                    // Each missing enterprise field shows the placeholder text instead of being
                    // left blank.
                    if (!TextUtils.isEmpty(orderInvoiceApply.getTitle())) {
                        tv_fp_type1_qy.setText(orderInvoiceApply.getTitle());
                    } else {
                        tv_fp_type1_qy.setText("无");
                    }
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

                    break;
                case 0://个人
                    if (orderInvoiceApply.getType() == 0) {
                        tv_fp_conten.setText("电子发票");
                    } else {
                        tv_fp_conten.setText("纸质发票");
                    }
                    ViewUtils.show(ll_fp);
                    tv_fp_type.setText("个人");
                    // The personal block has only the title, with the same placeholder when it is
                    // empty.
                    if (!TextUtils.isEmpty(orderInvoiceApply.getTitle())) {
                        tv_fp_type1.setText(orderInvoiceApply.getTitle());
                    } else {
                        tv_fp_type1.setText("无");
                    }
                    break;
            }

        }

        if (!TextUtils.isEmpty(data.getId())) {
            order_id.setText(data.getId());
        }
        // A pay time of 0 shows the unpaid-or-refunded text; any other value is formatted by
        // EditTextUtils with the yyyy-MM-dd HH:mm pattern.
        if (data.getPayTime() != 0) {
            String date = EditTextUtils.getDateToString(data.getPayTime(), "yyyy-MM-dd HH:mm");
            order_time.setText(date);
        } else {
            order_time.setText("未付款或已退款");
        }
        //收件人信息
        if (!TextUtils.isEmpty(data.getReceiverName())) {
            order_name.setText(data.getReceiverName());
        }
        if (!TextUtils.isEmpty(data.getTelephoneNumber())) {
            order_phone.setText(data.getTelephoneNumber());
        }
        // The paid amount is converted on every load: 12345 shows as 123.45.
        double actualPay = data.getActualPayPrice() / 100.0;
        sjmoney.setText(actualPay + "");

        if (!TextUtils.isEmpty(data.getRemark())) {
            beizhu.setText(data.getRemark());
        }
    }

    // 按4位分割
    private String transferCode(String code) {
        // Empty or null input gives an empty string.
        if (TextUtils.isEmpty(code)) return "";
        int length = code.length();
        // Capacity of twice the length covers the added spaces, since there is at most one space
        // per four characters.
        StringBuilder builder = new StringBuilder(length + length);
        // Walks the code four characters at a time, adding a space after each full group except
        // the last.
        for (int i = 0; i < length; i += 4) {
            // For 123456789 this appends 1234 and a space, 5678 and a space, then 9, giving 1234
            // 5678 9; for exactly 8 characters the second group is last, so no trailing space is
            // added.
            if (i + 4 >= length) {
                builder.append(code.substring(i, length));
            } else {
                builder.append(code.substring(i, i + 4));
                builder.append(" ");
            }
        }
        return builder.toString();
    }

    /**
     * 删除订单
     */
    private void deleteCommodityOrder(String id) {
        // The parameter shadows the id field; the only caller passes that field.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiOne.deleteCommodityOrder("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, BaseResponseBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean baseResponseBean) {
                // Code 0 shows a success toast and closes the screen; any other code goes to
                // NetCodeUtils.
                final int code = baseResponseBean.getCode();
                switch (code) {
                    case 0: //请求成功
                        MyToast.showToast("操作成功");
                        finish();
                        break;
                    default:
                        NetCodeUtils.handleCode(baseResponseBean);
                        break;
                }
            }

            // Network failure is ignored, so the dialog's confirm gives no feedback and the screen
            // stays open.
            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the order again after super.onResume, so the status and button reflect changes
        // made on the payment, evaluation or after-sales screens.
        serviceOrderDetail();
    }
}
