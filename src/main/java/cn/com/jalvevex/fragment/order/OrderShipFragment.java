/*
 * Shows a paged, pull-to-refresh list of orders fetched with status filter 3. Whatever the order's
 * status, tapping a row opens the order detail, the first action fetches logistics, and the second
 * asks to confirm receipt. Paging state is current plus the records list: refresh and resume set
 * current to 1, load-more increments it, and each query keeps its own page number so stale replies
 * are dropped and failed load-mores roll current back. A confirmed receipt reloads the list from
 * page 1.
 */
package cn.com.jalvevex.fragment.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.order.OrderInfoActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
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

public class OrderShipFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;

    /**
     * 1-based page of the most recent list request; the loading listener, onResumeLazy,
     * confirmReceiveCommodity and the query callbacks all change it.
     */
    private int current = 1;
    /**
     * Number of orders asked for per page.
     */
    private int size = 10;
    /**
     * Rows shown by the adapter; the field is only cleared and appended to, never replaced, so it
     * stays the instance handed to the adapter.
     */
    private List<Records> records = new ArrayList<>();
    private OrderAdapter adapter;

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_order_ship;
    }

    @Override
    protected void initEvent() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        xrecyclerView.setLayoutManager(linearLayoutManager);
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);

        adapter = new OrderAdapter(getContext(), records);
        xrecyclerView.setAdapter(adapter);
        // Pull-down restarts at page 1, while pull-up moves to the next page; queryOrderInfo
        // undoes that step if the page fails.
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
                //跳转至详情页面
                Bundle bundle = new Bundle();
                // Every status goes to the same detail screen, which gets the status as
                // ORDER_TYPE.
                bundle.putString("ORDER_INFO_ID", records.getId());
                bundle.putInt("ORDER_TYPE", records.getOrderStatus());
                toOtherActivity(OrderInfoActivity.class, bundle);
            }

            // No status check here, so the logistics lookup runs for any row.
            @Override
            public void onItemClickOne(Records records) {
                //查看物流
                queryOrderExpress(records);
            }

            // A local dialog is built on each tap; the receipt request is sent only from
            // onConfirm.
            @Override
            public void onItemClickTwo(Records records) {
                //确认收货
                ShoppingDialog shoppingDialog = new ShoppingDialog(getActivity());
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
        return null;
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        current = 1;
        // Each time onResumeLazy runs, the list is rebuilt from page 1.
        queryOrderInfo();
    }

    /**
     * 获取待发货订单信息
     */
    private void queryOrderInfo() {
        HashMap<String, Object> map = new HashMap<>();
        // Page captured for the callbacks, which compare it against current to tell whether the
        // reply is still wanted.
        final int page = current;
        map.put("current", page);
        map.put("size", size);
        // Server-side filter value 3 picks the orders listed here.
        map.put("status", 3);
        ApiOne.queryOrderInfo("", map, new NetCallback<BaseResponseBean<OrderListBean>>() {
            @Override
            public BaseResponseBean<OrderListBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, OrderListBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A failed load-more moves current back one page, e.g. 2 becomes 1, so the next
                // pull-up requests page 2 again; a refresh that already reset current is not
                // undone.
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
                // The indicator is stopped first so it ends even if the reply is discarded below.
                if (page != 1) {
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
                // Ignores a load-more reply once another request has moved current, such as a
                // refresh that set it back to 1 while page 2 was loading; page-1 replies always go
                // through.
                if (page != 1 && page != current) {
                    return;
                }
                if (baseResponseBean.getCode() == 0) {
                    if (baseResponseBean.getData() != null) {
                        // This local shadows the field, hence the OrderShipFragment.this qualifier
                        // below.
                        List<Records> records = baseResponseBean.getData().getRecords();
                        // A null list keeps the current rows, even on a refresh; page 1 clears
                        // before adding, while other pages append.
                        if (records != null) {
                            if (page == 1) {
                                OrderShipFragment.this.records.clear();
                            }
                            OrderShipFragment.this.records.addAll(records);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // An error code undoes a load-more just as a network failure does, before
                    // handing the response to NetCodeUtils.handleCode.
                    if (page != 1) {
                        current = page - 1;
                    }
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
        // The order id is sent under orderNo, unlike the id key used by the express request.
        map.put("orderNo", id);
        ApiOne.confirmReceiveCommodity("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean baseResponseBean) {
                if (baseResponseBean.getCode() == 0) {
                    // Success reloads from page 1 before showing the toast; failures leave the
                    // list as it is.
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

    /**
     * 查询订单物流信息
     */
    private void queryOrderExpress(Records records) {
        // The overlay is switched on here and off in both onError and onResponse.
        RefrushUtil.setLoading(getActivity(),true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", records.getId());
        ApiOne.queryOrderExpress("", map, new NetCallback<BaseResponseBean<HashMap>>() {
            @Override
            public BaseResponseBean<HashMap> parseNetworkResponse(String response) throws Exception {
                // The response data stays a raw map because the express entry holds JSON text that
                // is decoded separately.
                return GsonUtils.GsonToNetObject(response, HashMap.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(getActivity(),false);
            }

            @Override
            public void onResponse(BaseResponseBean<HashMap> baseResponseBean) {
                RefrushUtil.setLoading(getActivity(),false);
                if (baseResponseBean.getCode() == 0) {
                    if (baseResponseBean.getData() != null) {
                        String express = (String) baseResponseBean.getData().get("express");
                        // A null or empty express string means no dialog is shown.
                        if (!TextUtils.isEmpty(express)) {
                            Type type = new TypeToken<ExpressBean>() {
                            }.getType();
                            ExpressBean expressBean = new Gson().fromJson(express, type);
                            ShoppingLogisticsDialog shoppingLogisticsDialog = new ShoppingLogisticsDialog(getActivity(), records.getId(), expressBean);
                            // Image and name are taken from the first commodity's snapshot and
                            // applied only when non-empty; the image path is passed through
                            // EditTextUtils.setUrlisOk and prefixed with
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
}
