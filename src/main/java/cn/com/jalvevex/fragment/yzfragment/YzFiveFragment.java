/*
 * Shows a paged list of live meeting activities in an XRecyclerView with pull-to-refresh and
 * load-more. The page number lives in current: refresh and every resume reset it to 1, load-more
 * increments it, and meetingActivity requests that page with size 10, then replaces the list on
 * page 1 or appends to it on later pages. Taps on an item or its sign-up control open
 * BaoMingActivity, BaoMingInfoActivity or LiveingActivity with the item's values in a Bundle.
 */
package cn.com.jalvevex.fragment.yzfragment;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class YzFiveFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * One-based page number shared by the loading listener, onResumeLazy and the network
     * callbacks, which read it to tell a refresh from a load-more.
     */
    private int current=1;
    private int size=10;

    /**
     * Backing list shared with liveListAdapter; it is changed in place and the adapter notified,
     * never replaced.
     */
    private List<LiveListInfoBean> liveListInfoBeans=new ArrayList<>();
    private LiveListAdapter liveListAdapter;

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_yz_five;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        LinearLayoutManager layoutManagerdc = new LinearLayoutManager(getContext());
        layoutManagerdc.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManagerdc);

        recyclerView.setRefreshProgressStyle(9);
        recyclerView.setLoadingMoreProgressStyle(4);
        liveListAdapter=new LiveListAdapter(liveListInfoBeans,getContext());
        recyclerView.setAdapter(liveListAdapter);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                current=1;
                meetingActivity();
            }

            @Override
            public void onLoadMore() {
                current++;
                meetingActivity();
            }
        });

        liveListAdapter.setOnItemClickBmListener(new LiveListAdapter.OnItemClickBmListener() {
            @Override
            public void onItemBmClick(int pos) {
                Bundle bundle=new Bundle();
                bundle.putInt("BAO_MING_ID",pos);
                toOtherActivity(BaoMingActivity.class,bundle);
            }
        });

        liveListAdapter.setOnItemClickListener(new LiveListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, int shoowType, int type) {
                // Show types 0, 1, 2 and 5 open the info screen with id, show type and meeting
                // type; 3 and 4 open the live screen without the meeting type; any other value
                // does nothing.
                switch (shoowType) {
                    case 0:
                    case 2:
                    case 1:
                    case 5:
                        Bundle bundle = new Bundle();
                        bundle.putInt("BAO_MING_ID",pos);
                        bundle.putInt("BAO_MING_TYPE",shoowType);

                        bundle.putInt("MEETING_TYE",type);
                        toOtherActivity(BaoMingInfoActivity.class,bundle);
                        break;
                    case 3:
                    case 4:
                        Bundle bundle2 = new Bundle();
                        bundle2.putInt("BAO_MING_ID",pos);
                        bundle2.putInt("BAO_MING_TYPE",shoowType);
                        toOtherActivity(LiveingActivity.class,bundle2);
                        break;
                }
            }
        });
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Every resume reloads from page 1, dropping pages added by load-more.
        current=1;
        meetingActivity();
    }


    @Override
    protected void updateTheme() {

    }

    private void meetingActivity() {
        HashMap<String,Object> map=new HashMap<>();

        PageBean pageBean=new PageBean();
        pageBean.setCurrent(current);
        pageBean.setSize(size);

        map.put("page",pageBean);
        // Each request sends status 100 alongside the page object.
        map.put("status",100);
        ApiOne.meetingActivity("", map, new NetCallback<BaseResponseBean<LiveListBean>>() {
            @Override
            public BaseResponseBean<LiveListBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, LiveListBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                Log.e("meetingActivity", "e:"+e.getMessage());

                // A failed load-more steps current back, so the next load-more asks for the same
                // page again; a failed refresh only stops the spinner.
                if (current != 1) {
                    recyclerView.loadMoreComplete();
                    current--;
                } else {
                    recyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<LiveListBean> response) {
                // Whichever spinner is running stops before the result is checked, including when
                // the code is non-zero.
                if (current != 1) {
                    recyclerView.loadMoreComplete();
                } else {
                    recyclerView.refreshComplete();
                }
                if(response.getCode()==0) {
                    if (response.getData() != null) {
                        List<LiveListInfoBean> bList=response.getData().getRecords();
                        if (bList != null && bList.size() > 0) {
                            // Page 1 replaces the list contents; later pages are appended.
                            if (current == 1) {
                                liveListInfoBeans.clear();
                            }
                            liveListInfoBeans.addAll(bList);
                            liveListAdapter.notifyDataSetChanged();
                        } else {
                            if (current == 1) {
                                liveListInfoBeans.clear();
                                liveListAdapter.notifyDataSetChanged();
                            }
                            // An empty page sets current to one below the page the server reports,
                            // so the next load-more asks for that page again: if page 3 returns
                            // empty with current 3, current becomes 2 and the next onLoadMore
                            // requests 3.
                            if (response.getData().getCurrent() > 1) {
                                current = response.getData().getCurrent() - 1;
                            }
                        }
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }
            }
        });
    }

}
