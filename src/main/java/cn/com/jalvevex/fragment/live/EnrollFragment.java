/*
 * Shows a paged, pull-to-refresh list of meeting entries fetched through ApiOne.meetingActivity
 * and opens a detail screen when an entry is tapped. The page counter `current` is shared by the
 * refresh, load-more and resume paths and by the request callbacks. Refresh and resume reset it to
 * 1, and load-more raises it before each request. Each callback keeps the page it asked for, so it
 * can stop the right spinner, drop a result a newer refresh has overtaken, and step the counter
 * back when a later page fails or comes back empty.
 */
package cn.com.jalvevex.fragment.live;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.live.BaoMingActivity;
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

public class EnrollFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * Next page number to request, starting at 1; only page 1 replaces the list, any higher page
     * is appended.
     */
    private int current = 1;
    /**
     * Rows asked for per page, sent inside the PageBean.
     */
    private int size = 10;
    private LiveListAdapter liveListAdapter;
    /**
     * Backing list handed to the adapter once; it is changed in place and followed by
     * notifyDataSetChanged, so it must not be swapped for a new list.
     */
    private List<LiveListInfoBean> liveListInfoBeans = new ArrayList<>();

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.enroll_fragment;
    }

    @Override
    protected void initEvent() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        //设置刷新样式
        recyclerView.setRefreshProgressStyle(9);
        recyclerView.setLoadingMoreProgressStyle(4);

        liveListAdapter = new LiveListAdapter(liveListInfoBeans, getContext());
        recyclerView.setAdapter(liveListAdapter);
        // Load-more raises the counter before requesting, so with pages 1 and 2 shown the next
        // request asks for page 3.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                current = 1;
                meetingActivity();
            }

            @Override
            public void onLoadMore() {
                current++;
                meetingActivity();
            }
        });

        // The sign-up control on a row opens BaoMingActivity with only the entry id.
        liveListAdapter.setOnItemClickBmListener(new LiveListAdapter.OnItemClickBmListener() {
            @Override
            public void onItemBmClick(int bmId) {
                Bundle bundle = new Bundle();
                bundle.putInt("BAO_MING_ID", bmId);
                toOtherActivity(BaoMingActivity.class,bundle);
            }
        });

        // A tap on the row itself passes id, type and meeting type under the keys below.
        liveListAdapter.setOnItemClickListener(new LiveListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int bmId, int bmType,int meetingType) {
                Bundle bundle = new Bundle();
                bundle.putInt("BAO_MING_ID", bmId);
                bundle.putInt("BAO_MING_TYPE", bmType);
                bundle.putInt("MEETING_TYE", meetingType);
                // types 3 and 4 open the live page, the rest the sign-up info page
                if(bmType==3 || bmType==4){
                    toOtherActivity(LiveingActivity.class,bundle);
                }else{
                    toOtherActivity(BaoMingInfoActivity.class,bundle);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Every resume reloads from page 1, so the shown list is replaced rather than extended.
        current=1;
        meetingActivity();
    }

    /**
     * Builds the request body from a PageBean and a fixed status value, then handles the result
     * asynchronously.
     */
    private void meetingActivity() {
        HashMap<String, Object> map = new HashMap<>();
        // Snapshot of the page asked for, since `current` can change while the request is in
        // flight through another refresh or load-more.
        final int page = current;
        PageBean pageBean = new PageBean();
        pageBean.setCurrent(current);
        pageBean.setSize(size);
        map.put("page", pageBean);
        map.put("status", 260);
        ApiOne.meetingActivity("", map, new NetCallback<BaseResponseBean<LiveListBean>>() {
            @Override
            public BaseResponseBean<LiveListBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, LiveListBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                Log.e("meetingActivity", "e:" + e.getMessage());
                // This makes the same spinner choice as on success. On failure a later page moves
                // the counter back, so the next load-more asks for that page again.
                if(page!=1){
                    recyclerView.loadMoreComplete();
                }else {
                    recyclerView.refreshComplete();
                }
                // The counter is stepped back only if nothing newer moved it; if a refresh set it
                // to 1 meanwhile, page 3 failing leaves it at 1.
                if (page == current && page > 1) {
                    current = page - 1;
                }
            }

            @Override
            public void onResponse(BaseResponseBean<LiveListBean> response) {
                // The requested page picks which spinner to stop:
                // page 1 came from a refresh or resume, and any later page came from load-more.
                if(page!=1){
                    recyclerView.loadMoreComplete();
                }else {
                    recyclerView.refreshComplete();
                }
                // Drops results a refresh has overtaken: page 3 requested, then a refresh sets
                // current to 1, and page 3 arriving is ignored instead of being appended to the
                // fresh list. The spinner was already stopped above.
                if (page > current) {
                    return;
                }
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        List<LiveListInfoBean> records = response.getData().getRecords();
                        if (records != null && records.size() > 0) {
                            // Page 1 replaces the list and later pages append to it. An empty later
                            // page leaves the shown list untouched; an empty page 1 clears it.
                            if (page==1){
                                liveListInfoBeans.clear();
                            }
                            liveListInfoBeans.addAll(records);
                            liveListAdapter.notifyDataSetChanged();
                        }else {
                            if (page==1){
                                liveListInfoBeans.clear();
                                liveListAdapter.notifyDataSetChanged();
                            }
                            // The counter falls back to one below the page the server reports, so
                            // if page 4 comes back empty, current becomes 3 and the next load-more
                            // asks for 4 again.
                            if (response.getData().getCurrent()>1){
                                current =response.getData().getCurrent()-1;
                            }
                        }
                    }
                }else{
                    // A non-zero code goes to the shared handler, and the counter is stepped back
                    // in the same way as in onError.
                    NetCodeUtils.handleCode(response);
                    if (page == current && page > 1) {
                        current = page - 1;
                    }
                }
            }
        });
    }

    @Override
    protected void updateTheme() {

    }
}
