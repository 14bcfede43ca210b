/*
 * Lists prize records in an XRecyclerView backed by PrizeGoodsAdapter, requesting ten per page and
 * showing note_text when nothing is left. Pull-to-refresh sets current to 1 and load-more
 * increments it. initData and onResumeLazy both call queryPrizeOrders; onResumeLazy passes bAll
 * true, so pages 1 through current come back in one request of current * 10 rows. The response
 * callback clears or appends rows in the list shared with the adapter, notifies the adapter and
 * ends the indicator that current points to.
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

import prize.adapter.PrizeGoodsAdapter;
import prize.bean.PrizeInfo;
import prize.bean.PrizeListReq;
import prize.bean.PrizeListResp;
import prize.view.SpaceItemDecoration;

public class PrizeFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;
    @BindView(R.id.note_text)
    TextView note_text;
    /**
     * The page of the latest single-page request, starting at 1.
     */
    int current = 1;
    PrizeGoodsAdapter mAdapter;
    /**
     * Changed only inside the response callback and then announced with notifyDataSetChanged; the
     * adapter holds this same list.
     */
    List<PrizeInfo> records = new ArrayList<>();
    private int statu = 0;

    public PrizeFragment() {
    }

    public PrizeFragment(int type) {
        statu = type;
    }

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
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        xrecyclerView.setLayoutManager(manager);
        xrecyclerView.setRefreshProgressStyle(9);//设置下拉刷新箭头
        xrecyclerView.setLoadingMoreProgressStyle(4);//设置箭头
        xrecyclerView.addItemDecoration(new SpaceItemDecoration(1, Utils.dip2px(getContext(), 16), false));
        mAdapter = new PrizeGoodsAdapter(getContext(), records);
        xrecyclerView.setAdapter(mAdapter);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the response replace the rows rather than append to
                // them.
                current = 1;
                queryPrizeOrders(false);
            }
            @Override
            public void onLoadMore() {
                // Raised before the request and restored when it fails or returns an error code.
                current++;
                queryPrizeOrders(false);
            }
        });
    }
    /**
     * With bAll, the request covers pages 1 through current as a single page, for example size 20
     * when current is 2, and current is left unchanged. Otherwise page current is requested with
     * size 10.
     */
    private void queryPrizeOrders(boolean bAll) {
        PrizeListReq prizeListReq = new PrizeListReq();

        if (bAll) {
            prizeListReq.setCurrent(1);
            prizeListReq.setSize(current * 10);
        } else {
            prizeListReq.setCurrent(current);
            prizeListReq.setSize(10);
        }
        ApiOne.queryPrizeList(TAG_FRAGMENT, prizeListReq, new NetCallback<BaseResponseBean<PrizeListResp>>() {
            @Override
            public BaseResponseBean<PrizeListResp> parseNetworkResponse(final String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, PrizeListResp.class);
            }
            @Override
            public void onError(final Call call, final Exception e) {
                pageFailed();
            }
            @Override
            public void onResponse(final BaseResponseBean<PrizeListResp> response) {
                // A non-zero code goes to NetCodeUtils.handleCode and then gets the same recovery
                // as a network error.
                if (response.getCode() == 0) {
                    if (response.getData().getRecords() != null && response.getData().getRecords().size() > 0) {
                        // For example, a load-more with current 3 appends up to 10 rows after the
                        // existing ones, while a refresh or resume reload clears the list first.
                        if (current == 1 || bAll) {
                            records.clear();
                        }
                        records.addAll(response.getData().getRecords());
                        mAdapter.notifyDataSetChanged();
                        note_text.setVisibility(View.GONE);
                    } else {
                        // An empty later page keeps what is shown and leaves current advanced; the
                        // note appears only if the list is empty.
                        if (current == 1 || bAll) {
                            records.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        note_text.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                    // The indicator that matches current is stopped, including after a resume
                    // reload.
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
                    // Full reloads leave current alone, since they never incremented it.
                    if (!bAll) {
                        current--;
                    }
                } else {
                    xrecyclerView.refreshComplete();
                }
            }
        });
    }
    @Override
    protected void initData() {
        queryPrizeOrders(false);
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Each lazy resume fetches again every page loaded so far, and the single response
        // replaces the list.
        queryPrizeOrders(true);
    }
}
