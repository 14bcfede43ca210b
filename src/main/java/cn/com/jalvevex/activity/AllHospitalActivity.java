/*
 * Shows a paged, pull-to-refresh list of hospitals for the user's saved city and opens a
 * hospital's screen on tap. The shared counter current is set to 1 on refresh and raised on load
 * more; each request copies it into page, so its reply is applied to the page it asked for. A
 * reply for a page above current, left over from before a refresh, is discarded; otherwise page 1
 * replaces the rows and later pages append. Failures hand page and current to
 * ViewUtils.pageFailed, whose result becomes the new current.
 */
package cn.com.jalvevex.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.org.OrgDocInfoActivity;
import cn.com.jalvevex.api.ApiDoc;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.bean.mingyuan.Data;
import cn.com.jalvevex.bean.mingyuan.Records;
import cn.com.jalvevex.fragment.yzfragment.yzadapter.YzOrgAdapter;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.ViewUtils;
import cn.com.jalvevex.utils.SP_System_Util;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class AllHospitalActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;

    private YzOrgAdapter mAdapter;

    /**
     * 1-based page counter moved by the loading callbacks; each reply compares it with its own
     * page snapshot.
     */
    private int current = 1;
    private int size = 10;
    List<Records> list = new ArrayList<>();

    @Override
    protected String initTitle() {
        return "医院列表";
    }

    @Override
    protected void initEvent() {
        /**
         * RecyclerView设置适配器，绑定数据
         */
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        xrecyclerView.setLayoutManager(layoutManager);

        xrecyclerView.setRefreshProgressStyle(9);
        xrecyclerView.setLoadingMoreProgressStyle(4);

        mAdapter = new YzOrgAdapter(list, this);
        xrecyclerView.setAdapter(mAdapter);
        /** 刷新监听 */
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting the counter also marks any load-more reply still in flight as stale.
                current = 1;
                findHospitalInRegion();
            }

            @Override
            public void onLoadMore() {
                // The counter moves before the request and is restored on error, so a retry
                // asks for the same page.
                current++;
                findHospitalInRegion();
            }
        });

        // 中心的点击事件
        mAdapter.setOnItemClickListener(orgId -> {
            Bundle mBundle = new Bundle();
            // The tapped hospital's id is passed as a long under ORG_ID.
            mBundle.putLong("ORG_ID", orgId);
            toOtherActivity(OrgDocInfoActivity.class, mBundle);
        });

    }

    @Override
    protected void initData() {
        findHospitalInRegion();
    }

    private void findHospitalInRegion() {
        // Snapshot of the page this request asks for; the callbacks use it instead of current,
        // which may change before the reply arrives.
        final int page = current;
        PageBean pageBean = new PageBean();
        pageBean.setCurrent(current);
        pageBean.setSize(size);
        Integer cityID = Integer.valueOf(SP_System_Util.getUserCityID());
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", pageBean);
        params.put("regionId", cityID);
        ApiDoc.findHospitalInRegion("", params, new NetCallback<BaseResponseBean<Data>>() {
            @Override
            public BaseResponseBean<Data> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, Data.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // The requested page and the live counter go to ViewUtils.pageFailed, and whatever
                // it returns becomes current.
                current = ViewUtils.pageFailed(xrecyclerView, page, current);
            }

            @Override
            public void onResponse(BaseResponseBean<Data> response) {
                // For example, pages 1 to 3 are loaded, then a refresh sets current to 1; the page
                // 3 reply arrives with 3 > 1 and is dropped after ending the load-more spinner.
                if (page > current) {
                    // A refresh began after this later page was requested, so its rows are dropped.
                    xrecyclerView.loadMoreComplete();
                    return;
                }
                if (response.getCode() == 0) {
                    List<Records> records = response.getData().getRecords();
                    // An empty or null later page keeps the existing rows; an empty first page
                    // clears them.
                    if (records != null && records.size() > 0) {
                        // Page 1 replaces the rows; any later page is appended.
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(records);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        if (page == 1) {
                            list.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    // The page snapshot, not current, picks which spinner to end.
                    if (page != 1) {
                        xrecyclerView.loadMoreComplete();
                    } else {
                        xrecyclerView.refreshComplete();
                    }
                } else {
                    //异常处理
                    NetCodeUtils.handleCode(response);
                    // A non-zero code takes the same failure path as a network error, after
                    // NetCodeUtils.handleCode has seen the response.
                    current = ViewUtils.pageFailed(xrecyclerView, page, current);
                }
            }
        });

    }


    @Override
    public int getContentViewId() {
        // The layout must provide the recyclerView id that the binding requires.
        return R.layout.fragment_yz_org;
    }

    @Override
    protected void updateTheme() {

    }
}
