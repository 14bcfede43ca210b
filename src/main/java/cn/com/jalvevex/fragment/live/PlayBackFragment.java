/*
 * Loads pages of meeting records from ApiOne.meetingActivity into a vertical XRecyclerView and
 * opens a detail screen when a row is tapped. Pull-to-refresh and load-more both adjust the page
 * counter current and then call meetingActivity. The asynchronous callback ends the matching
 * progress indicator, then replaces or appends rows in the list the adapter shares, and rolls the
 * counter back when a page fails. The callback uses recyclerView and the adapter built in
 * initEvent, so that setup must have run before a response arrives.
 */
package cn.com.jalvevex.fragment.live;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.live.BaoMingInfoActivity;
import cn.com.jalvevex.activity.live.LiveingActivity;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.live.LiveListBean;
import cn.com.jalvevex.bean.live.LiveListInfoBean;
import cn.com.jalvevex.fragment.live.adapter.LiveListAdapter;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class PlayBackFragment extends BaseFragment {
    /**
     * One-based page number read by the request and the callback. It is moved before each request
     * and stepped back when a later page fails, so a retry asks for the same page again.
     */
    private int current = 1;
    /**
     * Page size sent with every request, so each load-more asks for at most ten more rows.
     */
    private int size = 10;


    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * The same list instance is handed to the adapter below, so clearing or adding here changes
     * what the adapter draws once it is notified.
     */
    private List<LiveListInfoBean> liveListInfoBeans = new ArrayList<>();

    private LiveListAdapter liveListAdapter;

    @Override
    protected void initEvent() {
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager1);
        recyclerView.setRefreshProgressStyle(9);
        recyclerView.setLoadingMoreProgressStyle(4);

        // The adapter keeps this list by reference rather than a copy.
        liveListAdapter = new LiveListAdapter(liveListInfoBeans, getContext());
        recyclerView.setAdapter(liveListAdapter);


        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // Resetting to page 1 makes the callback clear the list before adding, so a
                // refresh replaces the rows instead of appending.
                current = 1;
                meetingActivity();
            }

            @Override
            public void onLoadMore() {
                // The counter is advanced before the request. For example, after page 2 has
                // loaded, page 3 is requested; if it fails, onError puts current back to 2.
                current++;
                meetingActivity();
            }
        });

        liveListAdapter.setOnItemClickListener(new LiveListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int id, int liveStart, int meetingType) {
                Bundle bundle = new Bundle();
                bundle.putInt("BAO_MING_ID", id);
                bundle.putInt("BAO_MING_TYPE", liveStart);
                bundle.putInt("MEETING_TYE", meetingType);
                // Statuses 3 and 4 open LiveingActivity and any other status opens
                // BaoMingInfoActivity. Both receive the id, status and meeting type under these
                // bundle keys.
                if (liveStart == 3 || liveStart == 4) {
                    toOtherActivity(LiveingActivity.class, bundle);
                } else {
                    toOtherActivity(BaoMingInfoActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The first load runs with current still at 1, so its result fills the empty list.
        meetingActivity();
    }


    /**
     * Builds the request body from the current page, the page size and a fixed status filter, then
     * hands the outcome to the callback below.
     */
    private void meetingActivity() {
        HashMap<String, Object> map = new HashMap<>();
        PageBean pageBean = new PageBean();
        pageBean.setCurrent(current);
        pageBean.setSize(size);
        map.put("page", pageBean);
        map.put("status", 400);
        ApiOne.meetingActivity("", map, new NetCallback<BaseResponseBean<LiveListBean>>() {
            @Override
            public BaseResponseBean<LiveListBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, LiveListBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                Log.e("meetingActivity", "e:" + e.getMessage());
                // On a failed load-more, the spinner is stopped and the increment is undone. A
                // failed page 1 only ends the refresh and leaves the rows already shown.
                if (current != 1) {
                    recyclerView.loadMoreComplete();
                    current--;
                } else {
                    recyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<LiveListBean> response) {
                // The indicator is stopped before any checks, so it also ends when the code is not
                // 0 or the data is null.
                if (current != 1) {
                    recyclerView.loadMoreComplete();
                } else {
                    recyclerView.refreshComplete();
                }
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        List<LiveListInfoBean> list = response.getData().getRecords();
                        if (list != null && list.size() > 0) {
                            // Page 1 replaces the rows and later pages append. For example, a
                            // refresh that returns 10 records leaves exactly those 10.
                            if (current == 1) {
                                liveListInfoBeans.clear();
                            }
                            liveListInfoBeans.addAll(list);
                            liveListAdapter.notifyDataSetChanged();
                        } else {
                            if (current == 1) {
                                liveListInfoBeans.clear();
                                liveListAdapter.notifyDataSetChanged();
                            }
                            // On an empty page, step back to one below the server's page. For
                            // example, page 3 comes back empty, so current becomes 2 and the next
                            // load-more asks for page 3 again. An empty page 1 clears the list.
                            if (response.getData().getCurrent() > 1) {
                                current = response.getData().getCurrent() - 1;
                            }
                        }
                    }
                } else {

                    // Any non-zero code goes to NetCodeUtils.handleCode. A later page is then
                    // rolled back the same way as in onError.
                    NetCodeUtils.handleCode(response);
                    if (current != 1) {
                        current--;
                    }
                }
            }
        });
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected int getChildLayoutRes() {
        // This layout must contain the view bound to recyclerView above.
        return R.layout.play_back_fragment;
    }

    @Override
    protected void updateTheme() {

    }
}
