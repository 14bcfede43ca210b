/*
 * Shows one prize-exchange record: the record id comes from the launching intent,
 * ApiOne.queryExchangeDetail fetches the record, and the reply fills the bound views. The reply is
 * kept in detail, and the click handlers wired during rendering read it later, so address
 * confirmation and express tracking act on the most recently loaded record. The record is fetched
 * from initData and again on every onResume, so changes made on the address confirmation screen
 * appear when the user comes back. Rendering takes one of two paths: physical goods show the
 * receiver, shipping status and a tracking or confirm-address button, while virtual items show
 * only an exchanged status.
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

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.commodity.CommodityDetailsActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.express.ExpressBean;
import cn.com.jalvevex.constant.NetConstant;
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

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import prize.PrizeOrderConfimActivity;
import prize.bean.ExchangeHistoryDetailResp;
import prize.bean.ExchangeInfo;
import prize.bean.ExchangeInfoEntity;
import prize.bean.ReceiveInfo;
import prize.bean.SendInfo;

/**
 * 兑换商品详情
 */
public class ExchangeCommodityDetailActivity extends BaseActivity {
    /**
     * Each view field below is filled by ExchangeCommodityDetailActivity_ViewBinding from the
     * layout ids named here, so a field and its id must be renamed together.
     */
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
    @BindView(R.id.bellow_ll)
    LinearLayout bellow_ll;
    @BindView(R.id.goods_info)
    LinearLayout goods_info;
    /**
     * Record id read from the intent extra ORDER_INFO_ID and sent as the id parameter of every
     * detail request.
     */
    private Long id;
    /**
     * Last successful detail reply; it stays null until the first request succeeds, and
     * queryOrderExpress does nothing while it is null.
     */
    private ExchangeHistoryDetailResp detail;

    @Override
    public int getContentViewId() {
        return R.layout.activity_exchange_commodity_detail;
    }

    @Override
    protected String initTitle() {
        return "兑换详情";
    }

    @Override
    protected void initEvent() {
        // Requires the launching intent to carry extras; when the ORDER_INFO_ID key is missing,
        // getLong returns 0, so the request asks for id 0.
        id = getIntent().getExtras().getLong("ORDER_INFO_ID");
    }

    @Override
    protected void initData() {
        queryOrderDetail();
    }

    @Override
    protected void updateTheme() {
        //状态栏颜色
        Window window = getWindow();
        // The translucent status and navigation flags are cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added because Android ignores setStatusBarColor
        // unless the window draws the system bar backgrounds itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS| WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ThemeHelper.getColor(R.color.color_c3a971));
        //黑色字体
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        etitle.setTitleColor(ThemeHelper.getColor(R.color.white));
        etitle.setmMainBgColor(ThemeHelper.getColor(R.color.color_c3a971));
        etitle.getLeftImageView().setImageResource(R.mipmap.backwhit);
        // Gives the tracking button (order_tv_1) a rounded background whose fill and stroke
        // colours are the same value.
        ViewUtils.setBackground(order_tv_1, CommonDrawableHelper.commonBgCustomColorCornerStroke
                (ThemeHelper.getColor(R.color.color_F0F0F0), ThemeHelper.getColor(R.color.color_F0F0F0), 5));
    }

    /**
     * Sends one detail request for id and renders the reply on the main screen views; onError only
     * prints the stack trace, so a failed request leaves the screen as it was.
     */
    private void queryOrderDetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiOne.queryExchangeDetail("", map, new NetCallback<BaseResponseBean<ExchangeHistoryDetailResp>>() {
            @Override
            public BaseResponseBean<ExchangeHistoryDetailResp> parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, ExchangeHistoryDetailResp.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(BaseResponseBean<ExchangeHistoryDetailResp> response) {
                // Code 0 is success; any other code is passed to NetCodeUtils.handleCode and the
                // screen closes, so a rejected record is never shown half-filled.
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        ExchangeHistoryDetailResp commodityOrderDetailResp = response.getData();
                        // Saved before rendering because the confirm-address and tracking click
                        // handlers read detail rather than this local reply.
                        detail = commodityOrderDetailResp;
                        final ExchangeInfoEntity exchangeInfo = commodityOrderDetailResp.getExchangeInfo();
                        //商品图片
                        if (exchangeInfo != null) {
                            // The thumbnail path is appended to the image host constant after
                            // EditTextUtils.setUrlisOk processes it.
                            String s = NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(exchangeInfo.getThumbImg());
                            ImageLoader.load(ExchangeCommodityDetailActivity.this, s, goods_image);
                            if (exchangeInfo.getPrice() > 0) {
                                // Price is divided by 100 and shown with two decimals, e.g. 1999
                                // becomes 19.99; a price of 0 or less hides the price view
                                // instead.
                                double money = exchangeInfo.getPrice() / 100.0f;
                                price.setText(String.format("%.2f", money));
                            } else {
                                price.setVisibility(View.GONE);
                                price.setVisibility(View.GONE);
                            }
                            goodsName.setText(exchangeInfo.getCommodityName());
                            goodCount.setText("数量: 1");
                            // Only type 0 with a positive commodity id opens the regular commodity
                            // detail page, passing the id under COMM_ID_BEAN; other records get no
                            // click handler on the goods area.
                            if (exchangeInfo.getType() == 0 && exchangeInfo.getCommodityId() > 0) {
                                goods_info.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Bundle bundle = new Bundle();
                                        bundle.putLong("COMM_ID_BEAN", exchangeInfo.getCommodityId());
                                        toOtherActivity(CommodityDetailsActivity.class, bundle);
                                    }
                                });
                            }
                        }
                        //订单编号，时间
                        order_id.setText("" + commodityOrderDetailResp.getId());
                        // Creation time is formatted with a Chinese year-month-day
                        // hour-minute-second pattern.
                        String time = EditTextUtils.getDateToString(commodityOrderDetailResp.getCreateTime(), "yyyy年MM月dd日 HH时mm分ss秒");
                        order_time.setText(time);
                        // With no exchangeInfo there is no type to branch on, so only the order id
                        // and time are shown and rendering stops here.
                        if (exchangeInfo == null) {
                            return;
                        }
                        int type = exchangeInfo.getType();
                        // Types 0 and 65536 take the physical-goods path with address and
                        // shipping; every other type takes the virtual-item path further down.
                        if (type == 0 || type == 65536) {
                            //实物
                            ReceiveInfo receiveInfo = commodityOrderDetailResp.getReceiveInfo();
                            // A receiver address means the address is already confirmed, so the
                            // confirm-address button (order_tv_2) is hidden and the address block
                            // is shown.
                            if (receiveInfo != null) {
                                order_tv_2.setVisibility(View.GONE);
                                name_address_ll.setVisibility(View.VISIBLE);
                                name_address.setText(receiveInfo.getReceiverName());
                                if (!TextUtils.isEmpty(receiveInfo.getTelephoneNumber())) {
                                    // Numbers of 11 or more characters have characters 3 to 6
                                    // masked, e.g. 12345678901 becomes 123****8901; shorter
                                    // numbers are shown unmasked, and an empty number shows blank.
                                    if (receiveInfo.getTelephoneNumber().length() >= 11) {
                                        StringBuilder builder = new StringBuilder(receiveInfo.getTelephoneNumber());
                                        builder.replace(3, 7, "****");
                                        builder.substring(7, 11);
                                        phone_address.setText(builder.toString());
                                    } else {
                                        phone_address.setText(receiveInfo.getTelephoneNumber());
                                    }
                                } else {
                                    phone_address.setText("");
                                }
                                address_all.setText(receiveInfo.getDetailAddress());

                                SendInfo sendInfo = commodityOrderDetailResp.getSendInfo();
                                // With no send info the status shows pending shipment. With send
                                // info, both express name and order id must be present before it
                                // counts as shipped and the tracking button is shown.
                                if (sendInfo != null) {
                                    if (sendInfo.getExpressOrderId() != null && sendInfo.getExpressName() != null) {
                                        // Express name and order id are shown separated by two
                                        // spaces.
                                        express_ll_text.setText(sendInfo.getExpressName() + "  " + sendInfo.getExpressOrderId());
                                        express_ll_text.setVisibility(View.VISIBLE);
                                        // The tracking button is wired only on this shipped path,
                                        // so queryOrderExpress runs only when send info was
                                        // present at render time.
                                        order_tv_1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                queryOrderExpress();
                                            }
                                        });
                                        order_tv_1.setVisibility(View.VISIBLE);
                                        express_ll_status.setText("已发货");
                                    } else {
                                        express_ll_status.setText("待发货");
                                        order_tv_1.setVisibility(View.GONE);
                                    }
                                } else {
                                    express_ll_status.setText("待发货");
                                    order_tv_1.setVisibility(View.GONE);
                                }
                            } else {
                                // No receiver address yet: the status reads pending address
                                // confirmation, tracking is hidden, and order_tv_2 leads to the
                                // address confirmation screen.
                                name_address_ll.setVisibility(View.GONE);
                                express_ll_status.setText("待确认收货地址");
                                express_ll_status.setVisibility(View.VISIBLE);
                                //去确认收货地址
                                order_tv_1.setVisibility(View.GONE);
                                order_tv_2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Builds a one-element list holding an ExchangeInfo copied
                                        // from detail, with send status forced to 0, and passes it
                                        // under commandys with from set to 3, the same extras
                                        // PrizeOrderConfimActivity reads for this record.
                                        Intent intent = new Intent(ExchangeCommodityDetailActivity.this, PrizeOrderConfimActivity.class);
                                        ExchangeInfo exchangeInfo=new ExchangeInfo();
                                        exchangeInfo.setId(detail.getId());
                                        exchangeInfo.setTicketId(detail.getTicketId());
                                        exchangeInfo.setStatus(detail.getStatus());
                                        exchangeInfo.setExchangeInfo(detail.getExchangeInfo());
                                        exchangeInfo.setCreateTime(detail.getCreateTime());
                                        exchangeInfo.setSendStatus(0);
                                        ArrayList<ExchangeInfo> exchangeInfoList=new ArrayList<>();
                                        exchangeInfoList.add(exchangeInfo);
                                        intent.putExtra("commandys", exchangeInfoList);
                                        intent.putExtra("from",3);
                                        startActivity(intent);
                                    }
                                });
                                order_tv_2.setVisibility(View.VISIBLE);
                            }
                        } else {
                            //虚拟物品
                            name_address_ll.setVisibility(View.GONE);
                            order_tv_2.setVisibility(View.GONE);
                            order_tv_1.setVisibility(View.GONE);
                            express_ll_status.setText("已兑换");
                            express_ll_status.setVisibility(View.VISIBLE);
                        }

                    }
                } else {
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



    /**
     * Deletes the order identified by code; on success it shows an operation-successful toast and
     * closes the screen, on a non-zero code it delegates to NetCodeUtils.handleCode, and a network
     * error does nothing.
     */
    private void deleteCommodityOrder(String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", code);
        ApiOne.deleteCommodityOrder("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String s) throws Exception {
                return GsonUtils.GsonToNetObject(s, BaseResponseBean.class);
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
     * Looks up live tracking and shows it in a ShoppingLogisticsDialog; it needs detail with both
     * send and receive info, because the request sends the express id, express order id and
     * receiver telephone.
     */
    private void queryOrderExpress() {
        if (detail != null) {
            if (detail.getSendInfo() != null && detail.getReceiveInfo() != null) {
                SendInfo sendInfo = detail.getSendInfo();
                ReceiveInfo receiveInfo = detail.getReceiveInfo();
                // The loading indicator is turned off in both onError and onResponse, so it never
                // stays visible after the request ends.
                RefrushUtil.setLoading(this, true);

                HashMap<String, Object> map = new HashMap<>();
                map.put("expressId", sendInfo.getExpressId());
                map.put("expressOrderId", sendInfo.getExpressOrderId());
                map.put("telephone", receiveInfo.getTelephoneNumber());
                ApiOne.queryExpressInfo("", map, new NetCallback<BaseResponseBean<String>>() {
                    @Override
                    public BaseResponseBean<String> parseNetworkResponse(String s) throws Exception {
                        // The payload arrives as a JSON string inside the response envelope and is
                        // parsed a second time below into an ExpressBean.
                        return GsonUtils.GsonToNetObject(s, String.class);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        RefrushUtil.setLoading(ExchangeCommodityDetailActivity.this, false);
                    }

                    @Override
                    public void onResponse(BaseResponseBean<String> response) {
                        RefrushUtil.setLoading(ExchangeCommodityDetailActivity.this, false);
                        if (response.getCode() == 0) {
                            if (response.getData() != null) {
                                String data = response.getData();
                                // An empty or null payload ends here without a dialog or a
                                // message.
                                if (!TextUtils.isEmpty(data)) {
                                    Gson gson = new Gson();
                                    ExpressBean sendInfo1 = gson.fromJson(data, new TypeToken<ExpressBean>() {
                                    }.getType());

                                    ShoppingLogisticsDialog dialog = new ShoppingLogisticsDialog(ExchangeCommodityDetailActivity.this, detail.getSendInfo().getExpressOrderId() + "", sendInfo1);
                                    // detail.getExchangeInfo() is reached only through the
                                    // tracking button, which is wired only after exchangeInfo was
                                    // non-null during rendering.
                                    String thumbImg = detail.getExchangeInfo().getThumbImg();
                                    if (!TextUtils.isEmpty(thumbImg)) {
                                        dialog.setImageSrc(NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(thumbImg));
                                    }
                                    // Uses the sendInfo captured when the request was sent, so the
                                    // dialog shows that express name even if detail is refreshed
                                    // in the meantime.
                                    String expressName = sendInfo.getExpressName();
                                    if (!TextUtils.isEmpty(expressName)) {
                                        dialog.setNameText(expressName);
                                    }
                                    dialog.show();
                                }
                            }
                        } else {
                            NetCodeUtils.handleCode(response);
                        }
                    }
                });
            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so the status and address reflect changes made on screens
        // opened from here, such as address confirmation.
        queryOrderDetail();
    }

}
