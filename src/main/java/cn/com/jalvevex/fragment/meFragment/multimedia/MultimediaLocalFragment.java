/*
 * Shows a paged list of local orders and turns each row's buttons into order actions. initEvent
 * connects the XRecyclerView and adapter to the shared records list. Pull-to-refresh, load-more
 * and onResumeLazy all go through queryServiceOrderInfo, which fills that list one page at a time.
 * The current page number is state shared by every request callback: it is reset to 1 before a
 * reload, raised before a load-more and stepped back when a later page fails. A successful cancel
 * or delete resets to page 1 and queries again, so the list is rebuilt from the server's reply.
 */
package cn.com.jalvevex.fragment.meFragment.multimedia;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.evaluate.AddEvaluateActivity;
import cn.com.jalvevex.activity.local.LocalOrderInfoActivity;
import cn.com.jalvevex.activity.order.OrderServiceActivity;
import cn.com.jalvevex.activity.pay.PaySettlementActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.OrderBean;
import cn.com.jalvevex.bean.order.OrderCommodityItem;
import cn.com.jalvevex.bean.order.OrderListBean;
import cn.com.jalvevex.bean.order.Records;
import cn.com.jalvevex.fragment.meFragment.multimediAadapter.LocalOrderAdapter;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.view.dialog.ShoppingDialog;
import cn.com.jalvevex.view.popu.PopuCancelOrder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MultimediaLocalFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;
    /**
     * Page number sent to the server, starting at 1; if it is 1 when a reply arrives, the reply
     * replaces the list instead of being appended.
     */
    private int current=1;
    /**
     * Number of records requested per page.
     */
    private int size=10;
    private LocalOrderAdapter adapter;
    /**
     * Handed to the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<Records> records = new ArrayList<>();

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_multimedia_local;
    }

    @Override
    protected String initTitle() {
        return "";
    }

    /**
     * Nothing is loaded here; the first page is fetched from onResumeLazy.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getContext());
        xrecyclerView.setLayoutManager(mLayoutManager1);
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);
        adapter = new LocalOrderAdapter(getContext(), records);
        xrecyclerView.setAdapter(adapter);

        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1, so the reply clears the list before adding to it.
                current = 1;
                queryServiceOrderInfo();
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request is sent; onError and a non-zero code undo
                // it. For example, a failed load of page 3 sets current back to 2, so the next
                // load-more asks for page 3 again.
                current++;
                queryServiceOrderInfo();
            }
        });

        adapter.setOnItemClickListener(new LocalOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Records records) {
                Bundle bundle = new Bundle();
                bundle.putString("ORDER_INFO_ID", records.getId());
                bundle.putInt("ORDER_TYPE", records.getOrderStatus());
                toOtherActivity(LocalOrderInfoActivity.class, bundle);
            }

            @Override
            public void onItemClickOne(Records records) {
                // The first row button acts by order status: 0 opens the cancel popup, 4, 5 and 10
                // ask to confirm deletion, and 6 opens the after-sale screen; any other status
                // does nothing.
                switch (records.getOrderStatus()) {
                    case 0://取消订单
                        PopuCancelOrder popuCancelOrder = new PopuCancelOrder(getContext());
                        // The popup reports a type and a name, but only the order id is used by
                        // the cancel request; the popup is dismissed once the request has been
                        // started.
                        popuCancelOrder.setOnItemClickListener((type,name) -> {
                            cancelOrder(records.getId(), type);
                            popuCancelOrder.dismiss();
                        });
                        popuCancelOrder.showPopupWindow();
                        break;
                    case 5:
                    case 4:
                    case 10://删除订单
                        ShoppingDialog dialog = new ShoppingDialog(getActivity());
                        dialog.setCustomTopText("删除订单信息");
                        dialog.setCustomText("是否删除订单？");
                        dialog.setConfirmText("确认");
                        dialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                            @Override
                            public void onConfirm(View view, ShoppingDialog dialog) {
                                // Deletion starts only on confirm; the cancel and dismiss
                                // callbacks do nothing.
                                deleteCommodityOrder(records.getId());
                            }

                            @Override
                            public void onCancel(View view, ShoppingDialog dialog) {
                            }

                            @Override
                            public void onDismiss(ShoppingDialog dialog) {

                            }
                        }).show();
                        break;
                    case 6://申请售后
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("ORDER_ID", records.getId());
                        // Only the first commodity item's picture and name are passed, so this
                        // path needs the order to have at least one item.
                        bundle1.putString("PICTURE_URL", records.getOrderCommodityItem().get(0).getSnapshot().getPictureUrl());
                        bundle1.putString("COMM_NAME", records.getOrderCommodityItem().get(0).getSnapshot().getName());
                        // The price goes over as the record's int value, without the division by
                        // 100 used on the payment path.
                        bundle1.putInt("MONEY_TEXT", records.getActualPayPrice());
                        toOtherActivity(OrderServiceActivity.class, bundle1);
                        break;
                }
            }

            @Override
            public void onItemClickTwo(Records records) {
                // The second row button acts by status: 0 opens payment and 4 opens the evaluation
                // screen; other statuses do nothing.
                switch (records.getOrderStatus()) {
                    case 0://去付款
                        OrderBean orderBean = new OrderBean();
                        orderBean.setId(records.getId());
                        orderBean.setOrderType(10);
                        // The int price becomes a double with two places, e.g. 1999 becomes 19.99.
                        orderBean.setActualPayPrice(records.getActualPayPrice() / 100.0);
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("ORDER_BEAN", orderBean);
                        toOtherActivity(PaySettlementActivity.class, bundle1);
                        break;
                    case 4:
                        // A fresh item is filled with just the first commodity's picture, name,
                        // entry id and sub-id, and this copy is what gets serialized to the
                        // evaluation screen.
                        OrderCommodityItem orderCommodityItem = new OrderCommodityItem();
                        orderCommodityItem.getSnapshot()
                                .setPictureUrl(records.getOrderCommodityItem().get(0).getSnapshot().getPictureUrl()); //商品图片
                        orderCommodityItem.getSnapshot()
                                .setName(records.getOrderCommodityItem().get(0).getSnapshot().getName()); //商品名称
                        orderCommodityItem
                                .setCommodityEntryId(records.getOrderCommodityItem().get(0).getCommodityEntryId());//商品id
                        orderCommodityItem.setCommodityEntitySubId(records.getOrderCommodityItem()
                                .get(0)
                                .getCommodityEntitySubId());
                        Bundle bundleTwo = new Bundle();
                        bundleTwo.putSerializable("ORDER_COMMODITY_ITEM", orderCommodityItem);
                        bundleTwo.putString("TYPE_ID", records.getId());
                        bundleTwo.putInt("ORDER_ADD_TYPE", 1);
                        toOtherActivity(AddEvaluateActivity.class, bundleTwo);
                        break;
                }

            }

            @Override
            public void onItemClickThree(OrderCommodityItem ociItem,String id) {
                // This callback already supplies a specific commodity item and order id, so that
                // item goes to the evaluation screen as it is, under the same keys and add type as
                // the status 4 path.
                Bundle bundleTwo = new Bundle();
                bundleTwo.putSerializable("ORDER_COMMODITY_ITEM", ociItem);
                bundleTwo.putString("TYPE_ID", id);
                bundleTwo.putInt("ORDER_ADD_TYPE", 1);
                toOtherActivity(AddEvaluateActivity.class, bundleTwo);
            }
        });
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Every lazy resume reloads from page 1, which clears and refills the list.
        current = 1;
        queryServiceOrderInfo();
    }

    /**
     * 查询订单
     */
    private void queryServiceOrderInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        ApiOne.queryServiceOrderInfo("", map, new NetCallback<BaseResponseBean<OrderListBean>>() {
            @Override
            public BaseResponseBean<OrderListBean> parseNetworkResponse(String response) throws Exception {
                // The reply body is parsed with OrderListBean as the data type inside the response
                // wrapper.
                return GsonUtils.GsonToNetObject(response, OrderListBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // Only the spinner matching the request kind is stopped. For a later page, current
                // is decremented so the failed page is retried on the next load-more; page 1 stays
                // at 1.
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                    current--;
                } else {
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<OrderListBean> response) {
                // Both spinners are stopped before the code is checked, so a failed or empty reply
                // still ends the loading state.
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
                if (response.getCode() == 0) {
                    // A null data object or a null record list leaves the rows untouched. A
                    // non-null empty list on page 1 clears the rows and adds nothing.
                    if (response.getData() != null) {
                        List<Records> records1 = response.getData().getRecords();
                        if (records1 != null) {
                            if (current == 1) {
                                records.clear();
                            }
                            records.addAll(records1);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A non-zero code is passed to NetCodeUtils, and a later page's number is
                    // rolled back, as in onError.
                    NetCodeUtils.handleCode(response);
                    if (current != 1) {
                        current--;
                    }
                }
            }
        });
    }

    /**
     * 取消订单
     */
    private void cancelOrder(String id, int type) {
        HashMap<String, Object> map = new HashMap<>();
        // Only the order id is sent.
        map.put("id", id);
        ApiOne.cancelOrder("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast("取消失败");
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    MyToast.showToast("取消成功");
                    // On success the list is rebuilt from page 1, so it shows the server's state
                    // after the cancel.
                    current = 1;
                    queryServiceOrderInfo();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * 删除订单
     */
    private void deleteCommodityOrder(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiOne.deleteCommodityOrder("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast("删除失败");
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    MyToast.showToast("操作成功");
                    // Same rebuild from page 1 after a successful delete.
                    current = 1;
                    queryServiceOrderInfo();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }
}
