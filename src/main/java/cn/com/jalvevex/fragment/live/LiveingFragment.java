/*
 * Shows a paged list of meetings fetched with a fixed status filter, with pull-to-refresh and
 * load-more on an XRecyclerView. initData and both gestures go through meetingActivity, which
 * reads the shared page counter current. The response callback uses current to decide whether to
 * replace or append to liveListInfoBeans, the list the adapter displays. A failed or empty page
 * moves current back so the next load-more asks for the same page again. Tapping an item opens one
 * of two activities, chosen by the item's meeting type.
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
import java.util.Map;

import okhttp3.Call;

/**
 * @Description: 直播中
 */
public class LiveingFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * 1-based number of the page last requested; the gestures change it before a request, and the
     * callback rolls it back on failure.
     */
    private int current = 1;
    private int size = 10;
    /**
     * Passed to the adapter in initEvent; the callback edits it in place and then calls
     * notifyDataSetChanged.
     */
    private List<LiveListInfoBean> liveListInfoBeans = new ArrayList<>();
    private LiveListAdapter liveListAdapter;

    @Override
    protected void initEvent() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setRefreshProgressStyle(9); //下拉刷新样式
        recyclerView.setLoadingMoreProgressStyle(4); //上拉加载样式
        liveListAdapter = new LiveListAdapter(liveListInfoBeans, getContext());
        recyclerView.setAdapter(liveListAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1, and its response replaces the list (an empty
                // page 1 clears it).
                current = 1;
                meetingActivity();
            }

            @Override
            public void onLoadMore() {
                // Advances before the request; the callback undoes this if the page fails or comes
                // back empty.
                current++;
                meetingActivity();
            }
        });
        liveListAdapter.setOnItemClickListener(new LiveListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int listId, int meetingType, int meetingActivityType) {
                Bundle bundle = new Bundle();
                bundle.putInt("BAO_MING_ID", listId);
                bundle.putInt("BAO_MING_TYPE", meetingType);
                bundle.putInt("MEETING_TYE", meetingActivityType);
                // Types 3 and 4 go to LiveingActivity and every other type goes to
                // BaoMingInfoActivity; both receive the same three keys.
                if (meetingType == 3 || meetingType==4) {
                    toOtherActivity(LiveingActivity.class, bundle);
                } else {
                    toOtherActivity(BaoMingInfoActivity.class, bundle);
                }
            }
        });

    }

    @Override
    protected void initData() {
        meetingActivity();
    }

    /**
     * 会议活动列表
     */
    private void meetingActivity() {
        Map<String, Object> mParams = new HashMap<>();
        PageBean pageBean = new PageBean();
        pageBean.setCurrent(current);
        pageBean.setSize(size);
        // The page object travels under "page", and a fixed value goes under "status".
        mParams.put("page", pageBean);
        mParams.put("status", 300);
        ApiOne.meetingActivity("", mParams, new NetCallback<BaseResponseBean<LiveListBean>>() {
            @Override
            public BaseResponseBean<LiveListBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, LiveListBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                Log.e("meetingActivity", "e:" + e.getMessage());
                // A failed load-more steps current back, for example from 3 to 2, so the next
                // load-more retries page 3; a failed refresh only stops the refresh indicator.
                if (current != 1) {
                    recyclerView.loadMoreComplete();
                    current--;
                } else {
                    recyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<LiveListBean> response) {
                // The indicator for the gesture is stopped before the code is checked, so it ends
                // on every response.
                if (current != 1) {
                    recyclerView.loadMoreComplete();
                } else {
                    recyclerView.refreshComplete();
                }
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        List<LiveListInfoBean> listInfoBeanList = response.getData().getRecords();
                        if (listInfoBeanList != null && listInfoBeanList.size() > 0) {
                            // Page 1 replaces the list, and later pages append to it.
                            if (current == 1) {
                                liveListInfoBeans.clear();
                            }
                            liveListInfoBeans.addAll(listInfoBeanList);
                            liveListAdapter.notifyDataSetChanged();
                        } else {
                            if (current == 1) {
                                liveListInfoBeans.clear();
                                liveListAdapter.notifyDataSetChanged();
                            }
                            // An empty page beyond the first sets current to the server-reported
                            // page minus one. For example, asking for page 4 and getting an empty
                            // page reported as 4 sets current to 3, so the next load-more asks for
                            // page 4 again.
                            if (response.getData().getCurrent() > 1) {
                                current = response.getData().getCurrent() - 1;
                            }
                        }
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                    // A non-zero code rolls back a load-more the same way a network error does.
                    if (current != 1) {
                        current--;
                    }
                }
            }


        });
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.liveing_fragment;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected void updateTheme() {

    }
}
