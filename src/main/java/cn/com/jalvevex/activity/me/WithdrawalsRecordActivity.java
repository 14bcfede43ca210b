/*
 * Shows the user's cash-out records as a paged list in an XRecyclerView, fetched ten per page
 * through ApiOne.queryCashOutApply. initEvent sets up the list, the adapter and the
 * pull-to-refresh and load-more listener, and initData fetches page 1. The records list belongs to
 * the activity and is handed to TxAdapter, so the callback changes it in place and then notifies
 * the adapter. The current field is the only paging state: the listeners move it before each
 * request, and the callbacks move it back when a later page fails.
 */
package cn.com.jalvevex.activity.me;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.adapter.TxAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.TxData;
import cn.com.jalvevex.bean.TxRecords;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class WithdrawalsRecordActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;
    /**
     * 1-based page number sent as "current". A value of 1 also marks the request as a refresh,
     * which decides which spinner is stopped and whether the list is cleared.
     */
    private int current = 1;
    private int size = 10;
    /**
     * This is the same list instance the adapter reads, so it must be changed in place and never
     * reassigned.
     */
    private List<TxRecords> records = new ArrayList<>();
    private TxAdapter mAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_withdrawals_record;
    }

    @Override
    protected String initTitle() {
        return "提现记录";
    }

    @Override
    protected void initEvent() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        xrecyclerView.setLayoutManager(manager);
        mAdapter = new TxAdapter(this, records);
        xrecyclerView.setAdapter(mAdapter);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from page 1, so the response replaces the list instead of
                // adding to it.
                current = 1;
                queryCashOutApply();
            }

            @Override
            public void onLoadMore() {
                // The page moves forward before the request is sent, and the callbacks undo this
                // on failure.
                current++;
                queryCashOutApply();
            }
        });
    }

    @Override
    protected void initData() {
        queryCashOutApply();
    }

    private void queryCashOutApply() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        ApiOne.queryCashOutApply("", map, new NetCallback<BaseResponseBean<TxData>>() {
            @Override
            public BaseResponseBean<TxData> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, TxData.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // Trace: at page 3, a load-more moves current to 4. If the call fails, current
                // drops back to 3, so the next load-more asks for page 4 again. Page 1 needs no
                // rollback.
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                    current--;
                } else {
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<TxData> response) {
                // The spinner that started the request is stopped before the result is checked, so
                // the indicator clears even when the body reports an error.
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }
                if (response.getCode() == 0) {
                    // A success with no data or no records changes nothing, and current is not
                    // moved back.
                    if (response.getData() != null && response.getData().getRecords() != null) {
                        List<TxRecords> records = response.getData().getRecords();
                        if (records != null) {
                            // Page 1 replaces the list; any later page is added after what is
                            // already shown. An empty page 1 leaves the list empty. An empty later
                            // page adds nothing and leaves current moved forward.
                            if (current == 1) {
                                WithdrawalsRecordActivity.this.records.clear();
                            }
                            WithdrawalsRecordActivity.this.records.addAll(records);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A server-side error code moves the page back just as a network error does,
                    // then NetCodeUtils handles the response.
                    if (current != 1) {
                        current--;
                    }
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

    @Override
    protected void updateTheme() {
    }
}
