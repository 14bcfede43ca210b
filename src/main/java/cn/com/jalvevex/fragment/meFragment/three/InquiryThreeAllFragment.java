/*
 * Shows one status-filtered, paged list of guide orders fetched through ApiOne.queryGuideOrders in
 * an XRecyclerView. The status filter comes from the fragment's arguments. The page counter
 * current is shared by the refresh and load-more listeners, the request builder and its callbacks:
 * refresh sets it to 1, load-more advances it, and a failed page rolls it back. Page 1 results
 * replace the shared records list and later pages append to it, and the adapter reads that same
 * list. Tapping an order opens GuideOrderDetailActivity for a result, and a result code of 666
 * reloads from page 1.
 */
package cn.com.jalvevex.fragment.meFragment.three;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.GuideOrderDetailActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.guides.GuideOrderBean;
import cn.com.jalvevex.bean.guides.GuideOrderReq;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class InquiryThreeAllFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;

    private GuideOrderAdapter mAdapter;
    /**
     * One-based page index sent with each request; it moves before the request is made, so the
     * callbacks test it to tell a refresh from a load-more.
     */
    private int current = 1;
    private int size = 10;
    private List<GuideOrderBean.Records> records = new ArrayList<GuideOrderBean.Records>();
    /**
     * Sent as orderStatus; it stays -1 until initEvent reads the statu argument.
     */
    private int orderStatu = -1;

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_lnquiry_three_all;
    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected void initEvent() {
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(getContext());
        linearlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerView.setLayoutManager(linearlayoutManager);
        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);

        // The adapter gets the records list itself, so the callbacks below only change that list
        // and notify.
        mAdapter = new GuideOrderAdapter(getApplicationContext(), records);
        xrecyclerView.setAdapter(mAdapter);

        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                current = 1;
                queryGuideOrders();
            }

            @Override
            public void onLoadMore() {
                current ++;
                queryGuideOrders();
            }
        });

        // Bundle.getInt gives 0 when statu is absent; getArguments must be non-null at this point.
        orderStatu = getArguments().getInt("statu");
        mAdapter.setOnItemClickListener(id -> {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", id);
            toOtherActivityForResult(GuideOrderDetailActivity.class, bundle);
        });
    }

    @Override
    protected void initData() {
        queryGuideOrders();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this result code triggers a reload; any other result leaves the list as it is.
        if(resultCode == 666) {
            current = 1;
            queryGuideOrders();
        }
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
    }

    private void queryGuideOrders() {
        GuideOrderReq.Page page = new GuideOrderReq.Page();
        page.setCurrent(current);
        page.setSize(size);

        HashMap<String, Object> map = new HashMap<>();
        map.put("orderStatus", orderStatu);
        map.put("page", page);
        ApiOne.queryGuideOrders("", map, new NetCallback<BaseResponseBean<GuideOrderBean>>() {
            @Override
            public BaseResponseBean<GuideOrderBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, GuideOrderBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // A failed load-more steps current back, e.g. from 3 to 2, so the next load-more
                // asks for page 3 again; a failed refresh only stops the spinner.
                if(current != 1) {
                    current --;
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<GuideOrderBean> response) {
                if(response.getCode() == 0) {
                    // Clearing only on page 1 makes a refresh replace the list while later pages
                    // append.
                    if(current == 1) {
                        records.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    // A missing or empty page adds nothing.
                    if(response.getData().getRecords() != null && response.getData().getRecords().size() > 0) {
                        records.addAll(response.getData().getRecords());
                        mAdapter.notifyDataSetChanged();
                    }
                    if(current != 1) {
                        xrecyclerView.loadMoreComplete();
                    } else {
                        xrecyclerView.refreshComplete();
                    }
                } else {
                    // A nonzero code goes to NetCodeUtils, and the page rollback matches the one
                    // in onError.
                    NetCodeUtils.handleCode(response);
                    if(current != 1) {
                        current --;
                        xrecyclerView.loadMoreComplete();
                    } else {
                        xrecyclerView.refreshComplete();
                    }
                }
            }
        });
    }

}
