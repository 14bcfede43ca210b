/*
 * Shows a page-by-page list of consult orders requested with status 20, using the same flow as the
 * other inquiry list fragments. initEvent attaches the adapter over records and the refresh and
 * load-more callbacks. onResumeLazy and pull-down both restart at page 1. queryConsultOrder
 * snapshots current as page, sends the query, and on success clears or appends records before
 * stopping the matching indicator. Failures and non-zero codes pass page and current to
 * ViewUtils.pageFailed, and its result becomes the new current. A tapped row opens
 * InquiryInfoActivity with the order id and user message in a Bundle.
 */
package cn.com.jalvevex.fragment.meFragment.Inquiry;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.meconsuit.MeConsuitDataBean;
import cn.com.jalvevex.bean.meconsuit.MeConsuitListBean;
import cn.com.jalvevex.fragment.meFragment.lnquiryAdapter.InquiryListAdapter;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.ViewUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class InquiryCompletedFragment extends BaseFragment {

    /**
     * Bound from id recyclerView by InquiryCompletedFragment_ViewBinding; initEvent uses it
     * directly, so it must be bound before then.
     */
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;
    //请求的当前页
    private int current = 1;
    //请求的页大小（默认为10）
    private int size = 10;

    //显示列表集合
    private List<MeConsuitListBean> records = new ArrayList<>();

    /**
     * Created in initEvent over records; each change to records in onResponse is followed by
     * notifyDataSetChanged on this adapter.
     */
    private InquiryListAdapter mAdapter;

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_lnquiry_completed;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        //布局管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);  // 设置 recyclerview 布局方式为竖向
        xrecyclerView.setLayoutManager(mLayoutManager);//为recyclerView设置布局管理器
        xrecyclerView.setRefreshProgressStyle(9);  //设置下拉刷新 的样式
        xrecyclerView.setLoadingMoreProgressStyle(4);  //设置上滑加载  的样式

        mAdapter = new InquiryListAdapter(getApplicationContext(), records);
        xrecyclerView.setAdapter(mAdapter);


        // current is set before each call, and the request reads it then. For example, with pages
        // 1 to 3 shown, current is 3: load-more asks for page 4, while refresh asks for page 1.
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                current = 1;
                queryConsultOrder();
            }

            @Override
            public void onLoadMore() {
                current++;
                queryConsultOrder();
            }
        });

        //点击事件的回调接口
        mAdapter.setOnItemClickListener((orderId, userMessage) -> {
            // Any reader of this bundle must use these exact key strings, including the spelling
            // IMQUIRY_ID.
            Bundle bundle = new Bundle();
            //订单id和user_idmessage传递
            bundle.putString("IMQUIRY_ID", orderId);
            bundle.putString("USER_MESSAGE", userMessage);

            toOtherActivity(InquiryInfoActivity.class, bundle);
        });
    }

    @Override
    protected void updateTheme() {

    }

    @Override
    protected String initTitle() {
        return "";
    }

    /**
     * Every resume reloads from page 1, so a successful reply replaces all rows that were loaded
     * before.
     */
    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        current = 1;
        queryConsultOrder();
    }

    /**
     * The query carries current, size 10 and a fixed status of 20; the empty first argument is
     * passed to ApiOne as it is.
     */
    private void queryConsultOrder() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        map.put("status", 20);
        // Holds the page this request is for, since current can be changed by refresh, resume or
        // load-more before the reply comes back.
        final int page = current;
        ApiOne.queryConsultOrder("", map, new NetCallback<BaseResponseBean<MeConsuitDataBean>>() {
            @Override
            public BaseResponseBean<MeConsuitDataBean> parseNetworkResponse(String response) throws Exception {
                return GsonUtils.GsonToNetObject(response, MeConsuitDataBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                // The requested page picks the indicator to stop: page 1 ends the refresh, later
                // pages end the load-more.
                current = ViewUtils.pageFailed(xrecyclerView, page, current);
            }

            @Override
            public void onResponse(BaseResponseBean<MeConsuitDataBean> bean) {
                // Code 0 is the only success; other codes go through NetCodeUtils.handleCode and
                // then pageFailed.
                if (bean.getCode() == 0) {
                    // Rows are merged only when the page is not ahead of current and the records
                    // list is not null. For example, if page 3 was sent and a refresh then reset
                    // current to 1, the late page 3 reply is skipped here, but its load-more
                    // indicator is still stopped below.
                    if (page <= current && bean.getData().getRecords() != null) {
                        // Page 1 replaces the cached rows; later pages append behind them.
                        if (page == 1) {
                            //下拉刷新则清空列表缓存记录
                            records.clear();
                        }
                        records.addAll(bean.getData().getRecords());
                        //adapter更新
                        mAdapter.notifyDataSetChanged();
                    }
                    // Chosen by the page that was asked for, not by the current value, so a stale
                    // reply still ends its own indicator.
                    if (page != 1) {
                        //加载更多完成
                        xrecyclerView.loadMoreComplete();
                    } else {
                        //请求刷新完成
                        xrecyclerView.refreshComplete();
                    }
                } else {
                    // handleCode sees the full bean first, then paging is updated exactly as in
                    // onError.
                    NetCodeUtils.handleCode(bean);
                    current = ViewUtils.pageFailed(xrecyclerView, page, current);
                }
            }
        });
    }
}
