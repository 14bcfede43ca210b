/*
 * Shows a paged list of orders fetched with status 1, and lets the user cancel an order through a
 * popup or go on to pay for it. initEvent sets up the list view, the adapter, refresh and
 * load-more, and onResumeLazy, both listeners and a successful cancel all call queryOrderInfo. The
 * callbacks of queryOrderInfo share the page counter and the records list: page 1 replaces the
 * rows and later pages append. Paying builds an OrderBean from the tapped order and opens the
 * settlement screen with it.
 */
package cn.com.jalvevex.fragment.order;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.order.OrderInfoActivity;
import cn.com.jalvevex.activity.pay.PaySettlementActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.OrderBean;
import cn.com.jalvevex.bean.order.OrderCommodityItem;
import cn.com.jalvevex.bean.order.OrderListBean;
import cn.com.jalvevex.bean.order.Records;
import cn.com.jalvevex.fragment.order.adapter.OrderAdapter;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.view.popu.PopuCancelOrder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class OrderPaymentFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;

    private OrderAdapter adapter;

    /**
     * 1-based number of the page last asked for; load-more raises it first and the failure paths
     * lower it again.
     */
    private int current = 1;
    /**
     * Rows asked for per page, sent as the size parameter.
     */
    private int size = 10;
    /**
     * The accumulated rows; the adapter is built over this list and the response handler changes
     * it in place.
     */
    private List<Records> records = new ArrayList<>();

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_order_payment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        xrecyclerView.setLayoutManager(manager);
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);

        // The adapter is given this records field, which later responses clear or extend before
        // calling notifyDataSetChanged.
        adapter = new OrderAdapter(getContext(), records);
        xrecyclerView.setAdapter(adapter);

        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 so that its response replaces the rows.
                current = 1;
                queryOrderInfo();
            }

            @Override
            public void onLoadMore() {
                // The counter moves forward before the request, and both failure paths in
                // queryOrderInfo can move it back by one.
                current += 1;
                queryOrderInfo();
            }
        });

        adapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Records records) {
                Bundle bundle = new Bundle();
                // The detail screen receives the order id and its numeric status under these keys.
                bundle.putString("ORDER_INFO_ID", records.getId());
                bundle.putInt("ORDER_TYPE", records.getOrderStatus());
                toOtherActivity(OrderInfoActivity.class, bundle);
            }

            @Override
            public void onItemClickOne(Records records) {
                // A new popup is built for each tap, and its listener captures the tapped row.
                PopuCancelOrder popuCancelOrder = new PopuCancelOrder(getContext());
                popuCancelOrder.setOnItemClickListener(new PopuCancelOrder.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, String remark) {
                        cancelOrder(records.getId(), position);
                        // The popup closes as soon as the cancel request is sent, before any
                        // answer arrives.
                        popuCancelOrder.dismiss();
                    }
                });
                popuCancelOrder.showPopupWindow();
            }

            @Override
            public void onItemClickTwo(Records records) {
                // The OrderBean carries the order id, order type 9 and the scaled price to the
                // settlement screen as one serializable extra.
                OrderBean orderBean = new OrderBean();
                orderBean.setId(records.getId());
                orderBean.setOrderType(9);
                // Dividing the integer price by a double literal keeps the fraction: 1999 becomes
                // 19.99, whereas integer division by 100 would give 19.
                double d = records.getActualPayPrice() / 100.00;
                orderBean.setActualPayPrice(d);

                Bundle bundle = new Bundle();
                bundle.putSerializable("ORDER_BEAN", orderBean);
                toOtherActivity(PaySettlementActivity.class, bundle);
            }

            @Override
            public void onItemClickThree(OrderCommodityItem item, String orderId) {

            }
        });
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Each call restarts at page 1 and reloads the first page.
        current = 1;
        queryOrderInfo();
    }

    private void queryOrderInfo(){
        HashMap<String, Object> map = new HashMap<>();
        // The page is captured before the request, so the callbacks can tell whether current has
        // since been changed by a refresh or another load-more.
        final int page = current;
        map.put("current", page);
        map.put("size", size);
        map.put("status", 1);

        ApiOne.queryOrderInfo("", map, new NetCallback<BaseResponseBean<OrderListBean>>() {

            @Override
            public BaseResponseBean<OrderListBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, OrderListBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // Stops the spinner that this request started: the load-more spinner for later
                // pages, the refresh spinner for page 1.
                if(page != 1){
                    xrecyclerView.loadMoreComplete();
                    // The failed page is requested again on the next load-more.
                    if (current == page) {
                        // Because current equals page here, this gives page - 1, the same value
                        // the response path sets. For example, a failed page 3 leaves current at
                        // 2.
                        current -= 1;
                    }
                }else{
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<OrderListBean> response) {
                if(page != 1){
                    xrecyclerView.loadMoreComplete();
                }else{
                    xrecyclerView.refreshComplete();
                }

                // A later page answered after a reset to page 1 is from an earlier request.
                if (page != 1 && page != current) {
                    return;
                }

                // Code 0 means success, and any other code goes to NetCodeUtils.handleCode.
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        List<Records> data = response.getData().getRecords();
                        if (data != null) {
                            // Page 1 replaces the rows and later pages append to them. A null data
                            // object or a null records list leaves the list unchanged.
                            if (page == 1) {
                                records.clear();
                            }
                            records.addAll(data);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Unlike onError, this rollback for a later page is not guarded by a check on
                    // current.
                    if (page != 1) {
                        current = page - 1;
                    }
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * Sends only the order id as the request parameter. On code 0 it shows a toast and reloads
     * from page 1, so the list then matches what the server returns for status 1.
     */
    private void cancelOrder(String id, int position) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);

        ApiOne.cancelOrder("", params, new NetCallback<BaseResponseBean>() {

            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    MyToast.showToast("取消成功");
                    current = 1;
                    queryOrderInfo();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }

            // A failed cancel request shows a message and leaves the list unchanged.
            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast("操作失败");
            }
        });
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected void updateTheme() {
    }
}
