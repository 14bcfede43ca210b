/*
 * Shows a pull-to-refresh, load-more list of exchange orders, fetched ten per page, with note_text
 * shown when the list is empty. initEvent connects the RecyclerView to an ExchangeOrderAdpater
 * that shares the records list. initData loads the current page, refresh goes back to page 1,
 * load-more moves current forward, and onResumeLazy reloads every loaded page at once. All of
 * these go through queryExchangeOrders, whose callback replaces or appends rows, notifies the
 * adapter and stops the matching progress indicator. current is the only paging state.
 */
package prize.framgent;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.liteav.ui.audiolayout.Utils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import prize.adapter.ExchangeOrderAdpater;
import prize.bean.ExchangeInfo;
import prize.bean.ExchangeListResp;
import prize.bean.PrizeListReq;
import prize.view.SpaceItemDecoration;

public class MyExchangeFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;

    @BindView(R.id.note_text)
    TextView note_text;

    /**
     * The 1-based number of the last single page requested. It also sets how many rows a resume
     * reload asks for.
     */
    int current = 1;
    ExchangeOrderAdpater mAdapter;
    /**
     * Passed to the adapter by reference; every change to it here is followed by
     * notifyDataSetChanged.
     */
    List<ExchangeInfo> records = new ArrayList<>();
    private int statu = 0;

    public MyExchangeFragment() {
    }

    public MyExchangeFragment(int type) {
        statu = type;
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_exchange_all;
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
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        xrecyclerView.setLayoutManager(manager);
        xrecyclerView.setRefreshProgressStyle(9);//设置下拉刷新箭头
        xrecyclerView.setLoadingMoreProgressStyle(4);//设置箭头
        xrecyclerView.addItemDecoration(new SpaceItemDecoration(1, Utils.dip2px(getContext(), 15), false));
        mAdapter = new ExchangeOrderAdpater(getContext(), records);
        xrecyclerView.setAdapter(mAdapter);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting the page first makes the response clear the old rows instead of
                // appending to them.
                current = 1;
                queryExchangeOrders(false);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; rolled back on error but not on an empty page.
                current++;
                queryExchangeOrders(false);
            }
        });
    }

    @Override
    protected void initData() {
       queryExchangeOrders(false);
    }

    /**
     * With bAll false, page current is requested with size 10. With bAll true, page 1 is requested
     * with size current * 10, leaving current unchanged; for example, current 3 gives one request
     * for 30 rows, so loaded pages survive the reload.
     */
    private void queryExchangeOrders(boolean bAll) {
        PrizeListReq prizeListReq = new PrizeListReq();
        if (bAll) {
            prizeListReq.setCurrent(1);
            prizeListReq.setSize(current * 10);
        } else {
            prizeListReq.setCurrent(current);
            prizeListReq.setSize(10);
        }
        ApiOne.queryExchangeList(TAG_FRAGMENT, prizeListReq, new NetCallback<BaseResponseBean<ExchangeListResp>>() {
            @Override
            public BaseResponseBean<ExchangeListResp> parseNetworkResponse(final String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, ExchangeListResp.class);
            }

            @Override
            public void onError(final Call call, final Exception e) {
                pageFailed();
            }

            @Override
            public void onResponse(final BaseResponseBean<ExchangeListResp> response) {
                // Code 0 is success. Any other code goes to NetCodeUtils.handleCode and is then
                // handled like a network error.
                if (response.getCode() == 0) {
                    if (response.getData().getRecords() != null && response.getData().getRecords().size() > 0) {
                        // Page 1 and full reloads replace the list; later pages append. For
                        // example, page 2 with 10 rows brings the list to 20 rows.
                        if (current == 1 || bAll) {
                            records.clear();
                        }
                        records.addAll(response.getData().getRecords());
                        mAdapter.notifyDataSetChanged();
                        note_text.setVisibility(View.GONE);
                    } else {
                        // An empty page 1 or an empty full reload empties the list and shows the
                        // note. An empty later page keeps the rows already shown.
                        if (current == 1 || bAll) {
                            records.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        note_text.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                    // The indicator is picked by current rather than by the gesture, so a full
                    // reload after paging stops the load-more indicator.
                    if (current != 1) {
                        xrecyclerView.loadMoreComplete();
                    } else {
                        xrecyclerView.refreshComplete();
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                    pageFailed();
                }
            }

            /** Stops the indicator of the requested page; a failed load-more is asked for again. */
            private void pageFailed() {
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
                // Only single-page requests step back, because a full reload never raised current.
                // The check on current > 1 keeps the page number from going below 1.
                if (!bAll && current > 1) {
                    current--;
                }
            }
        });
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Each lazy resume reloads, in one request, every page loaded so far.
        queryExchangeOrders(true);
    }
}
