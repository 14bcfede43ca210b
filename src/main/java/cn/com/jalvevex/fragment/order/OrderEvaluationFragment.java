/*
 * Shows a paged list of orders fetched with status 4, using the same paging scheme as
 * OrderAllFragment. current names the page to request, each query captures it, stale load-more
 * replies are dropped and failed ones roll current back. A row tap opens OrderInfoActivity, the
 * first button asks to delete the order, the second does nothing, and the third opens
 * AddEvaluateActivity for one commodity item. Resume, pull-to-refresh and a successful delete all
 * reload page 1.
 */
package cn.com.jalvevex.fragment.order;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.evaluate.AddEvaluateActivity;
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

public class OrderEvaluationFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;
    /**
     * Next page to request: reset to 1 for a fresh list, raised by load-more, and lowered when a
     * load-more fails.
     */
    private int current = 1;
    private int size = 10;
    private OrderAdapter adapter;
    /**
     * The same list object is given to the adapter; queries clear or extend it in place and then
     * notify the adapter.
     */
    private List<Records> records = new ArrayList<>();

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_order_evaluation;
    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        xrecyclerView.setLayoutManager(layoutManager);
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);
        adapter = new OrderAdapter(getContext(), records);
        xrecyclerView.setAdapter(adapter);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                current = 1;
                queryOrderInfo();
            }

            @Override
            public void onLoadMore() {
                current++;
                queryOrderInfo();
            }
        });

        adapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
            // Unlike OrderAllFragment, every status opens the order detail here, with the status
            // passed as ORDER_TYPE.
            @Override
            public void onItemClick(Records beanRecords) {
                Bundle bundle = new Bundle();
                bundle.putString("ORDER_INFO_ID", beanRecords.getId());
                bundle.putInt("ORDER_TYPE", beanRecords.getOrderStatus());
                toOtherActivity(OrderInfoActivity.class, bundle);
            }

            @Override
            public void onItemClickOne(Records beanRecords) {
                //删除订单
                ShoppingDialog dialog = new ShoppingDialog(getActivity());
                dialog.setCustomTopText("删除订单信息");
                dialog.setCustomText("是否删除订单？");
                dialog.setConfirmText("确认");
                dialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                    @Override
                    public void onConfirm(View view, ShoppingDialog customDialog) {
                        deleteCommodityOrder(beanRecords.getId());
                    }

                    @Override
                    public void onCancel(View view, ShoppingDialog customDialog) {

                    }

                    @Override
                    public void onDismiss(ShoppingDialog customDialog) {

                    }
                }).show();
            }

            // The second button is ignored in this list.
            @Override
            public void onItemClickTwo(Records beanRecords) {

            }

            @Override
            public void onItemClickThree(OrderCommodityItem item, String orderNumber) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ORDER_COMMODITY_ITEM", item);
                bundle.putString("TYPE_ID", orderNumber);
                bundle.putInt("ORDER_ADD_TYPE", 0);
                toOtherActivity(AddEvaluateActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Each time this hook runs, the list restarts at page 1.
        current = 1;
        queryOrderInfo();
    }

    /**
     * 查询订单信息
     */
    private void queryOrderInfo() {
        // Same query as in OrderAllFragment except for status 4. page keeps the requested number
        // because current can change before the reply arrives.
        HashMap<String, Object> map = new HashMap<>();
        final int page = current;
        map.put("current", page);
        map.put("size", size);
        map.put("status", 4);
        ApiOne.queryOrderInfo("", map, new NetCallback<BaseResponseBean<OrderListBean>>() {
            @Override
            public BaseResponseBean<OrderListBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, OrderListBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A failed load-more lowers current only if nothing has moved it since. E.g. page
                // 2 fails while current is 2, so current becomes 1 and the next load-more retries
                // page 2.
                if (page != 1) {
                    xrecyclerView.loadMoreComplete();
                    if (current == page) {
                        current = page - 1;
                    }
                } else {
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<OrderListBean> response) {
                // The spinner for this kind of request is stopped first, so every reply ends the
                // loading state.
                if (page != 1) {
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
                // A later page answered after a reset to page 1 belongs to the old list.
                if (page != 1 && page != current) {
                    return;
                }
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        List<Records> listRecords = response.getData().getRecords();
                        if (listRecords != null) {
                            // Page 1 replaces records and later pages append to it; null data or
                            // null records leave the list as it is.
                            if (page == 1) {
                                records.clear();
                            }
                            records.addAll(listRecords);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A server error on load-more returns current to the previous page before the
                    // code goes to NetCodeUtils.
                    if (page != 1) {
                        current = page - 1;
                    }
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * 删除订单
     */
    private void deleteCommodityOrder(String id) {
        // Deletes by id. A success shows a toast and reloads page 1, while a network error or a
        // non-zero code leaves the list unchanged.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiOne.deleteCommodityOrder("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast("操作失败");
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    MyToast.showToast("操作成功");
                    current = 1;
                    queryOrderInfo();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }
}
