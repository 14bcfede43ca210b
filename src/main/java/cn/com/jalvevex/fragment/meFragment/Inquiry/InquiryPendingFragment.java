/*
 * Shows a paged list of consultation orders that are waiting to be handled, fetched through
 * ApiOne.queryConsultOrder into the shared records list that backs InquiryListAdapter.
 * Pull-to-refresh and each lazy resume set current to 1. Load-more increments it. Every request
 * remembers its own page, so its response knows whether to replace or append and which
 * XRecyclerView spinner to stop. Failed requests hand current to ViewUtils.pageFailed and store
 * what it returns. Tapping an order opens InquiryInfoActivity with that order's id and message.
 */
package cn.com.jalvevex.fragment.meFragment.Inquiry;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.meconsuit.MeConsuitDataBean;
import cn.com.jalvevex.bean.meconsuit.MeConsuitListBean;
import cn.com.jalvevex.fragment.meFragment.lnquiryAdapter.InquiryListAdapter;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.ViewUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 待处理 页面
 */
public class InquiryPendingFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;

    /**
     * Page number (starting at 1) for the next request; refresh, load-more, resume and the failure
     * paths all change it.
     */
    private int current = 1;
    private int size = 10;
    private InquiryListAdapter mAdapter;
    /**
     * The adapter is given this same list instance, so clear/addAll followed by
     * notifyDataSetChanged is how new data reaches the screen; reassigning the field would
     * disconnect it from the adapter.
     */
    private List<MeConsuitListBean> records = new ArrayList<>();

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerView.setLayoutManager(linearLayoutManager);

        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);

        mAdapter = new InquiryListAdapter(getApplicationContext(), records);
        xrecyclerView.setAdapter(mAdapter);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the response handler clear the old rows before adding
                // the new ones.
                current = 1;
                queryConsultOrder();
            }

            @Override
            public void onLoadMore() {
                // For example, after pages 1 and 2 have loaded, current is 2, so this asks for
                // page 3.
                current++;
                queryConsultOrder();
            }
        });

        // The receiving activity reads these exact keys, so the key strings must match there.
        mAdapter.setOnItemClickListener((id, message) -> {
            Bundle bundle = new Bundle();
            bundle.putString("IMQUIRY_ID",id);
            bundle.putString("USER_MESSAGE",message);
            toOtherActivity(InquiryInfoActivity.class, bundle);
        });

    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_lnquiry_pending;
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Reloading page 1 on every resume means orders whose status changed elsewhere drop out of
        // this list.
        current = 1;
        queryConsultOrder();
    }

    /**
     * 在线问诊记录 - 分页
     */
    private void queryConsultOrder() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("current", current);
        paramsMap.put("size", size);
        paramsMap.put("status", 15);  //15:待处理 17:医生正在处理该订单 19:待评价 20:订单完成 21:超长时间未提供服务,自动退款
        // Snapshot of the requested page, because current can change before the callback runs, for
        // example when a refresh resets it while a load-more is still in flight.
        final int page = current;
        ApiOne.queryConsultOrder("", paramsMap, new NetCallback<BaseResponseBean<MeConsuitDataBean>>() {
            @Override
            public BaseResponseBean<MeConsuitDataBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, MeConsuitDataBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                current = ViewUtils.pageFailed(xrecyclerView, page, current);
            }

            @Override
            public void onResponse(BaseResponseBean<MeConsuitDataBean> response) {
                if (response.getCode() == 0) {
                    // The page <= current check drops stale pages: a page-3 response arriving
                    // after a refresh reset current to 1 is not appended to the fresh data. Null
                    // records skip the list update, but the spinner below is still stopped.
                    if (page <= current && response.getData().getRecords() != null) {
                        if (page == 1) {
                            records.clear();
                        }
                        records.addAll(response.getData().getRecords());
                        mAdapter.notifyDataSetChanged();
                    }

                    // The spinner to stop is chosen from the requested page, not from current, so
                    // it matches the gesture that started this request.
                    if (page != 1) {
                        xrecyclerView.loadMoreComplete();
                    } else {
                        xrecyclerView.refreshComplete();
                    }

                } else {
                    // A non-zero code is treated like a network error, so the page counter is
                    // adjusted the same way as in onError.
                    NetCodeUtils.handleCode(response);
                    current = ViewUtils.pageFailed(xrecyclerView, page, current);
                }
            }
        });
    }

}
