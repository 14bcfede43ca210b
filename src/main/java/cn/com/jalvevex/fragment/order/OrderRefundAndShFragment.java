/*
 * Shows a paged, pull-to-refresh list of orders fetched with status filter 5. Taps on a row or on
 * either of its two action buttons become navigation, a dialog or a follow-up request, chosen by
 * the order's status. Paging state is only current plus the records list: refresh and resume set
 * current to 1, load-more increments it, and each query keeps its own page number. That page
 * number decides which indicator to stop, lets stale replies be dropped, and lets a failed
 * load-more roll current back. Deleting an order or confirming receipt succeeds by reloading from
 * page 1, while the logistics lookup only opens a dialog.
 */
package cn.com.jalvevex.fragment.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class OrderRefundAndShFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;

    /**
     * 1-based page of the most recent list request; changed by refresh, load-more, resume, and by
     * rollbacks inside the queryOrderInfo callbacks.
     */
    private int current = 1;
    /**
     * Page size sent with every list query, so each page asks for 10 orders.
     */
    private int size = 10;
    private OrderAdapter adapter;
    /**
     * Rows shown by the adapter; the field is only cleared and appended to, never reassigned, so
     * it stays the same instance that was passed to the adapter.
     */
    private List<Records> records = new ArrayList<>();
    /**
     * Holds the latest confirm-receipt dialog built in onItemClickTwo; the delete dialog in
     * onItemClickOne uses its own local instead.
     */
    private ShoppingDialog shoppingDialog;

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_order_refund_sh;
    }

    @Override
    protected void initEvent() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        xrecyclerView.setLayoutManager(linearLayoutManager);
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);

        adapter = new OrderAdapter(getContext(), records);
        xrecyclerView.setAdapter(adapter);
        // Pull-down resets to page 1, while pull-up advances current before querying;
        // queryOrderInfo steps it back again if that page fails.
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
            @Override
            public void onItemClick(Records records) {
                // Status 12 opens the after-sales screen with the id under ID_ORDER; every other
                // status opens the general order detail, which gets the id under ORDER_INFO_ID and
                // the status as ORDER_TYPE.
                if (records.getOrderStatus() == 12) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID_ORDER", records.getId());
                    toOtherActivity(OrderAfterSalesInfoActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("ORDER_INFO_ID", records.getId());
                    bundle.putInt("ORDER_TYPE", records.getOrderStatus());
                    toOtherActivity(OrderInfoActivity.class, bundle);
                }
            }

            @Override
            public void onItemClickOne(Records records) {
                // First action button; statuses with no case here, such as 0, do nothing because
                // the switch has no default.
                int orderStatus = records.getOrderStatus();
                switch (orderStatus) {
                    case 10:
                    case 14:
                        // The delete request is sent only from onConfirm; cancelling or dismissing
                        // leaves the order untouched.
                        ShoppingDialog shoppingDialog = new ShoppingDialog(getActivity());
                        shoppingDialog.setCustomTopText("删除订单信息");
                        shoppingDialog.setCustomText("是否删除订单？");
                        shoppingDialog.setConfirmText("确认");
                        shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                            @Override
                            public void onConfirm(View view, ShoppingDialog dialog) {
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
                    case 1:
                        // Takes the picture and name from the first commodity's snapshot and
                        // passes the integer pay price without dividing it, so the order needs at
                        // least one commodity item.
                        Bundle bundle = new Bundle();
                        bundle.putString("ORDER_ID", records.getId());
                        bundle.putString("PICTURE_URL", records.getOrderCommodityItem().get(0).getSnapshot().getPictureUrl());
                        bundle.putString("COMM_NAME", records.getOrderCommodityItem().get(0).getSnapshot().getName());
                        bundle.putInt("MONEY_TEXT", records.getActualPayPrice());
                        toOtherActivity(OrderServiceActivity.class, bundle);
                        break;
                    case 2:
                    case 3:
                        queryOrderExpress(records);
                        break;
                    // Same destination and extra key as a plain tap on a status-12 order.
                    case 12:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("ID_ORDER", records.getId());
                        toOtherActivity(OrderAfterSalesInfoActivity.class, bundle1);
                        break;
                }
            }

            @Override
            public void onItemClickTwo(Records records) {
                // Second action button: status 0 starts payment, 2 or 3 asks to confirm receipt,
                // and any other status does nothing.
                int orderStatus = records.getOrderStatus();
                //待支付
                if (orderStatus == 0) {
                    OrderBean orderBean = new OrderBean();
                    orderBean.setId(records.getId());
                    // The order type is fixed at 9 for payments started from this list, whatever
                    // the order's own status.
                    orderBean.setOrderType(9);
                    // The integer price is divided by 100.00 to give a double, e.g. 1999 becomes
                    // 19.99; dividing by the int 100 would drop the fraction.
                    orderBean.setActualPayPrice(records.getActualPayPrice() / 100.00);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ORDER_BEAN", orderBean);
                    toOtherActivity(PaySettlementActivity.class, bundle);
                } else if (orderStatus == 2 || orderStatus == 3) {
                    // Kept in the field rather than a local, so it replaces any earlier
                    // confirm-receipt dialog reference.
                    shoppingDialog = new ShoppingDialog(getActivity());
                    shoppingDialog.setCustomTopText("确认订单收货");
                    shoppingDialog.setCustomText("是否确认收货？");
                    shoppingDialog.setConfirmText("确认");
                    shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                        @Override
                        public void onConfirm(View view, ShoppingDialog dialog) {
                            confirmReceiveCommodity(records.getId());
                        }

                        @Override
                        public void onCancel(View view, ShoppingDialog dialog) {

                        }

                        @Override
                        public void onDismiss(ShoppingDialog dialog) {

                        }
                    }).show();
                }
            }

            @Override
            public void onItemClickThree(OrderCommodityItem orderCommodityItem, String orderId) {

            }

        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Each time onResumeLazy runs, the list is rebuilt from page 1 rather than kept from the
        // last load.
        current = 1;
        queryOrderInfo();
    }

    /**
     * 查询退款与售后中订单
     */
    private void queryOrderInfo() {
        // Runs for refresh, load-more, resume and after a successful delete or receipt
        // confirmation.
        HashMap<String, Object> map = new HashMap<>();
        // Snapshot of the page this request asks for; the callbacks compare it with current, which
        // may have moved on by the time the reply arrives.
        final int page = current;
        map.put("current", page);
        map.put("size", size);
        // Server-side filter value 5 picks which orders this list shows.
        map.put("status", 5);
        ApiOne.queryOrderInfo("", map, new NetCallback<BaseResponseBean<OrderListBean>>() {
            @Override
            public BaseResponseBean<OrderListBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, OrderListBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A failed load-more steps current back so the next pull-up asks for the same page
                // again, e.g. page 3 fails, current becomes 2, and onLoadMore makes it 3 again. If
                // a refresh has already reset current, it is left alone.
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
            public void onResponse(BaseResponseBean<OrderListBean> baseResponseBean) {
                // Stops the indicator before the staleness check, so it never keeps spinning even
                // when the reply is thrown away.
                if (page != 1) {
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
                // Drops a load-more reply that a later request has overtaken. For example, page 3
                // is in flight and the user refreshes so current is 1; without this check, the
                // page-3 rows would be appended to the fresh first page. Page-1 replies are always
                // applied.
                if (page != 1 && page != current) {
                    return;
                }
                if (baseResponseBean.getCode() == 0) {
                    if (baseResponseBean.getData() != null) {
                        // This local shadows the field, which is why the field is reached below
                        // through the outer class name.
                        List<Records> records = baseResponseBean.getData().getRecords();
                        // Null data or a null record list leaves the shown orders unchanged, even
                        // on a refresh.
                        if (records != null) {
                            // Page 1 replaces the rows, while later pages append to them.
                            if (page == 1) {
                                OrderRefundAndShFragment.this.records.clear();
                            }
                            OrderRefundAndShFragment.this.records.addAll(records);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // An error code rolls back a load-more just like a network failure, then
                    // passes the response to NetCodeUtils.handleCode.
                    if (page != 1) {
                        current = page - 1;
                    }
                    NetCodeUtils.handleCode(baseResponseBean);
                }
            }
        });
    }

    /**
     * 删除订单
     */
    private void deleteCommodityOrder(String id) {
        // Sends the order id under the key id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        ApiOne.deleteCommodityOrder("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean baseResponseBean) {
                // Success reloads from page 1 so the deleted order drops out; an error code goes
                // to NetCodeUtils, and a network failure only shows a toast and leaves the list as
                // it is.
                if (baseResponseBean.getCode() == 0) {
                    MyToast.showToast("操作成功");
                    current = 1;
                    queryOrderInfo();
                } else {
                    NetCodeUtils.handleCode(baseResponseBean);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast("操作失败");
            }
        });
    }

    /**
     * 查询订单物流信息
     */
    private void queryOrderExpress(Records records) {
        // The loading overlay is switched on here and off in both callbacks, so every finished
        // request clears it.
        RefrushUtil.setLoading(getActivity(), true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", records.getId());
        ApiOne.queryOrderExpress("", map, new NetCallback<BaseResponseBean<HashMap>>() {
            @Override
            public BaseResponseBean<HashMap> parseNetworkResponse(String response) throws Exception {
                // The data is read as a plain HashMap because its express entry is itself a JSON
                // string that is decoded in a second step.
                return GsonUtils.GsonToNetObject(response, HashMap.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(getActivity(), false);
            }

            @Override
            public void onResponse(BaseResponseBean<HashMap> baseResponseBean) {
                RefrushUtil.setLoading(getActivity(), false);
                if (baseResponseBean.getCode() == 0) {
                    if (baseResponseBean.getData() != null) {
                        String express = (String) baseResponseBean.getData().get("express");
                        // Nothing is shown when the express string is null or empty.
                        if (!TextUtils.isEmpty(express)) {
                            Type type = new TypeToken<ExpressBean>() {
                            }.getType();
                            // Second parse, turning the string value into an ExpressBean.
                            ExpressBean expressBean = new Gson().fromJson(express, type);
                            ShoppingLogisticsDialog shoppingLogisticsDialog = new ShoppingLogisticsDialog(getActivity(), records.getId(), expressBean);
                            // Picture and name come from the first commodity's snapshot and are
                            // set only when non-empty; the picture path goes through
                            // EditTextUtils.setUrlisOk and is prefixed with
                            // NetConstant.IMAGE_HOME_UR.
                            if (!TextUtils.isEmpty(records.getOrderCommodityItem().get(0).getSnapshot().getPictureUrl())) {
                                shoppingLogisticsDialog.setImageSrc(NetConstant.IMAGE_HOME_UR + EditTextUtils.setUrlisOk(records.getOrderCommodityItem().get(0).getSnapshot().getPictureUrl()));
                            }
                            if (!TextUtils.isEmpty(records.getOrderCommodityItem().get(0).getSnapshot().getName())) {
                                shoppingLogisticsDialog.setNameText(records.getOrderCommodityItem().get(0).getSnapshot().getName());
                            }
                            shoppingLogisticsDialog.show();
                        }
                    }
                } else {
                    NetCodeUtils.handleCode(baseResponseBean);
                }
            }
        });
    }

    /**
     * 确认收货接口
     */
    private void confirmReceiveCommodity(String id) {
        HashMap<String, Object> map = new HashMap<>();
        // The order id goes under the key orderNo, not id as in the delete and express requests.
        map.put("orderNo", id);
        ApiOne.confirmReceiveCommodity("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean baseResponseBean) {
                if (baseResponseBean.getCode() == 0) {
                    // Success reloads from page 1 before showing the toast; an error code or a
                    // network failure leaves the list unchanged.
                    current = 1;
                    queryOrderInfo();
                    MyToast.showToast("操作成功");
                } else {
                    NetCodeUtils.handleCode(baseResponseBean);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast("操作失败");
            }
        });
    }
}
