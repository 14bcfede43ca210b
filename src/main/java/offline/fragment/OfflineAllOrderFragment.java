/*
 * Shows the user's offline orders in a pull-to-refresh, load-more list and opens order detail when
 * a row is tapped. initEvent wires the XRecyclerView, the adapter and the listeners.
 * queryOrderInfo builds the page request, and its callback appends or replaces rows in the records
 * list that the adapter shares. The page counter current is shared state: gestures move it before
 * each request, and failed load-mores move it back. Each time the lazy resume fires, all pages
 * loaded so far are fetched again in one request.
 */
package offline.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.com.jalvevex.R;
import cn.com.jalvevex.api.ApiOne;
import cn.com.jalvevex.base.BaseFragment;
import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.NetCallback;
import cn.com.jalvevex.bean.PageBean;
import cn.com.jalvevex.net.GsonUtils;
import cn.com.jalvevex.utils.NetCodeUtils;
import cn.com.jalvevex.utils.Page;
import cn.com.jalvevex.utils.ViewUtils;

import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import offline.activity.OfflineOrderDetailActivity;
import offline.adapter.OfflineAllOrderAdapter;
import offline.bean.QueryUserOrdersResp;

import okhttp3.Call;

public class OfflineAllOrderFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerView;
    @BindView(R.id.no_data_tv)
    TextView no_data_tv;

    public final String TAG_ACTIVITY = this.getClass().getName();
    /**
     * The 1-based number of the last page requested. During a full reload it also counts how many
     * pages of rows are on screen.
     */
    private int current = 1;
    /**
     * Page size for refresh and load-more. The full reload multiplies current by a literal 10, so
     * the two values must change together.
     */
    private int size = 10;

    private OfflineAllOrderAdapter adapter;
    /**
     * Shared with the adapter. It is only cleared and appended to, never replaced, so the
     * adapter's reference stays valid.
     */
    private List<QueryUserOrdersResp> records = new ArrayList<>();

    @Override
    protected void updateTheme() {
    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.offline_order_list;
    }

    @Override
    protected void initEvent() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        //设置布局管理器
        xrecyclerView.setLayoutManager(layoutManager);
        //xrecyclerview刷新样式
        xrecyclerView.setRefreshProgressStyle(9); //设置下拉刷新Progress的样式
        xrecyclerView.setLoadingMoreProgressStyle(4);
        adapter = new OfflineAllOrderAdapter(getContext(), records);
        xrecyclerView.setAdapter(adapter);
        //添加下拉刷新的监听事件
        xrecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1, and the callback then clears the list
                // because current is 1.
                current = 1;
                queryOrderInfo(false);
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request. onError and the unsuccessful path of onResponse
                // step it back, so the same page is asked for again.
                current += 1;
                queryOrderInfo(false);
            }

        });
        adapter.setOnClickListener(new OfflineAllOrderAdapter.OnClickListener() {
            @Override
            public void onItemClick(QueryUserOrdersResp info) {
                //点击跳转到查看订单详情
                Bundle bundle = new Bundle();
                // Only the order id travels to the detail screen, under the key orderId.
                bundle.putString("orderId", info.getId());
                toOtherActivity(OfflineOrderDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        //页面 再次进入刷新数据
        queryOrderInfo(true);
    }

    @Override
    protected String initTitle() {
        return "";
    }

    /**
     * When bAll is true, everything shown so far is fetched as a single page starting at 1; when
     * false, only page current is fetched. Example: after two load-mores current is 3, so a reload
     * asks for page 1 with size 30 and replaces the list.
     */
    private void queryOrderInfo(boolean bAll) {
        PageBean pageBean = new PageBean();
        if (bAll == true) {
            pageBean.setCurrent(1);
            pageBean.setSize(current * 10);
        } else {
            pageBean.setCurrent(current);
            pageBean.setSize(size);
        }
        HashMap<String, Object> map = new HashMap<>();
        // The request map carries only the page object, under the key page.
        map.put("page", pageBean);

        ApiOne.queryOfflineOrderList("", map, new NetCallback<BaseResponseBean<Page<QueryUserOrdersResp>>>() {

            @Override
            public BaseResponseBean<Page<QueryUserOrdersResp>> parseNetworkResponse(String response)
                    throws Exception {
                return GsonUtils.
                        GsonToNetObject(response, new TypeToken<BaseResponseBean<Page<QueryUserOrdersResp>>>() {
                        }.getType());
            }

            @Override
            public void onError(Call call, Exception e) {
                // Which spinner to stop is chosen from current. A failed load-more steps current
                // back; a full reload leaves it alone because it never advanced it.
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                    if (!bAll) {
                        current -= 1;
                    }
                } else {
                    xrecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(BaseResponseBean<Page<QueryUserOrdersResp>> bean) {
                if (current != 1) {
                    xrecyclerView.loadMoreComplete();
                } else {
                    xrecyclerView.refreshComplete();
                }

                // Rows change only when the code is 0 and both the page and its records are
                // present.
                if (bean.getCode().intValue() == 0) {
                    Page<QueryUserOrdersResp> page = bean.getData();
                    if (page != null && page.getRecords() != null) {
                        List<QueryUserOrdersResp> list = page.getRecords();
                        // Refresh and full reload replace the list, while a load-more page is
                        // appended. An empty load-more page leaves the list unchanged but still
                        // counts as loaded, so current is not stepped back.
                        if (current == 1 || bAll == true) {
                            records.clear();
                        }
                        records.addAll(list);
                        adapter.notifyDataSetChanged();
                        //是否 展示 no data 界面
                        if (records.size() < 1) {
                            ViewUtils.show(no_data_tv);
                            ViewUtils.hide(xrecyclerView);

                        } else {
                            ViewUtils.hide(no_data_tv);
                            ViewUtils.show(xrecyclerView);
                        }
                        return;

                    }
                    // Reached only when the code is 0 but the page or its records are missing.
                    NetCodeUtils.handleCode(bean);
                }
                // The load-more page did not arrive, so the next load-more asks for it again.
                if (current != 1 && !bAll) {
                    current -= 1;
                }

                //是否 展示 no data 界面
                if (records.size() < 1) {
                    ViewUtils.show(no_data_tv);
                    ViewUtils.hide(xrecyclerView);
                } else {
                    ViewUtils.hide(no_data_tv);
                    ViewUtils.show(xrecyclerView);
                }
            }
        });
    }
}
