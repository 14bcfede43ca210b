/*
 * Lists one of three kinds of content, chosen by the "TYPE_ITEM" argument that initEvent stores in
 * type. On each lazy resume the page resets to 1 and getDataInfo rebuilds the layout manager,
 * adapter and loading listener for that mode before fetching. "YGNR" loads meeting orders with
 * myMeetingActivity into LiveOrderAdapter, "WDSC" loads records of type "ar" with getFavoriteSome,
 * and "LLJL" sets up the same CollectionAdapter and calls getVisitSome. Refund and delete actions
 * ask for confirmation in a ShoppingDialog, and on success they reload the orders from page 1.
 * Every mode and every reload shares the single current counter.
 */
package cn.com.jalvevex.fragment.meFragment.multimedia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.live.LiveOrderActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.collection.CollectionBean;
import cn.com.jalvevex.bean.collection.CollectionDataBean;
import cn.com.jalvevex.bean.live.LiveDataBean;
import cn.com.jalvevex.bean.multimedia.LiveBean;
import cn.com.jalvevex.fragment.meFragment.multimediAadapter.CollectionAdapter;
import cn.com.jalvevex.fragment.meFragment.multimediAadapter.LiveOrderAdapter;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.JumpUtil;
import cn.com.jalvevex.utils.MyToast;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.view.dialog.ShoppingDialog;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MultimediaArticleFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;

    /**
     * Shared page counter for every mode and for the reloads after refund or delete. Refresh sets
     * it to 1, load-more raises it, and failed load-more callbacks lower it again.
     */
    private int current = 1;
    private int size = 10;

    private CollectionAdapter mAdapter;


    /**
     * Backs the CollectionAdapter in both "WDSC" and "LLJL". Because it is a field, each rebuilt
     * adapter wraps the same list and keeps its contents until a page-1 response clears it.
     */
    private List<CollectionBean> records = new ArrayList<>();

    /**
     * Backs LiveOrderAdapter in "YGNR" mode and is refilled by myMeetingActivity.
     */
    private List<LiveBean> liveBeans = new ArrayList<>();

    /**
     * getDataInfo switches on this value. A null value would throw NullPointerException there, so
     * initEvent has to have stored it first.
     */
    private String type;
    LiveOrderAdapter liveOrderAdapter;

    ShoppingDialog shoppingDialog;

    @Override
    protected void initEvent() {
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments Bundle.
        type = getArguments().getString("TYPE_ITEM");
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Runs on every lazy resume. Each call sets up a new layout manager, adapter and loading
        // listener, and fetches again from page 1.
        current = 1;
        getDataInfo();
    }

    private void getDataInfo() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        xrecyclerView.setLayoutManager(manager);
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);
        // No case matches any other value. An unknown type leaves the list with a layout manager
        // but no adapter and no request.
        switch (type) {
            case "YGNR":
                myMeetingActivity();
                liveOrderAdapter = new LiveOrderAdapter(getContext(), liveBeans);
                xrecyclerView.setAdapter(liveOrderAdapter);
                xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                    @Override
                    public void onRefresh() {
                        current = 1;
                        myMeetingActivity();
                    }

                    @Override
                    public void onLoadMore() {
                        current++;
                        myMeetingActivity();
                    }
                });

                liveOrderAdapter.setOnItemClickListener(new LiveOrderAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(LiveBean bean, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("LIVE_ID", bean.getId());
                        toOtherActivity(LiveOrderActivity.class, bundle);
                    }

                    @Override
                    public void onClick(LiveBean bean, int action, int position) {
                        // LiveOrderAdapter reports one of three actions. 1 confirms and then
                        // refunds, 2 opens LiveOrderActivity the same way as an item tap, and 3
                        // confirms and then deletes the order.
                        switch (action) {
                            case 1:
                                // The cast requires the fragment's context to be an Activity.
                                shoppingDialog = new ShoppingDialog((Activity) getContext());
                                shoppingDialog.setCustomTopText("退款");
                                shoppingDialog.setCustomText("是否退款该会议？");
                                shoppingDialog.setConfirmText("确认");
                                shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                    @Override
                                    public void onConfirm(View view, ShoppingDialog dialog) {
                                        refund(bean.getId());
                                    }

                                    @Override
                                    public void onCancel(View view, ShoppingDialog dialog) {

                                    }

                                    @Override
                                    public void onDismiss(ShoppingDialog dialog) {

                                    }
                                }).show();
                                break;
                            case 2:
                                Bundle bundle = new Bundle();
                                bundle.putString("LIVE_ID", bean.getId());
                                toOtherActivity(LiveOrderActivity.class, bundle);
                                break;
                            case 3:
                                shoppingDialog = new ShoppingDialog((Activity) getContext());
                                shoppingDialog.setCustomTopText("删除订单信息");
                                shoppingDialog.setCustomText("是否删除订单？");
                                shoppingDialog.setConfirmText("确认");
                                shoppingDialog.setInvoiceDialogListener(new ShoppingDialog.InvoiceDialogListener() {
                                    @Override
                                    public void onConfirm(View view, ShoppingDialog dialog) {
                                        // The position is passed along, but removeOrder reloads
                                        // page 1 instead of removing that one row.
                                        removeOrder(bean.getId(), position);
                                    }

                                    @Override
                                    public void onCancel(View view, ShoppingDialog dialog) {

                                    }

                                    @Override
                                    public void onDismiss(ShoppingDialog dialog) {

                                    }
                                }).show();
                                break;
                        }
                    }
                });
                break;
            case "WDSC":
                mAdapter = new CollectionAdapter(getContext(), records);
                xrecyclerView.setAdapter(mAdapter);
                xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                    @Override
                    public void onRefresh() {
                        current = 1;
                        // Refresh runs getDataInfo again. That replaces the adapter and listener
                        // and then calls getFavoriteSome with the updated page.
                        getDataInfo();
                    }

                    @Override
                    public void onLoadMore() {
                        current++;
                        // Load-more keeps the current adapter and fetches the next page straight
                        // away. Refresh goes through getDataInfo instead.
                        getFavoriteSome();
                    }
                });

                mAdapter.setOnItemClickListener(integer -> JumpUtil.toArticleDetailActivity(getActivity(), integer, null, 0));
                getFavoriteSome();
                break;
            case "LLJL":
                mAdapter = new CollectionAdapter(getContext(), records);
                xrecyclerView.setAdapter(mAdapter);
                xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                    @Override
                    public void onRefresh() {
                        current = 1;
                        getDataInfo();
                    }

                    @Override
                    public void onLoadMore() {
                        // In this mode both refresh and load-more go through getDataInfo. That
                        // rebuilds the adapter on records and calls getVisitSome with the updated
                        // page.
                        current++;
                        getDataInfo();
                    }
                });

                mAdapter.setOnItemClickListener(integer -> JumpUtil.toArticleDetailActivity(getActivity(), integer, null, 0));
                getVisitSome();
                break;
        }

    }

    @Override
    protected void initData() {

    }

    private void getFavoriteSome() {
        PageBean bean = new PageBean();
        bean.setCurrent(current);
        bean.setSize(size);
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", bean);
        // This fixed type differs from the "ps" that JZYLFragment sends, and the records are
        // parsed as CollectionDataBean.
        map.put("type", "ar");
        map.put("id", "1");
        ApiOne.favoriteSome("", map, new NetCallback<BaseResponseBean<CollectionDataBean>>() {
            @Override
            public BaseResponseBean<CollectionDataBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, CollectionDataBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // Same rollback as in JZYLFragment: a failed load-more undoes its increment, and a
                // failed page 1 only stops the refresh header.
                if (current != 1) {
                    current--;
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<CollectionDataBean> response) {
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        List<CollectionBean> list = response.getData().getRecords();
                        // Page 1 clears the list first, so a result with no records empties it.
                        if (current == 1) {
                            records.clear();
                        }
                        if (list != null && list.size() > 0) {
                            records.addAll(list);
                        }
                        // The adapter is notified even when nothing was added, so a page 1 with no
                        // records shows an empty list.
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // On an error code the page is stepped back, so the next load-more retries it.
                    NetCodeUtils.handleCode(response);
                    if (current != 1) {
                        current--;
                    }
                }
            }
        });
    }

    private void getVisitSome() {

    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_multimedia_article;
    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected void updateTheme() {

    }

    /**
     * Sends current and size as flat "current" and "size" keys rather than a nested PageBean. Its
     * spinner handling, page-1 clearing and rollback follow getFavoriteSome.
     */
    private void myMeetingActivity() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        ApiOne.myMeetingActivity("", map, new NetCallback<BaseResponseBean<LiveDataBean>>() {
            @Override
            public BaseResponseBean<LiveDataBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, LiveDataBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                if (current != 1) {
                    current--;
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<LiveDataBean> response) {
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        List<LiveBean> list = response.getData().getRecords();
                        // Page 1 clears the list first, so a result with no records empties it.
                        if (current == 1) {
                            liveBeans.clear();
                        }
                        if (list != null && list.size() > 0) {
                            liveBeans.addAll(list);
                        }
                        // Runs after a page-1 clear even when no records came back, so the list
                        // shows as empty.
                        liveOrderAdapter.notifyDataSetChanged();
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                    if (current != 1) {
                        current--;
                    }
                }
            }
        });
    }

    /**
     * Sends the order id. On a zero code it shows a toast and reloads the orders; onError is
     * empty, so a failed request changes nothing on screen.
     */
    private void removeOrder(String liveId, int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", liveId);
        ApiOne.removeMeetingOrder("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    MyToast.showToast("已删除");
                    // Resetting to page 1 makes myMeetingActivity's callback clear liveBeans
                    // before adding rows. Orders from later pages drop out until the user scrolls
                    // again.
                    current = 1;
                    myMeetingActivity();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * Same pattern as removeOrder, using refundMeetingOrder: a zero code shows a toast and reloads
     * page 1, and onError does nothing.
     */
    private void refund(String liveId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", liveId);
        ApiOne.refundMeetingOrder("", map, new NetCallback<BaseResponseBean>() {
            @Override
            public BaseResponseBean parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, BaseResponseBean.class);
            }

            @Override
            public void onResponse(BaseResponseBean response) {
                if (response.getCode() == 0) {
                    MyToast.showToast("已退款");
                    current = 1;
                    myMeetingActivity();
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }
}
