/*
 * Shows a paged list of orders fetched with status 2. Pull-to-refresh reloads page 1 and load-more
 * asks for the next page. initEvent wires the list view, the adapter and both listeners, and
 * onResumeLazy and the listeners all go through queryOrderInfo. queryOrderInfo shares the current
 * page counter and the records list with its callbacks: page 1 replaces the rows, later pages
 * append, and failures move the counter back so a later load-more asks for the same page again.
 * Tapping an order opens its detail screen, and the second tap action opens the service screen
 * with the order's first item and paid amount.
 */
package cn.com.jalvevex.fragment.order;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.order.OrderInfoActivity;
import cn.com.jalvevex.activity.order.OrderServiceActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.order.OrderCommodityItem;
import cn.com.jalvevex.bean.order.OrderListBean;
import cn.com.jalvevex.bean.order.Records;
import cn.com.jalvevex.fragment.order.adapter.OrderAdapter;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class OrderNoShipFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;

    private OrderAdapter adapter;

    /**
     * 1-based number of the page last asked for; load-more raises it before the request and the
     * failure paths lower it again.
     */
    private int current = 1;
    /**
     * Rows asked for per page, sent as the size parameter.
     */
    private int size = 10;
    /**
     * Every row loaded so far across pages; it is given to the adapter in initEvent and changed in
     * place by the response handler.
     */
    private List<Records> records = new ArrayList<>();

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_order_no_ship;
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

        // The adapter receives this same records field, and responses then fill that list in place
        // and call notifyDataSetChanged instead of handing over a new list.
        adapter = new OrderAdapter(getContext(), records);
        xrecyclerView.setAdapter(adapter);

        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, so its response replaces the rows rather
                // than appending to them.
                current = 1;
                queryOrderInfo();
            }

            @Override
            public void onLoadMore() {
                // The counter moves forward before the request is sent. For example, at page 2 a
                // load-more asks for page 3; if that fails, current goes back to 2 and the next
                // load-more asks for page 3 again.
                current += 1;
                queryOrderInfo();
            }
        });

        adapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Records records) {
                Bundle bundle = new Bundle();
                // The detail screen gets the order id and its numeric status under these keys.
                bundle.putString("ORDER_INFO_ID", records.getId());
                bundle.putInt("ORDER_TYPE", records.getOrderStatus());
                toOtherActivity(OrderInfoActivity.class, bundle);
            }

            @Override
            public void onItemClickOne(Records records) {
                Bundle bundle = new Bundle();
                bundle.putString("ORDER_ID", records.getId());
                // The picture and name come from the snapshot of the first commodity item only,
                // and the integer actual pay price is passed unchanged.
                bundle.putString("PICTURE_URL", records.getOrderCommodityItem().get(0).getSnapshot().getPictureUrl());
                bundle.putString("COMM_NAME", records.getOrderCommodityItem().get(0).getSnapshot().getName());
                bundle.putInt("MONEY_TEXT", records.getActualPayPrice());
                toOtherActivity(OrderServiceActivity.class, bundle);
            }

            @Override
            public void onItemClickTwo(Records item) {

            }

            @Override
            public void onItemClickThree(OrderCommodityItem item, String orderId) {

            }
        });
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Each call restarts at page 1, so the list is reloaded from the top.
        current = 1;
        queryOrderInfo();
    }

    private void queryOrderInfo(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        map.put("status", 2);

        // The page is captured here so that the callbacks know which request they answer, even
        // after a refresh or another load-more has changed current.
        final int page = current;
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
                    // The counter is rolled back only if no newer request has changed it since, so
                    // a refresh that set it to 1 is not overwritten.
                    if (page == current) {
                        current = page - 1;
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
                // The spinners are stopped before this check, so a dropped response still ends the
                // loading state. A later page is ignored when it no longer matches current; for
                // example, page 3 arriving after a refresh reset current to 1 is dropped.
                if (page != 1 && page != current) {
                    return;
                }

                // Code 0 is the success path, and any other code goes to NetCodeUtils.handleCode.
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        List<Records> data = response.getData().getRecords();
                        if (data != null) {
                            // Page 1 replaces the list and later pages append to it. A null data
                            // object or a null records list leaves the list as it is.
                            if (page == 1) {
                                records.clear();
                            }
                            records.addAll(data);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Unlike onError, this rollback for later pages does not first check that
                    // current still equals page.
                    if (page != 1) {
                        current = page - 1;
                    }
                    NetCodeUtils.handleCode(response);
                }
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
