/*
 * Shows one prize redemption record. initEvent reads the record id from the launching intent, and
 * queryOrderDetail fetches the record in initData and again on every onResume. Each successful
 * response is stored in detail and then drives the view setup: the goods card, the order id and
 * time, and a status section that depends on the prize type. Physical goods show the receiver and
 * shipping state, while member and coin prizes show a note and a shortcut to another screen.
 * detail is read later by the address-confirm button and by queryOrderExpress. queryOrderExpress
 * turns a JSON string payload into an ExpressBean and shows it in a logistics dialog.
 */
package prize.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.jalvevex.MainActivity;
import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.commodity.CommodityDetailsActivity;
import cn.com.jalvevex.activity.me.MeNewWalletActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.express.ExpressBean;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.enumation.GoodsTypeEnum;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.ImageLoader;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.ThemeHelper;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.view.CommonDrawableHelper;
import cn.com.jalvevex.view.dialog.ShoppingLogisticsDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import prize.PrizeOrderConfimActivity;
import prize.bean.ExchangeInfo;
import prize.bean.ExchangeInfoEntity;
import prize.bean.PrizeHistoryDetailResp;
import prize.bean.ReceiveInfo;
import prize.bean.SendInfo;

public class PrizeDetailActivity extends BaseActivity {
    @BindView(R.id.express_ll)
    LinearLayout express_ll;

    @BindView(R.id.express_ll_status)
    TextView express_ll_status;

    @BindView(R.id.express_ll_text)
    TextView express_ll_text;

    @BindView(R.id.godds_image)
    ImageView goods_image;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.price_label)
    TextView priceLable;
    @BindView(R.id.godds_count)
    TextView goodCount;

    @BindView(R.id.name_address_ll)
    LinearLayout name_address_ll;
    @BindView(R.id.name_address)
    TextView name_address;
    @BindView(R.id.phone_address)
    TextView phone_address;
    @BindView(R.id.address_all)
    TextView address_all;
    @BindView(R.id.order_tv_1)
    TextView order_tv_1;
    @BindView(R.id.order_tv_2)
    TextView order_tv_2;

    @BindView(R.id.order_time)
    TextView order_time;
    @BindView(R.id.order_id)
    TextView order_id;

    @BindView(R.id.note_text_ll)
    LinearLayout note_text_ll;
    @BindView(R.id.note_text)
    TextView note_text;

    @BindView(R.id.bellow_ll)
    LinearLayout bellow_ll;

    @BindView(R.id.goods_info)
    LinearLayout goods_info;


    /**
     * Record id taken from the intent extras and sent as "id" in the detail query.
     */
    private Long id;

    /**
     * Last successful detail response, null until the first one arrives. Click handlers and
     * queryOrderExpress read it when they run, not when they were set up, so each reload changes
     * what they use.
     */
    private PrizeHistoryDetailResp detail;


    @Override
    protected void initEvent() {

        // The launching intent must carry extras, or getExtras() returns null here. A missing key
        // makes Bundle.getLong return 0, and 0 is then sent as the id.
        id = getIntent().getExtras().getLong("ORDER_INFO_ID");

    }

    @Override
    protected void initData() {
        queryOrderDetail();
    }

    @Override
    protected void updateTheme() {
        // Turns off the translucent bars and lets content lay out under the system bars. The
        // status bar then gets a solid theme color, which needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // before setStatusBarColor takes effect.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ThemeHelper.getColor(R.color.color_c3a971));

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);


        // The title bar uses the same theme color as the status bar, with white text and a white
        // back icon.
        etitle.setTitleColor(ThemeHelper.getColor(R.color.white));
        etitle.setmMainBgColor(ThemeHelper.getColor(R.color.color_c3a971));
        etitle.getLeftImageView().setImageResource(R.mipmap.backwhit);
        // Gives order_tv_1 a rounded background with the same color for fill and stroke and a
        // corner value of 5.
        ViewUtils.setBackground(order_tv_1, CommonDrawableHelper.commonBgCustomColorCornerStroke(ThemeHelper.getColor(R.color.color_F0F0F0), ThemeHelper.getColor(R.color.color_F0F0F0), 5));
    }

    /**
     * 订单详情
     */
    private void queryOrderDetail() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);

        // Parses the response JSON into a BaseResponseBean wrapping PrizeHistoryDetailResp. All
        // view state below is set in onResponse.
        ApiOne.queryPrizeDetail("", params, new NetCallback<BaseResponseBean<PrizeHistoryDetailResp>>() {
            @Override
            public BaseResponseBean<PrizeHistoryDetailResp> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, PrizeHistoryDetailResp.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A network failure is only logged, so the views keep whatever an earlier load
                // set.
                e.printStackTrace();
            }

            @Override
            public void onResponse(BaseResponseBean<PrizeHistoryDetailResp> response) {
                // Code 0 means success. Any other code is passed to NetCodeUtils and the screen
                // closes, as the else branch at the end shows. A successful response with null
                // data changes nothing.
                if (response.getCode() == 0) {
                    if (null != response.getData()) {
                        PrizeHistoryDetailResp orderInfo = response.getData();

                        // Stored before any view is touched, so handlers created below see this
                        // same response.
                        detail = orderInfo;
                        final ExchangeInfoEntity exchangeInfo = orderInfo.getExchangeInfo();
                        if (null != exchangeInfo) {
                            String thumbImg = exchangeInfo.getThumbImg();

                            // The image URL is the image host constant joined with whatever
                            // setUrlisOk returns for the stored path.
                            thumbImg = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(thumbImg);
                            ImageLoader.load(PrizeDetailActivity.this, thumbImg, goods_image);
                            // The price is an integer in hundredths. For example, 1999 becomes
                            // 19.99f and is shown as "19.99". A price of zero or less hides the
                            // price view instead.
                            if (exchangeInfo.getPrice() > 0) {
                                int price1 = exchangeInfo.getPrice();
                                float price2 = (float) price1 / 100;
                                double price3 = price2;
                                price.setText(String.format("%.2f", price3));
                            } else {
                                price.setVisibility(View.GONE);
                                price.setVisibility(View.GONE);
                            }

                            goodsName.setText(exchangeInfo.getCommodityName());
                            // The count is always shown as 1, whatever the record holds.
                            goodCount.setText("数量: " + 1);

                            int type = exchangeInfo.getType();
                            // Tapping the goods card goes to a different screen for each type.
                            // Commodities open their detail page only when the commodity id is
                            // positive; member prizes open the main screen on the "me" tab; coin
                            // prizes open the wallet. Any other type gets no listener from this
                            // call.
                            if (GoodsTypeEnum.isCommodity(type) && exchangeInfo.getCommodityId() > 0) {
                                goods_info.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundle b = new Bundle();
                                        b.putLong("COMM_ID_BEAN", exchangeInfo.getCommodityId());
                                        toOtherActivity(CommodityDetailsActivity.class, b);
                                    }
                                });
                            } else if (GoodsTypeEnum.isMemberPrize(type)) {
                                goods_info.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent();
                                        intent.setClass(PrizeDetailActivity.this, MainActivity.class).putExtra("tab", MainActivity.TAB_ME);
                                        startActivity(intent);
                                    }
                                });
                            } else if(GoodsTypeEnum.isEDCoinPrize(type)) {
                                goods_info.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(PrizeDetailActivity.this, MeNewWalletActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }

                        // Empty-string concatenation turns the numeric id into text. The create
                        // time is formatted with a Chinese year-month-day, hour-minute-second
                        // pattern.
                        order_id.setText("" + orderInfo.getId());
                        String createTime = EditTextUtils.getDateToString(orderInfo.getCreateTime(), "yyyy年MM月dd日 HH时mm分ss秒");
                        order_time.setText(createTime);


                        // Without exchange info the type is unknown, so the status, note and
                        // address section is left as it was.
                        if (null == exchangeInfo) return;
                        int type = exchangeInfo.getType();
                        // Non-physical prizes are marked as redeemed right away and never show a
                        // receiver address.
                        if (!GoodsTypeEnum.isCommodity(type)) {//不是实物商品
                            express_ll_status.setText("已兑换");
                            express_ll_status.setVisibility(View.VISIBLE);
                            // Member prizes show a note about where the member days appear, and
                            // order_tv_1 becomes a "view membership" button that opens the main
                            // screen on the "me" tab.
                            if (GoodsTypeEnum.isMemberPrize(type)) {
                                note_text.setText("会员天数直接充值到当前帐号，请在“健康”页面查看");
                                note_text_ll.setVisibility(View.VISIBLE);
                                order_tv_1.setText("查看会员");
                                order_tv_1.setOnClickListener( view -> {
                                    Intent intent = new Intent();
                                    intent.setClass(PrizeDetailActivity.this, MainActivity.class).putExtra("tab", MainActivity.TAB_ME);
                                    startActivityForResult(intent, 256);
                                });
                                ViewUtils.show(order_tv_1);
                                ViewUtils.hide(name_address_ll);
                            } else if(GoodsTypeEnum.isEDCoinPrize(type)){
                                // Coin prizes show a four-point note about how the coins are paid
                                // out, and order_tv_1 opens the wallet screen.
                                note_text.setText("1，通过“e德本草”微信小程序扫码中奖的e德币会直接转帐到您的微信帐号。\n"
                                        + "2, 微信帐号需要已实名认证，否则可能导致转帐失败。\n"
                                        + "3，通过其它方式获取或转帐失败，e德币会转到您的“e德本草”钱包中，后续可提现转出。\n"
                                        + "4，1 e德币对应 1 元人民币。");
                                note_text_ll.setVisibility(View.VISIBLE);
                                order_tv_1.setText("查看e德币");
                                order_tv_1.setOnClickListener( view -> {
                                    Intent intent = new Intent(PrizeDetailActivity.this, MeNewWalletActivity.class);
                                    startActivity(intent);
                                });

                                ViewUtils.show(order_tv_1);
                                ViewUtils.hide(name_address_ll);

                            } else {
                                // For any other non-physical type, the address block and both
                                // action buttons are hidden.
                                name_address_ll.setVisibility(View.GONE);
                                order_tv_2.setVisibility(View.GONE);
                                order_tv_1.setVisibility(View.GONE);
                            }
                        } else {
                            // For physical goods, the layout depends on whether a receiver has
                            // been set. With a receiver, the address and shipping state are shown.
                            // Without one, order_tv_2 asks the user to confirm an address.
                            ReceiveInfo receiveInfo = orderInfo.getReceiveInfo();
                            if (null != receiveInfo) {
                                order_tv_2.setVisibility(View.GONE);
                                name_address_ll.setVisibility(View.VISIBLE);
                                name_address.setText(receiveInfo.getReceiverName());
                                if (!TextUtils.isEmpty(receiveInfo.getTelephoneNumber())) {
                                    // Numbers of at least 11 characters have characters 3 to 6
                                    // masked. For example, "12345678901" becomes "123****8901".
                                    // Shorter numbers are shown unchanged, and an empty number
                                    // clears the field.
                                    if (receiveInfo.getTelephoneNumber().length() >= 11) {
                                        StringBuilder phoneStr = new StringBuilder(receiveInfo.getTelephoneNumber());
                                        phoneStr.replace(3, 7, "****");
                                        String phoneTail = phoneStr.substring(7, 11);
                                        phone_address.setText(phoneStr.toString());
                                    } else {
                                        phone_address.setText(receiveInfo.getTelephoneNumber());
                                    }

                                } else {

                                    phone_address.setText("");
                                }
                                address_all.setText(receiveInfo.getDetailAddress());

                                // With no send info, or with a null tracking number or express
                                // name, the status shows pending shipment and the tracking button
                                // is hidden. Otherwise the express name and tracking number are
                                // shown, and order_tv_1 starts queryOrderExpress.
                                SendInfo sendInfo = orderInfo.getSendInfo();
                                // With no send info, the status shows pending shipment.
                                if (sendInfo != null) {
                                    if (null == sendInfo.getExpressOrderId() || null == sendInfo.getExpressName()) {
                                        express_ll_status.setText("待发货");
                                        order_tv_1.setVisibility(View.GONE);
                                    } else {
                                        express_ll_text.setText(sendInfo.getExpressName() + "  " + sendInfo.getExpressOrderId());
                                        express_ll_text.setVisibility(View.VISIBLE);
                                        order_tv_1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                queryOrderExpress();
                                            }
                                        });
                                        order_tv_1.setVisibility(View.VISIBLE);
                                        express_ll_status.setText("已发货");
                                    }
                                } else {
                                    express_ll_status.setText("待发货");
                                    order_tv_1.setVisibility(View.GONE);
                                }
                            } else {
                                // With no receiver, the address block and tracking button are
                                // hidden and the status reads as awaiting a delivery address.
                                name_address_ll.setVisibility(View.GONE);
                                express_ll_status.setText("待确认收货地址");
                                express_ll_status.setVisibility(View.VISIBLE);
                                order_tv_1.setVisibility(View.GONE);
                                order_tv_2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(PrizeDetailActivity.this, PrizeOrderConfimActivity.class);

                                        // When tapped, builds a one-item list from detail as it
                                        // stands at that moment, with send status 0. The list goes
                                        // to the confirm screen under "commandys", together with
                                        // "from" set to 3.
                                        ExchangeInfo info1 = new ExchangeInfo();
                                        info1.setId(detail.getId());
                                        info1.setTicketId(detail.getTicketId());
                                        info1.setStatus(detail.getStatus());
                                        info1.setExchangeInfo(detail.getExchangeInfo());
                                        info1.setCreateTime(detail.getCreateTime());
                                        info1.setSendStatus(0);

                                        ArrayList<ExchangeInfo> beans = new ArrayList<>();
                                        beans.add(info1);
                                        intent.putExtra("commandys", beans);
                                        intent.putExtra("from", 3);
                                        startActivity(intent);
                                    }
                                });
                                order_tv_2.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                } else {
                    // NetCodeUtils handles the error code before the screen closes.
                    NetCodeUtils.handleCode(response);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_prize_detail;
    }

    @Override
    protected String initTitle() {
        return "奖品详情";
    }


    /**
     * Sends the given id to the delete endpoint. On code 0 it shows a success toast and closes the
     * screen; any other code goes to NetCodeUtils; a network error does nothing.
     */
    private void deleteCommodityOrder(String id) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);

        ApiOne.deleteCommodityOrder("", params, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    MyToast.showToast("操作成功");
                    finish();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * 物流查询:
     */
    private void queryOrderExpress() {
        // Returns quietly unless a detail with both send and receive info has loaded. The tracking
        // button only exists after such a load.
        if (null == detail) return;
        if (null == detail.getSendInfo() || null == detail.getReceiveInfo()) return;
        SendInfo sendInfo = detail.getSendInfo();
        ReceiveInfo receiveInfo = detail.getReceiveInfo();
        // The loading indicator is turned on here and turned off in both onError and onResponse,
        // so every request ends with it hidden.
        RefrushUtil.setLoading(this, true);
        HashMap<String, Object> params = new HashMap<>();
        // The express company id, the tracking number and the receiver's phone number are sent
        // together to look up the shipment.
        params.put("expressId", sendInfo.getExpressId());
        params.put("expressOrderId", sendInfo.getExpressOrderId());
        params.put("telephone", receiveInfo.getTelephoneNumber());
        ApiOne.queryExpressInfo("", params, new NetCallback<BaseResponseBean<String>>() {
            @Override
            public BaseResponseBean<String> parseNetworkResponse(String response) throws Exception {
                // The payload is read as a plain string. It holds JSON of its own, which is parsed
                // into ExpressBean below.
                return GsonUtils.GsonToNetObject(response, String.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(PrizeDetailActivity.this, false);
            }

            @Override
            public void onResponse(BaseResponseBean<String> response) {
                RefrushUtil.setLoading(PrizeDetailActivity.this, false);
                if (response.getCode() == 0) {
                    if (null != response.getData()) {
                        String data = response.getData();
                        // A null or empty payload shows nothing, and no message is given.
                        if (!TextUtils.isEmpty(data)) {
                            Gson gson = new Gson();
                            Type typeOfData = new TypeToken<ExpressBean>() {
                            }.getType();

                            ExpressBean expressBean = gson.fromJson(data, typeOfData);
                            // The dialog takes its tracking number and thumbnail from detail when
                            // the response arrives. The express name comes from the sendInfo
                            // captured when the query started.
                            ShoppingLogisticsDialog logisticsDialog = new ShoppingLogisticsDialog(PrizeDetailActivity.this, "" + detail.getSendInfo().getExpressOrderId(), expressBean);
                            String thumbImg = detail.getExchangeInfo().getThumbImg();
                            // The thumbnail is set only when a path exists, using the same
                            // host-prefix rule as the goods image.
                            if (!TextUtils.isEmpty(thumbImg)) {
                                thumbImg = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(thumbImg);
                                logisticsDialog.setImageSrc(thumbImg);
                            }

                            String expressName = sendInfo.getExpressName();
                            if (!TextUtils.isEmpty(expressName)) {
                                logisticsDialog.setNameText(expressName);
                            }
                            logisticsDialog.show();
                        }
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the record again on every resume, so changes made on the address-confirm or
        // other screens appear when the user comes back.
        queryOrderDetail();
    }
}
