/*
 * Shows a paged list of orders fetched with status 6, and lets the user delete an order after
 * confirming in a dialog. initEvent sets up the list view, the adapter, refresh and load-more, and
 * onResumeLazy, both listeners and a successful delete all call queryOrderInfo. The callbacks of
 * queryOrderInfo share the current page counter and the records list: page 1 replaces the rows,
 * later pages append, and failures move the counter back. deleteCommodityOrder sends the order id
 * and, on code 0, reloads from page 1 so that the list matches the server again.
 */
package cn.com.jalvevex.fragment.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.order.OrderInfoActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.order.OrderCommodityItem;
import cn.com.jalvevex.bean.order.OrderListBean;
import cn.com.jalvevex.bean.order.Records;
import cn.com.jalvevex.fragment.order.adapter.OrderAdapter;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.view.dialog.ShoppingDialog;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class OrderOkFragment extends BaseFragment {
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
     * The accumulated rows; the adapter is built over this list and the response handler changes
     * it in place.
     */
    private List<Records> records = new ArrayList<>();

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_order_ok;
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
                // A refresh restarts at page 1 so that the rows are replaced, not appended to.
                current = 1;
                queryOrderInfo();
            }

            @Override
            public void onLoadMore() {
                // The counter moves forward before the request. For example, at page 4 a failed
                // request for page 5 sets current back to 4, so the next load-more asks for page 5
                // again.
                current += 1;
                queryOrderInfo();
            }
        });

        adapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Records records) {
                Bundle bundle = new Bundle();
                // The detail screen receives the order id and its numeric status.
                bundle.putString("ORDER_INFO_ID", records.getId());
                bundle.putInt("ORDER_TYPE", records.getOrderStatus());
                toOtherActivity(OrderInfoActivity.class, bundle);
            }

            @Override
            public void onItemClickOne(Records records) {
                // Nothing is deleted until the dialog's confirm button is pressed; cancelling or
                // dismissing the dialog sends no request.
                ShoppingDialog shoppingDialog = new ShoppingDialog(getActivity());
                shoppingDialog.setCustomTopText("删除订单信息");
                shoppingDialog.setCustomText("是否删除订单？");
                shoppingDialog.setConfirmText("确认");
                shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                    @Override
                    public void onConfirm(View v, ShoppingDialog shoppingDialog) {
                        // The id is read from the tapped row captured when the dialog was built.
                        deleteCommodityOrder(records.getId());
                    }

                    @Override
                    public void onCancel(View v, ShoppingDialog shoppingDialog) {

                    }

                    @Override
                    public void onDismiss(ShoppingDialog shoppingDialog) {

                    }
                }).show();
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
        // Each call restarts at page 1 and reloads the first page.
        current = 1;
        queryOrderInfo();
    }

    private void queryOrderInfo(){
        HashMap<String, Object> map = new HashMap<>();
        // The page is captured before the request, so the callbacks can compare it with current
        // after a refresh or another load-more has changed it.
        final int page = current;
        map.put("current", page);
        map.put("size", size);
        map.put("status", 6);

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
                    // The counter is rolled back only if it still points at the failed page, so a
                    // newer refresh or load-more is not undone.
                    if (current == page) {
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
                // The spinners are stopped before this check, so an ignored response still ends
                // the loading state. A later page whose number no longer equals current is stale;
                // for example, page 2 returning after a refresh set current to 1 is skipped.
                if (page != 1 && page != current) {
                    return;
                }

                // Code 0 means success, and any other code goes to NetCodeUtils.handleCode.
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        List<Records> data = response.getData().getRecords();
                        if (data != null) {
                            // Page 1 replaces the rows and later pages append to them. A null data
                            // object or a null records list changes nothing.
                            if (page == 1) {
                                records.clear();
                            }
                            records.addAll(data);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Unlike onError, this rollback for a later page does not first check current.
                    if (page != 1) {
                        current = page - 1;
                    }
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * Sends only the order id as the request parameter.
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
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    MyToast.showToast("操作成功");
                    // Reloading from page 1 replaces the whole list, so the deleted order
                    // disappears if the server no longer returns it.
                    current = 1;
                    queryOrderInfo();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }

            // A failed delete request shows a message and leaves the list as it is.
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
