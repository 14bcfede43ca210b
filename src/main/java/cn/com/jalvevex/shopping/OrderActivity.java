/*
 * Shows the user's orders as a paged server list filtered by one of six status tabs, each drawn as
 * a label plus an underline. The current filter, the page counter and the highlighted tab live in
 * fields shared by the tab clicks, the pull-to-refresh and load-more handlers, and the network
 * callbacks. Results are written into mList, which the adapter reads directly, so each change is
 * followed by notifyDataSetChanged. Taps on an item's buttons come back through the adapter with a
 * position and an action code. The activity then opens details, starts payment, or confirms and
 * sends a cancel, delete or receive request, after which the list reloads.
 */
package cn.com.jalvevex.shopping;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.jalvevex.MainActivity;
import cn.com.jalvevex.R;
import cn.com.jalvevex.shopping.Adapter.OrderAdapter;
import cn.com.jalvevex.shopping.Bean.AliPayBean;
import cn.com.jalvevex.shopping.Bean.Order;
import cn.com.jalvevex.shopping.Bean.SuccessBean;
import cn.com.jalvevex.thydUtils.OkGoNetRequest;
import cn.com.jalvevex.wxapi.WX_Pay;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 我的订单
 */
public class OrderActivity extends AppCompatActivity {
    /**
     * Base for every request path built in this class: list, pay, cancel, delete and take.
     */
    private static final String httpUrl = "https://shop.example/";
    private TabLayout tabLayout = null;
    private ViewPager viewPager;
    /**
     * Each status tab pairs one of these labels with the underline view at the same position in
     * the next field.
     */
    private TextView order_quanbu, order_fukuan, order_fahuo, order_shouhuo, order_pingjia, order_tuikuan;
    private View order_quanbu_line, order_fukuan_line, order_fahuo_line, order_shouhuo_line, order_pingjia_line, order_tuikuan_line;
    private ImageButton but_back;
    /**
     * Read from the launching intent's extras; when it is 139, back only finishes, otherwise back
     * opens MainActivity.
     */
    private int code;
    /**
     * The highlighted tab and its underline. Every tab switch first turns these black and hidden,
     * then points them at the new pair and makes it red and visible.
     */
    private TextView selectTab;
    private View selectLine;

    private Fragment[] mFragmentArrays = new Fragment[6];
    private String[] mTabTitles = new String[6];
    private RecyclerView orderlistreview;
    /**
     * Set by cancelOrder and read later in the dialog's confirm callback, since the dialog
     * outlives that call.
     */
    String pathLine = "", msg = "";
    /**
     * page is incremented before each request, so the first request of a refresh asks for page 1;
     * sizeNum is the page size; isType is the status filter sent as "type", starting at the
     * all-orders value.
     */
    private int page = 0, sizeNum = 15, isType = -9;
    private SmartRefreshLayout orderlistrefresh;
    private OrderAdapter orederAdapter;
    /**
     * Owned here but handed to the adapter, so it must only be mutated on the main thread,
     * followed by a notify call.
     */
    private List<Order.DataBean> mList=new ArrayList<>();
    private static final int SDK_PAY_FLAG = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The recycler and adapter are set up before initListener, which registers the item-click
        // callback on orederAdapter.
        setContentView(R.layout.activity_order);

        order_quanbu_line = findViewById(R.id.order_quanbu_line);
        order_fukuan_line = findViewById(R.id.order_fukuan_line);
        order_fahuo_line = findViewById(R.id.order_fahuo_line);
        order_shouhuo_line = findViewById(R.id.order_shouhuo_line);
        order_pingjia_line = findViewById(R.id.order_pingjia_line);
        order_tuikuan_line = findViewById(R.id.order_tuikuan_line);
        orderlistreview = findViewById(R.id.order_list_view);
        orderlistrefresh = findViewById(R.id.order_list_refresh);

        orderlistreview.setLayoutManager(new LinearLayoutManager(this));
        orederAdapter = new OrderAdapter(mList, this.getApplication());
        orderlistreview.setAdapter(orederAdapter);

        // Must run before the highlight setup below, which needs order_quanbu and the other labels
        // already found.
        initView();
        Intent intent = getIntent();
        // getIntExtra returns -8 when the extra is absent, so in that case the default all-orders
        // filter stays in isType.
        Integer isTypetrans = intent.getIntExtra("isType", -8);
        // getInt yields 0 when "code" is missing, which sends back presses to MainActivity.
        code = intent.getExtras().getInt("code");
        selectTab = order_quanbu;
        selectLine = order_quanbu_line;
        if (isTypetrans == null || isTypetrans == -8) {
                                           order_quanbu.setTextColor(Color.RED);
                                           order_quanbu_line.setVisibility(View.VISIBLE);
        } else {
            isType = isTypetrans;
            // A value matching no case keeps the all-orders tab highlighted, but isType still
            // holds it and it is sent to the server as the filter.
            switch (isType) {
                case -9://全部
                    selectTab.setTextColor(Color.BLACK);
                    selectLine.setVisibility(View.GONE);
                    selectLine = order_quanbu_line;
                    selectTab = order_quanbu;
                    order_quanbu.setTextColor(Color.RED);
                    order_quanbu_line.setVisibility(View.VISIBLE);
                    break;
                case -3://退款
                    selectTab.setTextColor(Color.BLACK);
                    selectLine.setVisibility(View.GONE);
                    selectLine = order_tuikuan_line;
                    selectTab = order_tuikuan;
                    order_tuikuan.setTextColor(Color.RED);
                    order_tuikuan_line.setVisibility(View.VISIBLE);
                    break;
                case 0://待付款
                    selectTab.setTextColor(Color.BLACK);
                    selectLine.setVisibility(View.GONE);
                    selectLine = order_fukuan_line;
                    selectTab = order_fukuan;
                    order_fukuan.setTextColor(Color.RED);
                    order_fukuan_line.setVisibility(View.VISIBLE);
                    break;
                case 1://待发货
                    selectTab.setTextColor(Color.BLACK);
                    selectLine.setVisibility(View.GONE);
                    selectLine = order_fahuo_line;
                    selectTab = order_fahuo;
                    order_fahuo.setTextColor(Color.RED);
                    order_fahuo_line.setVisibility(View.VISIBLE);
                    break;
                case 2://待收货
                    selectTab.setTextColor(Color.BLACK);
                    selectLine.setVisibility(View.GONE);
                    selectLine = order_shouhuo_line;
                    selectTab = order_shouhuo;
                    order_shouhuo.setTextColor(Color.RED);
                    order_shouhuo_line.setVisibility(View.VISIBLE);
                    break;
                case 3://待评论
                    selectTab.setTextColor(Color.BLACK);
                    selectLine.setVisibility(View.GONE);
                    selectLine = order_pingjia_line;
                    selectTab = order_pingjia;
                    order_pingjia.setTextColor(Color.RED);
                    order_pingjia_line.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // Loads the first page for the chosen filter and installs the refresh and load-more
        // handlers.
        getOrderList(isType);
        initListener();

    }

    private void initListener() {
        but_back = findViewById(R.id.but_back);
        but_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same branching as onKeyDown: 139 just closes; otherwise MainActivity is started
                // with "codes" 400, and 400 is set as this activity's result before finishing.
                if (code == 139) {
                    OrderActivity.this.finish();
                } else {
                    Intent intent = new Intent(OrderActivity.this, MainActivity.class);
                    OrderActivity.this.setResult(400);
                    intent.putExtra("codes", 400);
                    startActivity(intent);
                    OrderActivity.this.finish();
                }
            }
        });
        order_quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isType is updated before the request so that a response still in flight for the
                // previous tab is discarded by the check in getPressData.
                isType = -9;
                page = 0;
                getOrderList(isType);
                selectTab.setTextColor(Color.BLACK);
                selectLine.setVisibility(View.GONE);
                selectLine = order_quanbu_line;
                selectTab = order_quanbu;
                order_quanbu.setTextColor(Color.RED);
                order_quanbu_line.setVisibility(View.VISIBLE);
            }
        });
        order_fukuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isType = 0;
                page = 0;
                getOrderList(isType);
                selectTab.setTextColor(Color.BLACK);
                selectLine.setVisibility(View.GONE);
                selectLine = order_fukuan_line;
                selectTab = order_fukuan;
                order_fukuan.setTextColor(Color.RED);
                order_fukuan_line.setVisibility(View.VISIBLE);
            }
        });
        order_fahuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isType = 1;
                page = 0;
                getOrderList(isType);
                selectTab.setTextColor(Color.BLACK);
                selectLine.setVisibility(View.GONE);
                selectLine = order_fahuo_line;
                selectTab = order_fahuo;
                order_fahuo.setTextColor(Color.RED);
                order_fahuo_line.setVisibility(View.VISIBLE);
            }
        });
        order_shouhuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isType = 2;
                page = 0;
                getOrderList(isType);
                selectTab.setTextColor(Color.BLACK);
                selectLine.setVisibility(View.GONE);
                selectLine = order_shouhuo_line;
                selectTab = order_shouhuo;
                order_shouhuo.setTextColor(Color.RED);
                order_shouhuo_line.setVisibility(View.VISIBLE);
            }
        });
        order_pingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isType = 3;
                page = 0;
                getOrderList(isType);
                selectTab.setTextColor(Color.BLACK);
                selectLine.setVisibility(View.GONE);
                selectLine = order_pingjia_line;
                selectTab = order_pingjia;
                order_pingjia.setTextColor(Color.RED);
                order_pingjia_line.setVisibility(View.VISIBLE);
            }
        });
        order_tuikuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isType = -3;
                page = 0;
                getOrderList(isType);
                selectTab.setTextColor(Color.BLACK);
                selectLine.setVisibility(View.GONE);
                selectLine = order_tuikuan_line;
                selectTab = order_tuikuan;
                order_tuikuan.setTextColor(Color.RED);
                order_tuikuan_line.setVisibility(View.VISIBLE);
            }
        });
        // i is a position into mList and type chooses the action; 2, 3 and 5 map to cancelOrder
        // types 0, 1 and 2, while 4 and 7 both open order details.
        orederAdapter.setOnClickListener(new OrderAdapter.OnItemClickListener() {
            @Override
            public void onClick(int i, int type) {
                // Relies on mList and the adapter's rows staying in the same order, since the
                // adapter holds this same list.
                Order.DataBean mBean = mList.get(i);
                Intent intent = new Intent();
                switch (type) {
                    case 0:
                        intent.putExtra("commodityId", mBean.getProductId());
                        intent.setClass(OrderActivity.this, GoodsDetailsActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        getAliPay(mBean.getUnique(),mBean.getPayType());
                        break;
                    case 2:
                        cancelOrder(String.valueOf(mBean.getId()), 0);
                        break;
                    case 3:
                        cancelOrder(String.valueOf(mBean.getId()), 1);
                        break;
                    case 4:
                        toOrderDetails(String.valueOf(mBean.getId()));
                        break;
                    case 5:
                        cancelOrder(String.valueOf(mBean.getId()), 2);
                        break;
                    case 6:
                        // Unlike toOrderDetails, the id goes in unconverted here, and the product
                        // thumbnail is taken through the order's cart and commodity.
                        intent.putExtra("orderId", mBean.getId());
                        intent.putExtra("thumbnail", mBean.getCommodityCart().getCommodity().getThumbnail());
                        intent.setClass(OrderActivity.this, OrderEvaluateActivity.class);
                        startActivity(intent);
                        break;
                    case 7:
                        toOrderDetails(String.valueOf(mBean.getId()));
                        break;
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back handling does not also finish the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (code == 139) {
                OrderActivity.this.finish();
            } else {
                Intent intent = new Intent(OrderActivity.this, MainActivity.class);
                OrderActivity.this.setResult(400);
                intent.putExtra("codes", 400);
                startActivity(intent);
                OrderActivity.this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finds the six tab labels; onCreate calls it before selectTab is set to order_quanbu.
     */
    private void initView() {
        order_quanbu = findViewById(R.id.order_quanbu);
        order_fukuan = findViewById(R.id.order_fukuan);
        order_fahuo = findViewById(R.id.order_fahuo);
        order_shouhuo = findViewById(R.id.order_shouhuo);
        order_pingjia = findViewById(R.id.order_pingjia);
        order_tuikuan = findViewById(R.id.order_tuikuan);
    }

    /**
     * 请求数据
     */
    private void getOrderList(Integer isType) {
        // Fetches page 1 immediately, then replaces the gesture listeners. They capture this
        // parameter, which shadows the field, so pulls keep using the filter of the latest call.
        getPressData(true, isType);
        orderlistrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPressData(true, isType);
                // The delay only bounds the spinner; onResult also ends the refresh as soon as
                // data arrives.
                refreshLayout.finishRefresh(1000);
            }
        });
        orderlistrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getPressData(false, isType);
                refreshLayout.finishLoadMore(2000);
            }
        });

    }

    /**
     * Each call sends one request and handles its own response; isRefresh decides both the page
     * number and whether old rows are replaced or kept.
     */
    private void getPressData(boolean isRefresh, Integer type) {
        // Example: refresh sets page to 0 and the increment makes it 1; two load-mores then
        // request pages 2 and 3.
        if (isRefresh) {
            page = 0;
        }
        page++;
        String path = httpUrl + "apiOrder/apiOrderList?page=" + page + "&size=" + sizeNum + "&type=" + type;
        OkGoNetRequest<Order> mNetRequest = new OkGoNetRequest<Order>(this);
        mNetRequest.getStringData(path, Order.class, new OkGoNetRequest.OnResultListener<Order>() {
            @Override
            public void onResult(Order data) {
                // type is unboxed and compared with the current filter. Example: a page for filter
                // 0 is in flight, the user taps the -3 tab, and the response for 0 is dropped.
                if (type != isType) {
                    return;
                }
                // Old rows are cleared only when fresh data arrives, so the list stays visible
                // while a refresh is pending.
                if (isRefresh) {
                    orderlistrefresh.finishRefresh();
                    mList.clear();
                } else {
                    orderlistrefresh.finishLoadMore();
                }
                // The spinner is stopped before this check so a null response does not leave it
                // running.
                if (data == null) {
                    return;
                }
                // Load-more appends after the rows already shown; the first page was placed after
                // the clear above.
                mList.addAll(data.getData());
                orederAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Passes the order id as a String extra "orderId" to the detail screen.
     */
    private void toOrderDetails(String s) {
        Intent intent = new Intent();
        intent.putExtra("orderId", s);
        intent.setClass(OrderActivity.this, OrderDetailsActivity.class);
        startActivity(intent);
    }


    /**
     * @Description: 支付：0 微信，1 支付宝
     */
    private void getAliPay(String uni, Integer payType) {
        // useIntegral is always sent as 0 from this screen; uni is the order's unique value from
        // the list item.
        String path = httpUrl + "apiOrder/pay?uni=" + uni + "&payType=" + payType + "&useIntegral=" + 0;
        OkGoNetRequest<AliPayBean> mNetRequest = new OkGoNetRequest<>(this);
        mNetRequest.getStringData(path, AliPayBean.class, new OkGoNetRequest.OnResultListener<AliPayBean>() {
            @Override
            public void onResult(AliPayBean bean) {
                // Any code other than 200 ends here with no message; payType values other than 0
                // and 1 also do nothing.
                if (bean.getCode() == 200) {
                    if (payType == 0) {
                        // The WeChat parameters all come from the response's jsConfig and are
                        // passed to WX_Pay.pay in this order.
                        WX_Pay wxPay = new WX_Pay();
                        AliPayBean.DataBean.ResultBean.JsConfigBean wx = bean.getData().getResult().getJsConfig();
                        wxPay.pay(OrderActivity.this.getApplication(),
                                wx.getAppid(),
                                wx.getPartnerid(),
                                wx.getPrepayid(),
                                wx.getNoncestr(),
                                wx.getTimestamp(),
                                wx.getSign());
                    } else if (payType == 1) { //支付宝APPpay
                        // Constructed directly with this activity and the returned pay URL rather
                        // than started through an Intent; startZfbPay begins the payment.
                        AliPayActivity aliPayActivity = new AliPayActivity(OrderActivity.this,
                                bean.getData().getResult().getJsConfig().getPayUrl());
                        aliPayActivity.startZfbPay();
                    }
                }
            }
        });
    }





    /**
     * @Description: 取消订单/删除订单/确认收货
     * @param:type  0,取消  1,删除  2,收货
     */
    private void cancelOrder(String s, int type) {
        // Stays empty for a type other than 0, 1 or 2, and in that case pathLine and msg keep
        // whatever the previous call stored.
        String messageText = "";
        if (type == 0) {
            pathLine = httpUrl + "apiOrder/cancel?orderId=" + s;
            msg = "订单已取消";
            messageText = "是否取消订单？";
        } else if (type == 1) {
            pathLine = httpUrl + "apiOrder/del?orderId=" + s;
            msg = "已删除";
            messageText = "是否删除订单？";
        } else if (type == 2) {
            pathLine = httpUrl + "apiOrder/take?orderId=" + s;
            msg = "已收货";
            messageText = "是否确认收货？";
        }

        // Nothing is sent until the user confirms; the listener reads the fields at click time.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示").setMessage(messageText);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialogData(pathLine, msg);
            }
        });
        // A null listener just dismisses the dialog with no request.
        builder.setNegativeButton("取消", null);
        builder.show();

    }

    /**
     * Sends the prepared cancel, delete or receive request; on code 200 it shows msg and reloads
     * page 1 of the current filter, and other codes give no feedback.
     */
    private void alertDialogData(String pathLine, String msg) {
        String path = pathLine;
        OkGoNetRequest<SuccessBean> mNetRequest = new OkGoNetRequest<>(this);
        mNetRequest.getStringData(path, SuccessBean.class, new OkGoNetRequest.OnResultListener<SuccessBean>() {
            @Override
            public void onResult(SuccessBean bean) {
                if (bean.getCode() == 200) {
                    Toast.makeText(OrderActivity.this, "" + msg, Toast.LENGTH_SHORT).show();
                    page = 0;
                    // Reinstalls the gesture listeners with the current isType as well as
                    // reloading.
                    getOrderList(isType);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the references to the arrays when the activity is destroyed.
        mFragmentArrays = null;
        mTabTitles = null;
    }
}
