/*
 * Shows the user's report files in a pull-to-refresh list. initData and each pull call
 * queryBiochemistry, which refills the lists field in place and notifies the adapter built around
 * it. Tapping a row opens the report in WebViewPdfActivity for VIP users and sends everyone else
 * to MeOpenVipActivity.
 */
package cn.com.jalvevex.activity.me;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.activity.WebViewPdfActivity;
import cn.com.jalvevex.adapter.biochemistry.BiochemistryAdapter;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseActivity;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.me.ReportBaseBean;
import cn.com.jalvevex.bean.me.ReportFileList;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.RefrushUtil;
import cn.com.jalvevex.utils.UserSpUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 生化单
 */

public class BiochemistryActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    XRecyclerView   xrecyclerView;
    private BiochemistryAdapter mAdapter;
    /**
     * Passed to the adapter at construction; queryBiochemistry refills this same instance with
     * clear and addAll rather than assigning a new list.
     */
    private List<ReportFileList> lists = new ArrayList<>();

    @Override
    protected void updateTheme() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_biochemistry;
    }

    @Override
    protected String initTitle() {
        return "体检报告";
    }

    @Override
    protected void initEvent() {
        mAdapter = new BiochemistryAdapter(lists, this);
        xrecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xrecyclerView.setAdapter(mAdapter);
        // Only pull-to-refresh is used; load-more is switched off and its callback is empty.
        xrecyclerView.setLoadingMoreEnabled(false);
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                queryBiochemistry();
            }

            @Override
            public void onLoadMore() {

            }
        });

        mAdapter.setOnItemClickListener(new BiochemistryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String webViewId) {
                // The VIP flag is read at tap time, so a change in status applies on the next tap
                // without reloading the list.
                if (UserSpUtils.getIsVip()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("WEB_VIEW_ID", webViewId);
                    toOtherActivity(WebViewPdfActivity.class, bundle);
                } else {
                    toOtherActivity(MeOpenVipActivity.class);
                }

            }
        });
    }

    @Override
    protected void initData() {
        queryBiochemistry();
    }

    private void queryBiochemistry() {
        // The loading view is turned on here and turned off in both callbacks, which also end the
        // pull animation.
        RefrushUtil.setLoading(BiochemistryActivity.this, true);
        ApiOne.queryBiochemistry("", new NetCallback<BaseResponseBean<ReportBaseBean>>() {
            @Override
            public BaseResponseBean<ReportBaseBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, ReportBaseBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                RefrushUtil.setLoading(BiochemistryActivity.this, false);
                xrecyclerView.refreshComplete();
            }

            @Override
            public void onResponse(BaseResponseBean<ReportBaseBean> response) {
                RefrushUtil.setLoading(BiochemistryActivity.this, false);
                xrecyclerView.refreshComplete();
                if (response.getCode() == 0) {
                    // A null payload leaves the previous rows in place instead of emptying the
                    // list.
                    if (response.getData() != null) {
                        lists.clear();
                        lists.addAll(response.getData().getReportFileList());
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    NetCodeUtils.handleCode(response);
                }

            }
        });
    }
}
