/*
 * Shows the detail of one meeting order. The order id arrives as the LIVE_ID intent extra,
 * orderDetail fetches it through ApiOne, and the response callback fills the ButterKnife-bound
 * views, showing or hiding sections from the order's admit flag, meeting type, status and
 * write-off info. Depending on status, the bottom button opens a confirmation dialog that calls
 * refund or removeOrder; both post the same id and close the screen on a zero response code. The
 * status is kept in type so the title row's click handler can choose which activity to open, and
 * that field only holds the real status once the detail response has arrived.
 */
package cn.com.jalvevex.activity.live;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.local.LocalMapActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.live.LiveOrderBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.dialog.ShoppingDialog;

import java.util.HashMap;

import okhttp3.Call;

/**
 * Overrides the BaseActivity hooks for layout, title, data, events and theme, and navigates
 * through the inherited toOtherActivity, passing extras in a Bundle.
 */
public class LiveOrderActivity extends BaseActivity {


    /**
     * Every view field is injected by ButterKnife from the layout returned by getContentViewId.
     * Each is null until binding has run and must stay non-private for the binder to reach it.
     */
    @BindView(R.id.pay_type_tv)
    TextView pay_type_tv;

    @BindView(R.id.title_live_ll)
    LinearLayout title_live_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.sjmoney)
    TextView sjmoney;
    @BindView(R.id.order_time)
    TextView order_time;
    @BindView(R.id.below_ll)
    LinearLayout below_ll;
    @BindView(R.id.order_tv_2)
    TextView order_tv_2;

    /**
     * ll_2, rl_1, quan_ll, address_ll and phone_ll are the sections hidden together when the order
     * is not admitted or has status 5.
     */
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.rl_1)
    RelativeLayout rl_1;

    /**
     * quan_ll groups the write-off code text quanma and its QR image img_ereima; it is shown only
     * for admitted orders of meeting type 1.
     */
    @BindView(R.id.quan_ll)
    LinearLayout quan_ll;
    @BindView(R.id.quanma)
    TextView quanma;
    @BindView(R.id.img_ereima)
    ImageView img_ereima;


    @BindView(R.id.address_ll)
    LinearLayout address_ll;
    @BindView(R.id.address_tv)
    TextView address_tv;


    @BindView(R.id.phone_ll)
    LinearLayout phone_ll;
    @BindView(R.id.phone)
    TextView phone;


    /**
     * The three attendee rows are hidden one by one when their admit-info value is empty, and ll_2
     * is hidden only when all three are empty.
     */
    @BindView(R.id.user_name_ll)
    LinearLayout user_name_ll;
    @BindView(R.id.user_name)
    TextView user_name;

    @BindView(R.id.user_phone_ll)
    LinearLayout user_phone_ll;
    @BindView(R.id.user_phone)
    TextView user_phone;


    @BindView(R.id.user_work_ll)
    LinearLayout user_work_ll;
    @BindView(R.id.user_work)
    TextView user_work;

    /**
     * Shown only for meeting type 1, with either the written-off label or the pending label.
     */
    @BindView(R.id.is_hexiao)
    TextView is_hexiao;


    @BindView(R.id.img_ll)
    LinearLayout img_ll;

    /**
     * Carries the same formatted total price as sjmoney.
     */
    @BindView(R.id.this_money_tv)
    TextView this_money_tv;

    /**
     * Order id from the LIVE_ID extra, sent as the id parameter of all three requests here. The
     * title click also parses it with Integer.parseInt, so there it has to be a decimal integer
     * string.
     */
    private String id;
    /**
     * Order status copied from the detail response. It stays at its default of 0 until that
     * response arrives, so a title click before then goes to BaoMingInfoActivity.
     */
    private int type;

    @Override
    public int getContentViewId() {
        return R.layout.activity_live_order;
    }

    @Override
    protected String initTitle() {
        return "讲坛订单详情";
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // If the caller sets no LIVE_ID extra, id stays null and is put into the request map as
        // null.
        id = getIntent().getStringExtra("LIVE_ID");
        orderDetail();
    }

    @Override
    protected void updateTheme() {
        // The listener reads type and id when clicked, not when registered, so it sees the status
        // set later by the detail response. Statuses 3 and 4 open LiveingActivity and every other
        // value opens BaoMingInfoActivity; both receive the id as BAO_MING_ID and the status as
        // BAO_MING_TYPE.
        title_live_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("BAO_MING_ID", Integer.parseInt(id));
                bundle.putInt("BAO_MING_TYPE", type);
                if ((type == 3) || (type == 4)) {
                    toOtherActivity(LiveingActivity.class, bundle);
                } else {
                    toOtherActivity(BaoMingInfoActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Requests the detail for id. The callback parses the JSON with GsonUtils into a
     * BaseResponseBean wrapping LiveOrderBean and toasts on a transport error. On code 0 with
     * non-null data it fills the screen in a fixed order, where later steps can override
     * visibility set by earlier ones.
     */
    private void orderDetail() {


        final HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);

        ApiOne.meetingOrderDetail("", params, new NetCallback<BaseResponseBean<LiveOrderBean>>() {
            @Override
            public BaseResponseBean<LiveOrderBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, LiveOrderBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast("加载失败");
            }

            @Override
            public void onResponse(BaseResponseBean<LiveOrderBean> response) {

                // Any non-zero code is passed to NetCodeUtils.handleCode, and the views keep their
                // layout defaults.
                if (response.getCode() == 0) {

                    final LiveOrderBean bean = response.getData();
                    if (bean != null) {
                        // Stored before anything else so the title click can route by status as
                        // soon as the data is in.
                        type = bean.getStatus();
                        // With admit flag 1, the ticket, attendee and code sections are shown, and
                        // the address row is hidden only when there is no address. Any other value
                        // hides all five sections, including the organizer phone row.
                        if (bean.getIsAdmit()==1){
                            ViewUtils.show(rl_1);
                            ViewUtils.show(ll_2);
                            ViewUtils.show(quan_ll);
                            if (TextUtils.isEmpty(bean.getDetailAddress())) {
                                ViewUtils.hide(address_ll);
                            }
                        }else{
                            ViewUtils.hide(rl_1);
                            ViewUtils.hide(ll_2);
                            ViewUtils.hide(quan_ll);
                            ViewUtils.hide(address_ll);
                            ViewUtils.hide(phone_ll);

                        }
                        // Runs after the admit branch, so the code section stays hidden for any
                        // meeting type other than 1, even on an admitted order.
                        if(bean.getMeetingType()!=1){
                            ViewUtils.hide(quan_ll);
                        }
                        // Maps 0, 1 and 2 to three payment labels; any other value leaves the
                        // label's layout text unchanged.
                        switch (bean.getPayType()) {
                            case 0:
                                pay_type_tv.setText("微信支付");
                                break;
                            case 1:
                                pay_type_tv.setText("支付宝支付");
                                break;
                            case 2:
                                pay_type_tv.setText("E德币支付");
                                break;

                        }
                        title_tv.setText(bean.getName());
                        // Start and end timestamps are each formatted as yyyy-MM-dd HH:mm and
                        // joined into one range string.
                        time_tv.setText(EditTextUtils.getDateToString(bean.getStartTimeStamp(), "yyyy-MM-dd HH:mm") + " 至 " + EditTextUtils.getDateToString(bean.getEndTimeStamp(), "yyyy-MM-dd HH:mm"));
                        // Both amount views show the same total, formatted by
                        // EditTextUtils.getDoubleMoney.
                        sjmoney.setText(EditTextUtils.getDoubleMoney(bean.getTotalPrice()));
                        this_money_tv.setText(EditTextUtils.getDoubleMoney(bean.getTotalPrice()));
                        order_time.setText(EditTextUtils.getDateToString(bean.getPayTime(), "yyyy-MM-dd HH:mm"));


                        // Statuses 0 and 1 show the button labelled for refund. Statuses 2, 3 and
                        // 4 hide both the lower bar and the button. Status 5 hides the same five
                        // sections as a non-admitted order and relabels the button for deletion
                        // without changing its visibility. Any other value leaves the layout
                        // defaults.
                        switch (bean.getStatus()) {
                            case 0:
                                ViewUtils.show(order_tv_2);
                                order_tv_2.setText("退款");
                                order_tv_2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Each click builds a new dialog into the shared
                                        // shoppingDialog field. Confirm calls refund with the
                                        // order id, while cancel and dismiss do nothing.
                                        shoppingDialog = new ShoppingDialog(LiveOrderActivity.this);
                                        shoppingDialog.setCustomTopText("退款");
                                        shoppingDialog.setCustomText("是否退款该会议？");
                                        shoppingDialog.setConfirmText("确认");
                                        shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                            @Override
                                            public void onConfirm(final View mView, ShoppingDialog dialog) {
                                                refund(id);
                                            }

                                            @Override
                                            public void onCancel(View mView, ShoppingDialog dialog) {
                                            }

                                            @Override
                                            public void onDismiss(ShoppingDialog dialog) {
                                            }

                                        }).show();
                                    }
                                });
                                break;
                            case 1:
                                ViewUtils.show(order_tv_2);
                                order_tv_2.setText("退款");
                                order_tv_2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        shoppingDialog = new ShoppingDialog(LiveOrderActivity.this);
                                        shoppingDialog.setCustomTopText("退款");
                                        shoppingDialog.setCustomText("是否退款该会议？");
                                        shoppingDialog.setConfirmText("确认");
                                        shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                            @Override
                                            public void onConfirm(final View mView, ShoppingDialog dialog) {
                                                refund(id);

                                            }

                                            @Override
                                            public void onCancel(View mView, ShoppingDialog dialog) {
                                            }

                                            @Override
                                            public void onDismiss(ShoppingDialog dialog) {
                                            }

                                        }).show();
                                    }
                                });

                                break;
                            case 2:
                                ViewUtils.hide(below_ll);
                                ViewUtils.hide(order_tv_2);
                                order_tv_2.setText("查看详情");
                                order_tv_2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                                break;
                            case 3:
                                ViewUtils.hide(below_ll);
                                ViewUtils.hide(order_tv_2);
                                order_tv_2.setText("查看详情");
                                order_tv_2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                                break;
                            case 4:
                                ViewUtils.hide(below_ll);
                                ViewUtils.hide(order_tv_2);
                                order_tv_2.setText("查看详情");
                                order_tv_2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                                break;
                            case 5:
                                ViewUtils.hide(rl_1);
                                ViewUtils.hide(ll_2);
                                ViewUtils.hide(quan_ll);
                                ViewUtils.hide(address_ll);
                                ViewUtils.hide(phone_ll);

                                order_tv_2.setText("删除");
                                order_tv_2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Confirm calls removeOrder, which closes this screen when
                                        // the server answers with code 0.
                                        shoppingDialog = new ShoppingDialog(LiveOrderActivity.this);
                                        shoppingDialog.setCustomTopText("删除订单信息");
                                        shoppingDialog.setCustomText("是否删除订单？");
                                        shoppingDialog.setConfirmText("确认");
                                        shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                            @Override
                                            public void onConfirm(final View mView, ShoppingDialog dialog) {
                                                removeOrder(id);
                                            }

                                            @Override
                                            public void onCancel(View mView, ShoppingDialog dialog) {
                                            }

                                            @Override
                                            public void onDismiss(ShoppingDialog dialog) {
                                            }

                                        }).show();
                                    }
                                });
                                break;
                        }

                        // Its place after the status switch matters: for meeting type 1 with
                        // writeOff 1 it hides order_tv_2 again, undoing the show done for statuses
                        // 0 and 1. Example: status 1, type 1 and writeOff 1 end with no refund
                        // button and the written-off label.
                        if (1 == bean.getMeetingType()) {
                            if (bean.getAdmitInfo().getWriteOff() == 1) {
                                is_hexiao.setText("已核销");
                                ViewUtils.hide(order_tv_2);
                            } else {
                                is_hexiao.setText("待核销");
                            }
                            ViewUtils.show(is_hexiao);
                        } else {
                            ViewUtils.hide(is_hexiao);
                        }

                        // Only a non-empty code replaces the layout text, with the code label in
                        // front.
                        if (!TextUtils.isEmpty(bean.getAdmitInfo().getWriteOffCode())) {
                            quanma.setText("核销码:" + bean.getAdmitInfo().getWriteOffCode());
                        }

                        if (bean.getAdmitInfo().getWriteOff() == 1) {
                            // The strike-through flag is added to the existing paint flags. It is
                            // applied whenever the code is written off, whatever the meeting type.
                            quanma.getPaint().setFlags(quanma.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            quanma.setTextColor(ThemeHelper.getColor(R.color.color_BBBBBB));
                            ViewUtils.hide(img_ereima);
                        }

                        // The value is split on commas, and element 1 (the text between the first
                        // and second comma) is Base64-decoded with DEFAULT flags and handed to
                        // BitmapFactory. This runs even when the write-off branch above has
                        // already hidden img_ereima.
                        if (!TextUtils.isEmpty(bean.getAdmitInfo().getWriteOffQRCode())) {
                            String mStr = bean.getAdmitInfo().getWriteOffQRCode();
                            String encodedImage = mStr.split(",")[1];
                            byte[] decodedString = Base64.decode(encodedImage, Base64.DEFAULT);
                            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                            img_ereima.setImageBitmap(decodedByte);
                        }

                        // The organizer row is filled and made clickable only when a telephone is
                        // present. This dialog is held in a local variable, not in the shared
                        // field.
                        if (!TextUtils.isEmpty(bean.getTelephone())) {
                            phone.setText(bean.getTelephone());
                            phone.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ShoppingDialog shoppingDialog = new ShoppingDialog(LiveOrderActivity.this);
                                    shoppingDialog.setCustomTopText("联系主办方");
                                    shoppingDialog.setCustomText("电话:" + bean.getTelephone());
                                    shoppingDialog.setConfirmText("拨打电话");
                                    shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                        @Override
                                        public void onConfirm(final View mView, ShoppingDialog dialog) {
                                            //用intent启动拨打电话
                                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getTelephone()));
                                            // ACTION_DIAL opens the dialer with the number filled
                                            // in and places no call itself. The new-task flag is
                                            // set on the intent before it is started.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onCancel(View mView, ShoppingDialog dialog) {
                                        }

                                        @Override
                                        public void onDismiss(ShoppingDialog dialog) {
                                        }

                                    }).show();
                                }
                            });
                        }


                        // The address text is set only when present. The map opens only when
                        // latitude and longitude are both non-empty and above zero.
                        if (!TextUtils.isEmpty(bean.getDetailAddress())) {
                            address_tv.setText(bean.getDetailAddress());
                            address_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    if (TextUtils.isEmpty(bean.getLatitude())) {
                                        return;
                                    }
                                    if (TextUtils.isEmpty(bean.getLongitude())) {
                                        return;
                                    }
                                    // Zero or negative coordinates count as missing. For example,
                                    // a latitude of "0" or "-33.8" makes the click do nothing.
                                    if (Double.parseDouble(bean.getLatitude()) <= 0) {
                                        return;
                                    }
                                    if (Double.parseDouble(bean.getLongitude()) <= 0) {
                                        return;
                                    }

                                    // latx carries the latitude and laty the longitude, and the
                                    // order name is put under both org_name and name.
                                    bundle.putDouble("latx", Double.parseDouble(bean.getLatitude()));
                                    bundle.putDouble("laty", Double.parseDouble(bean.getLongitude()));
                                    bundle.putString("mAddress", bean.getDetailAddress());
                                    bundle.putString("org_name", bean.getName());
                                    bundle.putString("name", bean.getName());

                                    toOtherActivity(LocalMapActivity.class, bundle);

                                }
                            });
                        }

                        // Stays true only while every attendee field checked below is empty.
                        // Example: name empty, phone set and work unit empty gives false, so ll_2
                        // stays visible.
                        boolean isView = true;
                        if (TextUtils.isEmpty(bean.getAdmitInfo().getName())) {
                            ViewUtils.hide(user_name_ll);
                        } else {
                            user_name.setText(bean.getAdmitInfo().getName());
                            isView = false;
                        }

                        if (TextUtils.isEmpty(bean.getAdmitInfo().getTelephone())) {
                            ViewUtils.hide(user_phone_ll);
                        } else {
                            user_phone.setText(bean.getAdmitInfo().getTelephone());
                            isView = false;
                        }

                        if (TextUtils.isEmpty(bean.getAdmitInfo().getWorkUnit())) {
                            ViewUtils.hide(user_work_ll);
                        } else {
                            user_work.setText(bean.getAdmitInfo().getWorkUnit());
                            isView = false;
                        }

                        // Hides the whole attendee section only when none of the three rows has a
                        // value, on top of the per-row hiding above.
                        if (isView) {
                            ViewUtils.hide(ll_2);
                        }
                    }

                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });

    }

    /**
     * Shared by the refund and delete buttons; each click replaces it with a fresh dialog.
     */
    ShoppingDialog shoppingDialog;

    /**
     * Posts the order id to refundMeetingOrder, parsing the reply into a bare BaseResponseBean.
     */
    private void refund(String id) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);

        ApiOne.refundMeetingOrder("", params, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast("退款失败");
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                // On code 0 it toasts and finishes this activity; any other code goes to
                // NetCodeUtils.handleCode and the screen stays open.
                if (response.getCode() == 0) {
                    MyToast.showToast("已退款");
                    finish();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * Posts the order id to removeOrder and handles the reply the same way as refund: code 0
     * toasts and finishes the activity, any other code goes to NetCodeUtils.handleCode.
     */
    private void removeOrder(String id) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);

        ApiOne.removeMeetingOrder("", params, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A transport failure only shows a toast; the screen and the order stay as they
                // were.
                MyToast.showToast("删除失败");
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    MyToast.showToast("已删除");
                    finish();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }
}
