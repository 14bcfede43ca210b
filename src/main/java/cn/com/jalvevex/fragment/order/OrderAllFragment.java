/*
 * Shows a paged list of orders fetched with status 0. Page 1 is reloaded on resume, on
 * pull-to-refresh and after a successful cancel, delete or receipt confirmation, and load-more
 * appends the following pages. The fields current and records hold the paging state: current names
 * the page to request, each query captures it as page, and the callbacks compare the two to drop
 * stale replies and to roll back a failed load-more. Row buttons are routed by order status to
 * PopuCancelOrder, PaySettlementActivity, OrderServiceActivity, the logistics dialog,
 * ShoppingDialog confirmations or the detail activities, with the order id passed in a Bundle.
 */
package cn.com.jalvevex.fragment.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.evaluate.AddEvaluateActivity;
import cn.com.jalvevex.activity.order.OrderAfterSalesInfoActivity;
import cn.com.jalvevex.activity.order.OrderInfoActivity;
import cn.com.jalvevex.activity.order.OrderServiceActivity;
import cn.com.jalvevex.activity.pay.PaySettlementActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.OrderBean;
import cn.com.jalvevex.bean.express.ExpressBean;
import cn.com.jalvevex.bean.order.OrderCommodityItem;
import cn.com.jalvevex.bean.order.OrderListBean;
import cn.com.jalvevex.bean.order.Records;
import cn.com.jalvevex.constant.NetConstant;
import cn.com.jalvevex.fragment.order.adapter.OrderAdapter;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.EditTextUtils;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.view.dialog.ShoppingDialog;
import cn.com.jalvevex.view.dialog.ShoppingLogisticsDialog;
import cn.com.jalvevex.view.popu.PopuCancelOrder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class OrderAllFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;
    /**
     * Page the next query asks for. It starts at 1, is reset to 1 for a fresh list, is raised by
     * load-more and is lowered again when a load-more fails.
     */
    private int current = 1;
    private int size = 10;
    private OrderAdapter adapter;
    /**
     * The same list object is passed to the adapter, and queryOrderInfo changes it in place with
     * clear and addAll before notifying the adapter.
     */
    private List<Records> records = new ArrayList<>();
    /**
     * Holds the latest delete or receipt confirmation dialog; each tap creates a new one and
     * overwrites this reference.
     */
    private ShoppingDialog shoppingDialog;

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_order_all;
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

    /**
     * Wires up the recycler view, its paging listener and the row actions; the adapter is built
     * over records, which queryOrderInfo fills later.
     */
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
                // Pull-to-refresh restarts from page 1, whose reply replaces records instead of
                // appending to them.
                current = 1;
                queryOrderInfo();
            }

            @Override
            public void onLoadMore() {
                // current is raised before the request so that queryOrderInfo asks for the next
                // page; if that request fails it is lowered again, e.g. 2 becomes 3 and then goes
                // back to 2.
                current++;
                queryOrderInfo();
            }
        });

        adapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Records beanRecords) {
                // Status 12 opens OrderAfterSalesInfoActivity with the id under ID_ORDER. Every
                // other status opens OrderInfoActivity and passes the status along as ORDER_TYPE.
                if (beanRecords.getOrderStatus() == 12) {
                    //售后详情
                    Bundle bundle = new Bundle();
                    bundle.putString("ID_ORDER", beanRecords.getId());
                    toOtherActivity(OrderAfterSalesInfoActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("ORDER_INFO_ID", beanRecords.getId());
                    bundle.putInt("ORDER_TYPE", beanRecords.getOrderStatus());
                    toOtherActivity(OrderInfoActivity.class, bundle);
                }
            }

            @Override
            public void onItemClickOne(Records beanRecords) {
                // The first row button acts by status: 0 offers cancellation, 1 opens
                // OrderServiceActivity, 2 and 3 show logistics, 4, 5, 10 and 14 ask to delete, 12
                // opens after-sales detail, and any other status does nothing.
                switch (beanRecords.getOrderStatus()) {
                    case 0:
                        //取消订单
                        PopuCancelOrder popuCancelOrder = new PopuCancelOrder(getContext());
                        popuCancelOrder.setOnItemClickListener(new PopuCancelOrder.OnItemClickListener() {
                            @Override
                            public void onItemClick(int mPosition, String reason) {
                                // The popup is dismissed right after the request starts, without
                                // waiting for the result; on success cancelOrder reloads page 1.
                                cancelOrder(beanRecords.getId(), mPosition);
                                popuCancelOrder.dismiss();
                            }
                        });
                        popuCancelOrder.showPopupWindow();
                        break;
                    case 1:
                        //申请售后
                        Bundle bundle = new Bundle();
                        bundle.putString("ORDER_ID", beanRecords.getId());
                        // Picture and name are read from the first commodity item's snapshot, so
                        // an order reaching this case is expected to have at least one item.
                        bundle.putString("PICTURE_URL", beanRecords.getOrderCommodityItem().get(0).getSnapshot().getPictureUrl());
                        bundle.putString("COMM_NAME", beanRecords.getOrderCommodityItem().get(0).getSnapshot().getName());
                        bundle.putInt("MONEY_TEXT", beanRecords.getActualPayPrice());
                        toOtherActivity(OrderServiceActivity.class, bundle);
                        break;
                    case 2:
                    case 3:
                        //物流
                        queryOrderExpress(beanRecords);
                        break;
                    case 4:
                    case 5:
                    case 10:
                    case 14:
                        //删除订单
                        shoppingDialog = new ShoppingDialog(getActivity());
                        shoppingDialog.setCustomTopText("删除订单信息");
                        shoppingDialog.setCustomText("是否删除订单？");
                        shoppingDialog.setConfirmText("确认");
                        shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                            @Override
                            public void onConfirm(View view, ShoppingDialog customDialog) {
                                // On success the list is reloaded from page 1.
                                deleteCommodityOrder(beanRecords.getId());
                            }

                            @Override
                            public void onCancel(View view, ShoppingDialog customDialog) {
                            }

                            @Override
                            public void onDismiss(ShoppingDialog customDialog) {

                            }
                        }).show();
                        break;
                    case 12:
                        //售后详情
                        bundle = new Bundle();
                        bundle.putString("ID_ORDER", beanRecords.getId());
                        toOtherActivity(OrderAfterSalesInfoActivity.class, bundle);
                        break;
                    default:
                }
            }

            @Override
            public void onItemClickTwo(Records beanRecords) {
                // The second row button acts by status: 0 opens PaySettlementActivity, 2 and 3 ask
                // to confirm receipt, and other statuses do nothing.
                switch (beanRecords.getOrderStatus()) {
                    case 0:
                        //立即付款
                        OrderBean bean = new OrderBean();
                        bean.setId(beanRecords.getId());
                        bean.setOrderType(9);
                        // The integer price is divided by 100.0 to give a decimal amount, e.g.
                        // 1999 becomes 19.99.
                        bean.setActualPayPrice(beanRecords.getActualPayPrice().intValue() / 100.0);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ORDER_BEAN", bean);
                        toOtherActivity(PaySettlementActivity.class, bundle);
                        break;
                    case 2:
                    case 3:
                        //确认收货
                        shoppingDialog = new ShoppingDialog(getActivity());
                        shoppingDialog.setCustomTopText("确认订单收货");
                        shoppingDialog.setCustomText("是否确认收货？");
                        shoppingDialog.setConfirmText("确认");
                        shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                            @Override
                            public void onConfirm(View view, ShoppingDialog customDialog) {
                                // Sends the order id as orderNo; a success reloads page 1.
                                confirmReceiveCommodity(beanRecords.getId());
                            }

                            @Override
                            public void onCancel(View view, ShoppingDialog customDialog) {
                            }

                            @Override
                            public void onDismiss(ShoppingDialog customDialog) {
                            }
                        }).show();
                        break;
                    default:
                }
            }

            @Override
            public void onItemClickThree(OrderCommodityItem item, String orderNumber) {
                //评价
                Bundle bundle = new Bundle();
                bundle.putSerializable("ORDER_COMMODITY_ITEM", item);
                bundle.putString("TYPE_ID", orderNumber);
                bundle.putInt("ORDER_ADD_TYPE", 0);
                toOtherActivity(AddEvaluateActivity.class, bundle);
            }
        });
    }

    /**
     * Each time this hook runs, the list restarts at page 1 and is replaced by a fresh first page.
     */
    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        current = 1;
        queryOrderInfo();
    }

    /**
     * 查询订单信息
     */
    private void queryOrderInfo() {
        // page is a final copy of current because current can change before the callback runs, for
        // example through a refresh, another load-more or a reset after an action.
        HashMap<String, Object> map = new HashMap<>();
        final int page = current;
        map.put("current", page);
        map.put("size", size);
        map.put("status", 0);
        ApiOne.queryOrderInfo("", map, new NetCallback<BaseResponseBean<OrderListBean>>() {
            @Override
            public BaseResponseBean<OrderListBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, OrderListBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A failed load-more lowers current only if nothing has moved it since. E.g. a
                // load-more for page 3 fails while current is still 3, so current becomes 2 and
                // the next load-more asks for 3 again.
                if (page != 1) {
                    xrecyclerView.loadMoreComplete();
                    if (current == page) {
                        current = page - 1;
                    }
                } else {
                    // A failed first page only stops the refresh spinner and keeps whatever
                    // records already holds.
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<OrderListBean> response) {
                // The spinner for this kind of request is stopped before any early return, so each
                // reply ends the loading state.
                if (page != 1) {
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
                // Drops a load-more reply once current has moved on. E.g. page 2 answers after a
                // pull-to-refresh has set current to 1, so its rows are not appended to the new
                // first page.
                if (page != 1 && page != current) {
                    return;
                }
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        List<Records> listRecords = response.getData().getRecords();
                        if (listRecords != null) {
                            // Page 1 replaces the list and later pages append to it; null data or
                            // a null record list leaves records and the adapter untouched.
                            if (page == 1) {
                                records.clear();
                            }
                            records.addAll(listRecords);

                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A server error on load-more rolls current back so the same page is requested
                    // next time; the response code is then passed to NetCodeUtils.
                    if (page != 1) {
                        current = page - 1;
                    }
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * 确认收货
     */
    private void confirmReceiveCommodity(String id) {
        // Sends the order id as orderNo. On code 0 the list reloads from page 1 and then the
        // success toast shows; other codes go to NetCodeUtils.
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderNo", id);
        ApiOne.confirmReceiveCommodity("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            // A network failure shows a message and leaves the list as it is.
            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast("操作失败");
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    current = 1;
                    queryOrderInfo();
                    MyToast.showToast("操作成功");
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

    /**
     * 取消订单
     */
    private void cancelOrder(String id, int position) {
        // Cancels by id and reloads page 1 on code 0; a network error only shows a toast.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiOne.cancelOrder("", map, new NetCallback<BaseResponseBean>() {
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
                    MyToast.showToast("取消成功");
                    current = 1;
                    queryOrderInfo();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    /**
     * 物流信息
     */
    private void queryOrderExpress(Records beanRecords) {
        // The loading indicator is shown before the request and hidden in both onError and
        // onResponse, so every outcome clears it.
        RefrushUtil.setLoading(getActivity(), true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", beanRecords.getId());
        ApiOne.queryOrderExpress("", map, new NetCallback<BaseResponseBean<HashMap>>() {
            @Override
            public BaseResponseBean<HashMap> parseNetworkResponse(String response) throws Exception {
                // The data is read as a raw HashMap; its express entry is a string that is parsed
                // again below as ExpressBean JSON.
                return GsonUtils.GsonToNetObject(response, HashMap.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(getActivity(), false);
            }

            @Override
            public void onResponse(BaseResponseBean<HashMap> response) {
                RefrushUtil.setLoading(getActivity(), false);
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        // The express value is cast to String; an empty or missing value shows no
                        // dialog.
                        String s = (String) response.getData().get("express");
                        if (!TextUtils.isEmpty(s)) {
                            Gson gson=new Gson();
                            ExpressBean expressBean = gson.fromJson(s, new TypeToken<ExpressBean>() {
                            }.getType());
                            ShoppingLogisticsDialog logisticsDialog = new ShoppingLogisticsDialog(getActivity(), beanRecords.getId(), expressBean);
                            // Picture and name come from the first commodity item's snapshot and
                            // are set on the dialog only when non-empty.
                            if (!TextUtils.isEmpty(beanRecords.getOrderCommodityItem().get(0).getSnapshot().getPictureUrl())) {
                                logisticsDialog.setImageSrc(NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(beanRecords.getOrderCommodityItem().get(0).getSnapshot().getPictureUrl()));
                            }
                            if (!TextUtils.isEmpty(beanRecords.getOrderCommodityItem().get(0).getSnapshot().getName())) {
                                logisticsDialog.setNameText(beanRecords.getOrderCommodityItem().get(0).getSnapshot().getName());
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
}
